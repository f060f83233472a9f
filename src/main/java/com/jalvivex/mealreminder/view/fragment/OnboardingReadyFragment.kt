/*
 * Runs the last onboarding page, which saves all collected configuration once and finishes
 * onboarding two seconds later. The saving and the delayed finish happen only while the view model
 * reports the configuration as not yet saved, so resuming again does not repeat them.
 * onDestroyView removes the pending callback, so finishing does not run after the view is gone.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvivex.mealreminder.databinding.FragmentOnboardingReadyBinding

class OnboardingReadyFragment : OnboardingBaseFragment() {

    private var _binding: FragmentOnboardingReadyBinding? = null
    private var delayHandler: Handler? = null
    private var delayRunnable: Runnable? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnboardingReadyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!onboardingViewModel.isOnboardingConfigurationSaved()) {
            onboardingViewModel.saveAllOnboardingConfiguration()
            onboardingSaved()
            delayRunnable = Runnable { onboardingFinished() }
            // The no-argument Handler uses the calling thread's looper, here the main thread
            // during onResume.
            delayHandler = Handler()
            delayHandler!!.postDelayed(delayRunnable!!, 2000)
        }
        firebaseAnalyticsHelper.setCurrentScreen("OnboardingReady", javaClass.simpleName)
        firebaseAnalyticsHelper.logSimpleEvent("ONBOARDING_READY")
    }

    override fun onDestroyView() {
        if (delayHandler != null) {
            // delayRunnable is set together with delayHandler, so it is non-null whenever the
            // handler exists.
            delayHandler!!.removeCallbacks(delayRunnable!!)
        }
        super.onDestroyView()
        _binding = null
    }

}
