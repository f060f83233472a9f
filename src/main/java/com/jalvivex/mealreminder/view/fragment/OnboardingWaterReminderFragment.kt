/*
 * Runs the onboarding page where the user sets a daily water goal and a units system. When the
 * view is created, the goal field gets a default value derived from the view model's stored units
 * system, and the spinner is set to the matching position. Picking another spinner entry later
 * swaps the default for that unit's default. Pressing next checks that the goal is not zero,
 * writes the goal and the selected unit code to the shared onboardingViewModel, and only then
 * hands navigation to the parent class.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentOnboardingWaterReminderBinding
import com.jalvivex.mealreminder.extension.config
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class OnboardingWaterReminderFragment : OnboardingBaseFragment() {

    @Inject
    lateinit var unitsSystemHelper: UnitsSystemHelper

    private var _binding: FragmentOnboardingWaterReminderBinding? = null
    /**
     * Non-null view of _binding, valid only from onCreateView until onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingWaterReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.setScrollView(binding.scrollView)

        binding.backBtn.setOnClickListener {
            goToPreviousPage()
        }
        binding.nextBtn.setOnClickListener {
            goToNextPage()
        }

        // Prefill the default water reminder daily goal number and the units system
        val unitsSystem = onboardingViewModel.getUnitsSystem()
        binding.waterReminderDailyGoal.setDefaultNumber(unitsSystemHelper.getVolumeDefaultValue(unitsSystem))
        binding.unitsSystemSpinner.setSelection(unitsSystemHelper.getUnitsCodePosition(unitsSystem))

        // Change the default number when selecting a new unit of measurement
        binding.unitsSystemSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // AdapterView reports INVALID_POSITION (-1) when there is no selection, so only
                // real positions update the default.
                if (position >= 0)
                    binding.waterReminderDailyGoal.setDefaultNumber(
                        unitsSystemHelper.getVolumeDefaultValue(unitsSystemHelper.getUnitCodeAtPosition(position))
                    )
            }
            // With no selection, the current goal value is left as it is.
            override fun onNothingSelected(parentView: AdapterView<*>?) { }
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsHelper.setCurrentScreen("OnboardingWaterReminderFragment", this::class.java.simpleName)
        firebaseAnalyticsHelper.logSimpleEvent("ONBOARDING_WATER_REMINDER")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the view binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    // Override goToNextPage: validate, fill this page data, and execute the parent's goToNextPage method
    override fun goToNextPage() {
        // If validation fails, nothing is saved and the page stays put. The unit code is read from
        // the spinner's position at this moment, so a change made after prefill is what gets
        // stored.
        if (validateForm()) {
            onboardingViewModel.saveWaterReminderDailyGoal(binding.waterReminderDailyGoal.number)
            onboardingViewModel.saveUnitsSystem(unitsSystemHelper.getUnitCodeAtPosition(binding.unitsSystemSpinner.selectedItemPosition))
            super.goToNextPage()
        }
    }

    private fun validateForm(): Boolean {
        // Zero is the only value rejected here. The snackbar is anchored to the next button so it
        // appears above it.
        if (binding.waterReminderDailyGoal.number == 0) {
            Snackbar.make(
                requireView(),
                R.string.onboarding_water_reminder_daily_goal_zero_error,
                Snackbar.LENGTH_LONG
            )
                .setAnchorView(binding.nextBtn)
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                .config(requireContext())
                .show()
            return false
        }
        return true
    }

}
