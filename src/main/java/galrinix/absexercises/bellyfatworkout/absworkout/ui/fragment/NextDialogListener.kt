package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

/**
 * Yes adds a round and goes back to preparation. No ends the training.
 */
class NextDialogListener(private val OUT: NextButtonListener): DialogYesNoFragment.EventListener {
    override fun onYes() {
        OUT.fragment.viewModel.incRounds()
        OUT.fragment.viewModel.goPreparation()
    }

    override fun onNo() {
        OUT.fragment.viewModel.finishTraining()
    }

    /**
     * The dialog cannot be cancelled, so dismissal needs no action.
     */
    override fun onDismiss() {}
}
