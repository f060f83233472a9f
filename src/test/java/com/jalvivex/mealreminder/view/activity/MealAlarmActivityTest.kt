/*
 * Tests MealAlarmActivity and the summary it leads to, under Robolectric. setUp moves the default
 * time zone to one where it is about noon, so offsets of a few hours stay on today's date. It also
 * registers the bundled sound with the shadow player and collects every player created, and it
 * takes a MealAlarmManager from an injected receiver. alarmScreenFor saves meals at minute offsets
 * from now, loads the alarms due at the first offset and opens the screen with the extras the
 * receiver sets. Tests then click the answer buttons, read alarm states back through stored, and
 * follow started intents into MealAlarmSummaryActivity or MainActivity. restoreZone puts the
 * device zone back after each test.
 */
package com.jalvivex.mealreminder.view.activity

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver
import dagger.android.AndroidInjection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.threeten.bp.OffsetDateTime
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class MealAlarmActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so restoreZone can put the original default zone back after the test changes it.
     */
    private val deviceZone = TimeZone.getDefault()
    /**
     * The player only accepts sources it has media info for, so this data source must equal the
     * one the activity plays.
     */
    private val mealSound = DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/2131951624"))
    private val players = mutableListOf<ShadowMediaPlayer>()
    private lateinit var mealAlarmManager: MealAlarmManager
    private lateinit var dueAlarms: List<MealAlarmPojo>

    @Before
    fun setUp() {
        // A zone where it is about noon now, so that meals an hour or two away stay on today's date.
        val utc = java.time.LocalTime.now(java.time.ZoneOffset.UTC)
        // Minutes from the current UTC time to noon; for example, at 09:30 UTC this is 720 - 570 =
        // 150, giving GMT+02:30, and at 15:10 UTC it is 720 - 910 = -190, giving GMT-03:10.
        val minutes = 12 * 60 - (utc.hour * 60 + utc.minute)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (minutes < 0) "-" else "+", abs(minutes) / 60, abs(minutes) % 60)))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("UNITS_SYSTEM", "SI").commit() // as the onboarding saves it
        // Robolectric's player knows only sources it is told about: the bundled sound, one second long.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // One second of duration and no preparation delay, so the sound can start at once.
        ShadowMediaPlayer.addMediaInfo(mealSound, ShadowMediaPlayer.MediaInfo(1000, 0))
        // The receiver is built and injected only to obtain its MealAlarmManager.
        mealAlarmManager = MealAlarmBroadcastReceiver().also { AndroidInjection.inject(it, app) }.mealAlarmManager
    }

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    /**
     * Plans meals at these minutes from now (past ones are stored SKIPPED, as the receiver leaves due
     * alarms) and opens the alarm screen for those due at the first time, as the receiver starts it.
     */
    private fun alarmScreenFor(vararg minutesFromNow: Long, fromNotification: Boolean = false): MealAlarmActivity {
        // Seconds and nanos are cut so the due time equals a meal's minute-precise time exactly.
        val now = OffsetDateTime.now().withSecond(0).withNano(0)
        // Meal i gets the name "Meal i" and layout MealLayout.fromInt(i), so a test with two
        // offsets makes "Meal 0" and "Meal 1".
        mealAlarmManager.saveAllMeals(minutesFromNow.mapIndexed { i, minutes ->
            MealEntity(null, "Meal $i", now.plusMinutes(minutes).toLocalTime(), MealLayout.fromInt(i), true)
        }, true)
        // Every meal whose offset equals the first one shares this due time, so it is among the
        // alarms shown.
        val due = now.plusMinutes(minutesFromNow[0]).toInstant().toEpochMilli()
        // Sorted by alarm id, so that stored(0) and stored(1) can pick out single alarms by index.
        dueAlarms = mealAlarmManager.getMealAlarmsByTime(due).sortedBy { it.alarmId }
        val intent = Intent(app, MealAlarmActivity::class.java).putExtra("ALARM_TIME_IN_MILLIS", due)
            .putExtra("ALARM_IDS", ArrayList(dueAlarms.map { it.alarmId })).putExtra("ALARM_FROM_NOTIFICATION", fromNotification)
        return Robolectric.buildActivity(MealAlarmActivity::class.java, intent).setup().get()
    }

    /**
     * single() requires exactly one alarm for the id.
     */
    private fun stored(index: Int = 0) = mealAlarmManager.getMealAlarmsByIds(listOf(dueAlarms[index].alarmId)).single()

    private fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<android.view.View>(id).performClick()
        // Null when the click started no activity.
        return shadowOf(activity).nextStartedActivity
    }

    private fun summaryFor(intent: Intent?): MealAlarmSummaryActivity {
        assertEquals(MealAlarmSummaryActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(MealAlarmSummaryActivity::class.java, intent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun eatSavesEatenStopsSoundAndVibrationAndShowsNextMeal() {
        val screen = alarmScreenFor(-1, 120)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        // The raw id in the URI must still name the bundled sound; the check fails if resource ids
        // change.
        assertEquals("meal_alarm_sound", app.resources.getResourceEntryName(2131951624))
        assertEquals(mealSound, players.single().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        assertTrue(vibrator.isVibrating)
        assertEquals("Meal 0", text(screen, R.id.mealNameLabel))

        val summary = summaryFor(click(screen, R.id.eatButton))
        assertEquals(AlarmStatus.EATEN, stored().alarmStatus)
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.single().state)
        assertFalse(vibrator.isVibrating)
        assertEquals("Meal 1", text(summary, R.id.subsequentMealNameLabel))
        val home = click(summary, R.id.closeButton)!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("SHOW_INTERSTITIAL_AD", false))
    }

    @Test
    fun skipSavesSkippedAndSaysSoOnTheSummary() {
        val screen = alarmScreenFor(-1, 120)
        // The status is changed elsewhere before the answer, so the test shows that skipping
        // overwrites it.
        mealAlarmManager.updateMealAlarmStatus(dueAlarms[0].alarmId, AlarmStatus.EATEN) // e.g. ticked in the meal list

        val summary = summaryFor(click(screen, R.id.skipButton))
        assertEquals(AlarmStatus.SKIPPED, stored().alarmStatus)
        assertEquals(app.getString(R.string.meal_alarm_current_meal_skipped), text(summary, R.id.headerLabel))
        // The default is true, so a false result proves the extra was set to false rather than
        // left out.
        assertFalse(click(summary, R.id.closeButton)!!.getBooleanExtra("SHOW_INTERSTITIAL_AD", true))
    }

    @Test
    fun postponeMovesTheAlarmAndGoesHome() {
        val screen = alarmScreenFor(-1, 120)
        // The minute can tick during the click, so the postponed time is only bounded by before
        // and after values.
        val earliest = OffsetDateTime.now().plusMinutes(15).withSecond(0).withNano(0)

        val next = click(screen, R.id.postpone15minButton)
        val latest = OffsetDateTime.now().plusMinutes(15).withSecond(0).withNano(0)
        assertEquals(AlarmStatus.FUTURE, stored().alarmStatus)
        assertTrue(!stored().alarmDate.isBefore(earliest) && !stored().alarmDate.isAfter(latest))
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Exactly one alarm pending for the meal receiver, and it fires at the stored postponed
        // time.
        val mealAlarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component!!.className == MealAlarmBroadcastReceiver::class.java.name }
        assertEquals(stored().alarmDate.toInstant().toEpochMilli(), mealAlarm.triggerAtTime)
    }

    @Test
    fun alarmsDueTogetherAreAnsweredOnePerClickAndTheLastAnswerDecides() {
        // Two meals due at the same time: the first click answers meal 0 and starts nothing, and
        // the screen then shows meal 1.
        val screen = alarmScreenFor(-1, -1, 120)
        assertEquals("Meal 0", text(screen, R.id.mealNameLabel))

        assertEquals(null, click(screen, R.id.eatButton))
        assertEquals("Meal 1", text(screen, R.id.mealNameLabel))
        val next = click(screen, R.id.postpone30minButton)
        assertEquals(listOf(AlarmStatus.EATEN, AlarmStatus.FUTURE), listOf(stored(0).alarmStatus, stored(1).alarmStatus))
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun fromTheNotificationNoSoundAndBackGoesHomeLeavingTheStatus() {
        val screen = alarmScreenFor(-1, 120, fromNotification = true)
        // Counted rather than taken with single(), because in this case a player need not be
        // created at all.
        assertEquals(0, players.count { it.state == ShadowMediaPlayer.State.STARTED })
        assertFalse(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)

        screen.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Back changes nothing: the past alarm keeps the SKIPPED status it was saved with.
        assertEquals(AlarmStatus.SKIPPED, stored().alarmStatus)
    }

    @Test
    fun eatingTheDaysLastMealEndsOnTheDaySummary() {
        // Both meals are in the past, so the day has no later meal.
        val screen = alarmScreenFor(-1, -2)

        val summary = summaryFor(click(screen, R.id.eatButton))
        // The first close press does not leave: after the looper runs, the summary shows day
        // stats, and only the second press starts MainActivity.
        summary.findViewById<android.view.View>(R.id.closeButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The arguments 1 and 2 match the one eaten meal out of the two planned.
        assertEquals(app.getString(R.string.meals_stats, 1, 2), text(summary, R.id.mealsStatsCounter))
        // No water was recorded in this test.
        assertEquals(app.getString(R.string.water_stats, 0), text(summary, R.id.waterStatsCounter))
        assertEquals(MainActivity::class.java.name, click(summary, R.id.closeButton)!!.component!!.className)
    }
}
