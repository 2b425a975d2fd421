/*
 * Fills a RecyclerView of trainings with two kinds of row, chosen by training id: entries with an
 * id of zero or below get a plain own/random row, and the rest get a row with a colour icon and an
 * animated progress bar. onCreateViewHolder inflates the layout for the type that getItemViewType
 * returns, and onBindViewHolder casts the holder back by that same type, so the two methods must
 * keep the same 0/1 mapping. The click listener and the UserStat live in the adapter and are
 * passed into each bind. Calling setUserStat replaces the default stats and rebinds every row.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

/**
 * The list and context must be non-null by the first count or bind, since both are read with !!.
 */
class TrainingAdapter(private val context: Context?, private val trainings: List<Training?>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemClickListener? = null
    /**
     * Starts as a default-constructed UserStat, so rows can bind before setUserStat is called.
     */
    private var mUserStat: UserStat = UserStat()

    /**
     * Rebinds every row, so each percent label and progress bar shows the new stats; each bar then
     * animates from its current progress to the new value.
     */
    fun setUserStat(userStat: UserStat) {
        mUserStat = userStat
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val training: Training? = trainings!!.get(position)
        // Dispatch uses the holder's own type, set when onCreateViewHolder made it, so each cast
        // matches the holder class created for that type.
        when (holder.getItemViewType()) {
            0 -> (holder as OwnTrainingViewHolder).bind(training, listener, context)
            1 -> (holder as TrainingViewHolder).bind(training, listener, context, mUserStat)
        }
    }

    // Entries without a positive id are the own/random trainings
    override fun getItemViewType(position: Int): Int {
        // Example: id 0 or -3 gives type 0, and id 7 gives type 1. A null entry fails here on !!.
        val id = trainings!!.get(position)!!.id
        if (id <= 0) return 0
        return 1
    }

    override fun getItemCount(): Int {
        return trainings!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        // Any type other than 1 falls through to the own-training layout, which matches the 0
        // returned for ids at or below zero.
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.training_item, parent, false)
            holder = TrainingViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.own_training_item, parent, false)
            holder = OwnTrainingViewHolder(view)
        }
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    fun setListener(customItemClickListener: OnItemClickListener?) {
        listener = customItemClickListener
    }

    internal class TrainingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var percent: TextView
        var icon: ImageView
        var bar: ProgressBar
        fun bind(
            training: Training?,
            listener: OnItemClickListener?,
            context: Context?,
            userStat: UserStat
        ) {
            name.setText(training!!.getName(context!!))
            // Drawables are found by a name built from the training's colour: a colour of red
            // would need drawables named ic_red and progress_red in this package.
            val iconId = context.resources.getIdentifier(
                "ic_" + training.color,
                "drawable", context.packageName
            )
            icon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
            // The lambda keeps the listener passed at bind time, so setListener has to be called
            // before rows are bound; a null listener fails on !! when the row is tapped.
            itemView.setOnClickListener(View.OnClickListener { listener!!.onTrainingClick(training) })
            // One percent value feeds both the label, formatted with the current locale and the
            // n_percent string, and the bar animation below.
            val percentValue = userStat.getPercentByTraining(training)
            percent.text = String.format(Utils.getCurrentLocale(context), context.getString(R.string.n_percent), percentValue)
            // With a single value, the animator starts from the bar's current progress. Over 500
            // ms it moves to percentValue, briefly passing it because of the overshoot.
            val animator = ObjectAnimator.ofInt(bar, "progress", percentValue)
            animator.duration = 500
            animator.interpolator = AnticipateOvershootInterpolator()
            animator.start()
            val resId =
                context.resources.getIdentifier(
                    "progress_" + training.color,
                    "drawable",
                    context.packageName
                )
            // The progress drawable is swapped after the animation starts; the animator keeps
            // driving the same ProgressBar.
            bar.progressDrawable = ContextCompat.getDrawable(context, resId)
        }

        init {
            name = itemView.findViewById<TextView>(R.id.textview_training)
            percent = itemView.findViewById<TextView>(R.id.textview_percent)
            icon = itemView.findViewById<ImageView>(R.id.imageview_icon_training)
            bar = itemView.findViewById<ProgressBar>(R.id.progressbar_progress)
        }
    }

    /**
     * Serves entries with an id at or below zero. Its bind takes no UserStat, so these rows show
     * no progress.
     */
    internal class OwnTrainingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var description: TextView
        fun bind(training: Training?, listener: OnItemClickListener?, context: Context?) {
            name.text = training!!.getName(context!!)
            // Random entries challenge the user; own entries offer to add a training.
            if (training.isRandom) {
                description.setText(R.string.challenge_yourself)
                itemView.setOnClickListener(View.OnClickListener { listener!!.onRandomClick() })
            } else {
                description.setText(R.string.add_own_training)
                itemView.setOnClickListener(View.OnClickListener { listener!!.onOwnClick() })
            }
        }

        init {
            name = itemView.findViewById<TextView>(R.id.textview_training)
            description =
                itemView.findViewById<TextView>(R.id.textview_add_own_training)
        }
    }

    /**
     * Callbacks for the three row actions: a normal training tap passes the Training, while random
     * and own taps pass nothing.
     */
    interface OnItemClickListener {
        fun onTrainingClick(item: Training?)
        fun onRandomClick()
        fun onOwnClick()
    }
}
