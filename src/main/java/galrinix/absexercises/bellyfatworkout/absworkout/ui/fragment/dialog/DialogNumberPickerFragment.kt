/*
 * Bottom sheet that asks a question and lets the user pick an integer within a range. newInstance
 * stores the question, the bounds and the starting value in the arguments; onCreateView reads them
 * and onViewCreated configures the NumberPicker. The OK button reports the picked value through
 * onYes and dismisses, while cancelling the dialog reports onCancel instead.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import galrinix.absexercises.bellyfatworkout.absworkout.R

class DialogNumberPickerFragment : BottomSheetDialogFragment()
{
    companion object
    {
        const val TAG = "DialogEnterNumberFragment"
        fun newInstance(question: String, min: Int, max: Int, value: Int): DialogNumberPickerFragment
        {
            val fragment = DialogNumberPickerFragment()
            val args = Bundle()
            args.putString("question", question)
            args.putInt("min", min)
            args.putInt("max", max)
            args.putInt("value", value)
            fragment.arguments = args
            return fragment
        }
    }

    private var question: String? = ""
    private var min: Int = 0
    private var max: Int = 0
    private var value: Int = 0
    private var eventListener: EventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Arguments are read here rather than in onCreate; they only have to be present before the
        // view is created, which newInstance ensures.
        question = requireArguments().getString("question")
        min = requireArguments().getInt("min")
        max = requireArguments().getInt("max")
        value = requireArguments().getInt("value")

        return inflater.inflate(R.layout.dialog_number_picker, container, false)
    }

    /**
     * Runs on the back button or a tap outside; the OK path calls dismiss, which does not count as
     * cancelling, so each close gives at most one of onYes or onCancel.
     */
    override fun onCancel(dialog: DialogInterface)
    {
        super.onCancel(dialog)
        eventListener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.infoView).text = question

        // NumberPicker rejects negative bounds, so min and max must be zero or more. The starting
        // value is applied only after both bounds are set, for example min 1, max 10 and value 5
        // show 5.
        requireView().findViewById<NumberPicker>(R.id.numberPicker).apply {
            maxValue = max
            minValue = min
            this.value = this@DialogNumberPickerFragment.value
            // Without wrapping, scrolling stops at min and max instead of jumping from max back to
            // min.
            wrapSelectorWheel = false
        }

        requireView().findViewById<Button>(R.id.okButtonView).setOnClickListener(object : View.OnClickListener
                                                                                  {
                                                                                      override fun onClick(v: View)
                                                                                      {
                                                                                          // The picker is read at tap time, so the reported
                                                                                          // value is whatever the user scrolled to, not the
                                                                                          // initial argument.
                                                                                          val value = requireView().findViewById<NumberPicker>(R.id.numberPicker).value

                                                                                          eventListener?.onYes(value)
                                                                                          dismiss()
                                                                                      }
                                                                                  })
    }

    fun setEventListener(listener: EventListener)
    {
        eventListener = listener
    }

    interface EventListener
    {
        fun onYes(value: Int)
        fun onCancel()
    }
}
