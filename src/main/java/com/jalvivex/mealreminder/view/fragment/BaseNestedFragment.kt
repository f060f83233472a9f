/*
 * Base for nested screens that hide the shared bottom navigation through MainViewModel while
 * attached and resumed, and show it again on detach.
 */
package com.jalvivex.mealreminder.view.fragment

import android.content.Context

import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.viewmodel.MainViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

open class BaseNestedFragment : DaggerFragment() {

  @Inject lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
  @Inject lateinit var mainViewModel: MainViewModel

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // This runs after super.onAttach, where DaggerFragment injects the fields, so mainViewModel is
    // already set here.
    mainViewModel.setBottomNavigationVisibility(false)
  }

  override fun onResume() {
    super.onResume()
    mainViewModel.setBottomNavigationVisibility(false)
  }

  override fun onDetach() {
    mainViewModel.setBottomNavigationVisibility(true)
    super.onDetach()
  }
}
