/*
 * Bottom sheet dialog with an optional header image, question text, two buttons and a slot for a
 * view supplied by the caller. The companion's newInstance overloads all delegate to the
 * four-argument one, which stores everything in the arguments bundle; onCreate reads the bundle
 * back and onViewCreated applies it, keeping the layout's defaults for any id of 0. Button taps
 * are reported to an EventListener given through setEventListener, and a one-shot layout listener
 * forces the sheet fully open on first layout. setView works only once the fragment's view exists.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone

class DialogCustomViewFragment : BottomSheetDialogFragment()
{
    companion object
    {
        const val TAG = "DialogCustomViewFragment"
        // Passing 0 as rightButtonTextId keeps the layout's own text on the right button.
        fun newInstance(question: String, imageId: Int, leftButtonTextId: Int): DialogCustomViewFragment
        {
            return newInstance(question, imageId, leftButtonTextId,0)
        }

        // All ids are 0, so no header image is set and both buttons keep their layout text; only
        // the question is applied.
        fun newInstance(question: String): DialogCustomViewFragment
        {
            return newInstance(question, 0, 0, 0)
        }

        // Values go into the arguments bundle rather than into fields, so the system can restore
        // them when it recreates the fragment.
        fun newInstance(question: String, imageId: Int, leftButtonTextId: Int, rightButtonTextId: Int): DialogCustomViewFragment
        {
            val fragment = DialogCustomViewFragment()
            val args = Bundle()
            args.putString("question", question)
            args.putInt("imageId", imageId)
            args.putInt("leftButtonTextId", leftButtonTextId)
            args.putInt("rightButtonTextId", rightButtonTextId)
            fragment.arguments = args
            return fragment
        }
    }

    private var question: String? = ""
    private var imageId: Int = 0
    private var leftButtonTextId: Int = 0
    private var rightButtonTextId: Int = 0
    /**
     * Affects only the right (premium) button; the left button always dismisses. It is not stored
     * in the arguments, so it goes back to true if the fragment is recreated, just as
     * eventListener goes back to null.
     */
    var autoDismiss: Boolean = true

    private var eventListener: EventListener? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // getString yields null if the key is missing; onViewCreated treats null and empty alike
        // and hides the text view.
        question = requireArguments().getString("question")
        imageId = requireArguments().getInt("imageId")
        leftButtonTextId = requireArguments().getInt("leftButtonTextId")
        rightButtonTextId = requireArguments().getInt("rightButtonTextId")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.dialog_custom_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // 0 means "not supplied", so only a positive id replaces the layout's image; for example,
        // newInstance(q) leaves it untouched.
        if (imageId > 0)
            requireView().findViewById<ImageView>(R.id.headerImageView).setImageResource(imageId)

        if (leftButtonTextId > 0)
            requireView().findViewById<Button>(R.id.waitButtonView).text = context?.getText(leftButtonTextId)

        if (rightButtonTextId > 0)
            requireView().findViewById<Button>(R.id.premiumButtonView).text = context?.getText(rightButtonTextId)

        requireView().findViewById<TextView>(R.id.infoView).text = question
        requireView().findViewById<TextView>(R.id.infoView).visibleOrGone(!question.isNullOrEmpty())

        requireView().findViewById<Button>(R.id.premiumButtonView).setOnClickListener(object : View.OnClickListener
                                                                                        {
                                                                                            override fun onClick(v: View)
                                                                                            {
                                                                                                // The listener is told before dismissing, so it runs
                                                                                                // while the dialog is still showing; with
                                                                                                // autoDismiss false the sheet stays open and the
                                                                                                // caller must dismiss it.
                                                                                                eventListener?.onOk()
                                                                                                if (autoDismiss)
                                                                                                    dismiss()
                                                                                            }
                                                                                        })
        requireView().findViewById<Button>(R.id.waitButtonView).setOnClickListener(object : View.OnClickListener
                                                                                   {
                                                                                       override fun onClick(v: View)
                                                                                       {
                                                                                           eventListener?.onCancel()
                                                                                           dismiss()
                                                                                       }
                                                                                   })
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener
                                                        {
                                                            override fun onGlobalLayout()
                                                            {
                                                                // The listener removes itself first so this code
                                                                // runs on the first layout pass only; otherwise
                                                                // every later layout would reset the sheet state
                                                                // again.
                                                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                                val dialog = dialog as BottomSheetDialog?
                                                                val bottomSheet: FrameLayout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
                                                                val behavior = BottomSheetBehavior.from(bottomSheet)
                                                                // The expanded state opens the sheet to its full
                                                                // content height, and a peekHeight of 0 gives the
                                                                // collapsed state zero height, so the sheet never
                                                                // rests half-open.
                                                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                                                behavior.peekHeight = 0
                                                            }
                                                        })
    }

    fun setView(view: View)
    {
        // requireView throws before onCreateView and after the view is destroyed, so callers must
        // wait until the dialog's view exists; each call appends another child to customView.
        requireView().findViewById<FrameLayout>(R.id.customView).addView(view)
    }


    fun setEventListener(listener: EventListener)
    {
        eventListener = listener
    }

    /**
     * onOk comes from the right button and onCancel from the left; neither fires on a swipe down
     * or a tap outside, since onCancel is not overridden.
     */
    interface EventListener
    {
        fun onOk()
        fun onCancel()
    }
}
