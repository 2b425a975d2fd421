/*
 * Lists trainings as rows, each a button labelled with the training's name plus an icon chosen by
 * its colour. The list and context given to the constructor stay fixed for the adapter's life.
 * Both must be non-null, since they are dereferenced with !!. A tap on the button hands that
 * Training to OnItemClickListener.onTrainingClick.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training

class RandomAdapter(private val context: Context?, private val trainings: List<Training>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = trainings!![position]
        (holder as TrainingViewHolder).bind(item, listener, context)
    }

    override fun getItemCount(): Int {
        return trainings!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.random_item, parent, false)
        return TrainingViewHolder(view)
    }

    fun setListener(customItemClickListener: OnItemClickListener?) {
        listener = customItemClickListener
    }

    class TrainingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: Button = itemView.findViewById(R.id.random_buttom)
        var icon: ImageView = itemView.findViewById(R.id.random_icon_button)

        fun bind(item: Training?, listener: OnItemClickListener?, context: Context?) {
            name.text = item!!.getName(context!!)
            val color = item.color
            // The icon is looked up by name, so a colour "red" gives the drawable "ic_red_empty".
            val iconId = context.resources.getIdentifier("ic_" + color + "_empty", "drawable", context.packageName)
            icon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
            // Only the button reacts to taps, not the whole row. The listener must be set before
            // the first tap.
            name.setOnClickListener { listener!!.onTrainingClick(item) }
        }
    }

    interface OnItemClickListener {
        fun onTrainingClick(item: Training)
    }
}
