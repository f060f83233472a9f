/*
 * Checks the water alarm from broadcast to stored drink under Robolectric. A broadcast to
 * WaterAlarmBroadcastReceiver must start WaterAlarmActivity and, five seconds later, show
 * notification 3 with the water title. Clicking the screen's drink button must then store one 250
 * SI drink and start MainActivity. setUp fixes the units system and makes every media source
 * playable before any test fires the alarm. The second test shows that notification 3 is gone if
 * the screen is set up within those five seconds.
 */
package com.jalvivex.mealreminder.receiver

import android.app.NotificationManager
import android.content.Intent
import android.widget.Button
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.repository.WaterRepository
import com.jalvivex.mealreminder.view.activity.MainActivity
import com.jalvivex.mealreminder.view.activity.WaterAlarmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.threeten.bp.OffsetDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WaterAlarmBroadcastReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use takes the shadow of the NotificationManager anew instead of holding
     * one from construction time.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        // Onboarding stores the units system the water screen reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("UNITS_SYSTEM", "SI").commit()
        // The device plays any sound it is given.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** Sends the broadcast AlarmManagerHelper schedules for the water alarm (an explicit intent without extras). */
    private fun fireWaterAlarm(): Intent {
        app.sendBroadcast(Intent(app, WaterAlarmBroadcastReceiver::class.java))
        // The receiver runs on the main looper, so the looper must be idled before the started
        // activity can be read; without this nextStartedActivity would still be null.
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun waterAlarmOpensTheWaterScreenWhereADrinkIsStored() {
        val screen = fireWaterAlarm()
        assertEquals(WaterAlarmActivity::class.java.name, screen.component!!.className)
        // The notification is only checked after five seconds of looper time have run, so its
        // posting can be delayed that long.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.water_alarm_notification_title),
            notifications.getNotification(3).extras.getString("android.title"))

        val activity = Robolectric.buildActivity(WaterAlarmActivity::class.java, screen).setup().get()
        activity.findViewById<Button>(R.id.drinkButton).performClick()

        val now = OffsetDateTime.now()
        // A window of one minute either side of now is enough to hold the drink the click stored a
        // moment earlier.
        val drinks = WaterRepository(ApplicationDatabase.build(app).waterDao()).getAllInRange(now.minusMinutes(1), now.plusMinutes(1))
        // 250 is the volume the drink button stores, and "SI" comes from the units system written
        // in setUp.
        assertEquals(listOf(250 to "SI"), drinks.map { it.volume to it.unitsSystemCode })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun screenShownWithinFiveSecondsCancelsTheNotification() {
        Robolectric.buildActivity(WaterAlarmActivity::class.java, fireWaterAlarm()).setup()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // This time the screen exists before the five seconds pass, and notification 3 is absent
        // after them.
        assertNull(notifications.getNotification(3))
    }
}
