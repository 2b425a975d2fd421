package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R

class CalendarDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val dateText: TextView = itemView.findViewById(R.id.date_text)

    /**
     * Selection is set on the whole cell, so its children draw their selected state too. Days
     * outside the shown month are disabled and today is activated, for the selectors to tell apart.
     */
    fun bind(day: Day, state: DayState) {
        dateText.text = day.getDay().toString()
        dateText.isEnabled = state.isCurrentMonth
        dateText.isActivated = state.isToday
        itemView.isSelected = state.isSelected
    }
}
