/*
 * Robolectric tests check the Repository rules the workout screens rely on, run over the seeded
 * catalogue. Each test gets the Repository from a Realm it opens before the test and closes after.
 * The tests cover plan lookup by level, day and index with archived plans left out, how big random
 * levels are and what counts they get per difficulty, and which plans removeAllRandom keeps.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.javascreens

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.data.Repository
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Repository rules the Java workout screens rest on, over the seeded catalogue. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var realm: Realm
    private lateinit var repository: Repository

    @Before
    fun setUp() {
        realm = Realm.getDefaultInstance()
        repository = Repository.getInstance(realm)
    }

    @After
    fun tearDown() = realm.close()

    @Test
    fun plansByLevelDayAndIndexLeaveArchivedPlansOut() {
        assertEquals(5L, repository.getPlansCountByLevelAndDay(1, 1))
        // Level 1 day 1 in the seed holds five plans whose exercise ids, by index, are 1, 11, 15,
        // 9 and 11.
        assertEquals(listOf(1, 11, 15, 9, 11), (1..5).map { repository.getPlanByLevelAndDayAndIndex(1, 1, it).exercise!!.id })
        assertEquals(8, repository.getPlanByLevelAndDayAndIndex(1, 2, 1).exercise!!.id)

        // Archives the plan at index 3 only.
        repository.archivePlan(repository.getPlanByLevelAndDayAndIndex(1, 1, 3).id)

        // The indices are not shifted: index 3 now finds nothing instead of the plan at index 4.
        assertNull(repository.getPlanByLevelAndDayAndIndex(1, 1, 3))
        assertEquals(4L, repository.getPlansCountByLevelAndDay(1, 1))
    }

    @Test
    fun randomLevelSizeAndCountsFollowTheDifficulty() {
        // Difficulty 1 expects 6 plans with repeats in 10..19 or time in 20..44 s; difficulty 2
        // expects 9 plans with 15..29 repeats or 45..89 s.
        for ((diff, size, repeats, seconds) in listOf(Quad(1, 6, 10 until 20, 20 until 45), Quad(2, 9, 15 until 30, 45 until 90))) {
            val level = repository.randomTraining(context, diff)
            // A random level gets training id -1 and the random-training string as its custom
            // name.
            assertEquals(listOf(-1, context.getString(R.string.random_training)), listOf(level.training!!.id, level.customName))
            val plans = repository.getPlansByLevelAndDay(level.id, 1)
            assertEquals(size, plans.size)
            // Indices run from 1 to the level's size, each used once.
            assertEquals((1..size).toList(), plans.map { it.index }.sorted())
            for (plan in plans) {
                // Exercise type 0 is checked on repeats, every other type on time.
                assertTrue(if (plan.exercise!!.type == 0) plan.repeats in repeats else plan.time in seconds)
            }
        }
    }

    @Test
    fun removeAllRandomKeepsThePlansOfRandomLevelsInAHistory() {
        val done = repository.randomTraining(context, 1)
        val open = repository.randomTraining(context, 1)
        // Only the first random level gets a history.
        repository.createHistory(context, done.id, 1)

        // Must keep the plans a history refers to while clearing other random levels.
        repository.removeAllRandom()

        // The level with a history keeps all six of its plans, while the open level loses every
        // plan.
        assertEquals(6L, repository.getPlansCountByLevelAndDay(done.id, 1))
        assertEquals(0L, realm.where(Plan::class.java).equalTo("level.id", open.id).count())
    }

    /**
     * Gives the table of difficulties four named values to destructure, one more than Triple
     * holds.
     */
    private data class Quad(val diff: Int, val size: Int, val repeats: IntRange, val seconds: IntRange)
}
