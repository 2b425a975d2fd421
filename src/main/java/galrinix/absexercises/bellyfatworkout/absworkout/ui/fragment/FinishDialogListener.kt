/*
 * Handles the one-more-lap dialog: yes adds a round and returns to preparation, no ends the
 * training.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

class FinishDialogListener(private val buttonListener: NextButtonListener): DialogYesNoFragment.EventListener {
    /**
     * Rounds go up before preparation starts.
     */
    override fun onYes() {
        buttonListener.fragment.viewModel.incRounds()
        buttonListener.fragment.viewModel.goPreparation()

    }

    override fun onNo() {
        buttonListener.fragment.viewModel.finishTraining()
    }

    override fun onDismiss() {}
}
