package com.jalvivex.mealreminder.helper

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import javax.inject.Inject

/**
 * Helper class containing everything related with alarm sounds.
 */
class MediaPlayerHelper @Inject constructor(
    private val context: Context,
    private val preferences: PreferenceManagerHelper,
    private val audioManager: AudioManager,
    private val mediaPlayer: MediaPlayer,
) {

    /**
     * A [Uri] of the custom alarm sound chosen in settings,
     * or the system default alarm sound when none is set.
     */
    val currentAlarmSoundSettingsUri: Uri
        get() {
            // With no custom sound stored, Uri.parse throws NullPointerException on null and the
            // system default alarm URI is returned instead.
            return try {
                Uri.parse(preferences.getCustomAlarmSoundUri())
            }
            catch (e: NullPointerException) {
                systemDefaultAlarmSoundUri
            }
        }

    /**
     * A [Uri] which uniquely identifies remotely or locally stored resource which
     * is meant to be played when meal alarm has been triggered.
     */
    private val currentAlarmSoundUri: Uri
        get() {
            // Same parsing as currentAlarmSoundSettingsUri, but the fallback is the sound bundled
            // with the app, not the system one.
            return try {
                Uri.parse(preferences.getCustomAlarmSoundUri())
            }
            catch (e: NullPointerException) {
                getDefaultAlarmSoundUri(context.packageName)
            }
        }

    /**
     * A [Uri] which uniquely identifies resource bundled with the app,
     * default alarm sound.
     */
    fun getDefaultAlarmSoundUri(packageName: String): Uri =
        Uri.parse("android.resource://$packageName/2131951624")

    /**
     * @return default system alarm sound URI [Uri].
     */
    private val systemDefaultAlarmSoundUri: Uri
        get() = Settings.System.DEFAULT_ALARM_ALERT_URI

    /**
     * A [Uri] which uniquely identifies resource bundled with the app,
     * default alarm sound which is used for Water Reminder.
     */
    fun getDefaultWaterAlarmSoundUri(packageName: String): Uri =
        Uri.parse("android.resource://$packageName/2131951625")

    /**
     * Activity which started the current sound playback; only that activity
     * (or a caller passing no activity) may stop it.
     * Set to null when the playback is stopped.
     */
    private var lastActivityInControl: Activity? = null

    /**
     * Shows system volume control for the notification stream used by alarm sounds.
     */
    fun showAlarmSoundVolumeControl() {
        // ADJUST_SAME with FLAG_SHOW_UI only shows the volume panel; the level is left unchanged.
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_NOTIFICATION,
            AudioManager.ADJUST_SAME,
            AudioManager.FLAG_SHOW_UI
        )
    }

    /**
     * Plays meal alarm sound.
     * May play single or looped version of sound based on
     * [PreferenceManagerHelper.isMealAlarmContinuous].
     * Falls back to the bundled default sound when the chosen one can't be set.
     */
    fun playAlarmSound(activity: Activity) {
        // The caller becomes the owner, replacing any earlier activity, which can then no longer
        // stop this playback.
        lastActivityInControl = activity
        // reset returns the player to the idle state from any state, which setDataSource requires.
        mediaPlayer.reset()
        // AudioAttributes are used from API 26; older versions use the deprecated stream type,
        // both targeting notification audio.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build()
            )
        } else {
            @Suppress("DEPRECATION")
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)
        }
        try {
            mediaPlayer.setDataSource(context, currentAlarmSoundUri)
        } catch (e: Exception) {
            // If the bundled sound also fails, the exception reaches the caller.
            mediaPlayer.setDataSource(context, getDefaultAlarmSoundUri(context.packageName))
        }
        mediaPlayer.isLooping = preferences.isMealAlarmContinuous()

        // prepare is synchronous and blocks the calling thread until the source is ready.
        mediaPlayer.prepare()
        if(!mediaPlayer.isPlaying) mediaPlayer.start()
    }

    /**
     * Stops the currently played alarm sound.
     * @param activity when given, the sound is stopped only if this activity
     * started it; when null, the sound is always stopped.
     */
    fun stopAlarmSound(activity: Activity? = null) {
        // Returns early only when both an owner and a caller activity exist and they differ.
        if(lastActivityInControl != null && activity != null && lastActivityInControl != activity) {
            return
        }
        if(mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // Ownership is cleared even when nothing was playing.
        lastActivityInControl = null
    }

    /**
     * Plays Water Reminder alarm sound.
     * Always plays the bundled sound only once.
     */
    fun playWaterAlarmSound(activity: Activity) {
        lastActivityInControl = activity
        mediaPlayer.reset()
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build()
            )
        }
        else @Suppress("DEPRECATION") mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)

        // No fallback here; a failing data source throws to the caller.
        mediaPlayer.setDataSource(context, getDefaultWaterAlarmSoundUri(context.packageName))
        mediaPlayer.isLooping = false

        mediaPlayer.prepare()
        if(!mediaPlayer.isPlaying) mediaPlayer.start()
    }
}
