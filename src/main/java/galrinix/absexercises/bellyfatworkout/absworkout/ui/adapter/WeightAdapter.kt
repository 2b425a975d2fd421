/*
 * Shows a list of weight entries in a RecyclerView, filling each item_weight row with a formatted
 * date and a value with its unit label. setHistories replaces the whole list. Taps and long
 * presses on a row go to the listener given through setListener. An entry whose id is 0 shows an
 * add button instead of its value.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.format
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight

class WeightAdapter(private val context: Context?) : RecyclerView.Adapter<WeightViewHolder>() {

    private var items = listOf<Weight?>()
    /**
     * Because this is lateinit, setListener must be called before any row is tapped, or the click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: WeightItemClickListener

    fun setHistories(histories: List<Weight>) {
        items = histories
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightViewHolder {
        return WeightViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_weight,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: WeightViewHolder, position: Int) {
        val weight = items[position]

        holder.dateView.text = weight?.date?.format(context!!, context.getString(R.string.finish_it_by))
        // A metric of 0 picks the kg label and any other value picks lbs, lowercased in the
        // default locale. Both context and the item must be non-null here, or the !! throws.
        holder.valueView.text = "${weight?.value} ${context!!.getString(if (weight!!.metric == 0) R.string.kg else R.string.lbs).lowercase(Locale.getDefault())}"

        holder.row.setOnClickListener {
            listener.onItemClick(items[position])
        }
        holder.row.setOnLongClickListener {
            listener.onItemLongClick(items[position])
            // Returning true marks the long press as consumed, so the row's plain click does not
            // fire as well.
            return@setOnLongClickListener true
        }
        holder.addButton.setOnClickListener {
            listener.onItemClick(items[position])
        }

        // Only one of these two views is visible at a time: id 0 shows the add button and any
        // other id shows the value.
        holder.addButton.visibleOrGone(weight.id == 0)
        holder.valueView.visibleOrGone(weight.id != 0)
    }

    fun setListener(customItemClickListener: WeightItemClickListener) {
        listener = customItemClickListener
    }
}
