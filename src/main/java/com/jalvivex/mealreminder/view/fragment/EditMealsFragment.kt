/*
 * Lets the user edit the meal plan as a vertical list of OnboardingMealDetails rows, with one
 * add-mode row at the end. createMealList builds the rows from EditMealsViewModel, and the row
 * callbacks add rows, remove rows and re-sort them by time. validateAndSave turns every row except
 * the last into a MealEntity with a layout position and hands the list to the view model. All of
 * this code relies on the add row always being the last child of mealList.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentEditMealsBinding
import com.jalvivex.mealreminder.extension.config
import com.jalvivex.mealreminder.helper.FirebaseAnalyticsHelper
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.component.OnboardingMealDetails
import com.jalvivex.mealreminder.viewmodel.EditMealsViewModel
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerFragment

import javax.inject.Inject

class EditMealsFragment : DaggerFragment(),
  OnboardingMealDetails.OnOnboardingMealDetailsActionListener {

  private var _binding: FragmentEditMealsBinding? = null

  @Inject lateinit var editMealsViewModel: EditMealsViewModel
  @Inject lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

  /**
   * The trailing add-mode row is set in createMealList, which must run before validateAndSave
   * reads it.
   */
  private lateinit var addMCustomMeal: OnboardingMealDetails

  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentEditMealsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.topBar.setScrollView(binding.scrollView)

    binding.backBtn.setOnClickListener { requireActivity().onBackPressed() }
    binding.saveBtn.setOnClickListener { validateAndSave() }
    createMealList()
  }

  override fun onResume() {
    super.onResume()
    (requireActivity() as DaggerAppCompatActivity).supportActionBar?.hide()
    firebaseAnalyticsHelper.setCurrentScreen("EditMeals", this::class.java.simpleName)
  }

  override fun onPause() {
    super.onPause()
    (requireActivity() as DaggerAppCompatActivity).supportActionBar?.show()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onMealDetailsTimeUpdated(mealDetails: OnboardingMealDetails) {
    reorderMealList()
  }

  override fun onRemoveMealDetailsClicked(mealDetails: OnboardingMealDetails) {
    binding.mealList.removeView(mealDetails)
  }

  override fun onAddMealDetailsClicked(mealDetails: OnboardingMealDetails) {
    // Copies the entered name and time into a new row and clears the add row so it can take
    // another meal; invalid input only shows a snackbar anchored to the save button.
    if (mealDetails.isNewMealDataValid()) {
      val newMeal = OnboardingMealDetails(requireContext())
      newMeal.setOnboardingMealDetailsActionListener(this)
      newMeal.setDefaultValues(mealDetails.mealName, mealDetails.mealTime)

      // Reset for another new addition
      mealDetails.clear()

      // Add new meal in last position before add row
      binding.mealList.addView(newMeal, binding.mealList.childCount - 1)
      // The new row is first placed just before the add row and is then moved into time order.
      reorderMealList()
    } else {
      val snackbar = Snackbar.make(requireView(), R.string.onboarding_add_new_meal_error,
        Snackbar.LENGTH_LONG)
        .setAnchorView(binding.saveBtn)
        .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
      snackbar.config(requireContext()).show()
    }
  }

  private fun createMealList() {
    binding.mealList.removeAllViews()
    val meals = editMealsViewModel.getMealPlan()
    meals.forEach {
      val mealDetails = OnboardingMealDetails(requireContext())
      mealDetails.setDefaultValues(it.name, it.time)
      mealDetails.setOnboardingMealDetailsActionListener(this)
      binding.mealList.addView(mealDetails)
    }
    addMCustomMeal = OnboardingMealDetails(requireContext())
    addMCustomMeal.setAddMode()
    addMCustomMeal.setOnboardingMealDetailsActionListener(this)
    binding.mealList.addView(addMCustomMeal)
  }

  private fun reorderMealList() {
    // Excludes the trailing add row. For example, three meal rows plus the add row give childCount
    // 4, so indices 0 to 2 are sorted and re-inserted at 0 to 2, and the add row stays last.
    val mealsCount = binding.mealList.childCount - 1
    val mealTimes = ArrayList<OnboardingMealDetails>()
    for (i in 0 until mealsCount) {
      mealTimes.add(binding.mealList.getChildAt(i) as OnboardingMealDetails)
    }
    if (mealTimes.size > 1) {
      // sortBy is stable, so rows with equal times keep their current relative order.
      mealTimes.sortBy { it.mealTime }
    }
    for (i in mealTimes.indices) {
      val view = mealTimes[i]
      // Removing each view and re-adding it at index i rebuilds the order from front to back;
      // views already placed at lower indices are not moved again.
      binding.mealList.removeView(view)
      binding.mealList.addView(view, i)
    }
  }

  private fun validateAndSave() {
    // Saves straight away only when the add row is empty. Otherwise Yes in the dialog saves
    // without the pending meal, and No leaves the screen unchanged.
    if (addMCustomMeal.isNewMealDataEmpty()) {
      saveMeals()
    } else {
      // New meal not saved
      AlertDialog.Builder(requireContext())
        .setTitle(R.string.onboarding_new_meal_not_saved_error_title)
        .setMessage(R.string.onboarding_new_meal_not_saved_error_message)
        .setPositiveButton(R.string.yes_button) { _, _ ->
          saveMeals()
        }
        .setNegativeButton(R.string.no_button) { _, _ ->
          // do nothing
        }
        .show()
    }
  }

  private fun saveMeals() {
    val mealsCount = binding.mealList.childCount - 1
    val mealPlan: MutableList<MealEntity> = ArrayList()
    // Yields one layout position per meal row, in row order, so positionList[i] pairs with child
    // i.
    val positionList = MealLayout.generateLayoutOrderForEntireDay(mealsCount)
    var i = 0
    while (i < mealsCount) {
      val details = binding.mealList.getChildAt(i) as OnboardingMealDetails
      val layoutType = positionList[i]
      val meal = MealEntity(null, details.mealName, details.mealTime, layoutType, true)
      mealPlan.add(meal)
      i++
    }
    editMealsViewModel.saveMeals(mealPlan, false)

    val snackbar = Snackbar.make(requireView(), R.string.edit_meals_saved, Snackbar.LENGTH_SHORT)
      .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
    snackbar.config(requireContext()).show()
    // Navigates back after the save call returns; the snackbar is created on requireView before
    // leaving.
    requireActivity().onBackPressed()
  }
}
