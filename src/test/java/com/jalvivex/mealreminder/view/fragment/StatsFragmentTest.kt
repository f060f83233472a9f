/*
 * Checks the seven-day statistics behind the stats tab. store inserts one meal plus, for each day
 * back from the shared now, noon alarms with the given statuses and 10:00 water entries, then
 * closes its handle. Preferences set a 2000 ml goal and today's start. MainActivity is opened on
 * the stats tab, and the StatsFragment's view model is queried directly for the seven days before
 * today. Each expected list pairs a weekday label with a percentage. Both charts must be visible,
 * and the settings button must start SettingsActivity.
 */
package com.jalvivex.mealreminder.view.fragment

import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.entity.AlarmEntity
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus.EATEN
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus.MISSED
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus.SKIPPED
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.activity.MainActivity
import com.jalvivex.mealreminder.view.activity.SettingsActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken once per test instance, so every stored date and every query bound derive from the
     * same moment.
     */
    private val now = OffsetDateTime.now()

    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    /** Stores, for each day back from today, the meal alarms' statuses and the drinks in ml ("US" entries in fl oz). */
    private fun store(alarms: Map<Long, List<AlarmStatus>>, drinks: Map<Long, List<Pair<Int, String>>>) {
        val database = ApplicationDatabase.build(app)
        database.mealDao().insertAll(listOf(MealEntity(null, "Lunch", LocalTime.NOON, MealLayout.LUNCH, true)))
        // single assumes the store has no active meal beforehand, so the lunch just inserted is
        // the only one.
        val mealId = database.mealDao().selectAllActive().single().mealId!!
        database.alarmDao().insertAll(alarms.flatMap { (daysBack, statuses) ->
            statuses.map { val date = now.minusDays(daysBack).withHour(12); AlarmEntity(null, mealId, date, date, date, it) }
        })
        drinks.forEach { (daysBack, volumes) ->
            volumes.forEach { database.waterDao().insert(WaterEntity(null, now.minusDays(daysBack).withHour(10), it.first, it.second)) }
        }
        database.close()
    }

    /**
     * Registers an observer on the test thread and idles the main looper. The result is the last
     * value delivered, or null if nothing was emitted.
     */
    private fun <T> androidx.lifecycle.LiveData<T>.value(): T? {
        var value: T? = null
        observeForever { value = it }
        ShadowLooper.idleMainLooper()
        return value
    }

    @Test
    fun statsShowTheLastSevenDaysAsPercentages() {
        // Disk work runs inline on the calling thread while main-thread posting keeps its default
        // behaviour, so queries have finished before the looper is idled.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        })
        store(
            alarms = mapOf(
                8L to listOf(EATEN), 7L to listOf(EATEN, EATEN, SKIPPED), 6L to listOf(EATEN, EATEN, EATEN),
                4L to listOf(SKIPPED, MISSED), 3L to listOf(EATEN, SKIPPED), 2L to listOf(EATEN, SKIPPED, SKIPPED, MISSED),
                1L to listOf(EATEN, EATEN, EATEN, SKIPPED), 0L to listOf(SKIPPED)),
            drinks = mapOf(
                7L to listOf(500 to "SI", 250 to "SI"), 6L to listOf(2500 to "SI"), 5L to listOf(8 to "US"), 0L to listOf(1000 to "SI")))
        // Stored with another offset, as before a daylight-saving change: it still counts on its day.
        ApplicationDatabase.build(app).apply {
            // Local time stays noon on the day five back, but the offset is one hour ahead, e.g.
            // +02:00 when now is +01:00. The expected 100 for that day depends on this alarm being
            // counted there.
            val date = now.minusDays(5).withHour(12).withOffsetSameLocal(ZoneOffset.ofTotalSeconds(now.offset.totalSeconds + 3600))
            alarmDao().insertAll(listOf(AlarmEntity(null, mealDao().selectAllActive().single().mealId!!, date, date, date, EATEN)))
            close()
        }
        PreferenceManagerHelper(app).apply {
            saveOnboardingCompleted(true)
            saveUnitsSystem("SI")
            saveWaterReminderDailyGoal(2000)
            saveMealAlarmTodayStartTime(DateTimeHelper.startOfDay(now))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.navigation_stats)!!.performClick()
        ShadowLooper.idleMainLooper()

        // single expects exactly one fragment under the nav host: the StatsFragment opened by the
        // tab.
        val stats = activity.supportFragmentManager.findFragmentById(R.id.navigationHost)!!
            .childFragmentManager.fragments.single() as StatsFragment
        // Labels are built oldest day first, as short weekday names in the default locale with the
        // first letter upper-cased, matching the keys of the view model's result.
        val days = (7L downTo 1L).map {
            java.time.LocalDate.now().minusDays(it).dayOfWeek
                .getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()).replaceFirstChar { c -> c.uppercase() }
        }
        // Eaten share per day, in whole percents; today and older days are left out.
        assertEquals(days.zip(listOf(66f, 100f, 100f, 0f, 50f, 25f, 75f)),
            stats.statsViewModel.getEatenMealsStatsGroupedByDay(now.minusDays(7), now.minusDays(1)).value()!!.toList())
        // Share of the 2000 ml goal, capped at 100; 8 fl oz count as 237 ml.
        assertEquals(days.zip(listOf(37f, 100f, 11f, 0f, 0f, 0f, 0f)),
            stats.statsViewModel.getDrankWaterStatsGroupedByDay(now.minusDays(7), now.minusDays(1)).value()!!.toList())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mealsBarChart)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.waterLineChart)!!.visibility)

        activity.findViewById<View>(R.id.settingsBtn)!!.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
