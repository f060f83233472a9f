/*
 * Plays haptic patterns for meal and water alarms and cancels them, remembering which activity
 * started the current vibration. Each vibrate call first cancels any running pattern and takes
 * ownership, so a later stopVibration from an activity that is not the owner does nothing. Whether
 * the meal pattern loops depends on the continuous-alarm preference.
 */
package com.jalvivex.mealreminder.helper

import android.app.Activity
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import javax.inject.Inject

class VibratorHelper @Inject constructor(
    private val preferences: PreferenceManagerHelper,
    private val vibrator: Vibrator
) {

    private var lastActivityInControl: Activity? = null

    fun vibrate(activity: Activity) {
        stopVibration()
        lastActivityInControl = activity
        if (vibrator.hasVibrator()) {
            val fireWaveformPattern =
                longArrayOf(200, 250, 200, 250, 200, 250, 200, 250, 2200)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        fireWaveformPattern,
                        shouldRepeat()
                    )
                )
            } else {
                vibrator.vibrate(fireWaveformPattern, shouldRepeat())
            }
        }
    }

    fun vibrateWaterAlarm(activity: Activity) {
        stopVibration()
        lastActivityInControl = activity
        if (vibrator.hasVibrator()) {
            // A single 600 ms pulse after a 400 ms delay, never repeated.
            val fireWaveformPattern = longArrayOf(400, 600, 400)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(fireWaveformPattern, -1))
            } else {
                vibrator.vibrate(fireWaveformPattern, -1)
            }
        }
    }

    /**
     * Cancels the vibration unless it was started by a different activity than the given one.
     */
    fun stopVibration(activity: Activity? = null) {
        val lastActivityInControl = this.lastActivityInControl
        // A null activity skips the owner check and always cancels.
        if (lastActivityInControl != null && activity != null && lastActivityInControl != activity) {
            return
        }
        if (vibrator.hasVibrator()) {
            vibrator.cancel()
        }
        this.lastActivityInControl = null
    }

    /**
     * Repeat index 0 loops the whole pattern from its start; -1 plays it once.
     */
    private fun shouldRepeat(): Int {
        return if (preferences.isMealAlarmContinuous()) {
            0
        } else {
            -1
        }
    }
}
