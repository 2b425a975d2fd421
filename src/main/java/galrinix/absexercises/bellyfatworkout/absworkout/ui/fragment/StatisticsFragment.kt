/*
 * Builds a workout statistics screen with a month calendar, three total tiles (days, minutes,
 * calories) and a list of history entries for a chosen day. All data comes from
 * StatisticsViewModel. Guest users are served from local data. Other users load the month summary
 * and single days from the server, which reports LOADING, ERROR or DONE, and an error falls back
 * to local history. The back and forward buttons call move, the month LiveData observer then
 * redraws through updateWidget, and picking a calendar day fills the list through updateDayWidget.
 * The viewModel must be assigned in onViewCreated before any of these listeners can run.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_statistics.*
import kotlinx.android.synthetic.main.fragment_statistics.view.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.calendar.CalendarDataFactory
import galrinix.absexercises.bellyfatworkout.absworkout.calendar.CalenderWidget
import galrinix.absexercises.bellyfatworkout.absworkout.calendar.MyCalendarAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.calendar.MyCalendarBuilder
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.getMaxInMonth
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.StatisticsViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.DateUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class StatisticsFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; the listeners and observers set up there all read it, so it is
     * never touched before the view exists.
     */
    lateinit var viewModel: StatisticsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_statistics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(StatisticsViewModel::class.java)

        // The month title is a switcher that alternates between two children on each setText, so
        // both children are added with the same header style to keep the title's look the same on
        // every flip.
        view.textview_month.addView(
            TextView(context).also { TextViewCompat.setTextAppearance(it,R.style.CalendarHeader) }
        )
        view.textview_month.addView(
            TextView(context).also { TextViewCompat.setTextAppearance(it,R.style.CalendarHeader) }
        )

        // The per-day shimmer starts hidden and is only shown again while a single day loads from
        // the server.
        requireView().shimmer_view_stat.stopShimmer()
        requireView().shimmer_view_stat.hideShimmer()

        requireView().calendarView.setOnSelectDateListener(object : CalenderWidget.SelectDateListener {
            override fun onSelectDate(date: Date?) {
                // Old entries are cleared first, so a day with no history leaves the list empty
                // instead of showing the previous day.
                requireView().history_container.removeAllViews()
                val selectedDay = Calendar.getInstance().apply { time = date!! }

                // While a day is selected, the days tile shows the day-of-month number and month
                // name instead of a training count. Minutes and calories are reset to zero until
                // history fills them.
                requireView().textview_total_days.text = selectedDay[Calendar.DAY_OF_MONTH].toString()
                requireView().textview_total_days_text.text =
                    SimpleDateFormat(
                        "MMMM",
                        Utils.getCurrentLocale(requireContext())
                    ).format(selectedDay.time)
                requireView().textview_total_minutes.text =
                    DateUtils.secondsToMinutes(0).toString()
                requireView().textview_total_minutes_text.text =
                    resources.getQuantityString(R.plurals.i_minutes, DateUtils.secondsToMinutes(0))
                requireView().textview_total_calories.text =
                    "0"

                requireView().textview_total_calories_text.text = getString(R.string.kcal)

                // The key has the same yyyy-MM-dd form as the strings in viewModel.summary, so
                // contains works as a plain string match.
                val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selectedDay.time)
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                //checking history for the selected day
                if (viewModel.isGuest()) {
                    val oneDayHistory = viewModel.data.filter { DateUtils.sameDay(date, it.startDate) }
                    updateDayWidget(oneDayHistory)
                } else {
                    // Days missing from the server summary make no request, so their tiles stay at
                    // zero.
                    if (viewModel.summary.contains(dateString)) {
                        // Start and end are the same date, so the request covers exactly the
                        // selected day.
                        val startDay = formatter.format(date)
                        val endDay = formatter.format(date)
                        viewModel.observerServerHistory(startDay, endDay).observe(
                            viewLifecycleOwner,
                            {
                                // The shimmer is hidden on every state change and shown again only
                                // for LOADING.
                                requireView().shimmer_view_stat.stopShimmer()
                                requireView().shimmer_view_stat.hideShimmer()
                                when (it) {
                                    STATE.LOADING -> {
                                        requireView().shimmer_view_stat.showShimmer(true)
                                    }
                                    STATE.ERROR -> {
                                        // On a server error the day is rebuilt from viewModel.data
                                        // by same-day matching, and the no-connection message is
                                        // shown.
                                        val oneDayHistory =
                                            viewModel.data.filter { DateUtils.sameDay(date, it.startDate) }
                                        updateDayWidget(oneDayHistory)
                                        requireView().noConnectionMessage.visibleOrGone(true)
                                    }
                                    STATE.DONE -> {

                                        // On DONE the whole of viewModel.data is passed without a
                                        // date filter, so it is expected to hold only the
                                        // requested day.
                                        updateDayWidget(viewModel.data)

                                    }
                                }
                            })
                    }
                }
            }


        })


        // Setting the animations before move means the title change triggered by the month
        // observer uses the new direction.
        view.back.setOnClickListener { v ->
            textview_month.setInAnimation(context, R.anim.fall_down)
            textview_month.setOutAnimation(context, R.anim.fall_up)
            viewModel.move(-1)
        }
        view.forward.setOnClickListener { v ->
            textview_month.setInAnimation(context, R.anim.raise_down)
            textview_month.setOutAnimation(context, R.anim.raise_up)
            viewModel.move(1)
        }

        // The three tiles slide in one after another, at 0, 100 and 200 ms.
        animate(requireView().linearlayout_days, 0)
        animate(requireView().linearlayout_minutes, 100)
        animate(requireView().linearlayout_exercises, 200)

        viewModel.getUserStatLive().observe(viewLifecycleOwner, {
            updateTotals(it)
        })

        // Runs on every month change, including the first value, and computes the first and last
        // day of that month as the request range.
        viewModel.month.observe(viewLifecycleOwner, {
            val calendar = Calendar.getInstance().apply { time = it }

            calendar.set(Calendar.DAY_OF_MONTH, 1);
            val start = calendar.time
            // The day field is set to the value getMaxInMonth returns for start, and the result is
            // taken as the range end.
            calendar.set(Calendar.DAY_OF_MONTH, start.getMaxInMonth());
            val end = calendar.time

            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // Guests never see the loading shimmer; local history is loaded and drawn right away.
            if(viewModel.isGuest()){
                requireView().shimmer_view_container.stopShimmer()
                requireView().shimmer_view_container.hideShimmer()
                viewModel.showLocalHistory()
                updateWidget()
            }else {
                val startDay = formatter.format(start);
                val endDay = formatter.format(end);
                viewModel.observerServerHistorySummary(startDay, endDay).observe(viewLifecycleOwner,
                    Observer {
                        when (it) {
                            STATE.LOADING -> {
                                requireView().shimmer_view_container.showShimmer(true)
                                val format = SimpleDateFormat(
                                    "LLLL yyyy",
                                    Utils.getCurrentLocale(requireContext())
                                )
                                // Uppercases the first character and lowercases the rest, so a
                                // standalone month name such as "june" becomes "June".
                                val monthTitle =
                                    format.format(viewModel.month.value!!).run {
                                        "${this.substring(0, 1).toUpperCase()}${
                                            this.substring(1).toLowerCase()
                                        }"
                                    }
                                requireView().textview_month.setText(monthTitle)
                                val today = Calendar.getInstance()
                                val month = Calendar.getInstance()
                                month.time = viewModel.month.value!!
                                // When the shown month is the current one, forward is made
                                // INVISIBLE, so it keeps its space but cannot be tapped. This
                                // happens only in the non-guest LOADING branch.
                                val sameMonth = today[Calendar.YEAR] == month[Calendar.YEAR] &&
                                        today[Calendar.MONTH] == month[Calendar.MONTH];

                                requireView().forward.visibility = if (sameMonth) View.INVISIBLE else View.VISIBLE

                                // The calendar is redrawn while loading, so the grid appears
                                // before the summary arrives.
                                updateWidget()
                            }
                            STATE.ERROR -> {
                                viewModel.showLocalHistory()
                                updateWidget()
                                requireView().shimmer_view_container.stopShimmer()
                                requireView().shimmer_view_container.hideShimmer()
                                requireView().noConnectionMessage.visibleOrGone(true)
                                // On error the statistic block is hidden, and the calendar falls
                                // back to local history.
                                requireView().linearlayout_statistic.visibleOrGone(false)
                            }
                            STATE.DONE -> {
                                requireView().shimmer_view_container.stopShimmer()
                                requireView().shimmer_view_container.hideShimmer()
                                updateWidget()
                            }
                        }
                    })
            }

        })

        // Builds the first calendar at once from the month value, so month must already hold a
        // value when the view is created.
        val data = CalendarDataFactory.getInstance(Utils.getCurrentLocale(requireContext()))
            .create(viewModel.month.value!!, 5)
        val adapter = MyCalendarAdapter(
            R.layout.calendar_item,
            requireContext(),
            data
        )
        val builder =
            MyCalendarBuilder(
                R.layout.calendar_item,
                R.layout.calendar_header,
                adapter
            )
        requireView().calendarView.set(data, builder)
    }

    /**
     * stat must not be null. Days show the training count, minutes are converted from stat.time in
     * seconds, and both labels use the matching plural form.
     */
    fun updateTotals(stat: UserStat?) {
        requireView().textview_total_days.text = stat!!.trainings.toString()
        requireView().textview_total_days_text.text =
            resources.getQuantityString(R.plurals.i_trainings, stat.trainings)
        requireView().textview_total_minutes.text =
            DateUtils.secondsToMinutes(stat.time).toString()
        requireView().textview_total_minutes_text.text =
            resources.getQuantityString(R.plurals.i_minutes, DateUtils.secondsToMinutes(stat.time))
        requireView().textview_total_calories.text = "${stat.calories}"
        requireView().textview_total_calories_text.text =getString(R.string.kcal)
    }

    fun animate(animatedView: View, delay: Int) {
        // Moves the view from 200 px below its place up to it in 100 ms. fillAfter keeps it at the
        // end position, and delay sets when the slide starts.
        val animation = TranslateAnimation(
            0.0f,
            0.0f,
            200.0f,
            0.0f
        )
        animation.duration = 100
        animation.startOffset = delay.toLong()
        animation.fillAfter = true
        animatedView.startAnimation(animation)
        animatedView.visibility = View.VISIBLE
    }

    /**
     * Inflates one history_item per entry into history_container, with a row for each of its
     * plans, and sums calories and seconds across all entries. After the loop the calories and
     * minutes tiles show those sums; an empty list sets both to zero.
     */
    fun updateDayWidget(histories: List<History?>) {
        val inflater = LayoutInflater.from(context)
        var allCalories = 0
        var allSeconds = 0
        // Each item is inflated without attaching and added by hand after its fields are filled.
        histories.forEach { entry ->
            inflater.inflate(
                R.layout.history_item,
                requireView().history_container,
                false
            ).run {
                val history = entry!!
                findViewById<TextView>(R.id.textview_start_date).text =
                    SimpleDateFormat(
                        "dd MMMM, HH:mm ",
                        Utils.getCurrentLocale(requireContext())
                    ).format(history.startDate)
                findViewById<TextView>(R.id.textview_minutes).text =
                    "~ ${history.minutes} ${
                        resources.getQuantityString(
                            R.plurals.i_minutes,
                            history.minutes,
                            history.minutes
                        )
                    }"
                // A null level gives a null result here, which counts as not a rest day, so
                // minutes stay visible.
                findViewById<TextView>(R.id.textview_minutes).visibility =
                    history.level?.isRestDay(history.day).let { isRestDay ->
                        if (isRestDay == true) View.GONE else View.VISIBLE
                    }
                findViewById<TextView>(R.id.textview_level).text =
                    history.level!!.getName(requireContext()).toString()
                findViewById<TextView>(R.id.textview_training).text = viewModel.getTrainingName(history, requireContext())
                findViewById<TextView>(R.id.textview_day).text =
                    String.format(
                        Utils.getCurrentLocale(requireContext()),
                        getString(R.string.day_n),
                        history.day
                    )
                // INVISIBLE rather than GONE keeps the row's layout in place for custom trainings.
                findViewById<TextView>(R.id.textview_day).visibility =
                    if (history.level!!.training!!.isCustom) View.INVISIBLE else View.VISIBLE

                findViewById<TextView>(R.id.textview_rounds).text =
                    resources.getQuantityString(
                        R.plurals.i_rounds,
                        history.round,
                        history.round
                    );
                // Entries with zero rounds drop the rounds label entirely.
                findViewById<TextView>(R.id.textview_rounds).visibility =
                    if (history.round == 0) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.textview_calories).text =
                    String.format(
                        Utils.getCurrentLocale(requireContext()),
                        getString(R.string.kcal_plural),
                        history.calories
                    )
                (findViewById<TextView>(R.id.textview_calories).parent as View).visibleOrGone(history.calories>0)

                // The item is attached before its plan rows are added, and the rows go into its
                // inner layout, not into history_container.
                requireView().history_container.addView(this)

                val planRowsLayout = this.findViewById<LinearLayout>(R.id.linearlayout_history_item)

                val planList = viewModel.getPlans(history)
                planList.forEach { plan ->

                    inflater.inflate(
                        R.layout.plan_exercise_item,
                        requireView().history_container,
                        false
                    ).run {
                        findViewById<TextView>(R.id.exersice_name).text =
                            plan!!.exercise!!.getName(requireContext())
                        findViewById<TextView>(R.id.exersice_count).text =
                            plan.getCount(requireContext())
                        // On a rest day each exercise count is hidden but keeps its space.
                        findViewById<TextView>(R.id.exersice_count).visibility =
                            if (history.level!!.isRestDay(history.day)) View.INVISIBLE else View.VISIBLE
                        planRowsLayout.addView(this)

                    }
                }

                // Entries with 30 and 45 kcal give a total of 75. Seconds are summed first and
                // converted to minutes once after the loop, instead of adding up each entry's
                // minutes.
                allCalories += history.calories
                allSeconds += history.seconds
            }


        }
        val minutes = DateUtils.secondsToMinutes(allSeconds)
        requireView().textview_total_calories.text = "$allCalories"
        requireView().textview_total_calories_text.text = getString(R.string.kcal)
        requireView().textview_total_minutes.text = "${minutes}"
        requireView().textview_total_minutes_text.text =
            (resources.getQuantityString(R.plurals.i_minutes, minutes, minutes))
    }

    /**
     * Redraws the month view. It sets the title, clears the day list, fills the tiles from the
     * local user stat and rebuilds the calendar. It then marks days that have history, using local
     * data for guests and the server summary for other users.
     */
    fun updateWidget() {
        val format = SimpleDateFormat(
            "LLLL yyyy",
            Utils.getCurrentLocale(requireContext())
        )
        val monthTitle =
            format.format(viewModel.month.value!!).run {
                "${this.substring(0, 1).toUpperCase()}${this.substring(1).toLowerCase()}"
            }
        requireView().textview_month.setText(monthTitle)
        requireView().history_container.removeAllViews()
        updateTotals(viewModel.getLocalUserStat())

        val calendarData = CalendarDataFactory.getInstance(Utils.getCurrentLocale(requireContext()))
            .create(viewModel.month.value!!, 5)
        val adapter = MyCalendarAdapter(
            R.layout.calendar_item,
            requireContext(),
            calendarData
        )
        val builder =
            MyCalendarBuilder(
                R.layout.calendar_item,
                R.layout.calendar_header,
                adapter
            )
        // Both branches build keys with the same pattern, so guest and server days are marked the
        // same way.
        val serverSummary: MutableList<String> = mutableListOf()

        if(viewModel.isGuest()) {
            viewModel.data.forEach {
                val date = it.startDate
                // Date.year is years since 1900 and Date.month is zero-based, both unpadded. The
                // 5th of the third month gives a key ending in "-2-5".
                serverSummary.add(
                    String.format(
                        Locale("en"), "%d-%d-%d",
                        date!!.year, date.month, date.date
                    )
                )
            }
        }else{
            viewModel.summary.forEach {
                // Summary strings arrive as yyyy-MM-dd and are parsed back into Date here, so they
                // can be reformatted into the same key as the guest branch.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)
                serverSummary.add(
                    String.format(
                        Locale("en"), "%d-%d-%d",
                        date!!.year, date.month, date.date
                    )
                )
            }
        }

        // The marked days are passed to the calendar's current adapter before the new data and
        // builder are set.
        requireView().calendarView.adapter!!.updateHistory(serverSummary)

        requireView().calendarView.set(data = calendarData, builder = builder)
    }

}
