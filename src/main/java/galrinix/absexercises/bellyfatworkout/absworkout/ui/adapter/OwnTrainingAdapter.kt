/*
 * Shows a list of user-built levels, each row filled from one map in the list given to setData.
 * The "level" entry becomes the row title, and the "exercises" entry, parsed as an integer,
 * becomes a pluralised exercise count. Row clicks and long clicks go to the
 * CustomItemClickListener with the row's adapter position, so the caller maps the position back to
 * its own list. setListener must be called before the user can tap a row, because both handlers
 * dereference the listener with !!.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener

class OwnTrainingAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps a reference to the list passed to setData, so getItemCount and binding read that same
     * list.
     */
    private var levels: ArrayList<HashMap<String, String>>? = ArrayList()
    private var listener: CustomItemClickListener? = null

    fun setData(levels: ArrayList<HashMap<String, String>>) {
        this.levels = levels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LevelViewHolder).apply {
            // Throws if the map has no "exercises" key or if its value is not an integer string.
            val exerciseCount = levels!![position]["exercises"]!!.toInt()
            val levelName =levels!![position]["level"]
            name.text = levelName
            // getQuantityString picks the plural form for this count under the locale's rules, so
            // counts such as 1 and 5 can get different wording.
            count.text = "$exerciseCount ${context.resources.getQuantityString(R.plurals.i_exercises, exerciseCount)}"

        // The cloud icon is hidden on every row bound here.
        cloud.visibleOrGone(false)
            }
    }

    override fun getItemCount(): Int {
        return levels!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.own_level_item, parent, false)
        val viewHolder = LevelViewHolder(itemView)
        viewHolder.itemView.setOnClickListener { v -> listener!!.onItemClick(v, viewHolder.adapterPosition) }
        viewHolder.itemView.setOnLongClickListener { v ->
            listener!!.onItemLongClick(v, viewHolder.adapterPosition)
            // Returning true marks the long click as consumed, so no plain click follows it.
            true
        }

        return viewHolder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    fun setListener(listener: CustomItemClickListener?) {
        this.listener = listener
    }

    private class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.own_level_name)
        var count: TextView = itemView.findViewById(R.id.own_exercise_count)
        var cloud: ImageView = itemView.findViewById(R.id.imageview_cloud)
    }
}
