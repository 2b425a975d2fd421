/*
 * Shows a leaderboard in which each Rating fills a row with its place, name and points. Each row
 * also gets a circle-cropped picture loaded by Glide and a VIP badge. The current user's row gets
 * a highlighted background. setRatings swaps the list without notifying the RecyclerView, so a
 * refresh has to be requested separately. Taps resolve the row's position to its Rating and pass
 * that user's id to the optional CustomItemClickListener.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Rating

class RatingAdapter(private val mContext: Context?, private var mUserId: Int) : RecyclerView.Adapter<RatingViewHolder>() {
    private var mRatings: List<Rating> = ArrayList()
    private var listener: CustomItemClickListener? = null

    fun setRatings(ratings: List<Rating>) {
        mRatings = ratings
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val rating = mRatings[position]
        holder.placeView.text = rating.place.toString()
        holder.nameView.text = rating.name
        holder.pointsView.text = rating.points.toString()
        Glide.with(mContext!!).load(rating.picture).circleCrop().into(holder.pictureView)
        // vip and me are integer flags, and only the value 1 counts as set.
        holder.vipView.visibleOrGone(rating.vip == 1)
        if (rating.me == 1) {
            // The highlight goes on the points view's parent view rather than on the whole item.
            val container =  holder.pointsView.parent as View
            container.setBackgroundResource(R.drawable.rating_background)
        } else {
            // A recycled row that was highlighted loses the highlight.
            (holder.pointsView.parent as View).background = null
        }
    }

    override fun getItemCount(): Int {
        return mRatings.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_rating, parent, false)
        val viewHolder = RatingViewHolder(view)

        viewHolder.itemView.setOnClickListener { v ->
            val position = viewHolder.adapterPosition
            val rating = mRatings[position]
            // Without a listener the tap is ignored.
            if (listener != null) {
                listener!!.onItemClick(v, rating.userId)
            }
        }
        return viewHolder
    }

    interface CustomItemClickListener {
        fun onItemClick(v: View, userId: Int)
    }

    fun setListener(listener: CustomItemClickListener?) {
        this.listener = listener
    }
}
