/*
 * Lets a row hand its view holder over to start a drag.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
