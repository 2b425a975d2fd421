/*
 * Shows the exercises in a two-column grid sorted by name and lets the user narrow the list with
 * five body-part toggles. onViewCreated loads and sorts the list from the view model, builds the
 * adapter and grid, and attaches one shared touch listener to every toggle. That listener asks the
 * view model for a filtered list and swaps it into the adapter. Item taps send the exercise id to
 * the host, which onAttach requires to implement OnFragmentInteractionListener.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import kotlinx.android.synthetic.main.fragment_exercises.view.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.ExercisesAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.ExercisesViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.GridSpacingItemDecoration

class ExercisesFragment : BaseFragment() {

    private lateinit var viewModel: ExercisesViewModel
    private lateinit var mAdapter: ExercisesAdapter
    /**
     * Must always be the same list the adapter shows, because the click handler looks up exercises
     * by adapter position in it.
     */
    lateinit var mExercises: List<Exercise>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exercises, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ExercisesViewModel::class.java)
        // The filter row shows only when the has_filter string resource parses to 1; a non-numeric
        // value would throw NumberFormatException here.
        requireView().filter.visibleOrGone(resources.getString(R.string.has_filter).toInt() == 1)
        mExercises = viewModel.getExercises()
        // Sorting happens only on first load; lists returned by the touch filter are shown in
        // whatever order the view model gives.
        mExercises = mExercises.sortedWith(ExerciseComparator())
        mAdapter = ExercisesAdapter(activity, mExercises)
        mAdapter.listener = object : CustomItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                // mListener is null after onDetach, so a tap at that point does nothing.
                mListener?.onFragmentInteraction(mExercises[position].id)
            }

            override fun onItemLongClick(v: View?, position: Int) {

            }
        }
        val spanCount = 2
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing)

        val gridLayoutManager = GridLayoutManager(context, spanCount)

        requireView().recyclerview_exercises.setHasFixedSize(true)
        requireView().recyclerview_exercises.layoutManager = gridLayoutManager
        requireView().recyclerview_exercises.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
        requireView().recyclerview_exercises.adapter = mAdapter

        requireView().ass_view.setOnTouchListener(listener)
        requireView().back_view.setOnTouchListener(listener)
        requireView().abs_view.setOnTouchListener(listener)
        requireView().legs_view.setOnTouchListener(listener)
        requireView().arms_view.setOnTouchListener(listener)
    }

    /**
     * Created along with the fragment, but requireView is only called inside the lambda, so it
     * runs only on touches after the view exists.
     */
    var listener = View.OnTouchListener { v, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // The new state is read before all toggles are cleared, so the toggles act as a single
            // choice that can be turned off. Tapping a selected abs_view leaves every toggle off,
            // while tapping legs_view when abs_view is on leaves only legs_view on.
            val sub = !v.isSelected
            requireView().ass_view.isSelected = false
            requireView().back_view.isSelected = false
            requireView().abs_view.isSelected = false
            requireView().legs_view.isSelected = false
            requireView().arms_view.isSelected = false
            v.isSelected = sub
            // The view model takes each body part filter as 1 (selected) or 0
            mExercises = viewModel.getExercises(
                if (requireView().ass_view.isSelected) 1 else 0,
                if (requireView().back_view.isSelected) 1 else 0,
                if (requireView().abs_view.isSelected) 1 else 0,
                if (requireView().legs_view.isSelected) 1 else 0,
                if (requireView().arms_view.isSelected) 1 else 0)!!
            mAdapter.exercises = mExercises
            mAdapter.notifyDataSetChanged()
            // Consuming ACTION_DOWN stops other handlers from also acting on this press; any other
            // action returns false.
            true
        } else false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attachment fail at once.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener")
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private var mListener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(id: Int)
    }

    inner class ExerciseComparator : Comparator<Exercise> {
        override fun compare(left: Exercise, right: Exercise): Int {
            // requireContext throws if the fragment is not attached, so this comparator is only
            // usable while attached. String.compareTo is case-sensitive, so "Zebra" sorts before
            // "apple".
            val firstName = left.getName(requireContext())
            val otherName = right.getName(requireContext())
            return firstName.compareTo(otherName)
        }
    }
}
