/*
 * Contributes dagger.android injectors for the app's broadcast receivers, so each receiver can get
 * its dependencies from the application graph, much as ActivityModule does for the screens.
 */
package com.jalvivex.mealreminder.application.module

import com.jalvivex.mealreminder.receiver.AppUpdateBroadcastReceiver
import com.jalvivex.mealreminder.receiver.BootBroadcastReceiver
import com.jalvivex.mealreminder.receiver.MealAlarmBroadcastReceiver
import com.jalvivex.mealreminder.receiver.NewDayBroadcastReceiver
import com.jalvivex.mealreminder.receiver.TimeChangeBroadcastReceiver
import com.jalvivex.mealreminder.receiver.WaterAlarmBroadcastReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverModule {

    /**
     * These subcomponents declare no modules, so receivers see only application-level bindings.
     * Singleton bindings such as the database are shared with activities, and adding a receiver
     * that injects itself needs one more method here.
     */
    @ContributesAndroidInjector
    abstract fun contributeBootBroadcastReceiver(): BootBroadcastReceiver

    @ContributesAndroidInjector
    abstract fun contributeMealAlarmBroadcastReceiver(): MealAlarmBroadcastReceiver

    @ContributesAndroidInjector
    abstract fun contributeWaterAlarmBroadcastReceiver(): WaterAlarmBroadcastReceiver

    @ContributesAndroidInjector
    abstract fun contributeTimeChangeBroadcastReceiver(): TimeChangeBroadcastReceiver

    @ContributesAndroidInjector
    abstract fun contributeAppUpdateBroadcastReceiver(): AppUpdateBroadcastReceiver

    @ContributesAndroidInjector
    abstract fun contributeNewDayBroadcastReceiver(): NewDayBroadcastReceiver
}
