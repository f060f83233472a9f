/*
 * Base for onboarding pages. It holds the injected onboarding view model and analytics helper, and
 * forwards page actions to a single listener. These actions are next, previous, saved, finished
 * and a water reminder toggle. The listener comes from setOnOnboardingActionListener, or from
 * onAttach when the host context implements the interface. Each forwarding method does nothing
 * while no listener is set.
 */
package com.jalvivex.mealreminder.view.fragment

import android.content.Context
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.viewmodel.OnboardingViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

open class OnboardingBaseFragment : DaggerFragment() {
    @Inject
    lateinit var onboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    /**
     * Only one listener is held; a later call to setOnOnboardingActionListener replaces the
     * earlier one.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A page restored with a recreated activity is not made by the adapter, so it takes its
        // new host as the listener.
        (context as? OnOnboardingActionListener)?.let { setOnOnboardingActionListener(it) }
    }

    fun onWaterReminderStatusChanged(status: Boolean) {
        onOnboardingActionListener?.onWaterReminderStatusChanged(status)
    }

    fun goToPreviousPage() {
        onOnboardingActionListener?.onGoToPreviousPage()
    }

    /**
     * This is the only open forwarder, so a subclass can change how advancing works while the
     * others stay fixed.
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
