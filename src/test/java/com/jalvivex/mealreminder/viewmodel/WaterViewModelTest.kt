/*
 * Checks WaterViewModel's daily progress against a real Room database and preferences. The water
 * alarm manager is wired by hand from the repositories, the system alarm service and the analytics
 * helper. The percentage sums every entry converted to ml, divides by the stored goal, rounds
 * down, and is not capped. A zero goal gives zero.
 */
package com.jalvivex.mealreminder.viewmodel

import android.app.AlarmManager
import android.content.Context
import com.jalvivex.mealreminder.helper.AlarmManagerHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.entity.WaterEntity
import com.jalvivex.mealreminder.model.repository.AlarmRepository
import com.jalvivex.mealreminder.model.repository.WaterRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class WaterViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dailyGoalPercentSumsAllUnitsRoundsDownIsNotCappedAndIsZeroWithoutAGoal() {
        val prefs = PreferenceManagerHelper(app).apply { saveUnitsSystem("SI") }
        val database = ApplicationDatabase.build(app)
        val analytics = FirebaseAnalyticsHelper(app, prefs)
        val manager = WaterAlarmManager(prefs, WaterRepository(database.waterDao()), AlarmRepository(database.alarmDao()),
            AlarmManagerHelper(app, app.getSystemService(Context.ALARM_SERVICE) as AlarmManager), analytics)
        val water = WaterViewModel(manager, prefs, UnitsSystemHelper(app.resources), analytics)
        // Every drink is stamped with the current time, so each one counts toward today.
        fun drinks(vararg volumes: Pair<Int, String>) = volumes.map { WaterEntity(null, OffsetDateTime.now(), it.first, it.second) }

        prefs.saveWaterReminderDailyGoal(2000)
        // 250 ml plus 8 fl oz converted to 237 ml makes 487 ml. 487 / 2000 is 24.35, which rounds
        // down to 24.
        assertEquals(24, water.getDailyProgressPercentage(drinks(250 to "SI", 8 to "US"))) // 487 ml
        // 2500 of 2000 gives 125, so this value, unlike the stats chart's, may exceed 100.
        assertEquals(125, water.getDailyProgressPercentage(drinks(2500 to "SI")))
        prefs.saveWaterReminderDailyGoal(0)
        // A zero goal yields 0 rather than throwing a division error.
        assertEquals(0, water.getDailyProgressPercentage(drinks(2500 to "SI")))
        database.close()
    }
}
