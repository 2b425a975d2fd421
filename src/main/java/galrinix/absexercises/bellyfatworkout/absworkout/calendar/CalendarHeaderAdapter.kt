/*
 * Adapter for the weekday-name row. It makes one cell per entry of dayNames, inflated from the
 * given layout and bound to its name by WeekdayNameViewHolder. The list is fixed at construction,
 * and no method replaces it.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class CalendarHeaderAdapter(
    private val layout: Int,
    private val inflater: LayoutInflater,
    private val dayNames: List<String>
) : RecyclerView.Adapter<WeekdayNameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekdayNameViewHolder {
        return WeekdayNameViewHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: WeekdayNameViewHolder, position: Int) {
        holder.bind(dayNames[position])
    }

    override fun getItemCount(): Int {
        return dayNames.size
    }
}
