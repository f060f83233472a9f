/*
 * Covers the receivers that reschedule alarms: the new-day broadcast, boot and exact-alarm
 * permission changes, and time zone changes. Each test sets a zone where local time is 12:xx and
 * saves meals at 11:00 and 17:00. It then fires or cancels alarms on Robolectric's shadow
 * AlarmManager, delivers a broadcast and checks which meal, new-day and water alarms were set
 * again. Alarms are told apart by the receiver class of their PendingIntent. tearDown restores the
 * default zone.
 */
package com.jalvivex.mealreminder.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import dagger.android.AndroidInjection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScheduleReceiversTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager get() = app.getSystemService(AlarmManager::class.java)
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun setUp() = TimeZone.setDefault(zoneAtNoon(0))

    @After
    fun tearDown() = TimeZone.setDefault(defaultZone)

    /** A fixed-offset zone whose local time is now between 12:00 and 13:00, plus the shift. */
    private fun zoneAtNoon(shiftHours: Int) =
        TimeZone.getTimeZone("GMT%+03d:00".format(12 + shiftHours - java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour))

    /**
     * Today's date at the given hour in the current default zone, resolved on each call, so after
     * a zone change it carries the new offset.
     */
    private fun today(hour: Int) = LocalDate.now().atTime(hour, 0).atZone(ZoneId.systemDefault()).toOffsetDateTime()

    /** The app's own objects, injected as the receivers get them. */
    private fun injected() = NewDayBroadcastReceiver().also { AndroidInjection.inject(it, app) }

    /** Meals at 11:00 (past, kept as skipped) and 17:00, saved as the onboarding saves them. */
    private fun saveMeals() = injected().mealAlarmManager.saveAllMeals(listOf(
        MealEntity(null, "Breakfast", LocalTime.of(11, 0), MealLayout.BREAKFAST, true),
        MealEntity(null, "Lunch", LocalTime.of(17, 0), MealLayout.LUNCH, true)), true)

    /**
     * Null when no alarm targets the receiver; singleOrNull also gives null when several do.
     */
    private fun scheduled(receiver: Class<*>): ScheduledAlarm? = shadowOf(alarmManager).scheduledAlarms
        .singleOrNull { shadowOf(it.operation).savedIntent.component!!.className == receiver.name }

    /**
     * Null-safe so a missing alarm fails the comparison instead of throwing.
     */
    private fun ScheduledAlarm?.time() = this?.triggerAtTime
    private fun ScheduledAlarm.extras() = shadowOf(operation).savedIntent.extras!!
    private fun millis(time: OffsetDateTime) = time.toInstant().toEpochMilli()

    @Test
    fun newDayMovesTheDayStartAndSchedulesTheNext() {
        saveMeals()
        val injected = injected()
        // Posts a delayed water notification and lets its delay pass; the last assert expects no
        // notification under id 3 after the new day.
        injected.notificationHelper.showWaterAlarmNotificationAfterDelay("Water", "Drink")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // Fired at once, without waiting for midnight.
        shadowOf(alarmManager).fireAlarm(scheduled(NewDayBroadcastReceiver::class.java)!!)
        ShadowLooper.idleMainLooper()

        // The day start moves to tomorrow's midnight, so the following new-day alarm is one day
        // further, at midnight two days ahead.
        assertEquals(today(0).plusDays(1), PreferenceManagerHelper(app).getMealAlarmTodayStartTime())
        val next = scheduled(NewDayBroadcastReceiver::class.java)!!
        assertEquals(millis(today(0).plusDays(2)), next.triggerAtTime)
        // The scheduled time also travels in the intent extra.
        assertEquals(millis(today(0).plusDays(2)), next.extras().getLong("ALARM_TIME_IN_MILLIS"))
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(3))
    }

    @Test
    fun bootReschedulesTheMealNewDayAndWaterAlarms() {
        saveMeals()
        // A reboot drops every alarm.
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation) }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()

        val meal = scheduled(MealAlarmBroadcastReceiver::class.java)!!
        assertEquals(millis(today(17)), meal.triggerAtTime)
        // The expected id 2 is lunch's, the second alarm stored; breakfast at 11:00 is already
        // past.
        assertEquals(arrayListOf(2L), meal.extras().getSerializable("ALARM_IDS"))
        assertEquals(millis(today(0).plusDays(1)), scheduled(NewDayBroadcastReceiver::class.java).time())
        // Halfway between the last past meal (11:00) and the next (17:00).
        assertEquals(millis(today(14)), scheduled(WaterAlarmBroadcastReceiver::class.java).time())
    }

    @Test
    fun exactAlarmPermissionChangeReschedulesAndOtherActionsAreIgnored() {
        saveMeals()
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation) }

        // Locked boot is not handled, so nothing is scheduled.
        BootBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        assertEquals(0, shadowOf(alarmManager).scheduledAlarms.size)

        BootBroadcastReceiver().onReceive(app, Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"))
        // The permission-change action reschedules the meal alarm as boot does.
        assertEquals(millis(today(17)), scheduled(MealAlarmBroadcastReceiver::class.java).time())
    }

    @Test
    fun timeZoneChangeMovesFutureAlarms() {
        saveMeals()
        // Local time becomes 10:xx, as the offset drops by two hours.
        TimeZone.setDefault(zoneAtNoon(-2))

        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        ShadowLooper.idleMainLooper()

        // 17:00 stays 17:00 on the local clock, now two hours later in absolute time.
        val mealAlarmManager = injected().mealAlarmManager
        assertEquals(today(17), mealAlarmManager.getSubsequentMealAlarmTime())
        assertEquals(millis(today(17)), scheduled(MealAlarmBroadcastReceiver::class.java).time())
        assertEquals(millis(today(0).plusDays(1)), scheduled(NewDayBroadcastReceiver::class.java).time())
        assertEquals(millis(today(13)), scheduled(WaterAlarmBroadcastReceiver::class.java).time())
        // The shift updates the two existing alarms instead of adding new ones.
        assertEquals(2, mealAlarmManager.getAllLegacyMealAlarms().size)
    }
}
