/*
 * RecyclerView adapter that turns a VisibleMonths into one cell per day. Each cell is bound
 * through CalendarDayViewHolder with a DayState built from three flags: whether the day is in the
 * current month, whether it is today, and whether it is selected. The selected position is the
 * only state kept besides the months. select redraws the whole grid, while replace clears the
 * selection and leaves notifying to the caller.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class CalendarAdapter(
    private val layout: Int,
    private val inflater: LayoutInflater,
    private var months: VisibleMonths
) : RecyclerView.Adapter<CalendarDayViewHolder>() {

    /**
     * -1 means no cell is selected, because no adapter position equals it.
     */
    private var selected = -1

    val data: VisibleMonths get() = months

    fun setData(months: VisibleMonths) {
        this.months = months
    }

    /**
     * New months drop the selection; the caller notifies the change.
     */
    open fun replace(months: VisibleMonths) {
        setData(months)
        selected = -1
    }

    /**
     * Days with a workout are only marked by subclasses that know how to.
     */
    open fun updateHistory(history: MutableList<String>) {
    }

    fun select(position: Int) {
        selected = position
        // Rebinding every cell also clears the look of the previously selected one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        return CalendarDayViewHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        // The !! throws if getAt returns null for a position below getItemCount.
        val day = data.getAt(position)!!
        holder.bind(day, DayState().apply {
            isCurrentMonth = data.isCurrentMonth(position)
            isToday = day.isToday
            isSelected = position == selected
        })
    }

    override fun getItemCount(): Int {
        return data.count
    }
}
