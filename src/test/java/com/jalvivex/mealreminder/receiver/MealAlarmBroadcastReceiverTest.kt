/*
 * Drives one meal alarm end to end. Lunch is saved a minute ahead and dinner two hours ahead; the
 * test waits until lunch's real trigger time, fires the shadow alarm and drains the main looper.
 * It then checks that the alarm screen started with lunch's ids, that lunch's alarm is SKIPPED and
 * that the meal alarm now targets dinner. After five seconds of looper time, a notification naming
 * lunch must be posted. The zone is set so local time is about noon, keeping both meals on today's
 * date.
 */
package com.jalvivex.mealreminder.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.activity.MealAlarmActivity
import dagger.android.AndroidInjection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class MealAlarmBroadcastReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val deviceZone = TimeZone.getDefault()

    /** A zone where it is about noon now, so that meals an hour or two away stay on today's date. */
    @Before
    fun setZoneToNoon() {
        val utc = java.time.LocalTime.now(java.time.ZoneOffset.UTC)
        // Minutes from UTC to 12:00; for example, UTC 13:25 gives -85 and GMT-01:25.
        val minutes = 12 * 60 - (utc.hour * 60 + utc.minute)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (minutes < 0) "-" else "+", abs(minutes) / 60, abs(minutes) % 60)))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun firedMealAlarmShowsAlarmScreenAndNotificationAndSchedulesNextMeal() {
        val mealAlarmManager = MealAlarmBroadcastReceiver().also { AndroidInjection.inject(it, app) }.mealAlarmManager
        // At 12:00:59 lunch would be 12:01, one second away; sleeping into 12:01:02 moves it to
        // 12:02.
        if (LocalTime.now().second >= 58) Thread.sleep(3000) // lunch must still be ahead when it is saved
        val now = LocalTime.now().withSecond(0).withNano(0)
        mealAlarmManager.saveAllMeals(listOf(
            MealEntity(null, "Lunch", now.plusMinutes(1), MealLayout.LUNCH, true),
            MealEntity(null, "Dinner", now.plusHours(2), MealLayout.DINNER, true)
        ), false)
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Re-reads the shadow's alarms on each call, so after firing it returns the rescheduled
        // alarm.
        fun mealAlarm() = alarmManager.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.component?.className == MealAlarmBroadcastReceiver::class.java.name
        }
        val lunchAlarm = mealAlarm()
        val lunchIds = shadowOf(lunchAlarm.operation).savedIntent.getSerializableExtra("ALARM_IDS") as ArrayList<*>

        // AlarmManager delivers the broadcast at its time, here a second late: within the alarm's own
        // second the next-alarm query (>= now, by the second) still finds this alarm and sets it again.
        Thread.sleep(maxOf(0, lunchAlarm.triggerAtTime + 1000 - System.currentTimeMillis()))
        alarmManager.fireAlarm(lunchAlarm)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MealAlarmActivity::class.java.name, started.component!!.className)
        assertEquals(lunchIds, started.getSerializableExtra("ALARM_IDS"))
        // Right after firing, before any user action, lunch's alarm is stored as SKIPPED.
        assertEquals(AlarmStatus.SKIPPED, mealAlarmManager.getMealAlarmsByIds(lunchIds.map { it as Long }).single().alarmStatus)
        // Today's date and current offset, with dinner's local time.
        val dinner = OffsetDateTime.now().with(now.plusHours(2))
        assertEquals(dinner.toInstant().toEpochMilli(), mealAlarm().triggerAtTime)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // No notification yet; it only appears once the looper advances five seconds.
        assertEquals(0, notifications.allNotifications.size)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val notification = notifications.allNotifications.single()
        assertTrue(shadowOf(notification).contentText.contains("Lunch"))
    }
}
