/*
 * Shows one meal alarm's time, name and status, and offers the actions that fit it: eat, postpone,
 * mark eaten or skip. The alarm id comes from the fragment arguments. Each time the view model's
 * LiveData for that id emits, it updates the labels and decides which buttons are visible. Each
 * button only forwards to a matching view model method, so the screen changes only when the
 * observed alarm changes. An interstitial ad is loaded in onResume and shown in onPause, and
 * analytics records the screen on resume.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentMealDetailsBinding
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.viewmodel.MealDetailsViewModel
import javax.inject.Inject

class MealDetailsFragment : BaseNestedFragment() {
    @Inject lateinit var mealDetailsViewModel: MealDetailsViewModel

    //region Lifecycle

    private var _binding: FragmentMealDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMealDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empties the labels and hides every status view before the first LiveData value arrives,
        // so the inflated defaults are never shown.
        cleanView()

        // If the MEAL_ALARM_ID argument is absent this yields 0, which is passed to the view model
        // unchanged.
        val mealAlarmId : Long = requireArguments().getLong("MEAL_ALARM_ID", 0L)
        val mealAlarmLiveData = mealDetailsViewModel.getMealAlarmLiveData(mealAlarmId)
        // Tied to the view lifecycle, so the observer stops before onDestroyView nulls the
        // binding.
        mealAlarmLiveData.observe(viewLifecycleOwner){
            binding.mealTimeLabel.text = mealDetailsViewModel.formatMealTime(requireContext(), it.alarmDate)
            binding.mealNameLabel.text = it.mealName
            updateMealStatusActions(it.alarmStatus)
        }

        setButtonsListeners()
    }

    override fun onResume() {
        super.onResume()

        mealDetailsViewModel.loadAppodealInterstitialAd(requireActivity())

        firebaseAnalyticsHelper.setCurrentScreen("MealDetails",this.javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()

        mealDetailsViewModel.showAppodealInterstitialAd(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    //endregion

    //region Ui

    private fun setButtonsListeners() {
        binding.backBtn.setOnClickListener { requireActivity().onBackPressed() }
        binding.eatButton.setOnClickListener { onEatMealClicked() }
        // Postpone delays are given in minutes: 15, 30 and 60.
        binding.postpone15minButton.setOnClickListener { onPostponeMealClicked(15) }
        binding.postpone30minButton.setOnClickListener { onPostponeMealClicked(30) }
        binding.postpone1hButton.setOnClickListener { onPostponeMealClicked(60) }
        // Triggers the same action as the eat button; the two buttons are shown for different
        // statuses.
        binding.markEatenButton.setOnClickListener { onEatMealClicked()}
        binding.skipButton.setOnClickListener { onSkipMealClicked() }
    }

    private fun cleanView() {
        binding.mealTimeLabel.text = ""
        binding.mealNameLabel.text = ""
        resetMealStatusActions()
    }

    private fun resetMealStatusActions() {
        binding.mealStatusIcon.visibility = View.GONE
        binding.mealStatus.visibility = View.GONE
        binding.eatButton.visibility = View.GONE
        binding.postponeByLabel.visibility = View.GONE
        binding.postponeButtonsContainer.visibility = View.GONE
        binding.markEatenButton.visibility = View.GONE
        binding.skipButton.visibility = View.GONE
        // The skip label is restored here because the EATEN case relabels this same button.
        // Without this step, an alarm that went from eaten to missed would keep the
        // mark-as-skipped text.
        binding.skipButton.text = getText(R.string.meal_details_skip_btn)
    }

    private fun updateMealStatusActions(mealAlarmStatus: AlarmStatus) {
        // Starts from everything hidden so each emission shows only the views that belong to the
        // new state.
        resetMealStatusActions()

        // For a subsequent meal, eat, postpone and skip are shown whatever the alarm's status is.
        if (mealDetailsViewModel.isSubsequentMeal()) {
            binding.eatButton.visibility = View.VISIBLE
            binding.postponeByLabel.visibility = View.VISIBLE
            binding.postponeButtonsContainer.visibility = View.VISIBLE
            binding.skipButton.visibility = View.VISIBLE
        } else {
            // Any status not listed here keeps the reset state, with no status text and no action
            // buttons.
            when (mealAlarmStatus) {
                AlarmStatus.EATEN -> {
                    binding.mealStatusIcon.visibility = View.VISIBLE
                    binding.mealStatusIcon.setBackgroundResource(R.drawable.circle_orange)
                    binding.mealStatusIcon.setImageResource(R.drawable.ic_meal_status_eaten)
                    binding.mealStatus.visibility = View.VISIBLE
                    binding.mealStatus.text = getString(R.string.meal_details_status_eaten)
                    binding.skipButton.visibility = View.VISIBLE
                    binding.skipButton.text = getText(R.string.meal_details_mark_as_skipped_btn)
                }
                AlarmStatus.SKIPPED -> {
                    binding.mealStatusIcon.visibility = View.VISIBLE
                    binding.mealStatusIcon.setBackgroundResource(R.drawable.circle_grey_light)
                    binding.mealStatusIcon.setImageResource(R.drawable.ic_meal_status_skipped)
                    binding.mealStatus.visibility = View.VISIBLE
                    binding.mealStatus.text = getString(R.string.meal_details_status_skipped)
                    binding.markEatenButton.visibility = View.VISIBLE
                }
                // A missed meal shows status text without an icon, together with the eat and skip
                // buttons.
                AlarmStatus.MISSED -> {
                    binding.mealStatus.visibility = View.VISIBLE
                    binding.mealStatus.text = getString(R.string.meal_details_status_missed)
                    binding.eatButton.visibility = View.VISIBLE
                    binding.skipButton.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    //endregion

    //region Actions

    private fun onEatMealClicked() {
        mealDetailsViewModel.onEatMealClicked()
    }

    private fun onPostponeMealClicked(delayInMin: Int) {
        mealDetailsViewModel.onPostponeMealClicked(delayInMin)
    }

    private fun onSkipMealClicked() {
        mealDetailsViewModel.onSkipMealClicked()
    }

    //endregion
}
