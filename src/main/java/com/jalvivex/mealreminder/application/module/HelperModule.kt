/*
 * Hands out the app's helper objects, each built from the application and, where needed, an
 * Android system service looked up by name. Two helpers are held in lazy properties. The first is
 * the preferences helper, which the analytics, system-settings, media and vibrator helpers all
 * receive. The second is the analytics helper, which the notification helper receives. Every other
 * provider builds a new object each time it runs.
 */
package com.jalvivex.mealreminder.application.module

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import com.jalvivex.mealreminder.helper.AlarmManagerHelper
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.MediaPlayerHelper
import com.jalvivex.mealreminder.helper.NotificationHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.helper.SystemSettingsHelper
import com.jalvivex.mealreminder.helper.UnitsSystemHelper
import com.jalvivex.mealreminder.helper.VibratorHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The application is fixed at construction, so this module must be handed to the component
 * builder explicitly. Its providers take no parameters: the helpers that other helpers need are
 * built here once and reused.
 */
@Module
class HelperModule(private val application: Application) {

    /**
     * Kotlin's lazy is synchronized by default, so two threads reading this for the first time
     * still build only one helper.
     */
    private val preferenceManagerHelper by lazy { PreferenceManagerHelper(application) }

    private val firebaseAnalyticsHelper by lazy {
        // The first read of this property also forces preferenceManagerHelper to be built.
        FirebaseAnalyticsHelper(application, preferenceManagerHelper)
    }

    @Provides
    @Singleton
    fun providePreferenceManagerHelper(): PreferenceManagerHelper {
        return preferenceManagerHelper
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsHelper(): FirebaseAnalyticsHelper {
        return firebaseAnalyticsHelper
    }

    @Provides
    @Singleton
    fun provideSystemSettingsHelper(): SystemSettingsHelper {
        // getSystemService returns a plain Object. The as cast throws if the service is missing or
        // is of another type. This method and provideAlarmManagerHelper each look up the alarm
        // service separately.
        return SystemSettingsHelper(
            application,
            preferenceManagerHelper,
            application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        )
    }

    @Provides
    @Singleton
    fun provideAlarmManagerHelper(): AlarmManagerHelper {
        return AlarmManagerHelper(
            application,
            application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        )
    }

    @Provides
    @Singleton
    fun provideMediaPlayerHelper(): MediaPlayerHelper {
        // A new MediaPlayer is made on every call, so each MediaPlayerHelper gets a player of its
        // own.
        return MediaPlayerHelper(
            application,
            preferenceManagerHelper,
            application.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
            MediaPlayer()
        )
    }

    @Provides
    @Singleton
    fun provideVibratorHelper(): VibratorHelper {
        return VibratorHelper(
            preferenceManagerHelper,
            application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        )
    }

    /**
     * NotificationHelper creates Handlers when built, so the first request must come from the main
     * thread.
     */
    @Provides
    @Singleton
    fun provideNotificationHelper(): NotificationHelper {
        // Passing the lazy analytics property means this helper and provideFirebaseAnalyticsHelper
        // share one object.
        return NotificationHelper(
            application,
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
            firebaseAnalyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideUnitsSystemHelper(): UnitsSystemHelper {
        // Only the application's resources are passed; this helper gets no preferences or system
        // service.
        return UnitsSystemHelper(application.resources)
    }
}
