/*
 * Shows a bottom sheet that asks whether the user likes the app, then switches in place to a
 * rating prompt or a feedback prompt. initialize must be called before any button is tapped,
 * because the manager fields are lateinit. Every button routes through onClick. Opening the store
 * or the feedback form calls dismissPermanently before closing. "Ask later" and the two declines
 * only ask AppRaterManager to delay the next request, passing a reason. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.jalvivex.mealreminder.view.component

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvivex.mealreminder.common.AppConfig
import com.jalvivex.mealreminder.databinding.ComponentAppRaterBinding
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.manager.AppRaterManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AppRater : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: ComponentAppRaterBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if used after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    private lateinit var appRaterManager: AppRaterManager
    private lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    /**
     * Without this call, the lateinit fields throw UninitializedPropertyAccessException on the
     * first button tap. Each call also logs one displayed event.
     */
    fun initialize(
        appRaterManager: AppRaterManager,
        firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    ) {

        this.appRaterManager = appRaterManager
        this.firebaseAnalyticsHelper = firebaseAnalyticsHelper

        firebaseAnalyticsHelper.logSimpleEvent(event = "APP_RATER_DISPLAYED")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ComponentAppRaterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onClick(button: View) {

        // Matches the clicked view by equality against each bound button; any other view is
        // ignored.
        when (button) {
            binding.askLaterButton -> askLater()
            binding.positiveFeedbackButton -> onPositiveFeedbackClick()
            binding.positiveYesButton -> rateApp()
            binding.positiveNoButton -> declineRateApp()
            binding.criticalFeedbackButton -> onCriticalFeedbackClick()
            binding.criticalYesButton -> sendFeedback()
            binding.criticalNoButton -> declineSendFeedback()
        }
    }

    private fun setListeners() {

        binding.askLaterButton.setOnClickListener(this)
        binding.positiveFeedbackButton.setOnClickListener(this)
        binding.criticalFeedbackButton.setOnClickListener(this)
        binding.positiveNoButton.setOnClickListener(this)
        binding.positiveYesButton.setOnClickListener(this)
        binding.criticalNoButton.setOnClickListener(this)
        binding.criticalYesButton.setOnClickListener(this)
    }

    private fun askLater() {

        // Delays the next request instead of dismissing permanently, so the prompt can come back
        // later.
        appRaterManager.delayNextRequest(reason = AppRaterManager.ASK_LATER)
        hide()
    }

    private fun onPositiveFeedbackClick() {

        // Replaces the welcome content with the positive section; the sheet stays open.
        setVisibleSection(binding.positiveSection)

        firebaseAnalyticsHelper.logSelectContentEvent(
            contentType = "BUTTON",
            itemId = "AppRater:Like",
            itemName = "AppRaterLike",
        )
    }

    private fun getPlayStoreAppPageIntent(): Intent {

        val playStoreAppPageUrl = AppConfig.getPlayStoreAppPageUrl()
        val packageName = requireContext().packageName
        // Replaces every {package_name} placeholder in the configured URL with this app's runtime
        // package name.
        val uri = Uri.parse(playStoreAppPageUrl.replace("{package_name}", packageName))

        return Intent(Intent.ACTION_VIEW, uri)
    }

    private fun rateApp() {

        try {
            // Targets the Play Store app first. If it isn't installed, ActivityNotFoundException
            // leads to a second attempt without a package, so any app that handles the URI can
            // open it.
            startActivity(getPlayStoreAppPageIntent().setPackage("com.android.vending"))
        } catch (exception: ActivityNotFoundException) {
            startActivity(getPlayStoreAppPageIntent())
        }

        // Marks the rater as permanently dismissed before closing, unlike the decline paths, which
        // only delay.
        hide(true)

        firebaseAnalyticsHelper.logSelectContentEvent(
            contentType = "BUTTON",
            itemId = "AppRater:RateApp",
            itemName = "AppRaterRateApp",
        )
    }

    private fun declineRateApp() {

        appRaterManager.delayNextRequest(reason = AppRaterManager.RATE_DECLINED)
        hide()

        firebaseAnalyticsHelper.logSelectContentEvent(
            contentType = "BUTTON",
            itemId = "AppRater:RateAppDeclined",
            itemName = "AppRaterRateAppDeclined",
        )
    }

    private fun onCriticalFeedbackClick() {

        setVisibleSection(binding.criticalSection)

        firebaseAnalyticsHelper.logSelectContentEvent(
            contentType = "BUTTON",
            itemId = "AppRater:DontLike",
            itemName = "AppRaterDontLike",
        )
    }

    private fun sendFeedback() {

        val feedbackFormUrl = AppConfig.getFeedbackFormUrl()
        // Opens the configured feedback form URL in whatever app handles ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(feedbackFormUrl))

        startActivity(intent)
        hide(true)

        firebaseAnalyticsHelper.logSelectContentEvent(
            contentType = "BUTTON",
            itemId = "AppRater:SendFeedback",
            itemName = "AppRaterSendFeedback",
        )
    }

    private fun declineSendFeedback() {

        appRaterManager.delayNextRequest(reason = AppRaterManager.FEEDBACK_DECLINED)
        hide()

        firebaseAnalyticsHelper.logSelectContentEvent(
            contentType = "BUTTON",
            itemId = "AppRater:SendFeedbackDeclined",
            itemName = "AppRaterSendFeedbackDeclined",
        )
    }

    /**
     * All three sections are hidden first, so exactly one of them ends up visible.
     */
    private fun setVisibleSection(section: View) {

        binding.welcomeSection.visibility = View.GONE
        binding.positiveSection.visibility = View.GONE
        binding.criticalSection.visibility = View.GONE

        section.visibility = View.VISIBLE
    }

    /**
     * The default false only dismisses; true first calls dismissPermanently on the manager.
     */
    private fun hide(permanent: Boolean = false) {

        if (permanent) {
            appRaterManager.dismissPermanently()
        }

        dismiss()
    }
}
