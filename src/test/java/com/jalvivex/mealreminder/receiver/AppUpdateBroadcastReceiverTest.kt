/*
 * Checks that ACTION_MY_PACKAGE_REPLACED turns the legacy meal data in the default
 * SharedPreferences into meals, alarms and new settings. Each test writes the legacy keys, sends
 * the broadcast and drains the main looper so the receiver runs. It then reads the result through
 * the manager of an injected AppUpdateBroadcastReceiver. setUp puts local time between 12:00 and
 * 13:00, so the 10:30 and 11:30 meals fall before now and the 15:30 and 19:30 meals after it.
 * tearDown restores the default zone.
 */
package com.jalvivex.mealreminder.receiver

import android.app.NotificationManager
import android.content.Intent
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.activity.WelcomeActivity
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
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AppUpdateBroadcastReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store holding the legacy keys; the migration is expected to delete lastUpdate from it.
     */
    private val legacyPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * A getter, so each use asks the application for the service.
     */
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    private val defaultZone = TimeZone.getDefault()

    /** Local time is now between 12:00 and 13:00 (a fixed-offset zone), so the meals below keep their side of now. */
    @Before
    fun setUp() = TimeZone.setDefault(
        TimeZone.getTimeZone("GMT%+03d:00".format(12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour)))

    @After
    fun tearDown() = TimeZone.setDefault(defaultZone)

    /**
     * The earlier version's StorageManager: `meal<N>_state` (MealState: 1 normal, 2 next, 3 eaten, 4 skipped),
     * `meal<N>_alarmTime` / `_eatenTime` in epoch ms (-1 for none), `meal<N>_name` only for a renamed meal,
     * `lastUpdate`; its settings screen: the `pref_key_*` booleans.
     */
    private fun storeEarlierVersionPreferences(alarmOn: Boolean) {
        // Stored alarm times are yesterday's and all in the past. The FUTURE statuses expected for
        // 15:30 and 19:30 show that the migration goes by time of day only.
        val yesterday = LocalDate.now().minusDays(1)
        val editor = legacyPreferences.edit()
            .putBoolean("pref_key_alarm_state", alarmOn)
            .putBoolean("pref_key_additional_snack", false)
            .putBoolean("pref_key_meals_time_sound", false)
            .putBoolean("pref_key_meals_time_vibration", true)
            .putBoolean("pref_key_alarm_sound_repeated", false)
            .putBoolean("pref_key_status_bar_notification_on", true)
            .putString("meal1_name", "Brunch")
            .putLong("lastUpdate", System.currentTimeMillis())
        // Index i writes the keys meal0 to meal4; only state 3 gets an eaten time, the others -1.
        listOf(8 to 3, 10 to 4, 11 to 2, 15 to 1, 19 to 1).forEachIndexed { i, (hour, state) ->
            val alarmTime = yesterday.atTime(hour, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            editor.putInt("meal${i}_state", state).putLong("meal${i}_alarmTime", alarmTime)
                .putLong("meal${i}_eatenTime", if (state == 3) alarmTime else -1)
        }
        // commit writes synchronously, so the values are in place before the broadcast.
        editor.commit()
    }

    private fun sendPackageReplaced() {
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        // The broadcast is delivered through the main looper; idling it runs the receiver before
        // the asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun mealAlarmManager() = AppUpdateBroadcastReceiver().also { AndroidInjection.inject(it, app) }.mealAlarmManager

    /**
     * Pairs each active meal with its alarm's status by meal id. getValue fails the test if a meal
     * has no alarm, and no meals give an empty list.
     */
    private fun migratedMeals(): List<Triple<String, LocalTime, AlarmStatus>> {
        val manager = mealAlarmManager()
        val statuses = manager.getAllLegacyMealAlarms().associate { it.mealId to it.alarmStatus }
        return manager.getActiveMeals().map { Triple(it.name, it.time, statuses.getValue(it.mealId!!)) }
    }

    @Test
    fun updateMigratesTheEarlierVersionOnceAndNotifies() {
        storeEarlierVersionPreferences(alarmOn = true)

        sendPackageReplaced()

        // Past meals become eaten or skipped as they were; later ones are scheduled.
        assertEquals(listOf(
            Triple("Breakfast", LocalTime.of(8, 30), AlarmStatus.EATEN),
            Triple("Brunch", LocalTime.of(10, 30), AlarmStatus.SKIPPED),
            Triple("Lunch", LocalTime.of(11, 30), AlarmStatus.SKIPPED),
            Triple("Afternoon snack", LocalTime.of(15, 30), AlarmStatus.FUTURE),
            Triple("Dinner", LocalTime.of(19, 30), AlarmStatus.FUTURE)), migratedMeals())
        // The five migrated meals take the layouts the app generates for a five-meal day.
        assertEquals(MealLayout.generateLayoutOrderForEntireDay(5), mealAlarmManager().getActiveMeals().map { it.layout })
        val preferences = PreferenceManagerHelper(app)
        assertEquals(listOf(false, true, false), listOf(preferences.isSoundEnabled, preferences.isVibrationEnabled, preferences.isMealAlarmContinuous()))
        assertTrue(preferences.isOnboardingCompleted())
        assertFalse(preferences.isWaterReminderEnabled())
        // lastUpdate is gone after migration, and the second broadcast below leaves meals and
        // notifications unchanged.
        assertFalse(legacyPreferences.contains("lastUpdate"))
        val notification = shadowOf(notificationManager).getNotification(1)
        assertEquals(app.getString(R.string.notification_app_update_title), notification.extras.getString("android.title"))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // Cleared so the count after the second broadcast starts from zero.
        notificationManager.cancelAll()
        val migrated = migratedMeals()
        sendPackageReplaced()

        assertEquals(migrated, migratedMeals())
        assertEquals(0, shadowOf(notificationManager).size())
    }

    @Test
    fun earlierVersionWithAlarmsOffMigratesNothingButNotifies() {
        storeEarlierVersionPreferences(alarmOn = false)

        sendPackageReplaced()

        // With alarms off no meals are created and onboarding is not marked done, yet the update
        // notification is still posted.
        assertEquals(emptyList<Any>(), migratedMeals())
        assertFalse(PreferenceManagerHelper(app).isOnboardingCompleted())
        assertEquals(1, shadowOf(notificationManager).size())
    }
}
