/*
 * Exercises the Room repositories for meals, alarms and water entries on a fresh
 * ApplicationDatabase per test. setUp replaces the architecture task executor so disk-IO work runs
 * on the calling thread, and each repository call returns its rows directly. tearDown closes the
 * database and clears the delegate. LiveData queries are read through observed, which drains the
 * main looper before each read. Some assertions rely on row ids 1, 2, 3 following insertion order
 * in the new tables and on the DAOs' result order.
 */
package com.jalvivex.mealreminder.model.repository

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.lifecycle.LiveData
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.entity.AlarmEntity
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private lateinit var database: ApplicationDatabase
    private lateinit var meals: MealRepository
    private lateinit var alarms: AlarmRepository
    private lateinit var water: WaterRepository
    /**
     * Truncated to the minute so dates written and read back compare equal; JUnit builds a new
     * instance, and so a new now, per test.
     */
    private val now = OffsetDateTime.now().withSecond(0).withNano(0)

    @Before
    fun setUp() {
        // Room's queries run inline; LiveData values still reach observers through the main looper.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            // Runs the work inline instead of on a background pool, so inserts and queries finish
            // before the next line.
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        })
        database = ApplicationDatabase.build(RuntimeEnvironment.getApplication())
        meals = MealRepository(database.mealDao())
        alarms = AlarmRepository(database.alarmDao())
        water = WaterRepository(database.waterDao())
    }

    @After
    fun tearDown() {
        database.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Observes forever and idles the main looper so the first value is delivered. The returned
     * function idles again before each read, so it yields the latest value after later writes. The
     * observer is never removed.
     */
    private fun <T> LiveData<T>.observed(): () -> T? {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return { shadowOf(Looper.getMainLooper()).idle(); value }
    }

    private fun saveMeals(): List<MealEntity> {
        meals.insertAll(listOf(
            MealEntity(null, "Breakfast", LocalTime.of(7, 30), MealLayout.BREAKFAST, true),
            MealEntity(null, "Dinner", LocalTime.of(19, 0), MealLayout.DINNER, true)))
        return meals.selectAllActive()
    }

    /**
     * The same date fills both the scheduled and the initial date, with no action date yet.
     */
    private fun alarm(mealId: Long, date: OffsetDateTime, status: AlarmStatus = AlarmStatus.FUTURE) =
        AlarmEntity(null, mealId, date, date, null, status)

    @Test
    fun mealsAreSavedReadBackAndDeactivated() {
        val saved = saveMeals()
        assertEquals(listOf("Breakfast" to LocalTime.of(7, 30), "Dinner" to LocalTime.of(19, 0)), saved.map { it.name to it.time })
        assertEquals(listOf(MealLayout.BREAKFAST, MealLayout.DINNER), saved.map { it.layout })
        assertEquals(2, meals.deactivateAll())
        assertEquals(emptyList<MealEntity>(), meals.selectAllActive())
    }

    @Test
    fun alarmsAreSelectedByRangeIdsAndTimeWithTheirMeal() {
        val (breakfast, dinner) = saveMeals().map { it.mealId!! }
        alarms.insertAll(listOf(
            alarm(breakfast, now.minusDays(1)), alarm(breakfast, now), alarm(dinner, now), alarm(dinner, now.plusHours(5))))

        // The result holds both alarms at now but not the one at now + 5h, so the start bound is
        // included and the end bound is not.
        val inRange = alarms.getAllInRange(now, now.plusHours(5))
        assertEquals(listOf(now, now), inRange.map { it.alarmDate })
        assertEquals(setOf("Breakfast" to MealLayout.BREAKFAST, "Dinner" to MealLayout.DINNER), inRange.map { it.mealName to it.mealLayout }.toSet())
        assertEquals(listOf(now.plusHours(5), now, now, now.minusDays(1)), alarms.getAll().map { it.alarmDate })
        val ids = alarms.getIdsByTime(now)
        assertEquals(ids.toSet(), alarms.getByTime(now).map { it.alarmId }.toSet())
        assertEquals(ids.toSet(), alarms.getByIds(ids).map { it.alarmId }.toSet())
        // Id 4 is the fourth insert, dinner at now + 5h; the result carries its meal's name.
        assertEquals("Dinner", alarms.getByIds(listOf(4L)).single().mealName)
        assertEquals(now.plusHours(5), alarms.getByIdLiveData(4L).observed()()!!.alarmDate)
    }

    @Test
    fun statusAndDateUpdatesAndFutureSelection() {
        val mealId = saveMeals().first().mealId!!
        alarms.insertAll(listOf(alarm(mealId, now.plusHours(1)), alarm(mealId, now.plusHours(2))))
        // Observed before the updates so the later reads show the changed rows.
        val today = alarms.getAllInRangeLiveData(now, now.plusDays(1)).observed()

        assertEquals(1, alarms.updateStatus(1L, AlarmStatus.EATEN))
        // Only alarm 2 is still FUTURE after alarm 1 was marked eaten.
        assertEquals(listOf(2L), alarms.getFutureInRange(now, now.plusDays(1)).map { it.alarmId })
        assertEquals(AlarmStatus.EATEN, today()!!.single { it.alarmId == 1L }.alarmStatus)

        // Rescheduling moves the date, keeps the initial date and makes the alarm scheduled again.
        assertEquals(1, alarms.updateAlarmDate(1L, now.plusHours(3)))
        val moved = alarms.getByIds(listOf(1L)).single()
        assertEquals(listOf(now.plusHours(3), now.plusHours(1), AlarmStatus.FUTURE), listOf(moved.alarmDate, moved.alarmInitialDate, moved.alarmStatus))
        assertNotNull(moved.alarmActionDate)
        // Alarm 1 now sits at +3h and alarm 2 at +2h, so this order shows the range query also
        // puts the later date first.
        assertEquals(listOf(1L, 2L), today()!!.map { it.alarmId })

        // Both alarms are FUTURE again, so both are deleted.
        assertEquals(2, alarms.deleteByStatus(AlarmStatus.FUTURE))
        assertEquals(emptyList<AlarmEntity>(), alarms.getAll())
    }

    @Test
    fun missedUpdateMarksOnlyPastScheduledAlarms() {
        val mealId = saveMeals().first().mealId!!
        alarms.insertAll(listOf(
            alarm(mealId, now.minusHours(3), AlarmStatus.EATEN), alarm(mealId, now.minusHours(2)), alarm(mealId, now.plusHours(2))))

        // Only the past FUTURE alarm changes; the past EATEN one and the future one stay. A second
        // call finds nothing left to mark.
        assertEquals(1, alarms.markMissedMealAlarms())
        assertEquals(listOf(AlarmStatus.FUTURE, AlarmStatus.MISSED, AlarmStatus.EATEN), alarms.getAll().map { it.alarmStatus })
        assertEquals(0, alarms.markMissedMealAlarms())
    }

    @Test
    fun lastAndNextAlarmQueries() {
        // On empty tables these queries return null instead of throwing.
        assertNull(alarms.getLastPastMealAlarmStatus())
        assertNull(alarms.getSubsequentMealAlarmTime())
        val next = alarms.getSubsequentMealAlarmTimeLiveData().observed()
        assertNull(next())

        val (breakfast, dinner) = saveMeals().map { it.mealId!! }
        alarms.insertAll(listOf(
            alarm(breakfast, now.minusHours(4)), alarm(breakfast, now.minusHours(1), AlarmStatus.SKIPPED),
            alarm(dinner, now.plusHours(1)), alarm(breakfast, now.plusHours(6))))

        // The latest past alarm is chosen whatever its status, so the skipped one at -1h wins over
        // -4h.
        assertEquals(now.minusHours(1), alarms.getLastPastMealAlarmTime())
        assertEquals(AlarmStatus.SKIPPED, alarms.getLastPastMealAlarmStatus())
        assertEquals(now.plusHours(6), alarms.getLastMealAlarmTime())
        // The next alarm is the earliest one after now, +1h, the third insert, id 3, whose meal is
        // Dinner.
        assertEquals(now.plusHours(1), alarms.getSubsequentMealAlarmTime())
        assertEquals(3L, alarms.getSubsequentMealAlarmId())
        assertEquals("Dinner", alarms.getSubsequentMealAlarmName())
        assertEquals(now.plusHours(1), next())
    }

    @Test
    fun waterEntriesAreSelectedByRange() {
        val day = water.getAllInRangeLiveData(now, now.plusDays(1)).observed()
        assertEquals(emptyList<WaterEntity>(), day())

        listOf(now.minusMinutes(1), now, now.plusHours(3), now.plusDays(1)).forEachIndexed { i, date ->
            water.insert(WaterEntity(null, date, 100 * (i + 1), "SI"))
        }

        // Newest first, as the DAO's queries declare.
        assertEquals(listOf(400, 300, 200, 100), water.getAllInRange(now.minusDays(1), now.plusDays(2)).map { it.volume })
        // Within now to now + 1 day only 200 (at now) and 300 (at +3h) fall. The entry a minute
        // before and the one exactly a day later are left out.
        assertEquals(listOf(300, 200), water.getAllInRange(now, now.plusDays(1)).map { it.volume })
        assertEquals(listOf(300, 200), day()!!.map { it.volume })
    }
}
