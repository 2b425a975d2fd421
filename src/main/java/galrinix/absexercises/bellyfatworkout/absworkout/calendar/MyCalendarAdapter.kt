/*
 * Extends the calendar adapter so each bound day cell is styled by whether its date appears in a
 * list of date keys. setData loads the months at construction. updateHistory swaps in a new key
 * list and rebinds every cell. replace resets the position tracking after the months change.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import galrinix.absexercises.bellyfatworkout.absworkout.R

class MyCalendarAdapter(private val layout: Int, private val context: Context, months: VisibleMonths) :
    CalendarAdapter(layout, LayoutInflater.from(context), months) {

    private var delay = 0
    /**
     * Highest position bound so far; -1 means none yet, so the first bind after construction or
     * replace always clears selection.
     */
    private var old = -1
    private var history : MutableList<String> = arrayListOf()

    init {
        setData(months)
    }

    override fun replace(months: VisibleMonths) {
        super.replace(months)
        old = -1
        delay = 100
    }

    override fun updateHistory(history: MutableList<String>) {
        this.history = history
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.itemView.apply {
            val dateText = findViewById<TextView>(R.id.date_text)
            data.getAt(position)?.also {
                val date = it.date
                // Days found in the workout history get the exercise style
                val dateKey = String.format(Locale("en"), "%d-%d-%d",date.year,date.month,date.date)
                if (dateKey in history){
                    dateText.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.day_selector_exercise))
                    dateText.setTextColor(ContextCompat.getColorStateList(context,R.color.text_selector_event))
                }else{
                    dateText.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.day_selector_default))
                    dateText.setTextColor(ContextCompat.getColorStateList(context,R.color.text_selector))
                }
                // Selection is cleared only when binding moves past the highest position seen;
                // rebinding an equal or lower position keeps its current selection state.
                if (old < position){
                    holder.itemView.isSelected = false
                    old = position
                }
            }
        }
    }

}
