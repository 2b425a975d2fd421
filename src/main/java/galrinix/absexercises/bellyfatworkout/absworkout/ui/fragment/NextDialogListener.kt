/*
 * Answers the one-more-lap dialog shown by NextButtonListener: yes adds a round and restarts
 * preparation, no finishes the training.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

class NextDialogListener(private val buttonListener: NextButtonListener): DialogYesNoFragment.EventListener {
    /**
     * Rounds are incremented before preparation begins.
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
