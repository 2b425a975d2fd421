/*
 * Tests the statistics tab's calendar and day list. recordWorkout saves a 20-minute history of
 * level 1 day 1 on a given day of the current month and folds it into the stat. cell finds a day's
 * calendar cell, and marked tells a workout day by its text colour. The first test works offline
 * from the guest's local history. The second signs in, sends each workout through the finish
 * screen, reads the month from the server and then, once the server stops, from local history.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.stats

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.calendar.CalenderWidget
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FinishActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.waitFor
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.StatisticsFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    private val realm = Realm.getDefaultInstance()

    /** Records a 20-minute workout of level 1 day 1 as WorkoutViewModel.finishTraining does. */
    private fun recordWorkout(dayOfMonth: Int, user: User = RealmUtils.userModel(realm).getUserById(User.GUEST_ID)): History {
        // Only the day of month and the hour are set, so the workout falls on that day of the
        // current month at 10, with minutes and seconds taken from now; the end is 20 * 60_000 =
        // 1,200,000 ms later.
        val start = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            set(Calendar.HOUR_OF_DAY, 10)
        }.time
        val history = RealmUtils.historyModel(realm).create(
            user, start,
            Date(start.time + 20 * 60_000), 1, 1, RealmUtils.levelModel(realm).getById(1), 0
        )
        // updateLocal adds the history to the local stat.
        RealmUtils.statModel(realm).updateLocal(history)
        return history
    }

    private fun cells(activity: MainActivity): RecyclerView {
        val widget = activity.findViewById<CalenderWidget>(R.id.calendarView)
        // The widget's first child holds the day grid as its second child.
        return (widget.getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
    }

    /**
     * Positions start with the previous month's trailing cells: with 3 of them, day 1 is position
     * 3 and day 2 is position 4.
     */
    private fun cell(activity: MainActivity, day: Int) =
        cells(activity).findViewHolderForAdapterPosition(
            activity.findViewById<CalenderWidget>(R.id.calendarView).adapter!!.data.lastMonth.size() + day - 1
        )!!.itemView

    /**
     * A workout day's number is drawn in colorPrimaryDark.
     */
    private fun marked(activity: MainActivity, day: Int) =
        cell(activity, day).findViewById<TextView>(R.id.date_text).textColors.defaultColor ==
                ContextCompat.getColor(activity, R.color.colorPrimaryDark)

    /** The selected day's single workout: 20 minutes of level 1 day 1 with its exercises. */
    private fun assertDayListsTheWorkout(activity: MainActivity) {
        val list = activity.findViewById<LinearLayout>(R.id.history_container)
        assertEquals(1, list.childCount)
        val item = list.getChildAt(0)
        // Once a day is picked, the totals cover that day only: one day and 20 minutes, even when
        // the month has two workout days.
        assertEquals("1", activity.findViewById<TextView>(R.id.textview_total_days).text.toString())
        assertEquals("20", activity.findViewById<TextView>(R.id.textview_total_minutes).text.toString())
        assertTrue(item.findViewById<TextView>(R.id.textview_minutes).text.contains("20"))
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.textview_rounds).visibility)
        // The history row lists one line per plan of level 1 day 1, and its first line names the
        // first plan's exercise.
        val plans = RealmUtils.planModel(realm).getPlansByLevelAndDay(1, 1)
        val exercises = item.findViewById<LinearLayout>(R.id.linearlayout_history_item)
        assertEquals(plans.size, exercises.childCount)
        assertEquals(
            plans[0].exercise!!.getName(activity),
            exercises.getChildAt(0).findViewById<TextView>(R.id.exersice_name).text.toString()
        )
    }

    @Test
    fun marksTheWorkoutDaysAndListsTheSelectedDaysWorkout() {
        recordWorkout(1)
        recordWorkout(2)
        val activity = openTab(StatisticsFragment::class.java)

        // Days 1 and 2 have workouts; day 3 has none.
        assertTrue(marked(activity, 1))
        assertTrue(marked(activity, 2))
        assertFalse(marked(activity, 3))

        cell(activity, 1).performClick()
        // The click's handling is posted, so the looper must be drained before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertDayListsTheWorkout(activity)
    }

    @Test
    fun aSignedInUserSeesTheServersMonthTotalsAndDay() {
        val server = StartTestData.startServer()
        // The finally block stops the server even if an assertion fails.
        try {
            StartTestData.signIn(server)
            val user = RealmUtils.userModel(realm).getUserById(UserUtils.getCurrentUserId(context))
            // Each workout is sent as FinishActivity sends it, and the server's stat comes back
            for (day in 1..2) {
                val history = recordWorkout(day, user)
                // FinishActivity is given the history id and sends it; resultView becoming visible
                // means the server answered.
                val finish = Robolectric.buildActivity(FinishActivity::class.java, FinishActivity.getIntent(context, history.id)).setup().get()
                waitFor { finish.findViewById<View>(R.id.resultView).visibility == View.VISIBLE }
            }

            val activity = openTab(StatisticsFragment::class.java)
            // The month comes from the server in the background, so the test polls until day 2 is
            // marked.
            waitFor { marked(activity, 2) }
            assertTrue(marked(activity, 1))
            assertFalse(marked(activity, 3))
            // Before a day is picked, the total covers the month's two workout days.
            assertEquals("2", activity.findViewById<TextView>(R.id.textview_total_days).text.toString())

            cell(activity, 1).performClick()
            // The day's list also loads asynchronously.
            waitFor { activity.findViewById<LinearLayout>(R.id.history_container).childCount > 0 }
            assertDayListsTheWorkout(activity)

            // Without the server the month falls back to the local history, under the no-connection message
            server.stop()
            // Going back a month and forward again reloads the current month, now without a
            // server.
            activity.findViewById<View>(R.id.back).performClick()
            activity.findViewById<View>(R.id.forward).performClick()
            waitFor { activity.findViewById<View>(R.id.noConnectionMessage).visibility == View.VISIBLE }
            assertTrue(marked(activity, 1) && marked(activity, 2))
            // The statistic block is hidden while the message shows, yet the marks still come from
            // local history.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.linearlayout_statistic).visibility)
        } finally {
            server.stop()
        }
    }
}
