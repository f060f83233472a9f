/*
 * Walks OnboardingActivity through its pages: welcome, meal planning, meal time confirmation, and
 * water reminder. The helpers always act on the single resumed fragment, which the pager treats as
 * the current page. After each click they idle the main looper for half a second, so page changes
 * and dialogs settle. The first test edits, removes and adds meals and then finishes. It checks
 * the saved preferences, meals, alarms and the scheduled meal receiver alarm. Other tests cover
 * rebuilding after recreation and the plan rules with their snackbar errors.
 */
package com.jalvivex.mealreminder.view.activity

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayout
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.model.repository.AlarmRepository
import com.jalvivex.mealreminder.model.repository.MealRepository
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver
import com.jalvivex.mealreminder.view.component.OnboardingMealDetails
import com.jalvivex.mealreminder.view.fragment.OnboardingBaseFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingMealPlanningFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingMealTimeConfirmationFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingWaterReminderFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingWelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * JUnit creates a new instance for each test, so every test starts from a fresh activity.
     */
    private val controller = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
    /**
     * A var, because recreate() replaces the activity and the helpers must read the new one.
     */
    private var activity = controller.get()

    /**
     * Half a second of looper time lets posted work and page changes finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The page on screen: the pager resumes only its current fragment. */
    private fun page(): Fragment = activity.supportFragmentManager.fragments.single { it.isResumed }

    private fun click(id: Int) {
        page().requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun mealRows(): List<ViewGroup> {
        val list = page().requireView().findViewById<ViewGroup>(R.id.mealList)
        // Every child, the add row included, is cast to ViewGroup.
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
    }

    private fun pickTime(row: View, hour: Int, minute: Int) {
        row.findViewById<View>(R.id.mealTime).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime only sets the picker; the positive button then delivers the time to the row.
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun planShown(): List<LocalTime> =
        (page() as OnboardingBaseFragment).onboardingViewModel.getMealPlan().map { it.time }

    private fun snackbarText(): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun setNumber(id: Int, number: String) =
        page().requireView().findViewById<ViewGroup>(id).findViewById<EditText>(R.id.inputData).setText(number)

    @Test
    fun onboardingSavesMealsAndAlarmsAndOpensMainScreen() {
        click(R.id.nextBtn)
        assertTrue(page() is OnboardingMealPlanningFragment)
        activity.onBackPressed()
        idle()
        assertTrue(page() is OnboardingWelcomeFragment)
        click(R.id.nextBtn)
        // optimal mode with the default day 07:00-22:00
        click(R.id.nextBtn)
        assertTrue(page() is OnboardingMealTimeConfirmationFragment)
        assertEquals(6, mealRows().size) // five meals and the add row

        pickTime(mealRows()[0], 9, 15) // edit: 08:00 -> 09:15
        mealRows()[1].findViewById<View>(R.id.actionBtn).performClick() // remove 11:00
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The add row is always the last row.
        val addRow = mealRows().last()
        addRow.findViewById<EditText>(R.id.mealName).setText("Late snack")
        pickTime(addRow, 23, 0)
        addRow.findViewById<View>(R.id.actionBtn).performClick()
        idle()
        // 08:00 became 09:15, 11:00 was removed, and 23:00 was added, leaving the other default
        // times in between.
        assertEquals(
            listOf("09:15", "14:00", "17:00", "20:00", "23:00"),
            mealRows().dropLast(1).map { (it as OnboardingMealDetails).mealTime.toString() }
        )
        click(R.id.nextBtn)

        assertTrue(page() is OnboardingWaterReminderFragment)
        click(R.id.nextBtn)
        // Three seconds let the save finish and MainActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getBoolean("ONBOARDING_COMPLETED", false))
        assertTrue(prefs.getInt("WATER_REMINDER_DAILY_GOAL", 0) > 0)
        val database = ApplicationDatabase.build(app)
        val meals = MealRepository(database.mealDao()).selectAllActive()
        assertEquals(listOf("09:15", "14:00", "17:00", "20:00", "23:00"), meals.map { it.time.toString() })
        val alarms = AlarmRepository(database.alarmDao()).getAll()
        // Closed here, before the checks that need only the loaded lists.
        database.close()
        // Every active meal must have at least one alarm row.
        assertTrue(meals.all { meal -> alarms.any { it.mealId == meal.mealId } })
        val scheduled = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(scheduled.any {
            shadowOf(it.operation).savedIntent.component!!.className == MealAlarmBroadcastReceiver::class.java.name
        })
    }

    @Test
    fun confirmationPageRebuildsItsRowsWhenRecreated() {
        click(R.id.nextBtn)
        click(R.id.nextBtn)
        // recreate() rebuilds the activity as a configuration change would, so the field must be
        // read again.
        controller.recreate() // e.g. rotated
        activity = controller.get()
        idle()
        assertTrue(page() is OnboardingMealTimeConfirmationFragment)
        // Five rows and the add row come back after recreation.
        assertEquals(6, mealRows().size)
        click(R.id.nextBtn)
        assertTrue(page() is OnboardingWaterReminderFragment)
    }

    @Test
    fun planRules() {
        click(R.id.nextBtn)
        // optimal: the 07:00-22:00 day gives five meals from 08:00 to 20:00
        click(R.id.nextBtn)
        assertEquals(listOf(8, 11, 14, 17, 20).map { LocalTime.of(it, 0) }, planShown())
        click(R.id.backBtn)

        // interval: 4 meals from 08:00, 3 h apart
        page().requireView().findViewById<TabLayout>(R.id.onboardingModeTabs).getTabAt(1)!!.select()
        setNumber(R.id.intervalNumberOfMeals, "4")
        click(R.id.nextBtn)
        // 4 meals from 08:00 at 3-hour steps give 08:00, 11:00, 14:00 and 17:00.
        assertEquals(listOf(8, 11, 14, 17).map { LocalTime.of(it, 0) }, planShown())
        click(R.id.backBtn)

        // 9 meals 3 h apart span 24 h: refused with the snackbar
        setNumber(R.id.intervalNumberOfMeals, "9")
        click(R.id.nextBtn)
        // The page did not advance.
        assertTrue(page() is OnboardingMealPlanningFragment)
        assertEquals(activity.getString(R.string.onboarding_mode_interval_total_timebox_above_24h_error), snackbarText())
        // Lets the snackbar time out, so the later snackbarText check cannot find this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // a water goal of 0 is refused
        setNumber(R.id.intervalNumberOfMeals, "4")
        click(R.id.nextBtn)
        // The first click returns to the confirmation page and the second reaches the water page.
        click(R.id.nextBtn)
        assertTrue(page() is OnboardingWaterReminderFragment)
        setNumber(R.id.waterReminderDailyGoal, "0")
        click(R.id.nextBtn)
        assertTrue(page() is OnboardingWaterReminderFragment)
        assertEquals(activity.getString(R.string.onboarding_water_reminder_daily_goal_zero_error), snackbarText())
    }
}
