/*
 * Shows the user's rank, their points toward the next rank, and a grid of achievements for each
 * category. The view model is created and initialised in onViewCreated, and everything on screen
 * is then driven by its user-stat LiveData. Each emission recomputes progress from rankPoints and
 * restyles and animates the progress bar. It then rebuilds every category row from scratch, so
 * repeated emissions replace the rows rather than adding more. The category list is read once,
 * before init, and is reused for every emission.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.AchievementsAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.AchievementViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.view.NonScrollableGridLayoutManager

class AchievementsFragment : BaseFragment() {

    lateinit var viewModel: AchievementViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_achievements, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model survives configuration changes for as
        // long as the fragment does.
        viewModel = ViewModelProvider(this)[AchievementViewModel::class.java]

        val achievementCategories = viewModel.getAchievementCategories()
        viewModel.init()

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and requireView() is safe inside it. The stat itself must be non-null,
        // or the !! throws.
        viewModel.getUserStatLive().observe(viewLifecycleOwner) {
            val userProgress = viewModel.getUserProgress(it!!.rankPoints)
            val userRank = viewModel.getUserRank(it.rankPoints)
            // The next rank must be non-null, because its points are shown as the target in the
            // "out of" text.
            val nextUserRank = viewModel.getNextRank(it.rankPoints)

            requireView().findViewById<TextView>(R.id.textview_rank).text =
                userRank!!.getName(requireContext())

            requireView().findViewById<TextView>(R.id.textview_points).text =
                String.format(
                    Utils.getCurrentLocale(requireContext()),
                    getString(R.string.i_out_of_points),
                    it.rankPoints,
                    nextUserRank!!.points
                )

            requireView().findViewById<TextView>(R.id.textview_percent).text =
                String.format(
                    Utils.getCurrentLocale(requireContext()),
                    getString(R.string.n_percent),
                    userProgress
                )

            // The rank's color value is used as a drawable resource id, so the progress bar's look
            // changes with the rank.
            requireView().findViewById<ProgressBar>(R.id.progressbar_rank).progressDrawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    userRank.getColor(requireContext())
                )

            // Animates the progress bar from its current value to userProgress over 500 ms. The
            // anticipate-overshoot interpolator briefly goes past both ends of the range.
            val animation = ObjectAnimator.ofInt(
                requireView().findViewById(R.id.progressbar_rank),
                "progress",
                userProgress
            )
            animation.duration = 500 // in milliseconds
            animation.interpolator = AnticipateOvershootInterpolator()
            animation.start()


            // Clears the rows from the previous emission before the loop adds a fresh row for each
            // category.
            requireView().findViewById<LinearLayout>(R.id.linearlayout_achievements).removeAllViews()
            for (category in achievementCategories) {
                val achievements = viewModel.getAchievementsByCategory(category)

                val inflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Passing the container with attachToRoot false gives the row the parent's layout
                // params without adding it. It is added explicitly at the end of the loop.
                val row = inflater.inflate(
                    R.layout.achievement_category_item,
                    requireView().findViewById(R.id.linearlayout_achievements),
                    false
                )

                val achievementCategory =
                    row.findViewById<TextView>(R.id.textview_achievement_category)
                val recyclerView = row.findViewById<RecyclerView>(R.id.recyclerview_achievements)
                val currentValue = row.findViewById<TextView>(R.id.textview_current_value)

                achievementCategory.text = category!!.getName(requireContext())

                // Only categories 1, 2 and 3 show a current value: consecutive days, number of
                // trainings and total time. Other rows keep the layout's default visibility.
                if (category.id == 1) {
                    currentValue.visibleOrGone(true)
                    currentValue.text = "${it.consecutiveDays}"
                }
                if (category.id == 2) {
                    currentValue.visibleOrGone(true)
                    currentValue.text = "${it.trainings}"
                }
                if (category.id == 3) {
                    currentValue.visibleOrGone(true)
                    // The time is in seconds. For example, 3725 gives 1 hour, (3725 % 3600) / 60 =
                    // 2 minutes and 3725 % 60 = 5 seconds, which shows as "01:02:05". Hours are
                    // not wrapped at 24.
                    val hours = it.time / 3600
                    val minutes: Int = ((it.time % 3600) / 60)
                    val seconds: Int = (it.time % 60)
                    currentValue.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                }

                val achievementsAdapter = AchievementsAdapter(context)
                achievementsAdapter.setData(achievements, it.achievementsToList())
                // Each category gets its own three-column grid that does not scroll itself, so
                // scrolling is left to the page.
                recyclerView.layoutManager = NonScrollableGridLayoutManager(requireContext(), 3)
                recyclerView.adapter = achievementsAdapter
                recyclerView.setHasFixedSize(true)

                requireView().findViewById<LinearLayout>(R.id.linearlayout_achievements).addView(row)
            }
        }
    }
}
