/*
 * Robolectric tests of three statistics rules, checked through their public results: the calendar
 * month grid padded to whole Sunday-first weeks, the history list limited to the shown month with
 * month moves crossing the year, and rank lookup by points. The Realm field is opened when each
 * test instance is made. The history test writes its records there before building the view model,
 * so they exist when showLocalHistory runs.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.stats

import galrinix.absexercises.bellyfatworkout.absworkout.calendar.CalendarDataFactory
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.StatisticsViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StatsRulesTest {

    private val realm = Realm.getDefaultInstance()

    /**
     * Calendar.set keeps the milliseconds of the moment getInstance was called, so equal arguments
     * can give dates a fraction of a second apart; the tests compare only days, months and years.
     * Months are Calendar's zero-based constants.
     */
    private fun date(year: Int, month: Int, day: Int, hour: Int = 12, minute: Int = 0): Date =
        Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }.time

    @Test
    fun monthGridHoldsWholeWeeksAroundTheMonth() {
        // August 2026 starts on a Saturday and needs six weeks; February 2026 fills five exactly.
        val august = CalendarDataFactory.getInstance(Locale.US).create(date(2026, Calendar.AUGUST, 20), 5)
        assertEquals(42, august.count)
        assertEquals(6, august.lastMonth.size())
        assertEquals(31, august.currentMonth.size())
        // August 1, 2026 falls on a Saturday, so indices 0–5 hold the last six days of July, 6–36
        // the 31 days of August and 37–41 the first five of September: 6 + 31 + 5 = 42.
        assertEquals(1, august.getAt(6)!!.getDay())
        assertFalse(august.isCurrentMonth(5))
        assertTrue(august.isCurrentMonth(36))
        assertFalse(august.isCurrentMonth(37))
        assertEquals("Sun", august.dayNames[0])

        val february = CalendarDataFactory.getInstance(Locale.US).create(date(2026, Calendar.FEBRUARY, 1), 5)
        // February 2026 starts on a Sunday and has 28 days, so no January days are needed; the
        // fifth row is all March.
        assertEquals(35, february.count)
        assertEquals(0, february.lastMonth.size())
        assertEquals(7, february.nextMonth.size())
    }

    @Test
    fun localHistoryIsTheShownMonthsAndMovingCrossesTheYear() {
        val user = RealmUtils.userModel(realm).getUserById(User.GUEST_ID)
        val level = RealmUtils.levelModel(realm).getById(1)
        listOf(
            date(2025, Calendar.DECEMBER, 31, 23, 30), date(2026, Calendar.JANUARY, 1, 0, 10),
            date(2026, Calendar.JANUARY, 31, 23, 50), date(2026, Calendar.FEBRUARY, 1, 0, 10)
        ).forEach {
            // Each record lasts one minute; two fall minutes inside January and two minutes
            // outside it, on December 31 and February 1.
            RealmUtils.historyModel(realm).create(user, it, Date(it.time + 60_000), 1, 1, level, 0)
        }
        val viewModel = StatisticsViewModel(RuntimeEnvironment.getApplication())
        viewModel.month.value = date(2026, Calendar.JANUARY, 15)
        viewModel.showLocalHistory()
        assertEquals(listOf(1, 31), viewModel.data.map { Calendar.getInstance().apply { time = it.startDate!! }[Calendar.DAY_OF_MONTH] })

        // Moving back from January 2026 must also step the year back to 2025.
        viewModel.move(-1)
        val month = Calendar.getInstance().apply { time = viewModel.month.value!! }
        assertEquals(2025, month[Calendar.YEAR])
        assertEquals(Calendar.DECEMBER, month[Calendar.MONTH])
    }

    @Test
    fun rankIsTheLastThresholdReached() {
        val ranks = RealmUtils.rankModel(realm)
        // 2999 points still give rank 1 and 3000 gives rank 2, so reaching a threshold counts;
        // 20000 stays at rank 5.
        assertEquals(listOf(1, 1, 2, 3, 5, 5), listOf(0, 2999, 3000, 7500, 12000, 20000).map { ranks.getUserRank(it).id })
        // At 12000 points the next rank is rank 5, the rank already held.
        assertEquals(listOf(2, 3, 5), listOf(0, 3000, 12000).map { ranks.getNextRank(it)!!.id })
        // Progress is 0 exactly on a threshold such as 3000, and 100 at 12000.
        assertEquals(listOf(0, 0, 50, 100), listOf(0, 3000, 4500, 12000).map { ranks.getUserProgress(it) })
    }
}
