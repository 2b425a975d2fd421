/*
 * Lists the exercises of a user-built plan and lets the user reorder them by dragging, remove them
 * by swiping and tap them. Touching a row's handle asks the OnStartDragListener to start a drag.
 * The item touch helper then calls onItemMove and onItemDismiss, which change the plans list and
 * tell the view what moved. Taps go to the CustomItemClickListener, which must be set through
 * setListener before the first tap. setData keeps the caller's own ArrayList, so every move and
 * removal also changes that list.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.ItemTouchHelperAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.utils.ItemTouchHelperViewHolder
import galrinix.absexercises.bellyfatworkout.absworkout.utils.OnStartDragListener

class CreateTrainingAdapter(private val context: Context,
                            private val mDragStartListener: OnStartDragListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    private var listener: CustomItemClickListener? = null
    /**
     * Starts empty, so the view shows no rows until setData is called.
     */
    private var plans: ArrayList<Plan> = ArrayList()

    /**
     * The passed list is stored by reference and not copied, so the caller's list is changed in
     * place by later moves and dismissals.
     */
    fun setData(items: ArrayList<Plan>) {
        plans = items
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val planHolder = holder as PlanViewHolder
        val plan = plans[position]

        // exercise must be non-null for every plan, or binding throws.
        planHolder.name.text = plan.exercise!!.getName(context)
        planHolder.count.text = plan.getTimes(context)

        // The drag starts on finger-down on the handle, with no long press. Returning false leaves
        // the touch event unconsumed for the rest of the touch handling.
        planHolder.handle.setOnTouchListener { _, event ->
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder)
            }
            false
        }

        planHolder.clickHandle.setOnClickListener {
            // adapterPosition is read at tap time, not at bind time, so it reflects any moves made
            // since the row was bound. The listener must already be set, or the !! throws.
            listener!!.onItemClick(it, planHolder.adapterPosition)
        }

    }

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.own_plan_exercise_item, parent, false)
        val holder = PlanViewHolder(itemView)
        itemView.setOnClickListener { holder.adapterPosition }
        return PlanViewHolder(itemView)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    private class PlanViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {

        var name: TextView = itemView.findViewById(R.id.exersice_name)!!
        var count: TextView = itemView.findViewById(R.id.exersice_count)!!
        var handle: ImageView = itemView.findViewById(R.id.handle)!!
        var clickHandle: LinearLayout = itemView.findViewById(R.id.click_handler)!!

        /**
         * Turns the card gray while it is being dragged or swiped. The layout's root view must be
         * a CardView, or the cast fails.
         */
        override fun onItemSelected() {
            (itemView as CardView).setCardBackgroundColor(Color.LTGRAY)
        }

        /**
         * Resets the card to white when the drag or swipe ends, because the holder is reused for
         * other rows.
         */
        override fun onItemClear() {
            (itemView as CardView).setCardBackgroundColor(Color.WHITE)
        }

    }

    /**
     * Removing position 1 from [A,B,C] leaves [A,C]. The notify call lets the rows below slide up
     * with an animation instead of a full reload.
     */
    override fun onItemDismiss(position: Int) {
        plans.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The item is taken out and put back at its new place, as notifyItemMoved shows it: moving 0
     * to 2 in [A,B,C] gives [B,C,A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        plans.add(toPosition, plans.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
        // Returning true tells the touch helper that the move was applied.
        return true
    }

    /**
     * Passing null clears the listener, after which a row tap throws at the !! in
     * onBindViewHolder's click handler.
     */
    fun setListener(customItemClickListener: CustomItemClickListener?) {
        this.listener = customItemClickListener
    }

}
