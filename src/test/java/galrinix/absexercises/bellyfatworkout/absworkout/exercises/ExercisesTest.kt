/*
 * Tests the exercise catalogue, its body-part filters, the exercise detail screen and the
 * choose-then-add flow under Robolectric, with its own context and main-looper idle helper. Lists
 * are RecyclerViews, so clickRow measures and lays one out before tapping a row. Filters are
 * driven by touch, and shownIds reads the ids the ExercisesAdapter holds after each filter.
 * ChooseExerciseActivity forwards the picked exercise to AddExerciseActivity, whose returned
 * result and count steps the last two tests check.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.exercises

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.AddExerciseActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ChooseExerciseActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ExerciseActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ExercisesActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.ExercisesAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.ExercisesViewModel
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExercisesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs every task queued on the main looper, so posted list updates land before the test reads
     * them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measures with exact 1080×1920 specs and lays out the list, since view holders exist only
     * after layout.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns the ids the adapter currently holds, which is the filtered list rather than the rows
     * on screen.
     */
    private fun shownIds(activity: Activity) =
        (activity.findViewById<RecyclerView>(R.id.recyclerview_exercises).adapter as ExercisesAdapter).exercises.map { it!!.id }

    /**
     * Sends only an ACTION_DOWN at (0, 0) with zero times and meta state, and the filters are
     * expected to react to that down event alone.
     */
    private fun touch(activity: Activity, id: Int) {
        activity.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }

    @Test
    fun catalogueListsTheSeededExercisesByNameAndOpensOne() {
        val activity = Robolectric.buildActivity(ExercisesActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_exercises)
        val exercises = (list.adapter as ExercisesAdapter).exercises.map { it!! }
        // Ids 1 to 20; the rest day's exercise is left out.
        assertEquals((1..20).toSet(), exercises.map { it.id }.toSet())
        val names = exercises.map { it.getName(activity) }
        // Names must already be in sorted order, so the catalogue is listed by name.
        assertEquals(names.sorted(), names)

        // Row 0 must open ExerciseActivity with the id of the adapter's first exercise.
        clickRow(list, 0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ExerciseActivity::class.java.name, next.component!!.className)
        assertEquals(exercises[0].id, next.getIntExtra(ExerciseActivity.EXERCISE_ID, 0))
    }

    @Test
    fun eachBodyPartFilterListsTheSeededExercisesOfThatPartAndATapAgainClearsIt() {
        val activity = Robolectric.buildActivity(ExercisesActivity::class.java).setup().get()
        idle()
        // One body part at a time: each filter replaces the one before.
        for ((view, ids) in listOf(R.id.abs_view to (1..20).toSet(), R.id.arms_view to setOf(1, 2, 5, 6, 7, 10, 12, 19),
                R.id.legs_view to setOf(1, 5, 9, 13, 14, 16, 20), R.id.ass_view to setOf(16, 17, 20), R.id.back_view to setOf(4, 8, 11, 17, 18))) {
            touch(activity, view)
            assertEquals(ids, shownIds(activity).toSet())
        }
        // back_view was the last filter applied, so touching it again clears the filter and all 20
        // exercises show.
        touch(activity, R.id.back_view)
        assertEquals(20, shownIds(activity).size)
    }

    @Test
    fun selectedBodyPartsAreOred() {
        val viewModel = ExercisesViewModel(context as Application)
        // The expected set {4, 8, 11, 16, 17, 18, 20} is exactly the union of the back and ass
        // sets from the filter test. All zeros gives all 20 exercises.
        assertEquals(setOf(4, 8, 11, 16, 17, 18, 20), viewModel.getExercises(1, 1, 0, 0, 0)!!.map { it.id }.toSet())
        assertEquals(20, viewModel.getExercises(0, 0, 0, 0, 0)!!.size)
    }

    @Test
    fun exerciseShowsItsDetailsBodyPartsAndVideoLink() {
        // Exercise 7 trains the abs and the arms.
        val activity = Robolectric.buildActivity(ExerciseActivity::class.java, ExerciseActivity.getIntent(context, 7)).setup().get()
        // The exercise is read straight from Realm to compare with what the screen shows.
        val realm = Realm.getDefaultInstance()
        val exercise = realm.where(Exercise::class.java).equalTo("id", 7).findFirst()!!
        assertEquals(exercise.getName(activity), activity.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(exercise.getDesc(activity), activity.findViewById<TextView>(R.id.description).text.toString())
        // The labels row is expected to hold 2 children, matching the two parts exercise 7 trains.
        assertEquals(2, activity.findViewById<android.widget.LinearLayout>(R.id.labels).childCount)

        // The video button fires ACTION_VIEW with the exercise's video string as its data.
        activity.findViewById<View>(R.id.video_button).performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals(exercise.video, video.dataString)
        realm.close()

        // Without an exercise the screen closes at once.
        val none = Robolectric.buildActivity(ExerciseActivity::class.java, ExerciseActivity.getIntent(context, 0)).setup().get()
        assertTrue(none.isFinishing)
    }

    @Test
    fun chosenExerciseGetsItsCountAndIsReturned() {
        // The chooser lists the same exercises, and its first row is remembered by id before
        // tapping it.
        val chooser = Robolectric.buildActivity(ChooseExerciseActivity::class.java).setup().get()
        idle()
        val list = chooser.findViewById<RecyclerView>(R.id.recyclerview_exercises)
        val first = (list.adapter as ExercisesAdapter).exercises[0]!!.id
        clickRow(list, 0)
        val add = shadowOf(chooser).nextStartedActivity
        assertEquals(AddExerciseActivity::class.java.name, add.component!!.className)
        assertEquals(first, add.getIntExtra(AddExerciseActivity.EXERCISE_ID, 0))
        // FLAG_ACTIVITY_FORWARD_RESULT passes AddExerciseActivity's result on to whoever started
        // the chooser, which finishes right away.
        assertTrue(add.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertTrue(chooser.isFinishing)

        // AddExerciseActivity is built from the forwarded intent. One plus tap and add then finish
        // it with RESULT_OK.
        val activity = Robolectric.buildActivity(AddExerciseActivity::class.java, add).setup().get()
        activity.findViewById<View>(R.id.plus_count).performClick()
        activity.findViewById<View>(R.id.button_add_plan).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(first, result.getIntExtra(AddExerciseActivity.EXERCISE_ID, 0))
        // POS is read with default 0, so -1 proves the extra was set to -1. The plus tap leaves
        // REPEATS above 10.
        assertEquals(-1, result.getIntExtra(AddExerciseActivity.POS, 0))
        assertTrue(result.getIntExtra(AddExerciseActivity.REPEATS, 0) > 10)
    }

    @Test
    fun countStepsByFiveForTimedExercisesAndByOneOtherwiseNeverReachingTheStep() {
        // Exercise 11 is timed, exercise 1 counted.
        val timed = Robolectric.buildActivity(AddExerciseActivity::class.java, AddExerciseActivity.getIntent(context, 11)).setup().get()
        // Exercise 11 starts at 10 seconds and steps by 5. Plus gives 15, and three minus taps go
        // 15, 10, 5, then stay at 5, never below one step.
        val timedCount = timed.findViewById<TextView>(R.id.textview_count)
        assertEquals(context.getString(R.string.seconds_count), timed.findViewById<TextView>(R.id.count_text).text.toString())
        assertEquals("10", timedCount.text.toString())
        timed.findViewById<View>(R.id.plus_count).performClick()
        assertEquals("15", timedCount.text.toString())
        repeat(3) { timed.findViewById<View>(R.id.minus_count).performClick() }
        assertEquals("5", timedCount.text.toString())

        // The counted exercise starts at 2 and steps by 1. Plus gives 3, and three minus taps go
        // 2, 1, then stay at 1.
        val counted = Robolectric.buildActivity(AddExerciseActivity::class.java, AddExerciseActivity.getIntent(context, 1, 2, 0)).setup().get()
        val count = counted.findViewById<TextView>(R.id.textview_count)
        assertEquals(context.getString(R.string.times_count), counted.findViewById<TextView>(R.id.count_text).text.toString())
        counted.findViewById<View>(R.id.plus_count).performClick()
        assertEquals("3", count.text.toString())
        repeat(3) { counted.findViewById<View>(R.id.minus_count).performClick() }
        assertEquals("1", count.text.toString())
    }
}
