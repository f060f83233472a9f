/*
 * Checks where the launch intent sends a user. WelcomeActivity is built with the package's launch
 * intent, the main looper is idled, and the class of the next started activity is compared.
 * Without the ONBOARDING_COMPLETED preference the destination is onboarding. With it set to true,
 * the destination is the main screen.
 */
package com.jalvivex.mealreminder.view.activity

import android.content.Intent
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private fun launchAndWait(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        // Idling for two seconds runs work posted to the main looper with a delay of up to that
        // long, so the next activity has been started before it is read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstRunGoesToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, launchAndWait().component!!.className)
    }

    @Test
    fun completedOnboardingGoesToMainScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        assertEquals(MainActivity::class.java.name, launchAndWait().component!!.className)
    }
}
