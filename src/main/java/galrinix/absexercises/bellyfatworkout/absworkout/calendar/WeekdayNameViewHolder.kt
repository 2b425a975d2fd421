/*
 * Holds a weekday-name cell: its day text view is looked up once at construction, and bind sets
 * that view's text.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R

class WeekdayNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val dayView: TextView = itemView.findViewById(R.id.day)

    fun bind(day: String) {
        dayView.text = day
    }
}
