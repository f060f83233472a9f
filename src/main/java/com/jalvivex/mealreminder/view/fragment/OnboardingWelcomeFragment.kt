/*
 * Shows the first onboarding page, whose only action is a next button that calls the parent's
 * goToNextPage. Each time the page resumes, it reports the screen and logs a welcome event. The
 * binding is cleared when the view is destroyed.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvivex.mealreminder.databinding.FragmentOnboardingWelcomeBinding

class OnboardingWelcomeFragment : OnboardingBaseFragment() {

    private var _binding: FragmentOnboardingWelcomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextBtn.setOnClickListener {
            goToNextPage()
        }
    }


    override fun onResume() {
        super.onResume()
        firebaseAnalyticsHelper.setCurrentScreen("OnboardingWelcome", this::class.java.simpleName)
        firebaseAnalyticsHelper.logSimpleEvent("ONBOARDING_WELCOME")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the binding so the destroyed view hierarchy is not retained.
        _binding = null
    }

}
