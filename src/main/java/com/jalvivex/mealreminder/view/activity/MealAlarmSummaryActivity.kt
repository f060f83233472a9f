/*
 * Shows the summary after a meal alarm is handled, built from fragments that report back through
 * OnMealAlarmSummaryActionListener. prepareView copies the alarm status and meal layout from the
 * launching intent into the view model, then puts a MealAlarmSubsequentMealFragment into the
 * content container with this activity as its listener. When a fragment's call-to-action fires,
 * the activity either swaps in the end-of-day summary or asks the view model to close. Back
 * presses also go to the view model, together with its ad decision.
 */
package com.jalvivex.mealreminder.view.activity

import android.os.Bundle
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ActivityMealAlarmSubsequentMealBinding
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.fragment.MealAlarmEndDaySummaryFragment
import com.jalvivex.mealreminder.view.fragment.MealAlarmSubsequentMealFragment
import com.jalvivex.mealreminder.view.fragment.MealAlarmSummaryBaseFragment
import com.jalvivex.mealreminder.viewmodel.MealAlarmSummaryViewModel
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class MealAlarmSummaryActivity : DaggerAppCompatActivity(),
    MealAlarmSummaryBaseFragment.OnMealAlarmSummaryActionListener {

    private lateinit var binding: ActivityMealAlarmSubsequentMealBinding

    @Inject
    lateinit var mealAlarmSummaryViewModel: MealAlarmSummaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareView()
        mealAlarmSummaryViewModel.onActivityCreate(this)
    }

    override fun onResume() {
        super.onResume()
        mealAlarmSummaryViewModel.onActivityResume(this)
    }

    override fun onBackPressed() {
        // super is not called, so the view model decides whether and how to leave, using
        // shouldShowAd.
        mealAlarmSummaryViewModel.onActivityBackPressed(
            this,
            mealAlarmSummaryViewModel.shouldShowAd()
        )
    }

    override fun onCTAClicked(fragment: DaggerFragment) {
        // Only the subsequent-meal fragment can lead to the end-of-day summary, and only when the
        // view model reports the last meal of the day. A call-to-action from the end-of-day
        // fragment always takes the else branch and closes.
        if (fragment is MealAlarmSubsequentMealFragment && mealAlarmSummaryViewModel.isLastMealToday()) {
            val endDaySummaryFragment = MealAlarmEndDaySummaryFragment()
            // The listener is set before the commit so that the new fragment's call-to-action
            // reaches this activity.
            endDaySummaryFragment.setOnMealAlarmSummaryActionListener(this)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, endDaySummaryFragment)
                .commit()
        } else {
            mealAlarmSummaryViewModel.onCloseButtonClicked(
                this,
                mealAlarmSummaryViewModel.shouldShowAd()
            )
        }
    }

    private fun prepareView() {
        // A missing extra passes 0 to fromInt. Both values are set before the first fragment is
        // created and committed.
        mealAlarmSummaryViewModel.currentAlarmStatus = (
            AlarmStatus.fromInt(
                intent.getIntExtra("MEAL_ALARM_ACTION", 0)
            )
        )
        mealAlarmSummaryViewModel.currentMealAlarmLayout = (
            MealLayout.fromInt(
                intent.getIntExtra("MEAL_ALARM_LAYOUT", 0)
            )
        )

        binding = ActivityMealAlarmSubsequentMealBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This replace runs on every onCreate, so a recreated activity always starts again from a
        // fresh subsequent-meal fragment.
        val fragment = MealAlarmSubsequentMealFragment()
        fragment.setOnMealAlarmSummaryActionListener(this)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, fragment)
            .commit()
    }
}
