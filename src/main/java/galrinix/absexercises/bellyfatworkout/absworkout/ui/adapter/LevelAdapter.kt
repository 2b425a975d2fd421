/*
 * Lists workout levels in two row styles, locked and open, chosen for each position by its view
 * type. getItemViewType returns 1 for every row when ads are removed, and otherwise whatever
 * userStat reports for that level. onCreateViewHolder inflates the locked layout for type 0 and
 * the open layout for any other type, and onBindViewHolder casts the holder to match. Open rows
 * show the progress percent, an animated bar and the current day from userStat, while locked rows
 * show only names. Taps reach listener as onOpenClick or onLockedClick with the row's level.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class LevelAdapter(private val context: Context, private val levels: List<Level?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnItemClickListener? = null
    /**
     * Assigning a new stat rebinds every row. Because view types are read from userStat, this can
     * move a row between the locked and open layouts.
     */
    var userStat: UserStat = UserStat()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val level = levels!![position]

        when (holder.itemViewType) {
            0 -> (holder as LockedViewHolder).bind(level, listener, context)
            1 -> {
                (holder as OpenViewHolder).bind(level, listener, context, userStat)
            }
        }
    }

    /**
     * The values returned here must match what onCreateViewHolder and onBindViewHolder expect: 0
     * means locked and 1 means open.
     */
    override fun getItemViewType(position: Int) =
        if (Utils.isAdRemoved(context)) 1
        else userStat.getUnlockedByLevel(levels!![position]!!)


    override fun getItemCount() = levels!!.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (type == 0) {
            val view = inflater.inflate(R.layout.level_item_locked, parent, false)
            LockedViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.level_item, parent, false)
            OpenViewHolder(view)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    internal class OpenViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var levelView: TextView = convertView.findViewById<TextView>(R.id.textview_level)
        var trainingView: TextView = convertView.findViewById<TextView>(R.id.textview_training)
        var percentView: TextView = convertView.findViewById<TextView>(R.id.textview_percent)
        var iconView: ImageView = convertView.findViewById<ImageView>(R.id.imageview_icon_level)
        var barView: ProgressBar = convertView.findViewById<ProgressBar>(R.id.progressbar_progress)
        var dayView: TextView = convertView.findViewById<TextView>(R.id.textview_day)

        /**
         * The level and its training must be non-null. Listener is dereferenced only when a tap
         * happens, so it can be set after rows are bound.
         */
        fun bind(level: Level?, listener: OnItemClickListener?, context: Context, userStat: UserStat) {
            levelView.text = level!!.getName(context)

            val training = level.training!!
            trainingView.text = training.getName(context)
            val res = context.resources
            // The icon and progress drawables are looked up by name from the training's color, so
            // a color of "blue" resolves to ic_blue and progress_blue.
            val iconId = res.getIdentifier("ic_" + training.color, "drawable", context.packageName)
            iconView.setImageDrawable(ContextCompat.getDrawable(context, iconId))

            itemView.setOnClickListener { listener!!.onOpenClick(level) }

            val percent = userStat.getPercentByLevel(level)
            percentView.text = java.lang.String.format(Utils.getCurrentLocale(context), context.getString(R.string.n_percent), percent)
            // With a single target value, the animator runs from the bar's current progress to
            // percent, so a rebound row animates from its previous value. It waits 200 ms, runs
            // for 500 ms, and the interpolator dips back before overshooting and settling on the
            // target.
            val animation = ObjectAnimator.ofInt(barView, "progress", percent)
            animation.duration = 500L
            animation.startDelay = 200L
            animation.interpolator = AnticipateOvershootInterpolator()
            animation.start()
            val progressDrawableId = res.getIdentifier("progress_" + training.color, "drawable", context.packageName)
            barView.progressDrawable = ContextCompat.getDrawable(context, progressDrawableId)

            // The day is formatted with the app's locale into the day_n string. The label's
            // visibility then depends on whether that day is above zero.
            val dayText = java.lang.String.format(Utils.getCurrentLocale(context), context.getString(R.string.day_n), userStat.getDayByLevel(level))
            dayView.text = dayText
            dayView.visibleOrGone(userStat.getDayByLevel(level) > 0)
        }
    }

    internal class LockedViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var levelView: TextView = convertView.findViewById<TextView>(R.id.textview_level)
        var trainingView: TextView = convertView.findViewById<TextView>(R.id.textview_training)

        /**
         * Locked rows skip the percent, icon and day, and a tap reports onLockedClick instead of
         * opening the level.
         */
        fun bind(level: Level?, listener: OnItemClickListener?, context: Context) {
            levelView.text = level!!.getName(context)

            val training = level.training!!
            trainingView.text = training.getName(context)

            itemView.setOnClickListener { listener!!.onLockedClick(level) }
        }

    }

    /**
     * Each callback receives the non-null level of the tapped row, and which callback fires
     * depends on the holder type that bound it.
     */
    interface OnItemClickListener {
        fun onOpenClick(level: Level)
        fun onLockedClick(level: Level)
    }

}
