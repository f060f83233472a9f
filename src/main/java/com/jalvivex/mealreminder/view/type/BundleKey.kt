/*
 * Declares eight enum constants whose names and identities can serve as keys.
 */
package com.jalvivex.mealreminder.view.type

enum class BundleKey {
    ALARM_TIME_IN_MILLIS,
    ALARM_IDS,
    ALARM_FROM_NOTIFICATION,
    SHOW_INTERSTITIAL_AD,
    SHOW_HELP_SCREEN,
    MEAL_ALARM_ID,
    MEAL_ALARM_LAYOUT,
    MEAL_ALARM_ACTION
}
