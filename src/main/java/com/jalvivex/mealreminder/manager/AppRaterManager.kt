/*
 * Decides when the app may next ask for a rating, storing a single next-display time in
 * preferences. Construction sets a first time three days out if none is stored yet, and each user
 * response pushes that time further by a delay chosen by reason.
 */
package com.jalvivex.mealreminder.manager

import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

class AppRaterManager @Inject constructor(private val preferences: PreferenceManagerHelper) {

    companion object {
        const val DAYS_TO_FIRST_RATE_REQUEST = 3L
        const val DAYS_AFTER_ASK_LATER = 7L
        const val DAYS_AFTER_RATE_DECLINED = 14L
        const val DAYS_AFTER_FEEDBACK_DECLINED = 60L
        const val ASK_LATER = 1
        const val RATE_DECLINED = 2
        const val FEEDBACK_DECLINED = 3
    }

    init {
        setFirstRequestTime()
    }

    /**
     * The comparison is strict, and OffsetDateTime.MAX never passes it.
     */
    fun isRequestAllowed(): Boolean = preferences.getAppRaterDisplayTime() < OffsetDateTime.now()

    fun delayNextRequest(reason: Int) {
        var newDisplayTime = OffsetDateTime.now()
        // An unrecognised reason leaves the time at now, so requests are allowed again right away.
        when (reason) {
            ASK_LATER -> newDisplayTime = newDisplayTime.plusDays(DAYS_AFTER_ASK_LATER)
            RATE_DECLINED -> newDisplayTime = newDisplayTime.plusDays(DAYS_AFTER_RATE_DECLINED)
            FEEDBACK_DECLINED -> newDisplayTime = newDisplayTime.plusDays(DAYS_AFTER_FEEDBACK_DECLINED)
        }
        preferences.saveAppRaterDisplayTime(newDisplayTime)
    }

    fun dismissPermanently() {
        preferences.saveAppRaterDisplayTime(OffsetDateTime.MAX)
    }

    private fun setFirstRequestTime() {
        // MIN is treated as the marker for no stored time, so later constructions keep the saved
        // value.
        if (preferences.getAppRaterDisplayTime() == OffsetDateTime.MIN) {
            preferences.saveAppRaterDisplayTime(OffsetDateTime.now().plusDays(DAYS_TO_FIRST_RATE_REQUEST))
        }
    }
}
