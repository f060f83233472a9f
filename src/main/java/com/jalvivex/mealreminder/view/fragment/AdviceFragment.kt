/*
 * Shows a static advice screen. The view binding is inflated in onCreateView, wired to a back
 * button and the top bar's scroll link in onViewCreated, reported to analytics on each resume, and
 * released in onDestroyView.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvivex.mealreminder.databinding.FragmentAdviceBinding
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class AdviceFragment : DaggerFragment() {

  private var _binding: FragmentAdviceBinding? = null

  @Inject lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

  /**
   * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
   * outside that window throws a NullPointerException.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentAdviceBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.backBtn.setOnClickListener { requireActivity().onBackPressed() }
    binding.topBar.setScrollView(binding.scrollView)
  }

  override fun onResume() {
    super.onResume()
    firebaseAnalyticsHelper.setCurrentScreen("Advice", this::class.java.simpleName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
    _binding = null
  }
}
