package com.jalvivex.mealreminder.common

/**
 * Addresses of the app's own pages and of its author. The values are local placeholders on an
 * example host.
 */
object AppConfig {
    const val batterySaverTipsUrl: String = "https://meal-reminder.example.org/battery-saver-tips"
    const val privacyPolicyUrl: String = "https://meal-reminder.example.org/privacy-policy"
    const val authorEmail: String = "author@meal-reminder.example.org"

    // The caller replaces "{package_name}" with the app's package name.
    fun getPlayStoreAppPageUrl(): String = "https://meal-reminder.example.org/store?id={package_name}"

    fun getFeedbackFormUrl(): String = "https://meal-reminder.example.org/feedback"
}
