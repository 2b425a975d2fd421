/*
 * Bottom sheet that collects a weight as a whole number, a tenth and a unit. newInstance puts the
 * start values into the fragment arguments, and onViewCreated loads them into two NumberPickers
 * and a RadioGroup. OK and Cancel report to an EventListener that callers set after creating the
 * fragment, then dismiss. Because both buttons dismiss, onDismiss follows onOk and onCancel as
 * well.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RadioGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone

/**
 * Bottom sheet that asks for a weight as a whole part and a tenth. The unit (metric 0 is kg, any
 * other value lbs) can be switched only when showMetric is set.
 */
class DialogWeightFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "DialogWeightFragment"

        /**
         * The start values go into arguments, which outlive a fragment re-creation; the listener
         * is kept only in a field.
         */
        fun newInstance(metric: Int, integer: Int, fraction: Int, showMetric: Boolean): DialogWeightFragment {
            val fragment = DialogWeightFragment()
            val args = Bundle()
            args.putInt("metric", metric)
            args.putInt("integer", integer)
            args.putInt("fraction", fraction)
            args.putBoolean("showMetric", showMetric)
            fragment.arguments = args
            return fragment
        }
    }

    private var eventListener: EventListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_weight, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including after OK or Cancel, so callers see onDismiss after those
        // callbacks too.
        eventListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()

        val integerPicker = view.findViewById<NumberPicker>(R.id.integerPicker)
        // The whole part is limited to 20 through 500.
        integerPicker.minValue = 20
        integerPicker.maxValue = 500
        integerPicker.value = args.getInt("integer")

        val fractionPicker = view.findViewById<NumberPicker>(R.id.fractionPicker)
        // One digit for tenths, 0 through 9.
        fractionPicker.minValue = 0
        fractionPicker.maxValue = 9
        fractionPicker.value = args.getInt("fraction")

        val metricGroup = view.findViewById<RadioGroup>(R.id.metricGroup)
        // Metric 0 checks kg; every other value checks lbs.
        metricGroup.check(if (args.getInt("metric") == 0) R.id.kgButton else R.id.lbsButton)
        metricGroup.visibleOrGone(args.getBoolean("showMetric"))

        view.findViewById<Button>(R.id.okButtonView).setOnClickListener {
            // The reported unit is always 0 or 1, so a start value of 2 comes back as 1.
            val metric = if (metricGroup.checkedRadioButtonId == R.id.kgButton) 0 else 1
            eventListener?.onOk(metric, integerPicker.value, fractionPicker.value)
            dismiss()
        }

        view.findViewById<Button>(R.id.cancelButtonView).setOnClickListener {
            eventListener?.onCancel()
            dismiss()
        }
    }

    interface EventListener {
        fun onOk(metric: Int, integerPart: Int, decimalPart: Int)
        fun onCancel()
        fun onDismiss()
    }

    /**
     * Callers set the listener right after show(); until then, button clicks only dismiss.
     */
    fun setEventListener(listener: EventListener) {
        this.eventListener = listener
    }
}
