/*
 * Runs the onboarding page where the user picks one of two meal-planning modes with tabs, enters
 * that mode's times, and sets the smart postponing and water reminder switches. Picking a tab
 * changes the summary text and shows only that mode's input group. Each change of the water switch
 * is passed to the base fragment. On Next, the chosen mode's values and both switch states are
 * written into the shared onboarding view model, and the flag that makes the meal-time
 * confirmation page rebuild is set. Only after that is the interval plan checked, and the page
 * moves on only if the check passes.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentOnboardingMealPlanningBinding
import com.jalvivex.mealreminder.extension.config
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

class OnboardingMealPlanningFragment : OnboardingBaseFragment(), TabLayout.OnTabSelectedListener,
    CompoundButton.OnCheckedChangeListener {

    private var _binding: FragmentOnboardingMealPlanningBinding? = null

    /**
     * The `!!` throws when `_binding` is null, so this is only usable between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    //region FRAGMENT
    //-------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        _binding = FragmentOnboardingMealPlanningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.setScrollView(binding.scrollView)

        binding.backBtn.setOnClickListener { goToPreviousPage() }
        binding.nextBtn.setOnClickListener { goToNextPage() }

        // Adding the listener does not replay the current selection, so which data group shows
        // before the first tab change is set by the inflated layout.
        binding.onboardingModeTabs.addOnTabSelectedListener(this)
        binding.waterRemindersSwitch.setOnCheckedChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsHelper.setCurrentScreen("OnboardingMealPlanning", javaClass.simpleName)
        firebaseAnalyticsHelper.logSimpleEvent("ONBOARDING_MEAL_PLANNING")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    //-------------------------------
    //endregion

    //region TAB SELECTED
    //-------------------------------
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 0 is optimal mode and 1 is interval mode; any other position leaves the views
        // unchanged.
        when (tab.position) {
            0 -> {
                binding.onboardingModeSummary.text = getString(R.string.onboarding_mode_optimal_summary)
                binding.onboardingOptimalData.visibility = View.VISIBLE
                binding.onboardingIntervalData.visibility = View.GONE
            }
            1 -> {
                binding.onboardingModeSummary.text = getString(R.string.onboarding_mode_interval_summary)
                binding.onboardingIntervalData.visibility = View.VISIBLE
                binding.onboardingOptimalData.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Passes every toggle, on or off, to the base fragment's handler.
        super.onWaterReminderStatusChanged(checked)
    }
    //-------------------------------
    //endregion

    override fun goToNextPage() {
        // The values are saved before validation because validateForm asks the view model, which
        // gets no form values, so the interval data must already be stored there. As a result,
        // rejected input stays saved and the refresh flag stays set.
        when (binding.onboardingModeTabs.selectedTabPosition) {
            0 -> {//Optimal mode
                onboardingViewModel.saveOptimalMode(binding.optimalDayStartTime.time, binding.optimalDayEndTime.time)
            }
            1 -> {//Interval mode
                onboardingViewModel.saveIntervalMode(binding.intervalNumberOfMeals.number,
                    binding.intervalFirstMealTime.time,
                    binding.intervalTimeBetweenMeals.getTimeDifferenceInSec()
                )
            }
        }
        onboardingViewModel.saveCommonData(binding.smartAlarmPostponingSwitch.isChecked, binding.waterRemindersSwitch.isChecked)
        // The confirmation page reads this flag in onResume and clears it after rebuilding its
        // list.
        onboardingViewModel.setRefreshMealTimeConfirmationList(true)

        if (validateForm()) {
            super.goToNextPage()
        }
    }

    /**
     * Only interval mode is checked; optimal mode, or no selected tab, always passes.
     */
    private fun validateForm(): Boolean {
        if (binding.onboardingModeTabs.selectedTabPosition == 1) {
            if (onboardingViewModel.isIntervalModeUnder24Hours()) {
                return true
            }
            // Anchoring the message to the Next button keeps it from covering the button that
            // triggered it.
            Snackbar.make(requireView(), R.string.onboarding_mode_interval_total_timebox_above_24h_error, Snackbar.LENGTH_LONG)
                .setAnchorView(binding.nextBtn)
                .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                .config(requireContext())
                .show()
            return false
        }
        return true
    }
}
