/*
 * Builds today's meal screen from LiveData supplied by the injected view model: meal rows that
 * open details, daily meal and water stats, and the next alarm time. Every observer is tied to the
 * view lifecycle. The meal-list observer rebuilds all rows and then puts a placeholder in the
 * middle slot. A native ad delivered later replaces whichever ad view sits in that slot. onResume
 * requests the ad and starts the stats timer, which onPause stops.
 */
package com.jalvivex.mealreminder.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.appodeal.ads.NativeAd
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentMealsBinding
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus
import com.jalvivex.mealreminder.view.activity.SettingsActivity
import com.jalvivex.mealreminder.view.component.MealListAppodealNativeAd
import com.jalvivex.mealreminder.view.component.MealListItem
import com.jalvivex.mealreminder.view.component.MealListNativeAdPlaceholder
import com.jalvivex.mealreminder.viewmodel.MealsViewModel
import dagger.android.support.DaggerFragment
import org.threeten.bp.OffsetDateTime
import javax.inject.Inject
import kotlin.math.ceil

class MealsFragment : DaggerFragment() {
    @Inject
    lateinit var mealsViewModel: MealsViewModel

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    private var _binding: FragmentMealsBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Ad views currently in the list, kept so they can be removed by reference; null when none is
     * shown.
     */
    private var nativeAdPlaceholder: MealListNativeAdPlaceholder? = null
    private var appodealNativeAd: MealListAppodealNativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMealsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appodealNativeAdLiveData = mealsViewModel.getAppodealNativeAdLiveData()
        appodealNativeAdLiveData.observe(viewLifecycleOwner) { appodealNativeAd: NativeAd? ->
            if (appodealNativeAd != null) {
                // Removing the current ad view and placeholder first keeps at most one ad view in
                // the list; a null ad only clears the slot.
                destroyNativeAd()
                displayAppodealNativeAd(appodealNativeAd)
            } else {
                destroyNativeAd()
            }
        }

        val todayMealsLiveData = mealsViewModel.getTodayMealsLiveData()
        todayMealsLiveData.observe(viewLifecycleOwner) { mealAlarmPojoList ->
            // The shown ad is released with the list; the placeholder holds its slot until the
            // next load.
            destroyNativeAd()
            // After this clear, the list holds only the meal rows added below, which the ad
            // position math relies on.
            binding.mealList.removeAllViews()
            if (mealAlarmPojoList != null) {
                // Count eaten meals
                var eatenMealsQty = 0

                for (mealAlarmPojo in mealAlarmPojoList) {
                    val mealListItem = MealListItem(requireContext())
                    mealListItem.setMealAlarm(mealAlarmPojo)
                    mealListItem.setOnClickListener {
                        showMealDetails(mealAlarmPojo.alarmId)
                    }
                    binding.mealList.addView(mealListItem)
                    // For example, 5 alarms with 2 eaten gives updateMealsStats(2, 5). A null list
                    // leaves the list empty and the stats untouched.
                    if (mealAlarmPojo.alarmStatus == AlarmStatus.EATEN) {
                        eatenMealsQty++
                    }
                }

                binding.dailyStats.updateMealsStats(eatenMealsQty, mealAlarmPojoList.size)
                // This runs after all rows are added, so the placeholder's position is computed
                // from the meal count alone.
                displayNativeAdPlaceholder()

            }
        }

        val todayWaterStatsLiveData = mealsViewModel.getTodayWaterStatsLiveData()
        todayWaterStatsLiveData.observe(viewLifecycleOwner) { waterEntityList ->
            if (waterEntityList != null) {
                binding.dailyStats.updateWaterStats(
                    mealsViewModel.sumDrankWaterVolume(waterEntityList),
                    mealsViewModel.getWaterReminderDailyGoal()
                )
            }
        }

        val subsequentMealAlarmTimeLiveData = mealsViewModel.getSubsequentMealAlarmTimeLiveData()
        subsequentMealAlarmTimeLiveData.observe(viewLifecycleOwner) { subsequentMealAlarmTime: OffsetDateTime? ->
            binding.dailyStats.setSubsequentMealAlarmTime(subsequentMealAlarmTime)
            // Only a non-null time strictly earlier than now triggers revalidation; a null time is
            // still passed to the stats view.
            if (subsequentMealAlarmTime != null && subsequentMealAlarmTime.isBefore(
                    OffsetDateTime.now()
                )
            ) {
                // Subsequent alarm time already passed, let ViewModel revalidate alarms
                mealsViewModel.validateMealAndWaterAlarms()
            }
        }

