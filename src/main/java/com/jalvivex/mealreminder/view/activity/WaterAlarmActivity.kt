/*
 * Shows a screen where the user picks a water volume on a seek bar and either records it as drunk
 * or skips. The view model owns the logic. The activity reports lifecycle events, back presses and
 * button clicks to it, and fills labels from its values. The seek bar progress serves as a volume
 * index shared by the labels and the drink action.
 */
package com.jalvivex.mealreminder.view.activity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentWaterBinding
import com.jalvivex.mealreminder.viewmodel.WaterAlarmViewModel
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class WaterAlarmActivity : DaggerAppCompatActivity(), SeekBar.OnSeekBarChangeListener {
    @Inject
    lateinit var waterAlarmViewModel: WaterAlarmViewModel

    private lateinit var binding: FragmentWaterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prepareView()

        // Runs after prepareView, so the binding and the observers exist before the view model
        // gets the activity.
        waterAlarmViewModel.onActivityCreate(this)
    }

    override fun onResume() {
        super.onResume()

        // Read again on every resume from the launching intent. If the extra is absent, it is
        // false.
        val fromDrinkNotification = intent.getBooleanExtra("ALARM_FROM_NOTIFICATION", false)

        waterAlarmViewModel.onActivityResume(this, fromDrinkNotification)
    }

    override fun onBackPressed() {
        // super is not called, so the activity is not closed here. Back handling is left entirely
        // to the view model.
        waterAlarmViewModel.onActivityBackPressed(this)
    }

    /**
     * At changes of the seekBar position, update the UI labels, showing the user the selected quantity
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Labels are rebuilt from the seek bar's current progress, not from the progress argument.
        updateVolumeDisplay()
    }

    private fun prepareView() {
        binding = FragmentWaterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Register to statistics
        waterAlarmViewModel.getTodayWaterStatsLiveData().observe(this) { stats ->
            stats?.let {
                // Update daily progress percentage
                binding.dailyProgressLabel.text = getString(
                    R.string.water_stats, waterAlarmViewModel.getDailyProgressPercentage(stats)
                )
            }
        }

        // Register to the seekBar to receive updates whenever the progress changes
        binding.volumeSelector.setOnSeekBarChangeListener(this)

        // Set the default volume as the initial value for the UI
        binding.volumeSelector.progress = waterAlarmViewModel.getDefaultVolumeIndex()

        binding.drinkButton.setOnClickListener {
            // Sends the selected index, not a volume amount.
            waterAlarmViewModel.onDrinkClicked(this, binding.volumeSelector.progress)
        }

        // Made visible explicitly here, whatever the layout's default.
        binding.skipButton.visibility = View.VISIBLE
        binding.skipButton.setOnClickListener {
            waterAlarmViewModel.onSkipClicked(this)
        }
    }

    private fun updateVolumeDisplay() {
        // Both labels come from the same index. The view model turns it into a name and a value
        // with units.
        binding.volumeName.text = waterAlarmViewModel.getVolumeLabel(
            this, binding.volumeSelector.progress
        )

        binding.volumeValueWithUnits.text = waterAlarmViewModel.getVolumeValueWithUnits(
            this, binding.volumeSelector.progress
        )
    }

    // @formatter:off
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
    // @formatter:on
}
