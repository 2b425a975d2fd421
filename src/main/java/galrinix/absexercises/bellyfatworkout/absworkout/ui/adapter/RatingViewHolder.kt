/*
 * Caches the five child views of one ranking row (place, name, points, picture and the vip
 * marker), so an adapter can fill them without searching the row again.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R

class RatingViewHolder(v: View) : RecyclerView.ViewHolder(v){
    var placeView: TextView
    var nameView: TextView
    var pointsView: TextView
    var pictureView: ImageView
    var vipView: TextView

    /**
     * Each lookup runs once per holder, so later binds only set values on these cached views.
     */
    init {
        placeView = itemView.findViewById(R.id.place_textview)
        nameView = itemView.findViewById(R.id.name_textview)
        pointsView = itemView.findViewById(R.id.value_textview)
        pictureView = itemView.findViewById(R.id.picture_view)
        vipView = itemView.findViewById(R.id.vip_view)
    }
}
