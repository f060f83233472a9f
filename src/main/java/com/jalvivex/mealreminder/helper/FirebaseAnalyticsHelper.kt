/*
 * Sends app usage events and user properties to Firebase Analytics, and switches collection on
 * when constructed. Event names, content types, and user property names and values are lower-cased
 * with Locale.ROOT, so callers can pass the upper-case names of the nested enums:
 * Event.PREMIUM_BUY.name is logged as premium_buy. setUserPropertiesOnAppStart reads the current
 * settings from PreferenceManagerHelper and maps each one to a UserPropertyValue name through
 * setUserPropertyConditional, which hands the result on to setUserProperty. The nested enums only
 * supply names.
 */
package com.jalvivex.mealreminder.helper

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.Locale
import javax.inject.Inject

/**
 * Thin helper layer on top of FirebaseAnalytics, which collects app usage
 * data (events and user properties).
 *
 * Check https://firebase.google.com/docs/analytics
 */
class FirebaseAnalyticsHelper @Inject constructor(
    private val context: Context,
    private val preferences: PreferenceManagerHelper
) {

    /**
     * Obtained once for each helper instance from the Firebase KTX entry point, and every method
     * logs through it.
     */
    private val firebaseAnalytics = Firebase.analytics

    init {
        // Each new helper instance turns collection on again, because this runs on every
        // construction.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    fun setCurrentScreen(screenName: String, screenClass: String) {
        // Logs the standard screen_view event with both names exactly as given, with no
        // lower-casing, unlike the other methods here.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
    }

    /**
     * logs to firebase that a user selected a specific item
     * @param contentType e.g. FAB, BUTTON, PREFERENCE ...
     * @param itemId identifier of the selected item
     * @param itemName name of the selected item
     * @param value user action value, arbitrary
     */
    fun logSelectContentEvent(
        contentType: String, itemId: String, itemName: String,
        value: Long? = null
    ) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            // Only the content type is lower-cased, so ContentType.FAB.name arrives as fab, while
            // the item id and item name keep their case.
            param(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.lowercase(Locale.ROOT))
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            // The value parameter is added only when a value is passed, so a null value leaves the
            // parameter out instead of sending zero.
            value?.let { itemValue -> param(FirebaseAnalytics.Param.VALUE, itemValue) }
        }
    }

    /**
     * @param event String like login, share, select_content, view_item...
     * https://firebase.google.com/docs/analytics/events?platform=android
     */
    fun logSimpleEvent(event: String) {
        // Logs the event with no parameters, and the name is lower-cased, so SHARE is logged as
        // share.
        firebaseAnalytics.logEvent(event.lowercase(Locale.ROOT), null)
    }

    fun logEventWithValue(event: String, value: Long) {
        // The name is lower-cased as in logSimpleEvent, and the value goes under the standard
        // VALUE parameter.
        firebaseAnalytics.logEvent(event.lowercase(Locale.ROOT)) {
            param(FirebaseAnalytics.Param.VALUE, value)
        }
    }

    /**
     * Sets a user property to a given value.
     * @param name the name of the user property to set
     * @param value the value to set the user property to
     */
    @Suppress("SameParameterValue")
    fun setUserProperty(name: String, value: String) {
        // Both name and value are lower-cased, so VIBRATION_STATE with ENABLED is stored as
        // vibration_state = enabled.
        firebaseAnalytics.setUserProperty(name.lowercase(Locale.ROOT), value.lowercase(Locale.ROOT))
    }

    /**
     * Sets conditionally a user property to a given value.
     * @param name the name of the user property to set
     * @param conditionTrueValue the value to set the user property to
     */
    fun setUserPropertyConditional(
        name: String,
        condition: Boolean,
        conditionTrueValue: String,
        conditionFalseValue: String
    ) {
        // Picks one of the two values by the condition and passes it to setUserProperty, so the
        // lower-casing applies to both values.
        if (condition) {
            setUserProperty(name, conditionTrueValue)
        }
        else if (!condition) {
            setUserProperty(name, conditionFalseValue)
        }
    }

    fun setUserPropertiesOnAppStart() {
        val trueValue = UserPropertyValue.ENABLED.name
        val falseValue = UserPropertyValue.DISABLED.name
        val alarmModeContinuous = UserPropertyValue.ALARM_MODE_CONTINUOUS.name
        val alarmModeSingle = UserPropertyValue.ALARM_MODE_SINGLE.name
        val alarmSoundSystem = UserPropertyValue.ALARM_SOUND_DEFAULT.name
        val alarmSoundCustom = UserPropertyValue.ALARM_SOUND_CUSTOM.name

        // A continuous meal alarm reports ALARM_MODE_CONTINUOUS, and any other setting reports
        // ALARM_MODE_SINGLE.
        setUserPropertyConditional(UserProperty.MEAL_ALARM_MODE.name,
            condition = preferences.isMealAlarmContinuous(),
            conditionTrueValue = alarmModeContinuous, conditionFalseValue = alarmModeSingle)

        setUserPropertyConditional(UserProperty.VIBRATION_STATE.name,
            condition = preferences.isVibrationEnabled,
            conditionTrueValue = trueValue, conditionFalseValue = falseValue)

        setUserPropertyConditional(UserProperty.SOUND_STATE.name,
            condition = preferences.isSoundEnabled,
            conditionTrueValue = trueValue, conditionFalseValue = falseValue)

        // The condition is true when no custom sound URI is stored, so a missing URI reports
        // ALARM_SOUND_DEFAULT and any stored URI reports ALARM_SOUND_CUSTOM.
        setUserPropertyConditional(UserProperty.ALARM_SOUND.name,
            condition = (preferences.getCustomAlarmSoundUri() == null),
            conditionTrueValue = alarmSoundSystem, conditionFalseValue = alarmSoundCustom)

        setUserPropertyConditional(UserProperty.WATER_REMINDER_STATE.name,
            condition = preferences.isWaterReminderEnabled(),
            conditionTrueValue = trueValue, conditionFalseValue = falseValue)

        // The stored units system is sent lower-cased, and when the preference is null the name
        // NULL is sent instead, arriving as the text null.
        setUserProperty(UserProperty.UNITS_SYSTEM.name, preferences.unitsSystem ?: UserPropertyValue.NULL.name)

        setUserPropertyConditional(UserProperty.PREMIUM_NOTIFICATION.name,
            condition = preferences.getPremiumVersionNotification(),
            conditionTrueValue = trueValue, conditionFalseValue = falseValue)
    }

    /**
     * Names for the contentType argument of logSelectContentEvent, which lower-cases them.
     */
    enum class ContentType {
        BUTTON,
        FAB,
        ONBOARDING_PROMPT,
        PREFERENCE
    }

    /**
     * Event names meant for logSimpleEvent or logEventWithValue, which lower-case the name when
     * logging.
     */
    @Suppress("unused")
    enum class Event {
        DATA_MIGRATED_FROM_LEGACY_APP,
        APP_UPDATE_NOTIFICATION_DISPLAYED,

        ONBOARDING_WELCOME,
        ONBOARDING_MEAL_PLANNING,
        ONBOARDING_MEAL_TIME_CONFIRMATION,
        ONBOARDING_WATER_REMINDER,
        ONBOARDING_READY,

        MEAL_ALARM,
        WATER_ALARM,
        MEAL_ALARM_NOTIFICATION,
        WATER_ALARM_NOTIFICATION,

        APP_RATER_DISPLAYED,

        REMOVE_ADS_INFO_DISPLAYED,

        AD_INTERSTITIAL_LOAD,
        AD_INTERSTITIAL_LOADED,
        AD_INTERSTITIAL_LOAD_FAILED,
        AD_INTERSTITIAL_OPENED,
        AD_INTERSTITIAL_OPEN_FAILED,
        AD_INTERSTITIAL_CLICKED,
        AD_INTERSTITIAL_CLOSED,
        AD_INTERSTITIAL_EXPIRED,

        AD_NATIVE_LOAD,
        AD_NATIVE_LOADED,
        AD_NATIVE_LOAD_FAILED,
        AD_NATIVE_IMPRESSION,
        AD_NATIVE_IMPRESSION_FAILED,
        AD_NATIVE_CLICKED,
        AD_NATIVE_EXPIRED,

        AD_REWARDED_LOAD,
        AD_REWARDED_LOADED,
        AD_REWARDED_LOAD_FAILED,
        AD_REWARDED_LOAD_FAILED_AD_NETWORK_NOT_INITIALIZED,
        AD_REWARDED_OPENED,
        AD_REWARDED_OPEN_FAILED,
        AD_REWARDED_CLICKED,
        AD_REWARDED_CLOSED,
        AD_REWARDED_EXPIRED,
        AD_REWARDED_EARNED,

        AD_CONSENT_FORM_UPDATE_SHOW,
        AD_NETWORK_INITIALIZATION_TIMEOUT,
        AD_NETWORK_INITIALIZATION_FAILED,

        PREMIUM_BUY,
        SHARE,

        MISSED_ALARM_DETECTED,
        TIMEZONE_CHANGED,
        SCHEDULE_EXACT_ALARM_NOTIFICATION_DISPLAYED
    }

    /**
     * Enum to provide type safety to user properties
     */
    @Suppress("EnumEntryName")
    enum class UserProperty {
        /**
         * APP_THEME_NAME is not set by setUserPropertiesOnAppStart, and every other entry is.
         */
        APP_THEME_NAME,
        MEAL_ALARM_MODE,
        WATER_REMINDER_STATE,
        UNITS_SYSTEM,
        VIBRATION_STATE,
        SOUND_STATE,
        ALARM_SOUND,
        PREMIUM_NOTIFICATION
    }

    /**
     * Values chosen by setUserPropertiesOnAppStart, where NULL is sent when no units system is
     * stored.
     */
    @Suppress("EnumEntryName", "unused")
    enum class UserPropertyValue {
        ENABLED,
        DISABLED,
        ALARM_MODE_CONTINUOUS,
        ALARM_MODE_SINGLE,
        ALARM_SOUND_DEFAULT,
        ALARM_SOUND_CUSTOM,
        NULL
    }
}
