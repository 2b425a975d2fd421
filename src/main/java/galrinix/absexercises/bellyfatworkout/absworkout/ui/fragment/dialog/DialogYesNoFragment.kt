/*
 * Shows a yes/no question in a bottom sheet and reports the answer to an optional listener.
 * newInstance stores the question in the arguments bundle, onCreate reads it back, and
 * onViewCreated shows it and wires both buttons. Each button calls its listener method and then
 * dismisses. Dismissal also reaches onDismiss, so a tap yields two callbacks: onYes or onNo, then
 * onDismiss.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import galrinix.absexercises.bellyfatworkout.absworkout.R

class DialogYesNoFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "DialogYesNoFragment"

        /**
         * Passing the question through arguments rather than a field lets it survive the system
         * recreating the fragment.
         */
        fun newInstance(question: String): DialogYesNoFragment {
            val dialogYesNoFragment = DialogYesNoFragment()
            val bundle = Bundle()
            bundle.putString("question", question)
            dialogYesNoFragment.arguments = bundle
            return dialogYesNoFragment
        }
    }

    /**
     * This is not saved anywhere, so after recreation it is null and the buttons only dismiss
     * until setEventListener is called again.
     */
    private var eventListener: EventListener? = null
    private var question: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, as happens when it was not built through
        // newInstance.
        question = requireArguments().getString("question")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_yesno, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        eventListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val infoView = requireView().findViewById<TextView>(R.id.infoView)
        infoView.text = question

        val yesButton: Button = requireView().findViewById(R.id.premiumButtonView)
        yesButton.setOnClickListener {
            // The listener runs before dismiss(), so onYes always arrives ahead of onDismiss; onNo
            // below follows the same order.
            eventListener?.onYes()
            dismiss()
        }

        val noButton: Button = requireView().findViewById(R.id.waitButtonView)
        noButton.setOnClickListener {
            eventListener?.onNo()
            dismiss()
        }
    }

    interface EventListener {
        fun onYes()
        fun onNo()
        fun onDismiss()
    }

    fun setEventListener(listener: EventListener) {
        this.eventListener = listener
    }
}
