package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

/**
 * Behaves like NextDialogListener: yes adds a round and returns to preparation, no finishes the
 * training.
 */
class FinishDialogListener(private val OUT: NextButtonListener): DialogYesNoFragment.EventListener {
    override fun onYes() {
        OUT.fragment.viewModel.incRounds()
        OUT.fragment.viewModel.goPreparation()

    }

    override fun onNo() {
        OUT.fragment.viewModel.finishTraining()
    }

    override fun onDismiss() {}
}
