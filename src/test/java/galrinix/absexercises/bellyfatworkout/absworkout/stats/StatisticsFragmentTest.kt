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
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.StatisticsFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    private val realm = Realm.getDefaultInstance()

    /** Records a 20-minute workout of level 1 day 1 as WorkoutViewModel.finishTraining does. */
    private fun recordWorkout(dayOfMonth: Int) {
        val start = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            set(Calendar.HOUR_OF_DAY, 10)
        }.time
        val history = RealmUtils.historyModel(realm).create(
            RealmUtils.userModel(realm).getUserById(User.GUEST_ID), start,
            Date(start.time + 20 * 60_000), 1, 1, RealmUtils.levelModel(realm).getById(1), 0
        )
        RealmUtils.statModel(realm).updateLocal(history)
    }

    @Test
    fun marksTheWorkoutDaysAndListsTheSelectedDaysWorkout() {
        recordWorkout(1)
        recordWorkout(2)
        val activity = openTab(StatisticsFragment::class.java)

        val widget = activity.findViewById<CalenderWidget>(R.id.calendarView)
        val cells = (widget.getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        val firstOfMonth = widget.adapter!!.data.lastMonth.size()
        fun cell(day: Int) = cells.findViewHolderForAdapterPosition(firstOfMonth + day - 1)!!.itemView
        val markColour = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        fun marked(day: Int) =
            cell(day).findViewById<TextView>(R.id.date_text).textColors.defaultColor == markColour
        assertTrue(marked(1))
        assertTrue(marked(2))
        assertFalse(marked(3))

        cell(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<LinearLayout>(R.id.history_container)
        assertEquals(1, list.childCount)
        val item = list.getChildAt(0)
        assertEquals("1", activity.findViewById<TextView>(R.id.textview_total_days).text.toString())
        assertEquals("20", activity.findViewById<TextView>(R.id.textview_total_minutes).text.toString())
        assertTrue(item.findViewById<TextView>(R.id.textview_minutes).text.contains("20"))
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.textview_rounds).visibility)
        val plans = RealmUtils.planModel(realm).getPlansByLevelAndDay(1, 1)
        val exercises = item.findViewById<LinearLayout>(R.id.linearlayout_history_item)
        assertEquals(plans.size, exercises.childCount)
        assertEquals(
            plans[0].exercise!!.getName(activity),
            exercises.getChildAt(0).findViewById<TextView>(R.id.exersice_name).text.toString()
        )
    }
}
