/*
 * Lets the user pick a drink volume with a seek bar, shows today's water progress and records a
 * drink. The fragment is its own seek bar listener, and each progress change rebuilds both volume
 * texts from the view model. Those texts use the current progress as an index. Tapping drink
 * passes that index to the view model and then goes back.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentWaterBinding
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.viewmodel.WaterViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class WaterFragment : DaggerFragment(), SeekBar.OnSeekBarChangeListener {

    private var _binding: FragmentWaterBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var waterViewModel: WaterViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waterViewModel.getTodayWaterStatsLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                // A null result leaves the previous label in place; otherwise the view model turns
                // the stats into the percentage that fills the string resource.
                binding.dailyProgressLabel.text =
                    getString(R.string.water_stats, waterViewModel.getDailyProgressPercentage(it))
            }
        }

        // The listener is attached before the default index is set, so that assignment can reach
        // updateVolumeDisplay.
        binding.volumeSelector.setOnSeekBarChangeListener(this)
        binding.volumeSelector.progress = waterViewModel.getDefaultVolumeIndex()

        binding.drinkButton.setOnClickListener {
            waterViewModel.onDrinkClicked(requireContext(), binding.volumeSelector.progress)
            // Leaves this screen right after the drink is passed on.
            requireActivity().onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalyticsHelper.setCurrentScreen("Water", javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * fromUser is not checked, so a progress change made in code refreshes the texts the same way
     * a drag does.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        updateVolumeDisplay()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // EMPTY
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // EMPTY
    }

    private fun updateVolumeDisplay() {
        binding.volumeName.text = waterViewModel.getVolumeLabel(
            requireContext(), binding.volumeSelector.progress
        )
        binding.volumeValueWithUnits.text = waterViewModel.getVolumeValueWithUnits(
            requireContext(), binding.volumeSelector.progress
        )
    }
}
