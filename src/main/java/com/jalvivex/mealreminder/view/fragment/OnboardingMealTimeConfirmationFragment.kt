/*
 * Shows the proposed meals as editable rows in mealList, followed by one extra row for adding a
 * custom meal. The list is rebuilt from the view model's meal plan when the planning page set the
 * refresh flag or when the view has no rows yet. Row callbacks keep the meal rows sorted by time,
 * remove rows, or turn the add row's input into a new row. Every insertion here keeps the add row
 * as the last child, which is why meal counts are childCount - 1 and meal rows are indexes 0 until
 * that count. Next warns about unsaved input in the add row, then builds a MealEntity per row,
 * saves them and advances.
 */
package com.jalvivex.mealreminder.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.FragmentOnboardingMealTimeConfirmationBinding
import com.jalvivex.mealreminder.extension.config
import com.jalvivex.mealreminder.model.entity.MealEntity
import com.jalvivex.mealreminder.model.entity.type.MealLayout
import com.jalvivex.mealreminder.view.component.OnboardingMealDetails
import com.google.android.material.snackbar.Snackbar

class OnboardingMealTimeConfirmationFragment : OnboardingBaseFragment(), OnboardingMealDetails.OnOnboardingMealDetailsActionListener {

    private var _binding: FragmentOnboardingMealTimeConfirmationBinding? = null
    /**
     * Points to the add row from the latest refreshMealList. onResume always rebuilds a fresh
     * empty view before Next can be clicked, so validateAndSave finds it initialised.
     */
    private lateinit var addMCustomMeal: OnboardingMealDetails

    private val binding get() = _binding!!

    //region FRAGMENT
    //-------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnboardingMealTimeConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.setScrollView(binding.scrollView)

        binding.backBtn.setOnClickListener { goToPreviousPage() }
        binding.nextBtn.setOnClickListener { validateAndSave() }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds when the planning page flagged a change, or when this view is new and still
        // empty, so edits made here survive leaving and returning. Clearing the flag keeps them on
        // later resumes.
        if (onboardingViewModel.isRefreshMealTimeConfirmationList() || binding.mealList.childCount == 0) {
            refreshMealList()
            onboardingViewModel.setRefreshMealTimeConfirmationList(false)
        }
        firebaseAnalyticsHelper.setCurrentScreen("OnboardingMealTimeConfirmation", javaClass.simpleName)
        firebaseAnalyticsHelper.logSimpleEvent("ONBOARDING_MEAL_TIME_CONFIRMATION")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    //-------------------------------
    //endregion

    //region ADD MEAL DETAILS CALLBACKS
    override fun onMealDetailsTimeUpdated(mealDetails: OnboardingMealDetails) {
        // A time edit can move a row out of order, so all meal rows are sorted again.
        reorderMealList()
    }

    override fun onRemoveMealDetailsClicked(mealDetails: OnboardingMealDetails) {
        // Removing one row leaves the rest in time order, so no reorder is needed.
        binding.mealList.removeView(mealDetails)
    }

    override fun onAddMealDetailsClicked(mealDetails: OnboardingMealDetails) {
        if (mealDetails.isNewMealDataValid()) {
            val newMealDetails = OnboardingMealDetails(requireContext())
            newMealDetails.setOnboardingMealDetailsActionListener(this)
            // Copies the add row's name and time into a new permanent row. The add row is then
            // cleared so it can take the next meal.
            newMealDetails.setDefaultValues(mealDetails.mealName, mealDetails.mealTime)
            mealDetails.clear()
            // Inserting at childCount - 1 places the row just before the add row. For example,
            // with 3 meals plus the add row there are 4 children, the new row goes to index 3, and
            // the add row moves to index 4.
            binding.mealList.addView(newMealDetails, binding.mealList.childCount - 1)
            reorderMealList()
        } else {
            Snackbar.make(requireView(), R.string.onboarding_add_new_meal_error, Snackbar.LENGTH_LONG)
                    .setAnchorView(binding.nextBtn)
                    .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                    .config(requireContext())
                    .show()
        }
    }
    //-------------------------------
    //endregion

    private fun refreshMealList() {
        // Clearing all rows throws away any edits made here. Each plan entry becomes a row with
        // its name resource resolved to text.
        binding.mealList.removeAllViews()

        onboardingViewModel.getMealPlan().forEach {
            val mealDetails = OnboardingMealDetails(requireContext())
            mealDetails.setDefaultValues(getString(it.nameId), it.time)
            mealDetails.setOnboardingMealDetailsActionListener(this)
            binding.mealList.addView(mealDetails)
        }
        // The add row is recreated and added last, so the last-child rule holds again after every
        // rebuild.
        addMCustomMeal = OnboardingMealDetails(requireContext())
        addMCustomMeal.setAddMode()
        addMCustomMeal.setOnboardingMealDetailsActionListener(this)
        binding.mealList.addView(addMCustomMeal)
    }

    private fun reorderMealList() {
        // Leaves out the add row, which must stay last and is not sorted.
        val mealCount = binding.mealList.childCount - 1
        val mealsList = ArrayList<OnboardingMealDetails>()
        for (i in 0 until mealCount) {
            mealsList.add(binding.mealList.getChildAt(i) as OnboardingMealDetails)
        }
        if (mealsList.size > 1) {
            // sortBy is stable, so meals with equal times keep their relative order.
            mealsList.sortBy { it.mealTime }
        }
        // Each sorted row is removed and put back at index i; rows before i are already in place.
        // For example, [B 12:00, A 08:00] becomes [A, B]: A moves to 0, then B is put back at 1.
        for (i in mealsList.indices) {
            binding.mealList.removeView(mealsList[i])
            binding.mealList.addView(mealsList[i], i)
        }
    }

    private fun validateAndSave() {
        // Input left in the add row is never saved. "Yes" continues without it, and "No" only
        // closes the dialog so the user can add it.
        if (addMCustomMeal.isNewMealDataEmpty()) {
            saveMeals()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.onboarding_new_meal_not_saved_error_title)
                .setMessage(R.string.onboarding_new_meal_not_saved_error_message)
                .setPositiveButton(R.string.yes_button) { _, _ -> saveMeals() }
                .setNegativeButton(R.string.no_button) { _, _ -> }
                .show()
        }
    }

    private fun saveMeals() {
        val mealCount = binding.mealList.childCount - 1
        val mealsList = ArrayList<MealEntity>()
        // The layout order depends only on the meal count and is taken by position, so each entry
        // follows the row's current on-screen order.
        val layoutOrder = MealLayout.generateLayoutOrderForEntireDay(mealCount)
        for (i in 0 until mealCount) {
            val mealDetails = binding.mealList.getChildAt(i) as OnboardingMealDetails
            mealsList.add(
                MealEntity(
                    null,
                    mealDetails.mealName,
                    mealDetails.mealTime,
                    layoutOrder[i],
                    true
                )
            )
        }
        onboardingViewModel.saveMeals(mealsList)
        goToNextPage()
    }
}
