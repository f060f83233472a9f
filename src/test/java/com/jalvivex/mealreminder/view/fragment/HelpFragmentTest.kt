/*
 * Walks the help screen's permission checklist and its two outgoing intents. Permission states are
 * fixed before MainActivity starts: battery optimisation ignored, overlay denied, exact alarms
 * allowed and notifications off. The help button then opens the help destination, and each step
 * shows either its done marker or its action button. Reading the tips opens a browser intent. The
 * help request wraps an email in a chooser, and the email's body reports those same permission
 * states.
 */
package com.jalvivex.mealreminder.view.fragment

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.common.AppConfig
import com.jalvivex.mealreminder.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @Test
    fun stepsFollowThePermissionsAndTheHelpRequestBuildsAnEmail() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("ONBOARDING_COMPLETED", true).putString("UNITS_SYSTEM", "SI").commit()
        // Each permission gets its own state so that the granted branch, the missing branch and
        // the hidden exact-alarm section each appear on screen.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(false)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // view throws if the id is absent from the current hierarchy. step keeps the text before
        // the first colon: "Step 3: …" gives "Step 3", and a text with no colon is kept whole.
        fun view(id: Int) = activity.findViewById<View>(id)!!
        fun step(id: Int) = (view(id) as TextView).text.toString().substringBefore(":")

        view(R.id.helpBtn).performClick()
        ShadowLooper.idleMainLooper() // the app hibernation status arrives once the main looper idles
        assertEquals(R.id.navigation_help, activity.findNavController(R.id.navigationHost).currentDestination!!.id)

        // Granted steps show done, missing ones their button; exact alarms are allowed, so that step is gone and not counted.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(view(R.id.batteryOptimizationButton).visibility, view(R.id.batteryOptimizationDone).visibility))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view(R.id.manageOverlayPermissionButton).visibility, view(R.id.manageOverlayPermissionDone).visibility))
        assertEquals(View.GONE, view(R.id.scheduleExactAlarmsSection).visibility)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(view(R.id.appHibernationChecking).visibility, view(R.id.appHibernationButton).visibility))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view(R.id.notificationPermissionButton).visibility, view(R.id.notificationPermissionDone).visibility))
        // The exact-alarms section is hidden, and the seven remaining steps are numbered 1 to 7
        // with no gap, so the hidden step takes no number.
        assertEquals(listOf("Step 1", "Step 2", "Step 3", "Step 4", "Step 5", "Step 6", "Step 7"),
            listOf(R.id.batteryOptimizationStepText, R.id.manageOverlayPermissionStepText, R.id.appHibernationStepText,
                R.id.notificationPermissionStepText, R.id.readTipsStepText, R.id.recommendationsStepText, R.id.helpStepText).map { step(it) })

        // This click comes before the help request on purpose: the report checked below expects a
        // tips-read count of 1.
        view(R.id.readTipsButton).performClick()
        val tips = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to AppConfig.batterySaverTipsUrl, tips.action to tips.dataString)

        view(R.id.helpRequestButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // EXTRA_INTENT holds the wrapped email intent. The untyped getParcelableExtra is
        // deprecated on newer APIs but is still used here.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(AppConfig.authorEmail, email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals(app.getString(R.string.help_request_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))
        val report = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // The report must contain no '{'. Passing the report as the assert message prints it in
        // full when the check fails.
        assertFalse(report, report.contains("{"))
        // These three lines must be adjacent and in this order, each ending in a newline. Their
        // values mirror the permission states set above and the single tips click.
        assertTrue(report, report.contains("Ignoring battery optimisation: true\nDisplay over other apps: false\nDevice settings tips read: 1\n"))
    }
}
