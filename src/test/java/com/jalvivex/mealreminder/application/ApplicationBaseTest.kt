/*
 * Checks that the application's dependency graph reaches a broadcast receiver and a fragment. It
 * also checks that the receiver and an activity are handed the same preferences object.
 */
package com.jalvivex.mealreminder.application

import android.content.Intent
import com.jalvivex.mealreminder.receiver.TimeChangeBroadcastReceiver
import com.jalvivex.mealreminder.view.activity.WelcomeActivity
import com.jalvivex.mealreminder.view.fragment.WelcomeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationBaseTest {

    @Test
    fun daggerGraphInjectsReceiversAndFragments() {
        val context = RuntimeEnvironment.getApplication()
        val receiver = TimeChangeBroadcastReceiver()
        // Delivers a time-changed broadcast, after which the receiver's mealAlarmManager must be
        // set.
        receiver.onReceive(context, Intent(Intent.ACTION_TIME_CHANGED))
        assertNotNull(receiver.mealAlarmManager)

        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // single() fails the test unless exactly one WelcomeFragment is attached after setup.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().single()
        // Singletons: the fragment and the receiver share the graph's objects.
        assertNotNull(fragment.firebaseAnalyticsHelper)
        // Passes only if both sides hold the identical instance, not just equal ones.
        assertSame(receiver.preferences, activity.preferences)
    }
}
