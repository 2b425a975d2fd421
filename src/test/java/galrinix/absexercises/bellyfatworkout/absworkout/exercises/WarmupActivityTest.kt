/*
 * A Robolectric test runs the warm-up screen on a manually advanced main looper and checks its
 * timing. Each move shows for twenty seconds, the Next button skips the rest of a move, and after
 * the seventh move the screen opens WorkoutActivity with the level and day it was given, then
 * finishes.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.exercises

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WarmupActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WorkoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WarmupActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun sevenMovesOfTwentySecondsThenTheDaysWorkout() {
        // Level 3 and day 2 go in here and are expected back unchanged in the WorkoutActivity
        // intent.
        val activity = Robolectric.buildActivity(WarmupActivity::class.java, WarmupActivity.getIntent(context, 3, 2)).setup().get()
        val name = activity.findViewById<TextView>(R.id.warmup_name)
        // The main looper's clock moves only through idleFor, so each step below advances the
        // timers by an exact amount.
        val looper = shadowOf(Looper.getMainLooper())
        assertEquals(context.getString(R.string.warmup_feet_left), name.text.toString())

        // At 19 s the first move still shows; 2 s more pass its twenty-second mark and the second
        // move appears.
        looper.idleFor(Duration.ofSeconds(19))
        assertEquals(context.getString(R.string.warmup_feet_left), name.text.toString())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(context.getString(R.string.warmup_feet_right), name.text.toString())

        // Next skips the rest of a move.
        activity.findViewById<View>(R.id.next_button).performClick()
        // The click jumps from the second move to the third at once, without waiting for the
        // timer.
        assertEquals(context.getString(R.string.warmup_knees), name.text.toString())

        // Each 21 s step passes one twenty-second move with a second to spare; four of them take
        // the screen from the third move to the seventh.
        repeat(4) { looper.idleFor(Duration.ofSeconds(21)) }
        assertEquals(context.getString(R.string.warmup_head_spinning), name.text.toString())
        // The last move is still running, so no workout may have been started yet.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Once the seventh move's time has passed, the screen opens the workout instead of an
        // eighth move.
        looper.idleFor(Duration.ofSeconds(21))
        val workout = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, workout.component!!.className)
        assertEquals(3, workout.getIntExtra(WorkoutActivity.LEVEL_ID, 0))
        assertEquals(2, workout.getIntExtra(WorkoutActivity.DAY, 0))
        // The warm-up finishes itself so Back leaves it out.
        assertTrue(activity.isFinishing)
    }
}
