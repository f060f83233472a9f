/*
 * Shows a screen where the user can watch a rewarded video ad. The fragment itself only renders
 * the bonus status. RemoveAdsViewModel loads and shows the ad and exposes the bonus end time as
 * live data. When the view is created, the fragment subscribes to that time and then calls
 * onFragmentViewCreated. Each onResume asks the view model to load an ad. onDestroyView notifies
 * the view model before the binding is cleared. The action bar is hidden while the screen is
 * resumed.
 */
package com.jalvivex.mealreminder.view.fragment

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentRemoveAdsBinding
import com.jalvivex.mealreminder.helper.DateTimeHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.viewmodel.RemoveAdsViewModel
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

class RemoveAdsFragment : DaggerFragment() {

    @Inject lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    @Inject lateinit var preferences: PreferenceManagerHelper
    @Inject lateinit var removeAdsViewModel: RemoveAdsViewModel

    private var _binding: FragmentRemoveAdsBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRemoveAdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not a DaggerAppCompatActivity; the exception is ignored
        // so setup continues. With the animation off, hide and show happen at once.
        try {
            (requireActivity() as DaggerAppCompatActivity).supportActionBar?.setShowHideAnimationEnabled(false)
        } catch (ignored: Exception) { }

        binding.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.viewVideoButton.setOnClickListener {
            removeAdsViewModel.showRewardedVideoAd(requireActivity())
        }

        // Observe live data
        removeAdsViewModel.getRewardedVideoAdBonusEndTimeLiveData()?.observe(viewLifecycleOwner) { rewardedVideoAdBonusEndTime ->
            refreshRewardedVideoAdBonusStatus(rewardedVideoAdBonusEndTime)
        }

        // Initialize view model
        removeAdsViewModel.onFragmentViewCreated(requireContext(), view)

    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as DaggerAppCompatActivity).supportActionBar?.hide()
        // An ad is requested on every resume, so returning to the screen after watching one loads
        // a fresh ad.
        removeAdsViewModel.loadRewardedVideoAd(requireActivity())
        firebaseAnalyticsHelper.setCurrentScreen("RemoveAds", this::class.java.simpleName)
    }

    override fun onPause() {
        (requireActivity() as DaggerAppCompatActivity).supportActionBar?.show()
        super.onPause()
    }

    override fun onDestroyView() {
        // The view model is told about the teardown while the binding is still set.
        removeAdsViewModel.onFragmentDestroyView()
        super.onDestroyView()
        _binding = null
    }

    private fun refreshRewardedVideoAdBonusStatus(bonusEndTime: OffsetDateTime?) {
        // The bonus counts as active only when its end time is strictly after now. A null time, or
        // one even a minute in the past, shows the expired message.
        if (bonusEndTime != null && bonusEndTime.isAfter(OffsetDateTime.now())) {
            // The day is formatted with a pattern from resources, and the time follows the
            // device's 12- or 24-hour setting.
            val formattedTimeDay = DateTimeHelper.getFormattedDateTimeWithPattern(bonusEndTime, getString(R.string.remove_ads_bonus_end_time_day_format))
            val formattedTimeTime = DateTimeHelper.getFormattedTime(bonusEndTime, DateFormat.is24HourFormat(requireContext()))
            binding.bonusEndTimeStatus.setText(getString(R.string.remove_ads_bonus_end_time, formattedTimeDay, formattedTimeTime))
        } else {
            binding.bonusEndTimeStatus.setText(getString(R.string.remove_ads_bonus_end_time_expired))
        }
    }

}
