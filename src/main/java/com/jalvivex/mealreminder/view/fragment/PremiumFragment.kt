/*
 * Shows a premium call-to-action screen whose state comes from a stored boolean preference. When
 * the flag is false, the button is shown and wired to buyPremium. When it is true, the done view
 * replaces the button. buyPremium sets the flag, swaps the views and logs analytics events. The
 * host's action bar is hidden in onResume and shown again in onPause, so it is hidden only while
 * this screen is in the foreground.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvivex.mealreminder.databinding.FragmentPremiumBinding
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.helper.PreferenceManagerHelper
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class PremiumFragment : DaggerFragment() {

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    @Inject
    lateinit var preferences: PreferenceManagerHelper

    private var _binding: FragmentPremiumBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not a DaggerAppCompatActivity. The exception is swallowed
        // so the screen still builds. Turning the animation off makes the hide and show in
        // onResume and onPause take effect instantly.
        try {
            (requireActivity() as DaggerAppCompatActivity).supportActionBar?.setShowHideAnimationEnabled(false)
        }
        catch (ignored: Exception) { }
        binding.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // A true flag means the done state; the button is then hidden and gets no click listener.
        val premiumVersionNotification = preferences.getPremiumVersionNotification()
        if (!premiumVersionNotification) {
            binding.ctaButton.setOnClickListener {
                buyPremium()
            }
            binding.ctaDone.setVisibility(View.GONE)
        }
        else if (premiumVersionNotification) {
            binding.ctaButton.setVisibility(View.GONE)
            binding.ctaDone.setVisibility(View.VISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as DaggerAppCompatActivity).supportActionBar?.hide()
        firebaseAnalyticsHelper.setCurrentScreen("Premium", this::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as DaggerAppCompatActivity).supportActionBar?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    private fun buyPremium() {
        // The flag is saved before the views change, so a recreated view opens straight in the
        // done state.
        preferences.savePremiumVersionNotification(true)
        binding.ctaButton.setVisibility(View.GONE)
        binding.ctaDone.setVisibility(View.VISIBLE)
        firebaseAnalyticsHelper.logSelectContentEvent("BUTTON", "PremiumFragment:PremiumBuy", "PremiumBuy")
        firebaseAnalyticsHelper.logSimpleEvent("PREMIUM_BUY");
    }
}
