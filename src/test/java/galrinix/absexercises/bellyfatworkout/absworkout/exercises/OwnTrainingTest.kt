/*
 * Robolectric tests drive the own-training screens end to end: building a training in
 * CreateTrainingActivity, editing, reordering and removing its rows, saving it as a level, listing
 * and removing server levels in MyTrainingActivity, and sending a guest to sign in. Each test
 * shares one Realm instance and, when it signs in, a local FitAppsServer; tearDown stops the
 * server and closes the realm. Rows are added by feeding AddExerciseActivity result intents back
 * to the activity as if the exercise chooser had answered. The save helper drains earlier started
 * intents, saves, and returns the level id that PlanActivity is opened with. The plans helper
 * reads that level's day-1 plans back as (index, exercise id, count) triples for comparison.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.waitFor
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.AddExerciseActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ChooseExerciseActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.CreateTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MyTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PlanActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SignInActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.CreateTrainingAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FitAppsServer

@RunWith(RobolectricTestRunner::class)
class OwnTrainingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Opened when the test instance is built and closed in tearDown; assertions read through it
     * after the activities have written.
     */
    private val realm: Realm = Realm.getDefaultInstance()
    /**
     * Stays null in tests that never call signIn, which the safe call in tearDown relies on.
     */
    private var server: FitAppsServer? = null

    @After
    fun tearDown() {
        // Stops the server only when signIn started one, so tests that run against local data
        // alone skip it.
        server?.stop()
        realm.close()
    }

    /** A user signed in on the local server. */
    private fun signIn(): String {
        // Kept in the field before signing in, so tearDown can stop the server even if the sign-in
        // call fails.
        server = StartTestData.startServer()
        return StartTestData.signIn(server!!)
    }

    /**
     * Clicks Add, checks that the for-result request goes to ChooseExerciseActivity, then answers
     * it with RESULT_OK and the intent AddExerciseActivity builds for this exercise and count.
     * Position -1 goes with adding a row; the row-edit case below passes the row's position 0
     * instead.
     */
    private fun addExercise(activity: Activity, exerciseId: Int, count: Int) {
        activity.findViewById<View>(R.id.add_exercise_button).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseExerciseActivity::class.java.name, request.intent.component!!.className)
        // Answering with the request's own intent lets the shadow match the pending request code,
        // so the activity's result handler runs.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, AddExerciseActivity.getIntent(context, exerciseId, count, -1))
    }

    /** Names and saves the training, and gives the id of the level its plan opens with. */
    private fun save(activity: Activity, name: String): Int {
        // Earlier requests (chooser, count edits) are still queued as started.
        while (shadowOf(activity).nextStartedActivity != null) {
        }
        activity.findViewById<EditText>(R.id.name_edittext).setText(name)
        activity.findViewById<View>(R.id.save_button).performClick()
        // Saving may finish after the click returns, so the helper waits until an activity has
        // been started.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // This call takes the intent off the queue; peeking alone would leave it for the next
        // check.
        val plan = shadowOf(activity).nextStartedActivity
        assertEquals(PlanActivity::class.java.name, plan.component!!.className)
        // Saving also finishes the creating screen, so Back does not return to it.
        assertTrue(activity.isFinishing)
        // Falls back to 0 when the extra is missing; the callers then fail on getById.
        return plan.getIntExtra(PlanActivity.LEVEL_ID, 0)
    }

    /**
     * The count is time for exercises of TYPE_SECONDS and repeats for the others. Exercise 11
     * added with 30, for example, comes back as Triple(2, 11, 30) when it is the second row.
     */
    private fun plans(levelId: Int) = RealmUtils.planModel(realm).getPlansByLevelAndDay(levelId, 1)
        .map { Triple(it.index, it.exercise!!.id, if (it.exercise!!.type == Exercise.TYPE_SECONDS) it.time else it.repeats) }

    /**
     * Signed in, so saving also creates the level on the server and stores the external id it
     * returns.
     */
    @Test
    fun aBuiltTrainingIsSavedAsAnOwnLevelOnTheServerToo() {
        signIn()
        // Level id 0 opens an empty training; MyTrainingActivity's create button is checked below
        // to pass 0 as well.
        val activity = Robolectric.buildActivity(CreateTrainingActivity::class.java, CreateTrainingActivity.getIntent(context, 0)).setup().get()
        addExercise(activity, 1, 12)
        addExercise(activity, 11, 30)

        // A row tap asks for its new count.
        val list = activity.findViewById<RecyclerView>(R.id.plans_recyclerview)
        // Without an explicit measure and layout, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.click_handler).performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult
        // The edit request carries the row's current count of 12 and its position 0.
        assertEquals(12, edit.intent.getIntExtra(AddExerciseActivity.REPEATS, 0))
        assertEquals(0, edit.intent.getIntExtra(AddExerciseActivity.POS, -1))
        // Answering with count 15 at position 0 replaces the first row's 12, hence Triple(1, 1,
        // 15) after saving.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, AddExerciseActivity.getIntent(context, 1, 15, 0))

        val levelId = save(activity, "Morning")
        val level = RealmUtils.levelModel(realm).getById(levelId)!!
        assertEquals("Morning", level.name)
        assertTrue(level.training!!.isOwn)
        assertEquals(listOf(Triple(1, 1, 15), Triple(2, 11, 30)), plans(levelId))
        // Non-zero only once the server has answered the create call with its own id.
        assertNotEquals(0, level.externalId)
    }

    /**
     * Runs without signing in; saving a local level is enough to check the renumbering.
     */
    @Test
    fun reorderAndRemovalRenumberThePlans() {
        val activity = Robolectric.buildActivity(CreateTrainingActivity::class.java, CreateTrainingActivity.getIntent(context, 0)).setup().get()
        addExercise(activity, 1, 12)
        addExercise(activity, 11, 30)
        addExercise(activity, 15, 8)
        val adapter = activity.findViewById<RecyclerView>(R.id.plans_recyclerview).adapter as CreateTrainingAdapter
        // The first move swaps the top two rows: [1, 11, 15] becomes [11, 1, 15].
        adapter.onItemMove(0, 1)
        // A fast drag reports a move over two places: [11, 1, 15] becomes [1, 15, 11].
        adapter.onItemMove(0, 2)
        // Removing position 1 drops exercise 15 and leaves [1, 11]; saving renumbers these to
        // indices 1 and 2, with their counts of 12 and 30.
        adapter.onItemDismiss(1)

        val levelId = save(activity, "Short")
        assertEquals(listOf(Triple(1, 1, 12), Triple(2, 11, 30)), plans(levelId))
    }

    @Test
    fun editingALevelReplacesItWithTheChangedCopy() {
        val first = Robolectric.buildActivity(CreateTrainingActivity::class.java, CreateTrainingActivity.getIntent(context, 0)).setup().get()
        addExercise(first, 1, 12)
        addExercise(first, 15, 8)
        val oldId = save(first, "Evening")

        // Reopening with the saved id loads that level's name and both rows into the screen.
        val activity = Robolectric.buildActivity(CreateTrainingActivity::class.java, CreateTrainingActivity.getIntent(context, oldId)).setup().get()
        assertEquals("Evening", activity.findViewById<EditText>(R.id.name_edittext).text.toString())
        val adapter = activity.findViewById<RecyclerView>(R.id.plans_recyclerview).adapter as CreateTrainingAdapter
        assertEquals(2, adapter.itemCount)
        // Removes the row for exercise 1, so exercise 15 is the only row left.
        adapter.onItemDismiss(0)
        // Saving an edited level yields a new id rather than changing the old row in place.
        val newId = save(activity, "Evening 2")

        // The old level stays stored but is flagged with archive 1, and the copy holds only the
        // remaining row, renumbered to index 1.
        assertEquals(1, RealmUtils.levelModel(realm).getById(oldId)!!.archive)
        assertEquals(listOf(Triple(1, 15, 8)), plans(newId))
    }

    @Test
    fun myTrainingsShowsTheServerLevelsOpensOneAndRemovesOne() {
        val token = signIn()
        // A client built with the signed-in token, so the level created here belongs to the same
        // user the screen shows.
        val service = ServiceGenerator.create(context.getString(R.string.service_url), token)
        // A plain unmanaged Level; each exercise carries only its id, which is all the request
        // needs to reference it.
        val sent = Level().apply {
            name = "Core"
            plans = RealmList<Plan>().apply {
                add(Plan().apply { index = 1; day = 1; repeats = 10; exercise = Exercise().apply { id = 1 } })
                add(Plan().apply { index = 2; day = 1; time = 20; exercise = Exercise().apply { id = 11 } })
            }
        }
        // The second argument is 0 here; the test keeps only the external id from the response.
        val externalId = runBlocking { service.createCustomLevel(sent, 0) }.externalId

        val activity = Robolectric.buildActivity(MyTrainingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.own_levels_recyclerview)
        // The list fills after the server answers, so the test waits for its single row.
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Core", row.findViewById<TextView>(R.id.own_level_name).text.toString())
        // The count text opens with the number of plans, 2 for the two sent.
        assertTrue(row.findViewById<TextView>(R.id.own_exercise_count).text.startsWith("2 "))

        // Opening a row hands PlanActivity the local id of the level stored with this external id,
        // so the level must be in Realm by now.
        row.performClick()
        val plan = shadowOf(activity).nextStartedActivity
        assertEquals(PlanActivity::class.java.name, plan.component!!.className)
        val level = RealmUtils.levelModel(realm).getByExternalId(externalId)!!
        assertEquals(level.id, plan.getIntExtra(PlanActivity.LEVEL_ID, 0))

        // Signed in, the create button goes straight to CreateTrainingActivity with level id 0 for
        // a new training.
        activity.findViewById<View>(R.id.create_button).performClick()
        val create = shadowOf(activity).nextStartedActivity
        assertEquals(CreateTrainingActivity::class.java.name, create.component!!.className)
        assertEquals(0, create.getIntExtra(CreateTrainingActivity.LEVEL_ID, -1))

        // PlanActivity's Remove comes back with the level's external id.
        val removing = Robolectric.buildActivity(MyTrainingActivity::class.java,
            Intent(context, MyTrainingActivity::class.java).putExtra(MyTrainingActivity.REMOVE, externalId)).setup().get()
        val after = removing.findViewById<RecyclerView>(R.id.own_levels_recyclerview)
        // Waits for the progress bar to hide and the list to empty, so the server call behind the
        // removal has finished.
        waitFor { removing.findViewById<View>(R.id.progress_bar).visibility == View.GONE && after.adapter!!.itemCount == 0 }
        val onServer = runBlocking { service.myTraining() }
        // Passes whether the server deleted the level or kept it archived; only an active copy
        // would fail it.
        assertTrue(onServer.none { it.externalId == externalId && it.archive == 0 })
    }

    /**
     * No signIn call, so the screen has only the guest and the create button asks for a sign-in
     * first.
     */
    @Test
    fun aGuestIsAskedToSignInBeforeCreating() {
        val activity = Robolectric.buildActivity(MyTrainingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.create_button).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // The PARAM extra tells SignInActivity that creating a training is the step waiting behind
        // the sign-in.
        assertEquals(SignInActivity.PARAM_CREATE_TRAINING_ACTIVITY, next.getIntExtra("PARAM", 0))
    }
}