        binding.helpBtn.setOnClickListener {
            showHelpScreen()
        }

        binding.settingsBtn.setOnClickListener {
            showSettingsScreen()
        }
    }

    override fun onResume() {
        super.onResume()

        // This is read on every resume, so the stats view picks up the current water reminder
        // setting each time the screen returns.
        binding.dailyStats.setWaterReminderEnabled(mealsViewModel.isWaterReminderEnabled())
        binding.dailyStats.startLayoutUpdateTimer(requireActivity())

        // Attempt to load native ad
        mealsViewModel.loadAppodealNativeAd(requireActivity())

        // The screen name is reported on every resume, not once per view.
        firebaseAnalyticsHelper.setCurrentScreen("Meals", javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()

        // Stop the layout update timer
        binding.dailyStats.stopLayoutUpdateTimer(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun displayNativeAdPlaceholder() {
        // This is called right after the rows are built, so the count here is the number of meals.
        val mealListItemQty = binding.mealList.childCount

        if (mealListItemQty < 2)
            return /* Do not display ad, if list has less than two items */

        // Half the rows, rounded up. For example, 5 rows gives 3 and 4 rows gives 2. Insertion at
        // that index leaves that many meal rows above the ad.
        val adPosition = ceil(mealListItemQty.toDouble() / 2).toInt()

        // Display placeholder
        nativeAdPlaceholder = MealListNativeAdPlaceholder(requireContext())

        // The elevation follows the status the view model reports for the same index the ad takes.
        nativeAdPlaceholder!!.alignElevationWithSubsequentMeal(
            mealsViewModel.getMealAlarmStatusAtPosition(
                adPosition
            )
        )

        binding.mealList.addView(nativeAdPlaceholder, adPosition)
    }

    private fun destroyNativeAdPlaceholder() {
        if (nativeAdPlaceholder != null) {
            binding.mealList.removeView(nativeAdPlaceholder)
            nativeAdPlaceholder = null
        }
    }

    private fun displayAppodealNativeAd(appodealNativeAd: NativeAd) {
        // The observer has already removed any previous ad view, so after this only meal rows
        // remain. The count and position then match those the placeholder used.
        destroyNativeAdPlaceholder()

        val mealListItemQty = binding.mealList.childCount
        if (mealListItemQty < 2) {
            // The ad is released here because the fragment keeps no reference to an ad it does not
            // show.
            appodealNativeAd.destroy()
            return /* Do not display ad, if list has less than two items */
        }

        val adPosition = ceil(mealListItemQty.toDouble() / 2).toInt()

        this.appodealNativeAd = MealListAppodealNativeAd(requireContext())

        this.appodealNativeAd!!.setAppodealNativeAd(appodealNativeAd)

        this.appodealNativeAd!!.alignElevationWithSubsequentMeal(
            mealsViewModel.getMealAlarmStatusAtPosition(
                adPosition
            )
        )

        binding.mealList.addView(this.appodealNativeAd, adPosition)
    }

    private fun destroyNativeAd() {
        // The view is removed before its ad is released. The field is cleared afterwards, so a
        // repeated call does nothing.
        if (appodealNativeAd != null) {
            binding.mealList.removeView(appodealNativeAd)
            appodealNativeAd!!.destroyAd()
            appodealNativeAd = null
        }
        destroyNativeAdPlaceholder()
    }

    private fun showHelpScreen() {
        try {
            // Navigation errors are swallowed. One example is an action that is unavailable from
            // the current destination after a quick double tap.
            findNavController().navigate(R.id.action_MealsFragment_to_HelpFragment)
        } catch (ignore: Exception) {
        }
    }

    private fun showSettingsScreen() {
        startActivity(Intent(activity, SettingsActivity::class.java))
    }

    private fun showMealDetails(mealAlarmId: Long) {
        // The meal's alarm id travels as a Long argument under the key MEAL_ALARM_ID.
        val args = bundleOf("MEAL_ALARM_ID" to mealAlarmId)

        try {
            findNavController().navigate(R.id.action_MealsFragment_to_MealDetailsFragment, args)
        } catch (ignore: Exception) {
        }
    }
}
