/*
 * Re-arms meal and water alarms after the device finishes booting or the exact-alarm permission
 * state changes; any other action is ignored.
 */
package com.jalvivex.mealreminder.receiver

import android.content.Context
import android.content.Intent
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class BootBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var mealAlarmManager: MealAlarmManager

    @Inject
    lateinit var waterAlarmManager: WaterAlarmManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injection of both managers happens inside super.onReceive, so it must come first.
        super.onReceive(context, intent)

        when (intent.action) {
            // Timezone correction runs before setUpAfterBootCompleted so meal alarms are scheduled
            // from corrected times.
            Intent.ACTION_BOOT_COMPLETED,
            "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> {
                //Correct meal alarms' time if timezone has changed.
                mealAlarmManager.correctMealAlarmsIfTimezoneHasChanged()

                //Set up meal alarms after boot.
                mealAlarmManager.setUpAfterBootCompleted()

                waterAlarmManager.setUpAfterBootCompleted()
            }
        }
    }
}
