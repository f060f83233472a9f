/*
 * Walks the user through device setup steps (battery optimization exemption, drawing over other
 * apps, exact alarms, app hibernation and notifications), followed by tips, recommendations and a
 * help request, showing each step as either an action button or a done marker. Which sections
 * appear depends on the SDK level and on state read from HelpViewModel, and every request is
 * delegated to the view model with the fragment passed in. Outcomes return two ways:
 * onActivityResult switches a section to done when the view model accepts the request and result
 * codes, and onResume re-reads hibernation and notification state. The titles of the steps that
 * stay visible are collected in screen order and handed to orderStepHeaders last.
 */
package com.jalvivex.mealreminder.view.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.UnusedAppRestrictionsConstants.API_30
import androidx.core.content.UnusedAppRestrictionsConstants.API_30_BACKPORT
import androidx.core.content.UnusedAppRestrictionsConstants.API_31
import androidx.core.content.UnusedAppRestrictionsConstants.DISABLED
import androidx.core.content.UnusedAppRestrictionsConstants.ERROR
import androidx.core.content.UnusedAppRestrictionsConstants.FEATURE_NOT_AVAILABLE

import com.jalvivex.mealreminder.databinding.FragmentHelpBinding
import com.jalvivex.mealreminder.viewmodel.HelpViewModel

import javax.inject.Inject

class HelpFragment : BaseNestedFragment() {

    private var _binding: FragmentHelpBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView,
     * so listeners and observers must only touch it while the view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var helpViewModel: HelpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, before the layout is inflated.
        helpViewModel.setupPermissionLauncher(this)
        _binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helpViewModel.onFragmentViewCreated(this)

        // Order matters: titles are appended in the order the sections appear, and only for
        // sections left on screen, so orderStepHeaders gets exactly the visible steps.
        val stepTitleTextViews = arrayListOf<TextView>()

