/*
 * Follows one drink from the water screen into the store and back. With a 2000 ml goal and SI
 * units saved, the add-water button opens the water destination at 0% with a 250 ml glass. Moving
 * the selector to position 2 switches the preset to a 400 ml large glass, and drinking returns to
 * the meals destination. The test then reads today's water rows straight from Room and reopens the
 * screen to see the progress rise.
 */
package com.jalvivex.mealreminder.view.fragment

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.navigation.findNavController
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.ApplicationDatabase
import com.jalvivex.mealreminder.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class WaterFragmentTest {

    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun aDrinkIsStoredAndTodayProgressRises() {
        // Disk writes run inline, so the drink has been inserted before the database is read
        // below.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        })
        val app = RuntimeEnvironment.getApplication()
        val todayStart = DateTimeHelper.startOfDay(OffsetDateTime.now())
        PreferenceManagerHelper(app).apply {
            saveOnboardingCompleted(true)
            saveUnitsSystem("SI")
            saveWaterReminderDailyGoal(2000)
            saveMealAlarmTodayStartTime(todayStart)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun openWater() { activity.findViewById<View>(R.id.addWaterFAB)!!.performClick(); ShadowLooper.idleMainLooper() }
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

        openWater()
        assertEquals(R.id.navigation_water, activity.findNavController(R.id.navigationHost).currentDestination!!.id)
        assertEquals(listOf("0%", "Glass", "250 ml"), listOf(text(R.id.dailyProgressLabel), text(R.id.volumeName), text(R.id.volumeValueWithUnits)))
        // Setting progress in code, with no touch and no idle, is enough for both labels to change
        // at once.
        activity.findViewById<SeekBar>(R.id.volumeSelector)!!.progress = 2
        assertEquals(listOf("Large glass", "400 ml"), listOf(text(R.id.volumeName), text(R.id.volumeValueWithUnits)))

        activity.findViewById<View>(R.id.drinkButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.navigation_meals, activity.findNavController(R.id.navigationHost).currentDestination!!.id)
        val database = ApplicationDatabase.build(app)
        // The range runs from today's start to the next day's start, so only the single drink just
        // taken is expected, stored in ml under SI.
        assertEquals(listOf(400 to "SI"), database.waterDao().selectAllInRange(todayStart, todayStart.plusDays(1)).map { it.volume to it.unitsSystemCode })
        database.close()

        openWater()
        // 400 ml of the 2000 ml goal is 20%.
        assertEquals("20%", text(R.id.dailyProgressLabel))
    }
}
