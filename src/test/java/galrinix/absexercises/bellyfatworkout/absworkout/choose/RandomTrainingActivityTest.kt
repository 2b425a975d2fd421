/*
 * Tests the random-training screen and RandomTrainingViewModel, which build a level from randomly
 * picked exercises, and the exercise DAO's random pick. plansOf reads day 1 of a level through
 * copyFromRealm, so the returned plans are detached copies independent of the Realm instance read
 * uses. The tests check the path from a grid button to PlanActivity, the plan count for each
 * difficulty type with its index and count ranges, and how getExerciseRandom filters by
 * difficulty, area and already chosen exercises.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.choose

import android.app.Application
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PlanActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.RandomTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.RandomTrainingViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RandomTrainingActivityTest {

    @Before
    fun noAds() = ChooseTestData.clearAds()

    private fun plansOf(levelId: Int): List<Plan> = ChooseTestData.read {
        it.copyFromRealm(RealmUtils.planModel(it).getPlansByLevelAndDay(levelId, 1))
    }

    @Test
    fun eachTrainingButtonBuildsARandomLevelAndOpensItsPlan() {
        // The grid holds three training buttons and is laid out at 1080×1920 so its view holders
        // exist. Position 1 builds a level and opens it on day 1.
        val activity = Robolectric.buildActivity(RandomTrainingActivity::class.java).setup().get()
        idle()
        val grid = activity.findViewById<RecyclerView>(R.id.trainings_container)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        assertEquals(3, grid.adapter!!.itemCount)

        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Button>(R.id.random_buttom).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra(PlanActivity.DAY, 0))
        val levelId = next.getIntExtra(PlanActivity.LEVEL_ID, 0)
        val training = ChooseTestData.read { RealmUtils.levelModel(it).getById(levelId)!!.training!!.id }
        // The created level hangs on the training with id -1, and it gets 7 plans for that button.
        assertEquals(-1, training)
        assertEquals(7, plansOf(levelId).size)
    }

    @Test
    fun randomLevelSizeIndexesAndCountsFollowTheDifficulty() {
        val model = RandomTrainingViewModel(context as Application)
        // Types 1, 2 and 3 give 5, 7 and 8 plans. Indexes run 1..size with no gap.
        val sizes = listOf(1, 2, 3).map { type ->
            val plans = plansOf(model.createRandomLevel(type).id)
            assertEquals((1..plans.size).toList(), plans.map { it.index })
            for (plan in plans) {
                // Counted exercises get repeats in 8..21 and timed ones get seconds in 15..89,
                // both lower bounds inclusive and upper bounds exclusive.
                if (plan.exercise!!.type == Exercise.TYPE_REPEATS) assertTrue(plan.repeats >= 8 && plan.repeats < 22)
                else assertTrue(plan.time >= 15 && plan.time < 90)
            }
            plans.size
        }
        assertEquals(listOf(5, 7, 8), sizes)
    }

    @Test
    fun randomPickKeepsTheDifficultyAndSkipsChosenExercises() {
        ChooseTestData.read { realm ->
            val dao = RealmUtils.exerciseModel(realm)
            val chosen = arrayListOf<Exercise?>(dao.getById(2), dao.getById(5))
            // Twenty picks at difficulty 2 with exercises 2 and 5 already chosen must keep
            // difficulty 2 and never return either chosen id.
            repeat(20) {
                val pick = dao.getExerciseRandom(2, null, chosen)!!
                assertEquals(2, pick.diff)
                assertFalse(pick.id == 2 || pick.id == 5)
            }
            // By area: easy exercises for the arms are 1 and 12, and either may come.
            assertEquals(setOf(1, 12), (1..20).map { dao.getExerciseRandom(1, "arms", arrayListOf())!!.id }.toSet())
            // No hard exercise is seeded, so a hard pick comes from all but rest, the first one too.
            assertEquals((1..20).toSet(), (1..400).map { dao.getExerciseRandom(3, null, arrayListOf())!!.id }.toSet())
        }
    }
}
