/*
 * Counts down one timed exercise, once per side, and updates the training screen's timer text,
 * progress bar and side label on each tick. It shares state with TrainingFragment: mCounter holds
 * the number of sides started, mSpl and mSplWhistle play the sounds, and mTimer is the timer
 * restarted for the next side. When a run ends with sides left, onFinish waits four seconds,
 * advances mCounter and restarts mTimer. After the last side it clears mTimer.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import kotlin.math.roundToInt

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.utils.MyCountDownTimer

internal class ExerciseCountDownTimer(private val fragment: TrainingFragment, private val plan: Plan, private val start: Int, millisInFuture: Long, countDownInterval: Long) : MyCountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounds to whole seconds, then subtracts one: 29950 ms gives 30 - 1 = 29, and 1400 ms
        // gives 1 - 1 = 0, which falls through to the end-of-run branches below.
        val secondsLeft = (millisUntilFinished.toFloat() / 1000.0f).roundToInt() - 1

        if (fragment.requireView().findViewById<TextView>(R.id.textview_timer) != null) {
            if (secondsLeft > 0) {

                fragment.requireView().findViewById<TextView>(R.id.textview_timer).text = "$secondsLeft"
                fragment.requireView().findViewById<ProgressBar>(R.id.progressbar_timer).progress = secondsLeft
                if (fragment.mSpl != null) {
                    fragment.mSpl!!.play()
                }

            } else if (plan.exercise!!.states.size == fragment.mCounter) {

                // Reached at zero when mCounter equals the state count: after the last side, or at
                // once for an exercise with no states, where mCounter stays 0.
                if (fragment.mSplWhistle != null) {
                    fragment.mSplWhistle!!.play()
                }

                fragment.requireView().findViewById<TextView>(R.id.textview_timer).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.textview_timer).setText(R.string.finish)
                fragment.requireView().findViewById<ProgressBar>(R.id.progressbar_timer).visibility = View.INVISIBLE
                fragment.requireView().findViewById<TextView>(R.id.current_side_textview).visibility = View.GONE

            } else {

                // At zero with sides left, the countdown is hidden and the user is told to change
                // side until onFinish restarts it.
                if (fragment.mSplWhistle != null) {
                    fragment.mSplWhistle!!.play()
                }

                fragment.requireView().findViewById<ProgressBar>(R.id.progressbar_timer).visibility = View.INVISIBLE
                fragment.requireView().findViewById<TextView>(R.id.textview_timer).visibility = View.INVISIBLE
                fragment.requireView().findViewById<TextView>(R.id.current_side_textview).text = fragment.getString(R.string.change_side)

            }
        }


    }

    override fun onFinish() {
        // With two states the fragment starts mCounter at 1, so this is true once and false after
        // the second side raises it to 2.
        if (plan.exercise!!.states.size > fragment.mCounter) {
            // Kept on the fragment so onPause can remove this pending restart.
            fragment.mMyHandler = Handler()
            fragment.mMyHandler!!.postDelayed(Runnable {
                fragment.requireView().findViewById<ProgressBar>(R.id.progressbar_timer).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.textview_timer).visibility = View.VISIBLE
                fragment.mCounter++

                fragment.requireView().findViewById<TextView>(R.id.current_side_textview).text = plan.exercise!!.states[fragment.mCounter - 1]!!.getName(fragment.requireContext())
                fragment.mTimer!!.start()
            }, 4000L)
        } else {
            fragment.mTimer = null
        }
    }
}
