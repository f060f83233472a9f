/*
 * Inflates the welcome layout and reports the Welcome screen to analytics on each resume. Its only
 * state is the binding, which is cleared in onDestroyView so the fragment does not keep the view
 * after it is destroyed.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvivex.mealreminder.databinding.FragmentWelcomeBinding
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class WelcomeFragment : DaggerFragment() {

    private var _binding: FragmentWelcomeBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just once, so returning to this screen reports it again.
        firebaseAnalyticsHelper.setCurrentScreen("Welcome", javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
