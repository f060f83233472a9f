/*
 * Shows the alarm screen for one or more meal alarms and forwards every user action to
 * MealAlarmViewModel. prepareView inflates the layout, observes the view model's current alarm to
 * fill the name, time and colour scheme, then reads the alarm ids and alarm time from the
 * launching intent and asks the view model to load those alarms. Lifecycle callbacks and the five
 * buttons each pass the activity itself to the view model, which decides what happens next.
 * prepareView runs before onActivityCreate, so the binding and observer already exist when the
 * view model is first told about the activity.
 */
package com.jalvivex.mealreminder.view.activity

import android.os.Bundle
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ActivityMealAlarmBinding
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.viewmodel.MealAlarmViewModel
import dagger.android.support.DaggerAppCompatActivity
import java.util.ArrayList
import javax.inject.Inject

class MealAlarmActivity : DaggerAppCompatActivity() {

    private lateinit var binding: ActivityMealAlarmBinding

    @Inject
    lateinit var mealAlarmViewModel: MealAlarmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareView()
        mealAlarmViewModel.onActivityCreate(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is read again on every resume, so each return to the foreground reports it; a
        // missing extra counts as false.
        val fromNotification = intent.getBooleanExtra("ALARM_FROM_NOTIFICATION", false)
        mealAlarmViewModel.onActivityResume(
            this,
            fromNotification
        )
    }

    /**
     * super is not called, so the default back behaviour does not finish the activity here;
     * closing is left to the view model.
     */
    override fun onBackPressed() {
        mealAlarmViewModel.onActivityBackPressed(this)
    }

    override fun onDestroy() {
        // The view model is told before super.onDestroy, while the activity has not yet finished
        // tearing down.
        mealAlarmViewModel.onActivityDestroy(this)
        super.onDestroy()
    }

    private fun prepareView() {
        binding = ActivityMealAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // active. A null value is ignored and the previous name, time and layout stay on screen.
        mealAlarmViewModel.currentMealAlarmLiveData.observe(this) { pojo ->
            pojo?.let {
                binding.mealNameLabel.text = pojo.mealName
                // The device's 12- or 24-hour setting picks the time format for the alarm date.
                binding.mealTimeLabel.text = DateTimeHelper.getFormattedTime(
                    pojo.alarmDate,
                    DateFormat.is24HourFormat(this)
                )
                updateMealAlarmLayout(pojo.mealLayout)
            }
        }

        // Missing or malformed ids leave the list null
        var alarmIds: List<Long>? = null
        // If the extra is missing or is not an ArrayList, the cast throws and the empty catch
        // leaves the list null. Element types are not checked at runtime.
        try {
            @Suppress("UNCHECKED_CAST")
            alarmIds = intent.getSerializableExtra("ALARM_IDS")
                    as ArrayList<Long>
            // toList copies the elements into a read-only list, so the view model does not hold
            // the intent's own ArrayList.
            alarmIds = alarmIds.toList()
        } catch (e: Exception) {
        }

        // A missing extra gives 0L. The time and the possibly null id list both go to the view
        // model unchanged.
        val alarmInMillis = intent.getLongExtra("ALARM_TIME_IN_MILLIS", 0L)
        mealAlarmViewModel.getMealAlarms(alarmIds, alarmInMillis)

        setButtonsListeners()
    }

    private fun setButtonsListeners() {
        binding.eatButton.setOnClickListener {
            mealAlarmViewModel.onEatMealClicked(this)
        }
        // Each postpone button passes its delay in minutes: 15, 30 or 60.
        binding.postpone15minButton.setOnClickListener {
            mealAlarmViewModel.onPostponeMealClicked(this, 15)
        }
        binding.postpone30minButton.setOnClickListener {
            mealAlarmViewModel.onPostponeMealClicked(this, 30)
        }
        binding.postpone1hButton.setOnClickListener {
            mealAlarmViewModel.onPostponeMealClicked(this, 60)
        }
        binding.skipButton.setOnClickListener {
            mealAlarmViewModel.onSkipMealClicked(this)
        }
    }

    private fun updateMealAlarmLayout(layout: MealLayout) {
        // Each meal layout sets the background image, the eat button's text colour and its tint.
        // BREAKFAST and DINNER use white text on blue, LUNCH uses grey text on orange, SNACK and
        // SECOND_BREAKFAST use white on colorAccent, and AFTERNOON_SNACK uses white on pink. Any
        // other value leaves the screen as it is.
        when (layout) {
            MealLayout.BREAKFAST -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_breakfast)
                binding.eatButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.eatButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue)
            }
            MealLayout.LUNCH -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_lunch)
                binding.eatButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
                binding.eatButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.orange)
            }
            MealLayout.DINNER -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_dinner)
                binding.eatButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.eatButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue)
            }
            MealLayout.SNACK -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_snack)
                binding.eatButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.eatButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorAccent)
            }
            MealLayout.SECOND_BREAKFAST -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_second_breakfast)
                binding.eatButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.eatButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorAccent)
            }
            MealLayout.AFTERNOON_SNACK -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_afternoon_snack)
                binding.eatButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.eatButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.pink)
            }
            else -> {}
        }
    }
}
