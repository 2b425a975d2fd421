/*
 * Holds the four views of one weight row, found by id once when the holder is created so that each
 * bind reuses them. Every id must exist in item_weight, or the non-null property assignment fails.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R

class WeightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var dateView: TextView = itemView.findViewById(R.id.date_textview)
    var valueView: TextView = itemView.findViewById(R.id.value_textview)
    var addButton: ImageButton = itemView.findViewById(R.id.add_button)
    var row: RelativeLayout = itemView.findViewById(R.id.row)
}
