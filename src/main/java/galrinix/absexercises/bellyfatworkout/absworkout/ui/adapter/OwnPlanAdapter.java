/*
 * Shows a user-built list of exercise plans as cards, each with a name, a count, a drag handle and
 * a click area, and lets the user reorder rows by dragging or remove them by dismissing. A
 * touch-helper calls onItemMove and onItemDismiss on the same list that onBindViewHolder reads. It
 * also calls onItemSelected and onItemClear on each row's holder to tint the card. setListener
 * must be called before any row is tapped, because the click handler calls the listener without a
 * check.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galrinix.absexercises.bellyfatworkout.absworkout.R;
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.ItemTouchHelperAdapter;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.ItemTouchHelperViewHolder;
import galrinix.absexercises.bellyfatworkout.absworkout.utils.OnStartDragListener;

/**
 * Row positions are indexes into plans, so every change to that list is paired with a matching
 * notify call to keep the RecyclerView in step.
 */
public class OwnPlanAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    private Context context;
    private ArrayList<Plan> plans;
    private final OnStartDragListener mDragStartListener;
    private CustomItemClickListener listener;

    public OwnPlanAdapter(Context context, OnStartDragListener dragStartListener) {
        this.context = context;
        this.plans = new ArrayList<>();
        mDragStartListener = dragStartListener;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PlanViewHolder viewHolder = (PlanViewHolder) holder;
        // The position given here can go stale after a drag, so the click handler below reads the
        // live adapter position instead.
        Plan plan = plans.get(position);
        viewHolder.name.setText(plan.getExercise().getName(context));
        viewHolder.count.setText(plan.getTimes(context));
        viewHolder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing the handle starts a drag right away without a long press. Returning
                // false leaves the event unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
        viewHolder.clickHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so a row that was dragged from 0 to 2
                // reports 2.
                listener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.own_plan_exercise_item, parent, false);
        final PlanViewHolder viewHolder = new PlanViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
            }
        });
        return new PlanViewHolder(view);
    }

    @Override
    public void onItemDismiss(int position) {
        // ArrayList.remove throws for a position outside 0..size-1. notifyItemRemoved animates
        // only this row instead of redrawing all of them.
        plans.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item is taken out and put back at its new place, shifting the ones in between.
        plans.add(toPosition, plans.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the touch helper that the move was applied.
        return true;
    }

    public void setData(ArrayList<Plan> plans) {
        // The caller's list itself is kept, so drags and dismissals change that same list.
        this.plans = plans;
        notifyDataSetChanged();
    }

    public void setListener(CustomItemClickListener listener) {
        this.listener = listener;
    }

    private static class PlanViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        TextView name;
        TextView count;
        ImageView handle;
        LinearLayout clickHandle;

        PlanViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.exersice_name);
            count = view.findViewById(R.id.exersice_count);
            handle = view.findViewById(R.id.handle);
            clickHandle = view.findViewById(R.id.click_handler);
        }

        @Override
        public void onItemClear() {
            ((CardView) itemView).setCardBackgroundColor(Color.WHITE);
        }

        @Override
        public void onItemSelected() {
            ((CardView) itemView).setCardBackgroundColor(Color.LTGRAY);
        }
    }

}
