/*
 * Renders a fixed list of 21 day cells numbered 1 to 21 and marks each day as filled or empty from
 * the food history. Each cell's click is forwarded to listener with the cell's adapter position.
 * Binding looks up two selector drawables by name and picks one for each day. mContext and
 * mHistory must be non-null when cells bind, and listener must be set before any cell is clicked.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener

class FoodAdapter(private val mContext: Context?, private val mHistory: FoodHistory?) : RecyclerView.Adapter<FoodAdapter.DayViewHolder>() {
    var listener: CustomItemClickListener? = null
    private val mDays = 21
    override fun getItemCount(): Int {
        return mDays
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayView: TextView = itemView.findViewById<TextView>(R.id.day_item_textview)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.food_list_item, parent, false)
        val viewHolder = DayViewHolder(view)
        view.setOnClickListener { v: View? -> listener!!.onItemClick(view, viewHolder.adapterPosition) }

        return viewHolder
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Positions start at 0 but days start at 1, so position 0 shows day 1 and position 20
        // shows day 21.
        val day = position + 1
        val dayView = holder.dayView
        dayView.text = day.toString()
        val context = mContext!!
        val res = context.resources
        val filledSelectorId = res.getIdentifier("food_selector", "drawable", context.packageName)
        val emptySelectorId = res.getIdentifier("food_selector_empty", "drawable", context.packageName)
        // Any nonzero getFood value for the day picks the filled selector, and zero picks the
        // empty one.
        dayView.background = ContextCompat.getDrawable(context, if (mHistory!!.getFood(day) != 0) filledSelectorId else emptySelectorId)
        dayView.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
        // This is cleared on every bind so a recycled cell does not keep a selected state from
        // another day.
        dayView.isSelected = false
    }

}
