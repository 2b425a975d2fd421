/*
 * Switches a timed exercise to its next side. It shows the timer views again, advances the
 * fragment's mCounter, labels the new side and restarts mTimer, the same steps as
 * ExerciseCountDownTimer's delayed restart.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan

class NextSideRunnable(private val buttonListener: NextButtonListener, private val plan: Plan) : Runnable {
    override fun run() {
        buttonListener.fragment.requireView().findViewById<ProgressBar>(R.id.progressbar_timer).visibility = View.VISIBLE
        buttonListener.fragment.requireView().findViewById<TextView>(R.id.textview_timer).visibility = View.VISIBLE
        // After the increment, mCounter is one-based, so states[mCounter - 1] names the side that
        // is starting.
        buttonListener.fragment.mCounter++
        buttonListener.fragment.requireView().findViewById<TextView>(R.id.current_side_textview).text = plan.exercise!!.states[buttonListener.fragment.mCounter - 1]!!.getName(buttonListener.fragment.requireContext())
        buttonListener.fragment.mTimer!!.start()

    }
}
