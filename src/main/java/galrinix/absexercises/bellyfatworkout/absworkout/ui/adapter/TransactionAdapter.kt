/*
 * Shows earned transactions as achievement rows. Each transaction's type is matched to an
 * Achievement id in the Realm results to get a name and icon, and its points are formatted for the
 * current locale. The transaction list comes only through setData and must be non-null before the
 * RecyclerView counts or binds rows, because both read it with !!.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.RecyclerView

import io.realm.RealmResults

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Achievement
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class TransactionAdapter(private val context: Context, private val achievements: RealmResults<Achievement>) : RecyclerView.Adapter<TransactionAdapter.AchievementViewHolder>() {

    private var animate: Boolean = false
    private var transactions: MutableList<out Transaction>? = null
    private var delay = 500

    /**
     * Only stores the list and does not notify the adapter, so a caller that swaps data on a
     * visible list has to trigger the refresh itself.
     */
    fun setData(transactions: MutableList<out Transaction>?) {
        this.transactions = transactions
    }

    /**
     * Scans the Realm results in order and returns the first achievement whose id matches. With no
     * match it returns a new empty Achievement, so the callers' !! does not fail on an unknown id.
     */
    private fun getAchievementById(id: Int): Achievement? {
        for (achievement in achievements) {
            if (achievement!!.id == id) return achievement
        }
        return Achievement()
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val transaction = transactions!![position]
        // The transaction's type serves as the achievement id. The lookup runs twice per row, once
        // here for the name and once below for the icon.
        holder.achievementName.text = getAchievementById(transaction.type)!!.getName(context)
        holder.achievementPoints.text = String.format(Utils.getCurrentLocale(context), context.getString(R.string.i_points), transaction.points)
        holder.achievementIcon.setImageResource(getAchievementById(transaction.type)!!.getImageId(context))
        if (animate) {
            holder.itemView.alpha = 0f
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.interpolator = FastOutLinearInInterpolator()
            animator.startDelay = delay.toLong()
            delay += 500
            animator.addUpdateListener { holder.itemView.alpha = it.animatedValue as Float }
            animator.start()
        }
    }

    override fun getItemCount(): Int {
        return transactions!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.achievements_item, parent, false)
        return AchievementViewHolder(view)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Row views are found once, when the holder is created, from ids in achievements_item.
     */
    class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var achievementName: TextView = itemView.findViewById(R.id.textview_achievement_name)
        var achievementPoints: TextView = itemView.findViewById(R.id.textview_achievement_points)
        var achievementIcon: ImageView = itemView.findViewById(R.id.imageview_achievements)

    }


}
