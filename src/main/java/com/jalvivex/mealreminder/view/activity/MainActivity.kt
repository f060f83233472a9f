/*
 * Hosts the bottom navigation, tied to the navigationHost controller, plus a water button and
 * three dialog prompts. onCreate lets the view model act on the activity, inflates the binding,
 * wires listeners and follows a LiveData that shows or hides the navigation. Each onResume
 * refreshes the water controls and then picks at most one prompt in priority order: a help screen
 * requested by an intent extra, the blocked alarm warning on the meals tab, the app rater, and
 * then the remove-ads info. Dialogs are kept in fields and shown again, not rebuilt, and their
 * button callbacks route back into the view model.
 */
package com.jalvivex.mealreminder.view.activity

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ActivityMainBinding
import com.jalvivex.mealreminder.view.component.AppRater
import com.jalvivex.mealreminder.view.component.BlockedAlarmWarning
import com.jalvivex.mealreminder.view.component.RemoveAdsInfo
import com.jalvivex.mealreminder.view.fragment.RemoveAdsFragment
import com.jalvivex.mealreminder.viewmodel.MainViewModel
import javax.inject.Inject

class MainActivity : BaseActivity(),
    BlockedAlarmWarning.OnBlockedAlarmWarningClickListener,
    RemoveAdsInfo.OnRemoveAdsInfoClickListener {

    /**
     * Positions in the bottom menu passed to getItem, not menu ids, so reordering the menu items
     * changes what these point at.
     */
    private val ADD_WATER_MENU_ITEM_POSITION_ID: Int = 2

    private val SHARE_APP_MENU_ITEM_POSITION_ID: Int = 4

    @Inject lateinit var mainViewModel: MainViewModel

    /**
     * Each dialog is created on its first show and kept for reuse on later resumes.
     */
    private var blockedAlarmWarning: BlockedAlarmWarning? = null

    private var appRater: AppRater? = null

    private var removeAdsInfo: RemoveAdsInfo? = null

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the binding exists; the view model is already injected because
        // BaseActivity.onCreate injects before super.
        mainViewModel.onActivityCreate(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavigation.setupWithNavController(
            findNavController(R.id.navigationHost)
        )

        // keeps the icons' own colors instead of tinting them
        binding.bottomNavigation.setItemIconTintList(null)

        // Must follow binding creation, since binding is lateinit and would throw if read earlier.
        setButtonListeners()

        // Observed with the activity as owner, so updates stop while the activity is destroyed.
        mainViewModel.bottomNavigationVisibilityLiveData.observe(this) { isVisible ->
            setBottomNavigationVisibility(isVisible)
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a setting changed on another screen takes effect on return.
        setWaterReminderEnabled(mainViewModel.isWaterReminderEnabled())

        mainViewModel.isMissedAlarmDetected()

        // Sent by the alarm summary; removed so that the ad is asked for once.
        if (intent.getBooleanExtra("SHOW_INTERSTITIAL_AD", false)) {
            intent.removeExtra("SHOW_INTERSTITIAL_AD")
            adsManager.showAppodealInterstitialAd(this)
        }

        // Only the presence of the extra counts; removing it stops a later resume from navigating
        // again, and return skips the other prompts.
        if (intent.hasExtra("SHOW_HELP_SCREEN")) {
            intent.removeExtra("SHOW_HELP_SCREEN")
            showHelpScreen()
            return
        }

        // Off the meals tab the warning is skipped and the code falls through to the rater or info
        // check.
        if (mainViewModel.isBlockedAlarmWarningNeeded()) {
            val destination = findNavController(R.id.navigationHost).currentDestination
            if (destination?.id == R.id.navigation_meals) {
                showBlockedAlarmWarning()
                return
            }
        }

        // At most one of these shows per resume, and the rater wins when both are allowed.
        if (mainViewModel.isAppRaterAllowed()) {
            showAppRater()
        } else if (mainViewModel.isRemoveAdsInfoAllowed()) {
            showRemoveAdsInfo()
        }

    }

    override fun onPostponeBlockedAlarmWarning() {
        mainViewModel.postponeBlockedAlarmWarning()
    }

    override fun onUnlockBlockedAlarmWarning() {
        showHelpScreen()
    }

    override fun onPostponeRemoveAdsInfo() {
        mainViewModel.postponeRemoveAdsInfo()
    }

    /**
     * Opening the screen from the prompt also calls the view model's permanent dismissal.
     */
    override fun onShowRemoveAdsInfo() {
        showRemoveAdsScreen()
        mainViewModel.dismissRemoveAdsInfoPermanently()
    }

    private fun setButtonListeners() {
        binding.addWaterFAB.setOnClickListener {
            showAddWaterScreen()
        }

        // The lambda's Boolean from shareApp is returned as whether the menu click is consumed.
        binding.bottomNavigation.menu.getItem(SHARE_APP_MENU_ITEM_POSITION_ID)
            .setOnMenuItemClickListener {
                mainViewModel.shareApp(this)
            }
    }

    private fun showAddWaterScreen() {
        // The add-water item is enabled only long enough for the selection to navigate, then
        // disabled, so the button stays the way in.
        binding.bottomNavigation.menu.getItem(ADD_WATER_MENU_ITEM_POSITION_ID).isEnabled = true
        binding.bottomNavigation.selectedItemId = R.id.navigation_water
        binding.bottomNavigation.menu.getItem(ADD_WATER_MENU_ITEM_POSITION_ID).isEnabled = false
    }

    private fun setWaterReminderEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.addWaterFAB.visibility = View.VISIBLE
            binding.bottomNavigation.menu.getItem(ADD_WATER_MENU_ITEM_POSITION_ID).isVisible = true
        } else if (!isEnabled) {
            binding.addWaterFAB.visibility = View.GONE
            binding.bottomNavigation.menu.getItem(ADD_WATER_MENU_ITEM_POSITION_ID).isVisible = false
        }
    }

    private fun setBottomNavigationVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.bottomNavigation.visibility = View.VISIBLE
            // Showing the navigation restores the water controls from the setting, while hiding it
            // forces them off.
            setWaterReminderEnabled(mainViewModel.isWaterReminderEnabled())
        } else if (!isVisible) {
            binding.bottomNavigation.visibility = View.GONE
            setWaterReminderEnabled(false)
        }
    }

    private fun showHelpScreen() {
        // navigate throws when the current destination has no such action, and the catch makes the
        // help request do nothing.
        try {
            findNavController(R.id.navigationHost).navigate(R.id.action_MealsFragment_to_HelpFragment)
        } catch (e: Exception) { /* do nothing */ }
    }

    private fun showRemoveAdsScreen() {
        // Replaces the whole content view; the back stack entry lets Back return to the tabs.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, RemoveAdsFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun showBlockedAlarmWarning() {
        // If the kept dialog exists but is not visible, it is dismissed and shown again under its
        // class name as tag.
        blockedAlarmWarning.let {
            if (it == null) {
                BlockedAlarmWarning().apply {
                    blockedAlarmWarning = this
                    setOnBlockedAlarmWarningClickListener(this@MainActivity)
                    show(supportFragmentManager, javaClass.name)
                }
            } else {
                if (!it.isVisible) {
                    it.dismiss()
                    it.show(supportFragmentManager, it.javaClass.name)
                }
            }
        }
    }

    private fun showAppRater() {
        appRater.let {
            if (it == null) {
                // The rater comes from the view model and gets no click listener here.
                mainViewModel.createAppRater().apply {
                    appRater = this
                    show(supportFragmentManager, javaClass.name)
                }
            } else {
                if (!it.isVisible) {
                    it.dismiss()
                    it.show(supportFragmentManager, it.javaClass.name)
                }
            }
        }
    }

    private fun showRemoveAdsInfo() {
        removeAdsInfo.let {
            if (it == null) {
                RemoveAdsInfo().apply {
                    removeAdsInfo = this
                    setOnRemoveAdsInfoClickListener(this@MainActivity)
                    show(supportFragmentManager, javaClass.name)
                }
            } else {
                if (!it.isVisible) {
                    it.dismiss()
                    it.show(supportFragmentManager, it.javaClass.name)
                }
            }
        }

        // Logged on every call, even when an already visible dialog was not shown again.
        mainViewModel.logShowRemoveAdsInfoEvent()
    }

}
