/*
 * Colours calendar day cells by whether their date appears in a list of history keys, and fades in
 * those history days one after another as new positions are bound. onBindViewHolder builds each
 * cell's key and checks it against the list, which updateHistory replaces; replace resets the fade
 * bookkeeping so a new set of months animates from the start.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import de.jodamob.android.calendar.CalendarAdapter;
import de.jodamob.android.calendar.VisibleMonths;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import galrinix.absexercises.bellyfatworkout.absworkout.R;

public class MyCalendarAdapter extends CalendarAdapter {

    private Context context;
    private int selectedPosition = -1;
    private final int layout;
    private final LayoutInflater inflater;
    /**
     * Highest position bound since the last replace; starting at -1 lets position 0 pass the check
     * in onBindViewHolder.
     */
    private int old = -1;
    /**
     * Start delay in milliseconds for the next fade; it begins at 0 after construction but at 100
     * after replace.
     */
    private int delay = 0;

    private ArrayList<String> history = new ArrayList<>();

    public MyCalendarAdapter(@LayoutRes int layout, LayoutInflater inflater, VisibleMonths data, Context context, ArrayList<String> history) {
        super(layout, inflater, data);
        this.layout = layout;
        this.inflater = inflater;
        this.data = data;
        this.context = context;
        this.history = history;
    }

    @Override
    protected void replace(@NonNull VisibleMonths newData) {
        super.replace(newData);
        // Resetting old lets every position of the new months pass the check again, so their
        // history days fade in anew.
        this.old = -1;
        this.delay = 100;
    }

    @Override
    protected void updateHistory(ArrayList<String> history) {
        this.history = history;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

        TextView dateText = holder.itemView.findViewById(R.id.date_text);

        if ( data.getAt(position) != null ) {

            // Highlight days that have an entry in the workout history
            Date date = data.getAt(position).getDate();
            // Date's getYear counts from 1900 and getMonth from zero, so 15 March 2024 yields
            // "124-2-15"; history entries must use this form to match.
            String dateKey = String.format(Utils.getCurrentLocale(context), "%d-%d-%d", date.getYear(), date.getMonth(), date.getDate());
            if (history.contains(dateKey)) {
                dateText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.day_selector_exercise));
                dateText.setTextColor(ContextCompat.getColorStateList(context, R.color.text_selector_event));
            } else {
                dateText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.day_selector_default));
                dateText.setTextColor(ContextCompat.getColorStateList(context, R.color.text_selector));
            }

            // Only positions past the highest one already bound are reset and animated, so
            // scrolling back to a cell does not replay its fade.
            if ( this.old < position ) {
                holder.itemView.setSelected(false);

                // Fade in days with history one after another
                if ( history.contains(dateKey) ) {
                    holder.itemView.setAlpha(0.0f);

                    ValueAnimator alphaAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
                    alphaAnim.setStartDelay(delay);
                    // Each animated day starts 100 ms after the previous one, e.g. 100, 200, 300
                    // after a replace.
                    delay += 100;
                    alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            holder.itemView.setAlpha((Float) animation.getAnimatedValue());
                        }
                    });
                    alphaAnim.start();
                }


                this.old = position;
            }
        }
    }
}
