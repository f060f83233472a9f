/*
 * Base activity that fills preferences and adsManager by injection and, on every resume, stores
 * the current time as the app's last active time, passing the previous stored time and the new one
 * to the ad manager.
 */
package com.jalvivex.mealreminder.view.activity

import android.os.Bundle
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import com.jalvivex.mealreminder.manager.AdsManager
import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

open class BaseActivity : DaggerAppCompatActivity() {

    @Inject lateinit var preferences: PreferenceManagerHelper

    @Inject lateinit var adsManager: AdsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so subclasses that use injected fields right after
        // calling super.onCreate find them already set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Read before the save below, so the pair covers the gap since the last resume.
        val lastActiveTime = preferences.getAppLastActiveTime()
        val currentTime = OffsetDateTime.now()
        preferences.saveAppLastActiveTime(currentTime)

        adsManager.preventRewardedAdBonusFraud(lastActiveTime, currentTime)
    }

}
