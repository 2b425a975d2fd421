/*
 * Fills a RecyclerView with achievements, showing each one's name, its points formatted for the
 * current locale, and its icon. An achievement whose id is not in the transactions list has its
 * icon drawn in grayscale, while one that is listed keeps its colours. Both lists must be supplied
 * through setData before the view asks for its item count or binds a row. setData does not notify
 * the view, so the caller has to trigger the refresh.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

/**
 * context is nullable, but binding dereferences it with !!, so it must be non-null by the time
 * rows are bound.
 */
class AchievementsAdapter(private val context: Context?): RecyclerView.Adapter<AchievementsAdapter.AchievementViewHolder>() {

    private var achievements: List<Achievement>? = null
    private var transactions: List<Int>? = null

    /**
     * Stores the lists as given without copying them or notifying observers.
     */
    fun setData(achievements: List<Achievement>?, transactions: List<Int>?){
        this.achievements = achievements
        this.transactions = transactions
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {

        val achievement = achievements!![position]

        // The string resource takes the points value as its format argument, with the current
        // locale applied.
        holder.achievementName.text = achievement.getName(context!!)
        holder.achievementPoints.text = String.format(Utils.getCurrentLocale(context),
                context.getString(R.string.i_points), achievement.points)
        holder.achievementIcon.setImageResource(achievement.getImageId(context))

        // A linear scan of transactions for this achievement's id. For example, with ids [2, 5],
        // achievement 5 stays in colour and achievement 3 is greyed out.
        val isExist = transactions!!.any { it == achievement.id }
        if(!isExist){
            val matrix = ColorMatrix()
            // Saturation 0 removes all colour, so the icon turns gray.
            matrix.setSaturation(0f)

            val filter = ColorMatrixColorFilter(matrix)

            holder.achievementIcon.colorFilter = filter
        } else {
            // The filter must be cleared because holders are recycled; otherwise a row that
            // earlier showed a greyed icon would keep the filter.
            holder.achievementIcon.colorFilter = null
        }

    }

    override fun getItemCount(): Int {
        // Throws if setData was never called with a non-null list.
        return achievements!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.achievements_item, parent, false)
        return AchievementViewHolder(itemView)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var achievementName: TextView = itemView.findViewById(R.id.textview_achievement_name)!!
        var achievementPoints: TextView = itemView.findViewById(R.id.textview_achievement_points)!!
        var achievementIcon: ImageView = itemView.findViewById(R.id.imageview_achievements)!!

    }
}
