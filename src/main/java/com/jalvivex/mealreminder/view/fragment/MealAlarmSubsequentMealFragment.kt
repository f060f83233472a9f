/*
 * Shows the screen that follows a meal alarm, with the next meal's time and name taken from the
 * shared MealAlarmSummaryViewModel. onViewCreated reads four things from that view model: the
 * current alarm status, the subsequent meal time and name, and the current meal layout. It fills
 * the bound labels and then styles the background and close button for that layout. The close
 * button hands control back through the base class listener, and a banner ad is loaded into its
 * own container. The view binding exists only between onCreateView and onDestroyView, so every
 * binding access must happen inside that window.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.common.AdsConfig
import com.jalvivex.mealreminder.databinding.FragmentMealAlarmSubsequentMealBinding
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import javax.inject.Inject

class MealAlarmSubsequentMealFragment : MealAlarmSummaryBaseFragment() {

    @Inject lateinit var preferences : PreferenceManagerHelper

    //region Lifecycle

    private var _binding: FragmentMealAlarmSubsequentMealBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMealAlarmSubsequentMealBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a skipped current meal changes the header; for any other status the header keeps
        // the text it was inflated with.
        if (mealAlarmSummaryViewModel.currentAlarmStatus == AlarmStatus.SKIPPED) {
            binding.headerLabel.text = getString(R.string.meal_alarm_current_meal_skipped)
        }

        // The view model must return a subsequent meal time at this point, because a null value
        // throws here. The time is then formatted in 24-hour or 12-hour form to follow the device
        // setting.
        val mealTime = mealAlarmSummaryViewModel.getSubsequentMealAlarmTime()!!
        val mealTimeFormatted = DateTimeHelper.getFormattedTime(mealTime, DateFormat.is24HourFormat(requireContext()))
        binding.subsequentMealTimeLabel.text = mealTimeFormatted

        val mealName = mealAlarmSummaryViewModel.getSubsequentMealAlarmName()
        binding.subsequentMealNameLabel.text = mealName

        // Applied after the labels so the background image and button colours match the layout of
        // the current meal.
        updateMealAlarmLayout(mealAlarmSummaryViewModel.currentMealAlarmLayout)

        // Passes this fragment to whatever listener the host registered on the base class; with
        // none registered, the click does nothing.
        binding.closeButton.setOnClickListener { onCTAClicked(this) }

        loadBannerAd(binding.adViewContainer, AdsConfig.appodealSubsequentMealBannerPlacementName)
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalyticsHelper.setCurrentScreen("MealAlarmSubsequentMeal",this.javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment keeps no reference to destroyed views; binding must not be read
        // after this point.
        _binding = null
    }

    //endregion

    //region Ui
    private fun updateMealAlarmLayout(mealAlarmLayout: MealLayout?) {
        // Each listed layout sets its own background image and close button tint. Lunch is the
        // only one that uses grey button text; the others use white. A null layout, or any other
        // value, leaves the views as they were inflated.
        when(mealAlarmLayout) {
            MealLayout.BREAKFAST -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_breakfast)
                binding.closeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.blue)
            }
            MealLayout.SECOND_BREAKFAST -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_second_breakfast)
                binding.closeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            }
            MealLayout.LUNCH -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_lunch)
                binding.closeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.orange)
            }
            MealLayout.AFTERNOON_SNACK -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_afternoon_snack)
                binding.closeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.pink)
            }
            MealLayout.DINNER -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_dinner)
                binding.closeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.blue)
            }
            MealLayout.SNACK -> {
                binding.mealAlarmBg.setImageResource(R.drawable.meal_layout_snack)
                binding.closeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            }
            else -> {}
        }
    }

    //endregion
}
