/*
 * Lets an alarm activity show over the lock screen, wake the display and, when the preference asks
 * for continuous alarms, keep the screen on. Each call applies window flags or activity methods
 * suited to the API level, so callers must invoke them on an activity whose window already exists,
 * typically before content is shown.
 */
package com.jalvivex.mealreminder.manager

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.view.WindowManager
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import javax.inject.Inject

class LockedScreenManager @Inject constructor(private val preferences: PreferenceManagerHelper) {

    @Suppress("DEPRECATION")
    fun setWindowAlwaysVisible(activity: Activity) {
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older versions use the matching
        // window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    fun keepScreenOnWhenContinuousAlarm(activity: Activity) {
        if (preferences.isMealAlarmContinuous()) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @Suppress("DEPRECATION")
    fun dismissNonSecureKeyguard(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val keyguardManager = activity
                .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            // Dismisses only a keyguard that needs no credential; when the device is locked
            // securely, the activity stays shown over the lock screen.
            if (keyguardManager.isKeyguardLocked && !keyguardManager.isDeviceLocked) {
                keyguardManager.requestDismissKeyguard(activity, null)
            }
        } else {
            // Before API 26 this flag dismisses only a non-secure keyguard.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
    }
}
