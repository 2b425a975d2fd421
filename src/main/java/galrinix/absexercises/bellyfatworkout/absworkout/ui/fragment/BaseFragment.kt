package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the fragments shown in the main screen's tabs.
 */
open class BaseFragment : Fragment()
