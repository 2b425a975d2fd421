/*
 * A calendar view built as a vertical LinearLayout that stacks a header RecyclerView of weekday
 * names over a content RecyclerView of day cells, both seven columns wide. The first call to set
 * creates both adapters through a CalendarBuilder; before that, taps on cells find no adapter and
 * do nothing. Click handling is attached to each cell as it attaches. A tap selects that position
 * in the adapter and then passes the day's date to the listener.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import galrinix.absexercises.bellyfatworkout.absworkout.view.NonScrollableGridLayoutManager

/**
 * A row of weekday names over a grid of day cells, seven a row.
 */
class CalenderWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface SelectDateListener {
        fun onSelectDate(date: Date?)
    }

    var adapter: CalendarAdapter? = null
        private set

    private var listener: SelectDateListener? = null
    private val header = RecyclerView(context)
    private val content = RecyclerView(context)

    init {
        header.layoutManager = NonScrollableGridLayoutManager(context, 7)
        content.layoutManager = NonScrollableGridLayoutManager(context, 7)
        content.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The listener is set on attach and cleared on detach, and it looks up the adapter
                // position at tap time, so a recycled view reports its current day.
                view.setOnClickListener { onDayClick(content.getChildAdapterPosition(view)) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        })
    }

    fun setOnSelectDateListener(listener: SelectDateListener) {
        this.listener = listener
    }

    /**
     * The first call builds the adapters; later calls keep the adapter, and what was pushed into
     * it, and only swap its months.
     */
    fun set(data: VisibleMonths, builder: CalendarBuilder) {
        val current = adapter
        if (current == null) {
            val inflater = LayoutInflater.from(context)
            // The header is built once from the first data's day names; later calls to set leave
            // it as it is.
            header.adapter = builder.createHeaderAdapterFor(inflater, data.dayNames)
            adapter = builder.createAdapterFor(inflater, data).also { content.adapter = it }
        } else {
            current.replace(data)
            current.notifyDataSetChanged()
        }
    }

    private fun onDayClick(position: Int) {
        // A view whose adapter position is pending, for example during a data change, reports
        // NO_POSITION, and such taps are ignored.
        if (position == RecyclerView.NO_POSITION) return
        val day = adapter?.data?.getAt(position) ?: return
        adapter!!.select(position)
        listener?.onSelectDate(day.date)
    }
}