        // Battery and overlay steps need API 23. Below that the whole section is hidden and its
        // title is not added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Battery optimization
            if (!helpViewModel.isAppIgnoringBatteryOptimizations()) {
                binding.batteryOptimizationButton.setOnClickListener {
                    helpViewModel.ignoreBatteryOptimization(this)
                }
                binding.batteryOptimizationDone.visibility = View.GONE
            } else {
                binding.batteryOptimizationButton.visibility = View.GONE
                binding.batteryOptimizationDone.visibility = View.VISIBLE
            }
            // Added in both branches, so a step already done still takes its place in the
            // ordering.
            stepTitleTextViews.add(binding.batteryOptimizationStepText)
        } else {
            binding.batteryOptimizationSection.visibility = View.GONE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Display over other apps permission
            if (!helpViewModel.isDisplayOverOtherAppsPermissionGranted()) {
                binding.manageOverlayPermissionButton.setOnClickListener {
                    helpViewModel.askForOverlayPermission(this)
                }
                binding.manageOverlayPermissionDone.visibility = View.GONE
            } else {
                binding.manageOverlayPermissionButton.visibility = View.GONE
                binding.manageOverlayPermissionDone.visibility = View.VISIBLE
            }
            stepTitleTextViews.add(binding.manageOverlayPermissionStepText)
        } else {
            binding.manageOverlayPermissionSection.visibility = View.GONE
        }

        // Unlike battery and overlay, an already granted exact-alarm permission hides the whole
        // section, and its title is left out of the ordering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Schedule exact alarms permission
            if (!helpViewModel.isScheduleExactAlarmsPermissionGranted()) {
                binding.scheduleExactAlarmsButton.setOnClickListener {
                    helpViewModel.askForScheduleExactAlarmsPermission(this)
                }
                binding.scheduleExactAlarmsDone.visibility = View.GONE
                stepTitleTextViews.add(binding.scheduleExactAlarmsStepText)
            } else {
                binding.scheduleExactAlarmsSection.visibility = View.GONE
            }
        } else {
            binding.scheduleExactAlarmsSection.visibility = View.GONE
        }

        // Manage app hibernation
        binding.appHibernationButton.setOnClickListener {
            helpViewModel.askToDisableAppHibernationRestrictions(this)
        }
        stepTitleTextViews.add(binding.appHibernationStepText)

        // Maps the status to the checking, button and done indicators. DISABLED shows done, the
        // API_30 variants show the button, and ERROR or FEATURE_NOT_AVAILABLE hide the section.
        // Any other value matches no branch and leaves the views as they were.
        helpViewModel.appHibernationStatusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // Status not known yet: show the checking indicator
                null -> setAppHibernationSectionVisibility(View.VISIBLE, View.GONE, View.GONE)
                ERROR, FEATURE_NOT_AVAILABLE -> binding.appHibernationSection.visibility = View.GONE
                DISABLED -> setAppHibernationSectionVisibility(View.GONE, View.GONE, View.VISIBLE)
                API_30_BACKPORT, API_30, API_31 -> setAppHibernationSectionVisibility(View.GONE, View.VISIBLE, View.GONE)
            }
        }

        // Notifications permission section (Android 13+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.notificationPermissionButton.setOnClickListener {
                helpViewModel.requestNotificationPermission()
            }
            stepTitleTextViews.add(binding.notificationPermissionStepText)
        }

        binding.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.readTipsButton.setOnClickListener {
            helpViewModel.displayTips(this)
        }

        binding.helpRequestButton.setOnClickListener {
            helpViewModel.sendHelpRequest(this)
        }

        binding.topBar.setScrollView(binding.scrollView)

        // These three steps are always shown, and they are appended after every conditional step
        // so they come last in the ordering.
        stepTitleTextViews.add(binding.readTipsStepText)
        stepTitleTextViews.add(binding.recommendationsStepText)
        stepTitleTextViews.add(binding.helpStepText)
        helpViewModel.orderStepHeaders(stepTitleTextViews)
    }

    override fun onResume() {
        super.onResume()
        helpViewModel.stopCheckingOverlayPermissionState()

        // Refresh the app hibernation status
        helpViewModel.asyncCheckAppHibernationStatus(this)

        // Re-evaluated on every resume, so a change made in system settings while the app was
        // paused is reflected on return.
        updateNotificationPermissionVisibility()

        firebaseAnalyticsHelper.setCurrentScreen("Help", javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevent memory leaks
        _binding = null
    }

    /**
     * The four checks are independent; the view model identifies the finished request from
     * requestCode and resultCode. Only success changes the UI, so a cancelled request leaves the
     * button showing. The exact-alarms branch logs no analytics event.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (helpViewModel.isIgnoreBatteryOptimizationResultOk(requestCode, resultCode)) {
            binding.batteryOptimizationButton.visibility = View.GONE
            binding.batteryOptimizationDone.visibility = View.VISIBLE
            firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "Help:IgnoreBatteryOptimizationDone", "IgnoreBatteryOptimizationDone")
        }

        if (helpViewModel.isManageOverlayPermissionResultOk(requestCode, resultCode)) {
            binding.manageOverlayPermissionButton.visibility = View.GONE
            binding.manageOverlayPermissionDone.visibility = View.VISIBLE
            firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "Help:GrantOverlayPermissionDone", "GrantOverlayPermissionDone")
        }

        if (helpViewModel.isScheduleExactAlarmsResultOk(requestCode, resultCode)) {
            binding.scheduleExactAlarmsButton.visibility = View.GONE
            binding.scheduleExactAlarmsDone.visibility = View.VISIBLE
        }

        if (helpViewModel.isDisableAppHibernationResultOk(requestCode, resultCode)) {
            setAppHibernationSectionVisibility(View.GONE, View.GONE, View.VISIBLE)
            firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "Help:AppHibernationDisabledDone", "AppHibernationDisabledDone")
        }
    }

    /**
     * Always makes the section itself visible again, which undoes an earlier GONE from the ERROR
     * or FEATURE_NOT_AVAILABLE branch.
     */
    private fun setAppHibernationSectionVisibility(
        checkingVisibility: Int,
        buttonVisibility: Int,
        doneVisibility: Int,
    ) {
        binding.appHibernationChecking.visibility = checkingVisibility
        binding.appHibernationButton.visibility = buttonVisibility
        binding.appHibernationDone.visibility = doneVisibility
        binding.appHibernationSection.visibility = View.VISIBLE
    }

    /**
     * Below API 33 the section is hidden entirely. When notifications are off, only the done
     * marker is hidden and the button keeps whatever visibility it already has.
     */
    private fun updateNotificationPermissionVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (helpViewModel.areNotificationsEnabled()) {
                binding.notificationPermissionButton.visibility = View.GONE
                binding.notificationPermissionDone.visibility = View.VISIBLE
            } else {
                binding.notificationPermissionDone.visibility = View.GONE
            }
        } else {
            binding.notificationPermissionSection.visibility = View.GONE
        }
    }
}
