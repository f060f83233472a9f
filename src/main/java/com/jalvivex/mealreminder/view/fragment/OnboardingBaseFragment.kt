package com.jalvivex.mealreminder.view.fragment

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.viewmodel.OnboardingViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Base for onboarding pages. Page actions are forwarded to one listener set by the host.
 */
open class OnboardingBaseFragment : DaggerFragment() {
    @Inject
    lateinit var onboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    /**
     * Only one listener is kept, and setting another replaces it. Actions before one is set are
     * silently dropped.
     */
    private var onOnboardingActionListener: OnOnboardingActionListener? = null

    interface OnOnboardingActionListener {
        fun onGoToNextPage()
        fun onGoToPreviousPage()
        fun onOnboardingSaved()
        fun onOnboardingFinished()
        fun onWaterReminderStatusChanged(status: Boolean)
    }

    fun setOnOnboardingActionListener(listener: OnOnboardingActionListener) {
        this.onOnboardingActionListener = listener
    }

    fun onWaterReminderStatusChanged(status: Boolean) {
        onOnboardingActionListener?.onWaterReminderStatusChanged(status)
    }

    fun goToPreviousPage() {
        onOnboardingActionListener?.onGoToPreviousPage()
    }

    /**
     * Open so pages can override advancing. Calling super still notifies the listener.
     */
    open fun goToNextPage() {
        onOnboardingActionListener?.onGoToNextPage()
    }

    fun onboardingSaved() {
        onOnboardingActionListener?.onOnboardingSaved()
    }

    fun onboardingFinished() {
        onOnboardingActionListener?.onOnboardingFinished()
    }
}
