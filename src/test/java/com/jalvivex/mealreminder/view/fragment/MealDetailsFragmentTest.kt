/*
 * Exercises the meal details screen against the real Room store. Before each test the default zone
 * is shifted, and three meals are saved through the onboarding view model. MainActivity is then
 * opened on the meal list. Each test opens a row, presses detail buttons, and reads back the alarm
 * status stored for that hour, the visible action buttons, or the list's dimming and counter.
 * restore puts back the original zone and the default executor so that later tests see neither
 * change.
 */
package com.jalvivex.mealreminder.view.fragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.application.ApplicationBase
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.activity.MainActivity
import com.jalvivex.mealreminder.view.component.MealListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime
import java.util.TimeZone

/**
 * The zone is chosen so that local time is 12:xx: the 09:00 meal is past (stored SKIPPED), 15:00
 * is the next meal and 18:00 a later one, whatever the hour the test runs at.
 */
@RunWith(RobolectricTestRunner::class)
class MealDetailsFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as ApplicationBase
    private val zone = TimeZone.getDefault()
    private lateinit var activity: MainActivity

    @Before
    fun openMainScreenAtNoon() {
        // Room's LiveData queries run on the calling thread, so an idle main looper has them delivered.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        val utcHour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour
        // Worked example: at 03:40 UTC the offset is 12 − 3 = +9, formatted "GMT+09:00", giving
        // 12:40 local. At 20:10 UTC it is "GMT-08:00". %+03d forces a sign and two digits over the
        // possible range of −11 to +12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)))
        // The fragment is never attached. Injecting it through the application's injector serves
        // only to obtain its onboardingViewModel.
        val ready = OnboardingReadyFragment().also { app.androidInjector().inject(it) }
        ready.onboardingViewModel.saveMeals(listOf("09:00", "15:00", "18:00").map {
            // Names built here, such as "Meal 15:00", are the exact texts that row matches on.
            MealEntity(null, "Meal $it", LocalTime.parse(it), MealLayout.LUNCH, true)
        })
        ready.onboardingViewModel.saveAllOnboardingConfiguration()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The idle delivers the list's query results, so rows exist before any test searches for
        // them.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Only MealListItem children are considered. single fails if no row, or more than one row,
     * carries exactly that name.
     */
    private fun row(name: String) = (0 until list().childCount).map { list().getChildAt(it) }
        .filterIsInstance<MealListItem>().single { it.findViewById<TextView>(R.id.mealName).text == name }

    private fun list() = activity.findViewById<android.view.ViewGroup>(R.id.mealList)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun open(name: String) {
        row(name).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.navigation_meal_details, activity.findNavController(R.id.navigationHost).currentDestination!!.id)
    }

    private fun back() {
        // Goes through the back dispatcher, as the system back key would, then idles so the meal
        // list is displayed again before the next lookup.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reports the visible controls in this fixed order, so an assert checks both which controls
     * show and their order.
     */
    private fun shown() = listOf(R.id.eatButton, R.id.postponeButtonsContainer, R.id.markEatenButton, R.id.skipButton)
        .filter { activity.findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Reads the whole alarm table and expects exactly one alarm at that local hour, so the three
     * meals' hours must stay distinct.
     */
    private fun storedStatus(hour: Int) =
        ApplicationDatabase.build(app).alarmDao().selectAll().single { it.alarmDate.hour == hour }.alarmStatus

    @Test
    fun eatButtonMarksTheNextMealEatenInStoreAndList() {
        open("Meal 15:00")
        click(R.id.eatButton)
        assertEquals(AlarmStatus.EATEN, storedStatus(15))
        back()
        // An eaten meal's name is drawn at half opacity, and the counter is formatted with 1 eaten
        // out of 3 meals.
        assertEquals(0.5f, row("Meal 15:00").findViewById<View>(R.id.mealName).alpha)
        assertEquals(app.getString(R.string.meals_stats, 1, 3), activity.findViewById<TextView>(R.id.mealsStatsCounter).text)
    }

    @Test
    fun pastMealTogglesBetweenSkippedAndEaten() {
        open("Meal 09:00")
        // A past meal offers only "mark eaten". Once it is eaten, only the skip button remains,
        // relabelled "mark as skipped", and pressing it stores SKIPPED again.
        assertEquals(listOf(R.id.markEatenButton), shown())
        click(R.id.markEatenButton)
        assertEquals(AlarmStatus.EATEN, storedStatus(9))
        assertEquals(listOf(R.id.skipButton), shown())
        assertEquals(app.getString(R.string.meal_details_mark_as_skipped_btn), activity.findViewById<Button>(R.id.skipButton).text)
        click(R.id.skipButton)
        assertEquals(AlarmStatus.SKIPPED, storedStatus(9))
    }

    @Test
    fun onlyTheNextMealCanBeEatenPostponedOrSkipped() {
        open("Meal 15:00")
        // The next meal offers eat, postpone and skip but not mark-eaten. The later 18:00 meal
        // offers no action at all.
        assertEquals(listOf(R.id.eatButton, R.id.postponeButtonsContainer, R.id.skipButton), shown())
        back()
        open("Meal 18:00")
        assertEquals(emptyList<Int>(), shown())
    }
}
