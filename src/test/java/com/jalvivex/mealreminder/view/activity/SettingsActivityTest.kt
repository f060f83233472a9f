/*
 * Tests SettingsActivity, opened as a user would, from the settings button on MainActivity's meals
 * screen. setUp marks onboarding done and sets SI units with a daily water goal of 2000 before any
 * activity is built. The extension helpers find preferences by key in the PreferenceFragmentCompat
 * in the content container and tap them, idling the looper each time. Checks then go through
 * shared preferences, the database, scheduled alarms filtered by their receiver, and the views the
 * settings screens show. The two remove-ads tests drive the Appodeal rewarded-video callbacks
 * directly, in place of a real video.
 */
package com.jalvivex.mealreminder.view.activity

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.appodeal.ads.Appodeal
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.AlarmManagerHelper
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver
import com.jalvivex.mealreminder.receiver.WaterAlarmBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Before
    fun setUp() {
        // Onboarding counts as finished, so MainActivity shows the meals screen that holds the
        // settings button.
        prefs.edit().putBoolean("ONBOARDING_COMPLETED", true).putString("UNITS_SYSTEM", "SI")
            .putInt("WATER_REMINDER_DAILY_GOAL", 2000).commit()
    }

    /** Main screen, then the settings button of the meals screen, as the user opens settings. */
    private fun openSettings(): SettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.settingsBtn)!!.performClick()
        val started = shadowOf(main).nextStartedActivity
        // Settings is reached through the intent the button started, not by building it directly.
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        return settings
    }

    /**
     * Throws if the fragment has no preference with that key.
     */
    private fun SettingsActivity.preference(key: String): Preference =
        (supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat)
            .findPreference(key)!!

    private fun SettingsActivity.tap(key: String) {
        preference(key).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Keeps only the alarms whose pending intent targets the given receiver class.
     */
    private fun scheduledFor(receiver: Class<*>) = shadowOf(alarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    @Test
    fun settingsOpensFromMealsScreenAndStoresSwitch() {
        openSettings().tap("NOTIFICATION_SETTINGS_VIBRATION_ENABLED")
        assertFalse(prefs.getBoolean("NOTIFICATION_SETTINGS_VIBRATION_ENABLED", true))
    }

    @Test
    fun unitsChangeConvertsDailyGoal() {
        val settings = openSettings()
        settings.tap("UNITS_SYSTEM")
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Picks the second entry of the list dialog as a user tap would.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        ShadowLooper.idleMainLooper()

        assertEquals("US", prefs.getString("UNITS_SYSTEM", null))
        // 68 matches 2000 ml in US fluid ounces (about 67.6), stored as a whole number.
        assertEquals(68, prefs.getInt("WATER_REMINDER_DAILY_GOAL", 0))
        assertEquals("68 fl oz", settings.preference("WATER_REMINDER_DAILY_GOAL").summary.toString())
    }

    @Test
    fun waterReminderOffCancelsWaterAlarm() {
        // Scheduled before settings opens, so switching the reminder off has an alarm to cancel.
        AlarmManagerHelper(context, alarmManager).setUpWaterAlarm(OffsetDateTime.now().plusHours(1))
        val settings = openSettings()
        assertEquals(1, scheduledFor(WaterAlarmBroadcastReceiver::class.java).size)

        settings.tap("WATER_REMINDER_ENABLED")

        assertFalse(prefs.getBoolean("WATER_REMINDER_ENABLED", true))
        assertTrue(scheduledFor(WaterAlarmBroadcastReceiver::class.java).isEmpty())
    }

    @Test
    fun editMealsSavesChangedMealAndItsAlarm() {
        val database = ApplicationDatabase.build(context)
        // The meal is inserted directly, with no alarm scheduled.
        database.mealDao().insertAll(listOf(MealEntity(null, "Lunch", LocalTime.of(12, 0), MealLayout.LUNCH, true)))
        val settings = openSettings()
        settings.tap("EDIT_MEALS")

        val row = settings.findViewById<ViewGroup>(R.id.mealList)!!.getChildAt(0)
        row.findViewById<EditText>(R.id.mealName).setText("Brunch")
        row.findViewById<View>(R.id.mealTime).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(13, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Saving writes the edited meal and schedules its alarm.
        settings.findViewById<View>(R.id.saveBtn)!!.performClick()
        ShadowLooper.idleMainLooper()

        val meals = database.mealDao().selectAllActive()
        assertEquals(listOf("Brunch" to LocalTime.of(13, 45)), meals.map { it.name to it.time })
        // Exactly one meal alarm is expected, for the edited meal.
        val alarm = scheduledFor(MealAlarmBroadcastReceiver::class.java).single()
        // The trigger time is read in the system zone, as a local wall-clock time.
        val alarmTime = Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalTime()
        assertEquals(LocalTime.of(13, 45), alarmTime)
        database.close()
    }

    @Test
    fun sendIdeasComposesAnEmail() {
        val settings = openSettings()
        settings.tap("SEND_IDEAS")
        // The started activity is a chooser wrapping the email intent.
        val email = shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(settings.getString(R.string.send_ideas_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun premiumRecordsInterest() {
        val settings = openSettings()
        settings.tap("UPGRADE_TO_PREMIUM")
        settings.findViewById<View>(R.id.ctaButton)!!.performClick()

        assertTrue(prefs.getBoolean("PREMIUM_VERSION_NOTIFICATION", false))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.ctaDone)!!.visibility)
    }

    @Test
    fun removeAdsShowsBonusOnceRewarded() {
        val settings = openSettings()
        settings.tap("REMOVE_ADS")
        val status = settings.findViewById<TextView>(R.id.bonusEndTimeStatus)!!
        // Before any reward the status shows the expired text.
        assertEquals(settings.getString(R.string.remove_ads_bonus_end_time_expired), status.text.toString())

        settings.findViewById<View>(R.id.viewVideoButton)!!.performClick()
        // The stand-in never shows a video: the test plays the SDK's part.
        Appodeal.getRewardedVideoCallbacks().onRewardedVideoFinished(1.0, "bonus")
        // Closing after a finished video is what updates the bonus status on screen.
        Appodeal.getRewardedVideoCallbacks().onRewardedVideoClosed(true)
        ShadowLooper.idleMainLooper()

        assertNotEquals(settings.getString(R.string.remove_ads_bonus_end_time_expired), status.text.toString())
        // The prefix is checked as English text in the default locale.
        assertTrue(status.text.startsWith("Ads are off until"))
    }

    @Test
    fun removeAdsWatchVideoWithNoFillShowsFailure() {
        val settings = openSettings()
        settings.tap("REMOVE_ADS")
        // The load on opening fails too; its message is gone before the button is pressed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        fun message() = settings.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        // No snackbar is left before the button is pressed.
        assertNull(message())

        settings.findViewById<View>(R.id.viewVideoButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The failed load after the button press shows the video failure message.
        assertEquals(settings.getString(R.string.remove_ads_video_failed), message())
    }
}
