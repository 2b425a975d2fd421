package galrinix.absexercises.bellyfatworkout.absworkout.server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData
import kotlinx.coroutines.runBlocking
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FitAppsServer

/** The server's calories and achievement rules, through the app's own service calls. */
@RunWith(RobolectricTestRunner::class)
class AchievementRulesTest {

    private val server = StartTestData.startServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /** 2026-03-02 00:00 at UTC+1, the user's zone here. */
    private val firstDay = 1_772_409_600_000L - 3600_000

    /** Saves a workout of the given local day and hour as FinishActivity does; gives its calories and awards (type:points). */
    private fun FitAppsService.save(day: Int, hour: Int, minutes: Int, round: Int = 1, level: Int = 1, planDay: Int = 1): Pair<UserStat, List<String>> = runBlocking {
        val history = History()
        history.startDate = Date(firstDay + (day * 24L + hour) * 3600_000)
        history.endDate = Date(history.startDate!!.time + minutes * 60_000L)
        history.round = round
        history.day = planDay
        history.level = Level().apply { externalId = level }
        history.timezone = 3600
        assertEquals(1, createHistory(history, 0))
        val stat = userStat()
        val awarded = Gson().fromJson<List<Transaction>>(stat.achievementsLast, object : TypeToken<List<Transaction>>() {}.type)
        stat to awarded.map { "${it.type}:${it.points}" }
    }

    @Test
    fun caloriesComeFromTheLatestWeightAndEachAchievementIsEarnedOnceAtItsThreshold() {
        val service = ServiceGenerator.create(StartTestData.context.getString(R.string.service_url), StartTestData.signIn(server))
        // No weight yet: no calories; 6:00 is train_5_to_10
        assertEquals(0 to listOf("0:50", "17:200"), service.save(0, 6, 30).let { it.first.lastCalories to it.second })
        // 100 lbs = 45.36 kg; 2 h make 345 kcal (rounded up), 2.5 h in all earn 1 training hour, 10:00 is train_10_to_16
        runBlocking { service.createWeight(Weight(0, 1, 100.0, Date())) }
        assertEquals(345 to listOf("0:50", "12:100", "18:200"), service.save(1, 10, 120).let { it.first.lastCalories to it.second })
        // Three days in a row, 3.5 training hours, 16:00
        assertEquals(listOf("0:50", "1:200", "13:150", "19:200"), service.save(2, 16, 60).second)
        // A rest day earns the rest bonus alone
        assertEquals(listOf("-1:70"), service.save(3, 20, 0, round = 0).second)
        assertEquals(listOf("0:50", "20:200"), service.save(4, 23, 10).second)
        // The fifth workout, day 21 of easy2, and 4:00 earns no hour
        assertEquals(listOf("0:50", "5:100", "22:350"), service.save(5, 4, 10, level = 2, planDay = 21).second)
        // Seven days in a row; train_5_to_10 was earned before
        val (stat, last) = service.save(6, 6, 10)
        assertEquals(listOf("0:50", "2:250"), last)
        assertEquals("1,2,5,12,13,17,18,19,20,22", stat.achievements)
        assertEquals(345 + 173 + 3 * 29, stat.calories)
    }
}
