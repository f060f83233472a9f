/*
 * Runs the onboarding as a pager of steps whose pages move only when the step fragments call back
 * through the listener methods, never by swiping. Back presses are mapped onto the same callbacks,
 * so the pager position alone decides whether back leaves the app, goes back a step or ends
 * onboarding.
 */
package com.jalvivex.mealreminder.view.activity

import android.content.Intent
import android.os.Bundle
import com.jalvivex.mealreminder.databinding.ActivityOnboardingBinding
import com.jalvivex.mealreminder.view.adapter.OnboardingAdapter
import com.jalvivex.mealreminder.view.fragment.OnboardingBaseFragment
import kotlin.system.exitProcess

/**
 * An activity used to sequence steps of the onboarding phase.
 */
class OnboardingActivity : BaseActivity(), OnboardingBaseFragment.OnOnboardingActionListener {

    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var onboardingAdapter: OnboardingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onboardingAdapter = OnboardingAdapter(this)

        binding.configurationPager.adapter = onboardingAdapter
        // Pages are changed only through the onboarding actions, not by swiping
        binding.configurationPager.isUserInputEnabled = false
    }

    override fun onBackPressed() {
        // Taken from the adapter on each press. For example, with four pages the last position is
        // 3.
        val lastPagePosition = binding.configurationPager.adapter!!.itemCount - 1

        // Position 0 is checked first, so a single-page pager exits the app rather than finishing.
        // With four pages, 0 exits, 3 ends onboarding, and 1 or 2 step back.
        when (binding.configurationPager.currentItem) {
            0 -> finishApp()
            lastPagePosition -> onOnboardingFinished()
            else -> onGoToPreviousPage()
        }
    }

    override fun onWaterReminderStatusChanged(status: Boolean) {
        // Forwards the water reminder choice to the adapter.
        onboardingAdapter.updateWaterReminderStatus(status)
    }

    override fun onGoToPreviousPage() {
        binding.configurationPager.currentItem = binding.configurationPager.currentItem - 1
    }

    override fun onGoToNextPage() {
        binding.configurationPager.currentItem = binding.configurationPager.currentItem + 1
    }

    override fun onOnboardingSaved() {
        // Stores the completed flag in the preferences from BaseActivity.
        preferences.saveOnboardingCompleted(true)
    }

    override fun onOnboardingFinished() {
        // Start the home activity
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes onboarding from the back stack, so back from the home screen does not
        // return here.
        finish()
    }

    private fun finishApp() {
        // Closes every activity in this task before the process is terminated with status 0.
        finishAffinity()
        exitProcess(0)
    }
}
