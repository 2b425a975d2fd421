/*
 * Draws a fixed grid of 21 day cells for one Level, split by setFilledDays into open days
 * (numbered up to filledDays) and locked days after them. getItemViewType picks the type per
 * position, and onCreateViewHolder inflates the same layout for both types. The two holders differ
 * only in binding: open cells get a rest or colour background, white text, a selected state and a
 * delayed fade-in, while locked cells get the colour background with gray text. Taps report the
 * 1-based day number to OnItemClickListener. Both holders dereference level and its training with
 * !!, so neither may be null.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level

class ProgressAdapter(private val context: Context, private val level: Level?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var filledDays: Int = 0
    private var listener: OnItemClickListener? = null
    /**
     * Base fade-in delay in ms; each day adds 50 ms to it.
     */
    private val delay = 100

    /**
     * Changing the count rebinds every cell, which also replays the fade-in on all open days.
     */
    fun setFilledDays(filledDays: Int) {
        this.filledDays = filledDays
        notifyDataSetChanged()
    }

    fun setListener(itemClickListener: OnItemClickListener?) {
        listener = itemClickListener
    }

    /**
     * Positions are 0-based and days 1-based. With filledDays 3, positions 0 to 2 (days 1 to 3)
     * are open and positions 3 to 20 are locked. A value of 0 or less locks every cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 > filledDays) {
            TYPE_LOCKED
        } else {
            TYPE_OPEN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_OPEN -> {
                val view = inflater.inflate(R.layout.day_list_item, parent, false)
                OpenViewHolder(view)
            }
            TYPE_LOCKED -> {
                val view = inflater.inflate(R.layout.day_list_item, parent, false)
                LockedViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.day_list_item, parent, false)
                OpenViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dayNumber = position + 1
        when (holder.itemViewType) {
            TYPE_OPEN -> {
                // This staggers the fade-ins by day: day 1 waits 150 ms, day 2 200 ms, and so on,
                // the same on every rebind.
                (holder as OpenViewHolder).bind(context, listener, dayNumber, level, delay + 50 * dayNumber)
            }
            TYPE_LOCKED -> (holder as LockedViewHolder).bind(context, listener, dayNumber, level)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed and does not depend on the level or on filledDays.
        return 21
    }

    class OpenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayView: TextView = itemView.findViewById(R.id.day_item_textview)

        fun bind(context: Context, listener: OnItemClickListener?, day: Int, level: Level?, delay: Int) {
            dayView.text = Integer.toString(day)
            val color = level!!.training!!.color
            var backId: Int

            // Rest days take the rest background. Other days look up a drawable named from the
            // training's colour, so a colour "blue" gives "day_selector_blue".
            backId = if (level.isRestDay(day)) {
                R.drawable.rest_background
            } else {
                context.resources.getIdentifier("day_selector_$color",
                        "drawable", context.packageName)
            }
            // getIdentifier returns 0 when no drawable has that name, so an unknown colour falls
            // back to the default exercise selector.
            if (backId == 0) {
                backId = R.drawable.day_selector_exercise
            }

            dayView.background = ContextCompat.getDrawable(context, backId)
            dayView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            // Open cells are marked selected and locked cells unselected, so a selector background
            // can tell them apart.
            dayView.isSelected = true

            // Alpha starts at 0 and the animator drives it to 1 after the staggered delay, so a
            // rebound cell fades in again each time.
            itemView.alpha = 0f
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.interpolator = FastOutLinearInInterpolator()
            animator.startDelay = delay.toLong()
            animator.addUpdateListener { animation -> itemView.alpha = animation.animatedValue as Float }
            animator.start()

            // The listener must be set before a tap, or the forced dereference throws.
            itemView.setOnClickListener { listener!!.onOpenClick(day) }
        }
    }

    class LockedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayView: TextView = itemView.findViewById(R.id.day_item_textview)

        fun bind(context: Context, listener: OnItemClickListener?, day: Int, level: Level?) {
            // Locked cells skip the rest-day check, so a locked rest day shows the colour selector
            // like any other locked day.
            val color = level!!.training!!.color
            var dayBackId = context.resources.getIdentifier("day_selector_$color",
                    "drawable", context.packageName)

            if (dayBackId == 0) {
                dayBackId = R.drawable.day_selector_exercise
            }

            dayView.text = Integer.toString(day)
            dayView.background = ContextCompat.getDrawable(context, dayBackId)
            dayView.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
            dayView.isSelected = false

            itemView.setOnClickListener { listener!!.onLockedClick(day) }
        }
    }

    /**
     * Both callbacks receive the 1-based day number, not the adapter position.
     */
    interface OnItemClickListener {
        fun onOpenClick(day: Int)

        fun onLockedClick(day: Int)
    }

    companion object {
        const val TYPE_OPEN = 1
        const val TYPE_LOCKED = 2
    }
}
