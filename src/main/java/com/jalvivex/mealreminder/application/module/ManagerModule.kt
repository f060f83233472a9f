/*
 * Builds the app's manager objects by hand from helpers and repositories that Dagger resolves
 * elsewhere in the component's graph. All five providers are @Singleton, so each manager is
 * created once per component and then shared. MealAlarmManager and WaterAlarmManager take the same
 * preferences, alarm repository, alarm helper and analytics helper, and differ only in their meal
 * or water repository.
 */
package com.jalvivex.mealreminder.application.module

import com.jalvivex.mealreminder.helper.AlarmManagerHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.manager.AdsManager
import com.jalvivex.mealreminder.manager.AppRaterManager
import com.jalvivex.mealreminder.manager.LockedScreenManager
import com.jalvivex.mealreminder.manager.MealAlarmManager
import com.jalvivex.mealreminder.manager.WaterAlarmManager
import com.jalvivex.mealreminder.model.repository.AlarmRepository
import com.jalvivex.mealreminder.model.repository.MealRepository
import com.jalvivex.mealreminder.model.repository.WaterRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ManagerModule {

    @Provides
    @Singleton
    fun provideAdsManager(
        preferences: PreferenceManagerHelper,
        firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    ): AdsManager {
        return AdsManager(preferences, firebaseAnalyticsHelper)
    }

    @Provides
    @Singleton
    fun provideAppRaterManager(preferences: PreferenceManagerHelper): AppRaterManager {
        return AppRaterManager(preferences)
    }

    /**
     * Each parameter type must be bindable somewhere in ApplicationComponent's graph; otherwise
     * the component fails to compile. Its arguments are forwarded to the constructor in that
     * constructor's order.
     */
    @Provides
    @Singleton
    fun provideMealAlarmManager(
        preferences: PreferenceManagerHelper, mealRepository: MealRepository,
        alarmRepository: AlarmRepository, alarmManagerHelper: AlarmManagerHelper,
        firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    ): MealAlarmManager {
        return MealAlarmManager(
            preferences,
            mealRepository,
            alarmRepository,
            alarmManagerHelper,
            firebaseAnalyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideWaterAlarmManager(
        preferences: PreferenceManagerHelper, waterRepository: WaterRepository,
        alarmRepository: AlarmRepository, alarmManagerHelper: AlarmManagerHelper,
        firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    ): WaterAlarmManager {
        return WaterAlarmManager(
            preferences,
            waterRepository,
            alarmRepository,
            alarmManagerHelper,
            firebaseAnalyticsHelper
        )
    }

    /**
     * Like AppRaterManager, this needs only the preferences helper, and it is likewise created
     * once and shared.
     */
    @Provides
    @Singleton
    fun provideLockedScreenManager(preferences: PreferenceManagerHelper): LockedScreenManager {
        return LockedScreenManager(preferences)
    }
}
