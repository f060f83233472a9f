/*
 * Checks MealAlarmManager's scheduling against Robolectric's shadow AlarmManager and the app's
 * stored alarms. setUp shifts the JVM default zone so local time is about noon, then takes the
 * manager from an injected MealAlarmBroadcastReceiver and a minute-truncated now. saveMeals,
 * alarmsAt and reread all build on that now, so setUp must run first. Tests save meals at minute
 * offsets from now, act on the manager, then read alarms back by exact time or id and inspect the
 * single alarm aimed at the meal receiver. restoreZone puts the device zone back after each test.
 */
package com.jalvivex.mealreminder.manager

import android.app.AlarmManager
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver
import dagger.android.AndroidInjection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class MealAlarmManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val deviceZone = TimeZone.getDefault()
    private lateinit var manager: MealAlarmManager
    private lateinit var now: OffsetDateTime

    @Before
    fun setUp() {
        // A zone where it is about noon now, so that meals an hour or two away stay on today's date.
        val utc = java.time.LocalTime.now(java.time.ZoneOffset.UTC)
        // Offset in minutes that turns UTC into 12:00. At UTC 09:40 it is 720 - 580 = 140, giving
        // GMT+02:20; at UTC 15:10 it is -190, giving GMT-03:10.
        val minutes = 12 * 60 - (utc.hour * 60 + utc.minute)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (minutes < 0) "-" else "+", abs(minutes) / 60, abs(minutes) % 60)))
        manager = MealAlarmBroadcastReceiver().also { AndroidInjection.inject(it, app) }.mealAlarmManager
        // Taken after the zone change so its offset is the new default's. It is truncated to the
        // minute so saved meal times and alarmsAt lookups match exactly.
        now = OffsetDateTime.now().withSecond(0).withNano(0)
    }

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    /** Plans meals at these minutes from now, as the onboarding saves them (past ones kept as skipped). */
    private fun saveMeals(vararg minutesFromNow: Long) = manager.saveAllMeals(minutesFromNow.mapIndexed { i, minutes ->
        MealEntity(null, "Meal $i", now.plusMinutes(minutes).toLocalTime(), MealLayout.SNACK, true)
    }, true)

    private fun millis(time: OffsetDateTime) = time.toInstant().toEpochMilli()
    /**
     * Looks alarms up by epoch milliseconds, so only alarms stored at exactly that minute offset
     * are returned.
     */
    private fun alarmsAt(minutesFromNow: Long) = manager.getMealAlarmsByTime(millis(now.plusMinutes(minutesFromNow)))
    private fun reread(alarmId: Long) = manager.getMealAlarmsByIds(listOf(alarmId)).single()
    /**
     * Skips alarms set for other receivers; single fails the test if no meal alarm, or more than
     * one, is scheduled.
     */
    private fun scheduledMealAlarm() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .single { shadowOf(it.operation).savedIntent.component!!.className == MealAlarmBroadcastReceiver::class.java.name }

    @Test
    fun nextAlarmIsTheSoonestMealTimeWithAllItsAlarmsElseTomorrowsFirst() {
        // Two meals share the 60-minute slot, so one scheduled broadcast must carry both of their
        // alarm ids.
        saveMeals(-60, 60, 60, 120)
        val next = scheduledMealAlarm()
        assertEquals(millis(now.plusMinutes(60)), next.triggerAtTime)
        assertEquals(alarmsAt(60).map { it.alarmId }.toSet(),
            (shadowOf(next.operation).savedIntent.getSerializableExtra("ALARM_IDS") as List<*>).toSet())
        assertEquals(2, alarmsAt(60).size)

        // Once today's last meal is behind, tomorrow's plan is made and its first meal comes next.
        saveMeals(-60, -30)
        // With both meals past, the trigger is the -60 meal moved one day ahead.
        assertEquals(millis(now.plusMinutes(-60).plusDays(1)), scheduledMealAlarm().triggerAtTime)

        // Only a broadcast in its own minute counts as the meal alarm.
        assertTrue(manager.isMealAlarmTime(System.currentTimeMillis()))
        assertFalse(manager.isMealAlarmTime(System.currentTimeMillis() - 60_000))
    }

    @Test
    fun postponingCountsFromNowAndSmartPostponingShiftsTheRestOfToday() {
        saveMeals(-5, 60, 120)
        val due = alarmsAt(-5).single()
        val later = listOf(alarmsAt(60).single().alarmId, alarmsAt(120).single().alarmId)
        // Captured before postponing; the second reading in the assert covers a minute rollover
        // during the call.
        val earliest = OffsetDateTime.now().plusMinutes(15).withSecond(0).withNano(0)

        manager.postponeMealAlarm(due, 15)
        val postponed = reread(due.alarmId)
        assertTrue(postponed.alarmDate in setOf(earliest, OffsetDateTime.now().plusMinutes(15).withSecond(0).withNano(0)))
        assertEquals(AlarmStatus.FUTURE, postponed.alarmStatus)
        // Seconds the due alarm moved: from -5 to about +15 minutes gives 1200, and smart
        // postponing shifts each later alarm by the same amount.
        val shift = postponed.alarmDate.toEpochSecond() - due.alarmDate.toEpochSecond()
        assertEquals(listOf(now.plusMinutes(60).plusSeconds(shift), now.plusMinutes(120).plusSeconds(shift)),
            later.map { reread(it).alarmDate })

        // Without smart postponing only the postponed alarm moves, here from its own time.
        PreferenceManagerHelper(app).saveSmartAlarmPostponingEnabled(false)
        manager.postponeMealAlarm(postponed, 30, startDelayFromNow = false)
        assertEquals(postponed.alarmDate.plusMinutes(30), reread(due.alarmId).alarmDate)
        assertEquals(listOf(now.plusMinutes(60).plusSeconds(shift), now.plusMinutes(120).plusSeconds(shift)),
            later.map { reread(it).alarmDate })
    }

    @Test
    fun alarmsThatCameDueUnansweredAreMarkedMissedOnValidation() {
        saveMeals(-30, -20, 60)
        val eaten = alarmsAt(-20).single().alarmId
        val future = alarmsAt(60).single().alarmId
        manager.updateMealAlarmStatus(eaten, AlarmStatus.EATEN)
        // Moved to a time that passed without the alarm ringing.
        val unanswered = alarmsAt(-30).single()
        // Without the delay counted from now, -30 plus 15 lands at -15, already past, yet the
        // alarm is not yet flagged as missed.
        manager.postponeMealAlarm(unanswered, 15, startDelayFromNow = false)
        assertFalse(PreferenceManagerHelper(app).isMissedAlarmDetected())

        manager.validateMealAlarms()
        assertEquals(listOf(AlarmStatus.MISSED, AlarmStatus.EATEN, AlarmStatus.FUTURE),
            listOf(unanswered.alarmId, eaten, future).map { reread(it).alarmStatus })
        assertTrue(PreferenceManagerHelper(app).isMissedAlarmDetected())
    }
}
