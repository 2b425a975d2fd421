/*
 * Shows a list of exercises, one row per entry, each row displaying the exercise's name resolved
 * against the given context. onCreateViewHolder inflates a row and attaches a click handler that
 * reports the row's adapter position to the shared listener, and onBindViewHolder fills in the
 * name for each position. The context and every list entry must be non-null when a row binds, and
 * listener must be set before any row is tapped.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener

class ExercisesAdapter(private val context: Context?, var exercises: List<Exercise?>) : RecyclerView.Adapter<ExercisesAdapter.ExerciseViewHolder>() {
    var listener: CustomItemClickListener? = null

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        val exercise = exercises[position]
        holder.exerciseName.text = exercise!!.getName(context!!)
    }

    override fun getItemCount() = exercises.size

    class ExerciseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var exerciseName: TextView = itemView.findViewById<TextView>(R.id.textview_exercise_name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {

        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.exercise_item, parent, false)
        val viewHolder = ExerciseViewHolder(view)
        // The position is read when the click happens, not captured when the holder is created,
        // because holders are reused for other rows. Clicks on a row that currently has no
        // position, such as one being removed, are ignored.
        view.setOnClickListener { v: View? ->
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                listener!!.onItemClick(view, viewHolder.adapterPosition)
            }
        }

        return viewHolder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
}
