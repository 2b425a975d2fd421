/*
 * Moves the workout on when the next button is tapped. Before the last exercise of the last round,
 * it goes to preparation. At the end, it either finishes or, if the settings allow, asks about one
 * more lap.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.view.View
import android.widget.Button

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

class NextButtonListener(val fragment: TrainingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.viewModel.isLastExercise() && fragment.viewModel.isLastRound()) {

            fragment.requireView().findViewById<Button>(R.id.button_next_training).visibility = View.GONE

            // A value of 1 turns the extra-lap question on, and any other value finishes at once.
            if (fragment.viewModel.settings!!.moreLapsSuggestion == 1) {
                val dialog: DialogYesNoFragment = DialogYesNoFragment.newInstance(fragment.requireActivity().getString(R.string.one_more_lap))
                // Back and outside taps cannot dismiss the dialog, so only yes or no decide.
                dialog.isCancelable = false
                dialog.show(fragment.requireActivity().supportFragmentManager, DialogYesNoFragment.TAG)
                dialog.setEventListener(NextDialogListener(this))

            } else {
                fragment.viewModel.finishTraining()
            }
        } else {
            fragment.viewModel.goPreparation()
        }
    }
}
