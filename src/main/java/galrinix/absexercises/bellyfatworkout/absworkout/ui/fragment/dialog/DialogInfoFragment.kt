/*
 * Bottom sheet that shows an info text under an optional title, with one confirm button.
 * newInstance packs both strings into the arguments, onCreate reads them and onViewCreated applies
 * them, hiding the title when it is empty. The listener hears onOk from the button and onDismiss
 * from every dismissal, so a button tap yields onOk followed by onDismiss.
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
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone

class DialogInfoFragment : BottomSheetDialogFragment()
{
    companion object
    {
        const val TAG = "DialogInfoFragment"
        fun newInstance(info: String, title: String): DialogInfoFragment
        {
            val fragment = DialogInfoFragment()
            val args = Bundle()
            args.putString("info", info)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    private var info: String? = ""
    private var title: String? = ""

    private var eventListener: EventListener? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        info = requireArguments().getString("info")
        title = requireArguments().getString("title")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.dialog_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.infoView).text = info
        requireView().findViewById<TextView>(R.id.titleView).text = title
        // newInstance always stores a non-null string, so the !! holds for fragments created
        // through it; an empty title hides the view rather than leaving a blank line.
        if (title!!.isEmpty())
            requireView().findViewById<TextView>(R.id.titleView).visibleOrGone(false)
        requireView().findViewById<Button>(R.id.premiumButtonView).setOnClickListener(object : View.OnClickListener
                                                                                        {
                                                                                            override fun onClick(v: View)
                                                                                            {
                                                                                                eventListener?.onOk()
                                                                                                // dismiss leads to onDismiss below, which then
                                                                                                // reports onDismiss to the same listener.
                                                                                                dismiss()
                                                                                            }
                                                                                        })
    }

    fun setEventListener(listener: EventListener)
    {
        eventListener = listener
    }

    /**
     * Runs for any dismissal, including the back button or swiping the sheet down, so onDismiss
     * can fire without onOk ever having fired.
     */
    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        eventListener?.onDismiss()
    }

    interface EventListener
    {
        fun onOk()
        fun onDismiss()
    }
}
