/*
 * Drives MainActivity's bottom navigation with onboarding marked done and SI units stored. Tapping
 * the advice item must move the nav controller to the advice destination and set the screen title
 * to "Advice". The back button must then return to the meals destination.
 */
package com.jalvivex.mealreminder.view.fragment

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdviceFragmentTest {

    @Test
    fun adviceOpensFromTheBottomNavigationAndGoesBack() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("ONBOARDING_COMPLETED", true).putString("UNITS_SYSTEM", "SI").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.navigationHost)

        activity.findViewById<View>(R.id.navigation_advice)!!.performClick()
        // Navigation and the title change are applied only after the main looper runs its pending
        // messages, so each group of asserts follows an idle.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.navigation_advice, navController.currentDestination!!.id)
        assertEquals("Advice", activity.findViewById<TextView>(R.id.screenNameText)!!.text.toString())

        activity.findViewById<View>(R.id.backBtn)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.navigation_meals, navController.currentDestination!!.id)
    }
}
