/*
 * Exercises MainActivity after onboarding: the meal list, sharing, and the three bottom sheets
 * (BlockedAlarmWarning, AppRater, RemoveAdsInfo), which appear one at a time. Each test first sets
 * the due times of those sheets in shared preferences through dueIn, where a negative day count
 * makes a sheet due. It then calls start, which saves three meals through the onboarding view
 * model and opens the activity. Room work is made synchronous before each test and restored after
 * it, so data and sheets are in place once the main looper is idled. Sheets are found by their
 * class name as the fragment tag, and pause and resume make the activity show the next due sheet.
 */
package com.jalvivex.mealreminder.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.application.ApplicationBase
import com.jalvivex.mealreminder.common.AppConfig
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.component.AppRater
import com.jalvivex.mealreminder.view.component.BlockedAlarmWarning
import com.jalvivex.mealreminder.view.component.MealListItem
import com.jalvivex.mealreminder.view.component.MealListNativeAdPlaceholder
import com.jalvivex.mealreminder.view.component.RemoveAdsInfo
import com.jalvivex.mealreminder.view.fragment.OnboardingReadyFragment
import com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ApplicationBase
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun runRoomQueriesInline() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        // Reporting the main thread keeps main-thread checks from failing when work runs inline.
        override fun isMainThread() = true
    })

    @After
    fun restoreExecutor() = ArchTaskExecutor.getInstance().setDelegate(null)

    /** Saves meals as the onboarding's last page does, marks onboarding done and opens the main screen. */
    private fun start(intent: Intent? = null): ActivityController<MainActivity> {
        // The fragment is injected only to borrow its view model, so meals are saved by the same
        // code path the onboarding uses.
        val ready = OnboardingReadyFragment().also { app.androidInjector().inject(it) }
        ready.onboardingViewModel.saveMeals(listOf("08:00", "13:00", "19:00").map {
            MealEntity(null, "Meal $it", LocalTime.parse(it), MealLayout.LUNCH, true)
        })
        ready.onboardingViewModel.saveAllOnboardingConfiguration()
        prefs.edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        // A null intent builds the activity with its default launch intent; setup takes it through
        // create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    private fun launch() = start().get()

    /**
     * Stores an ISO timestamp the given days from now; for example -1 puts the due time at
     * yesterday, so the sheet shows, and 1 at tomorrow, so it waits.
     */
    private fun dueIn(key: String, days: Long) =
        prefs.edit().putString(key, OffsetDateTime.now().plusDays(days).toString()).commit()

    /**
     * Returns null when no sheet of that class is added, which is what the assertNull checks rely
     * on.
     */
    private fun sheet(activity: MainActivity, type: Class<*>) =
        activity.supportFragmentManager.findFragmentByTag(type.name) as DialogFragment?

    private fun click(activity: MainActivity, sheet: Class<*>, vararg ids: Int) {
        // The sheet and its view are looked up again for each id, so a button shown only after an
        // earlier click is still found.
        ids.forEach { sheet(activity, sheet)!!.requireView().findViewById<View>(it).performClick() }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun mealsListShowsTodaysMealsAfterOnboarding() {
        val list = launch().findViewById<android.view.ViewGroup>(R.id.mealList)
        // The children mix MealListItem rows with any other row views, such as the ad placeholder.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(
            setOf("Meal 08:00", "Meal 13:00", "Meal 19:00"),
            rows.filterIsInstance<MealListItem>().map { it.findViewById<TextView>(R.id.mealName).text.toString() }.toSet()
        )
        // No fill: the native ad's load failure clears the ad slot.
        assertTrue(rows.none { it is MealListNativeAdPlaceholder })
    }

    @Test
    fun shareSendsTheShareTextThroughAChooser() {
        val activity = launch()
        activity.findViewById<View>(R.id.navigation_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.share_content), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun blockedAlarmWarningUnlockOpensHelp() {
        // Robolectric's app is not exempt from battery optimisation, so the warning is due; it comes first.
        dueIn("APP_RATER_DISPLAY_TIME", -1)
        val activity = launch()
        // The rater is due too, but while the warning is up it is not shown.
        assertNull(sheet(activity, AppRater::class.java))
        click(activity, BlockedAlarmWarning::class.java, R.id.unlockBtn)
        assertEquals(R.id.navigation_help, activity.findNavController(R.id.navigationHost).currentDestination!!.id)
    }

    @Test
    fun appRaterRateOpensTheStoreAndStopsAsking() {
        // The warning is put off for a day, so the overdue rater is the first sheet.
        dueIn("BATTERY_OPTIMIZATION_WARNING_TIME", 1)
        dueIn("APP_RATER_DISPLAY_TIME", -1)
        dueIn("REMOVE_ADS_INFO_DISPLAY_TIME", -1)
        val activity = launch()
        // RemoveAdsInfo is also due, but it waits while the rater is up.
        assertNull(sheet(activity, RemoveAdsInfo::class.java))
        click(activity, AppRater::class.java, R.id.positiveFeedbackButton, R.id.positiveYesButton)
        val store = shadowOf(activity).nextStartedActivity
        // The intent targets the Play Store package and carries this app's package name in its
        // data URI.
        assertEquals("com.android.vending", store.`package`)
        assertTrue(store.data.toString().contains(app.packageName))
        assertFalse(activity.mainViewModel.isAppRaterAllowed())
    }

    @Test
    fun appRaterFeedbackOpensTheFormAndStopsAsking() {
        dueIn("BATTERY_OPTIMIZATION_WARNING_TIME", 1)
        dueIn("APP_RATER_DISPLAY_TIME", -1)
        val activity = launch()
        click(activity, AppRater::class.java, R.id.criticalFeedbackButton, R.id.criticalYesButton)
        assertEquals(AppConfig.getFeedbackFormUrl(), shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(activity.mainViewModel.isAppRaterAllowed())
    }

    @Test
    fun removeAdsInfoYesOpensRemoveAdsForGood() {
        dueIn("BATTERY_OPTIMIZATION_WARNING_TIME", 1)
        dueIn("APP_RATER_DISPLAY_TIME", 1)
        dueIn("REMOVE_ADS_INFO_DISPLAY_TIME", -1)
        val activity = launch()
        click(activity, RemoveAdsInfo::class.java, R.id.yesBtn)
        // The remove-ads screen is placed as a fragment in the content container, not started as
        // an activity.
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is RemoveAdsFragment)
        assertFalse(activity.mainViewModel.isRemoveAdsInfoAllowed())
    }

    @Test
    fun laterPostponesEachSheetInTurn() {
        dueIn("APP_RATER_DISPLAY_TIME", -1)
        dueIn("REMOVE_ADS_INFO_DISPLAY_TIME", -1)
        val controller = start()
        val activity = controller.get()
        // Taken before any click, so each stored time is a little more than the postponement after
        // it; DAYS.between truncates, so 3 days plus a few milliseconds counts as 3.
        val before = OffsetDateTime.now()
        for ((sheet, button, key, days) in listOf(
            Sheet(BlockedAlarmWarning::class.java, R.id.laterBtn, "BATTERY_OPTIMIZATION_WARNING_TIME", 3),
            Sheet(AppRater::class.java, R.id.askLaterButton, "APP_RATER_DISPLAY_TIME", 7),
            Sheet(RemoveAdsInfo::class.java, R.id.laterBtn, "REMOVE_ADS_INFO_DISPLAY_TIME", 14)
        )) {
            click(activity, sheet, button)
            assertEquals(days, ChronoUnit.DAYS.between(before, OffsetDateTime.parse(prefs.getString(key, null))))
            // Pausing and resuming makes the activity check again, which brings up the next due
            // sheet.
            controller.pause().resume()
            ShadowLooper.idleMainLooper()
        }
        // After all three sheets are postponed, no dialog fragment is left added.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment && it.isAdded })
    }

    /**
     * A data class, so the loop above can destructure each entry into its four values.
     */
    private data class Sheet(val type: Class<*>, val button: Int, val key: String, val days: Long)

    @Test
    fun helpRequestComesFirstAndTheWarningWaitsForTheMealsScreen() {
        dueIn("APP_RATER_DISPLAY_TIME", -1)
        /**
         * The extra makes the activity open the help destination first.
         */
        val controller = start(Intent(app, MainActivity::class.java).putExtra("SHOW_HELP_SCREEN", true))
        val activity = controller.get()
        assertEquals(R.id.navigation_help, activity.findNavController(R.id.navigationHost).currentDestination!!.id)
        /**
         * The rater is due but is not shown over the help screen.
         */
        assertNull(sheet(activity, AppRater::class.java))
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        /**
         * After resume the due warning still does not appear, while the rater now does.
         */
        assertNull(sheet(activity, BlockedAlarmWarning::class.java))
        assertTrue(sheet(activity, AppRater::class.java)!!.isAdded)
    }
}
