/*
 * Supplies the onboarding pages to a ViewPager2 from a mutable list of fragment classes. It builds
 * each page by reflection and wires it to the host activity as its action listener. Item ids come
 * from class hash codes, so getItemId and containsItem agree. That agreement lets
 * FragmentStateAdapter keep or drop saved pages when updateWaterReminderStatus inserts or removes
 * the water reminder page at index 3.
 */
package com.jalvivex.mealreminder.view.adapter

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalvivex.mealreminder.view.fragment.OnboardingBaseFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingMealPlanningFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingMealTimeConfirmationFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingReadyFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingWaterReminderFragment
import com.jalvivex.mealreminder.view.fragment.OnboardingWelcomeFragment

import dagger.android.support.DaggerAppCompatActivity

class OnboardingAdapter(
    val activity: DaggerAppCompatActivity
): FragmentStateAdapter(activity) {

    /**
     * Matches the water reminder's slot in the initial list, after the welcome, planning and
     * confirmation pages.
     */
    private val WATER_REMINDER_POSITION = 3

    private val pages = mutableListOf(
        OnboardingWelcomeFragment::class.java,
        OnboardingMealPlanningFragment::class.java,
        OnboardingMealTimeConfirmationFragment::class.java,
        OnboardingWaterReminderFragment::class.java,
        OnboardingReadyFragment::class.java
    )

    override fun getItemCount(): Int = pages.size

    // Item ids are derived from the page class so pages stay stable when the list changes
    override fun getItemId(position: Int): Long {

        return pages[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {

        // Ids are recomputed from the current list, so a removed class reports false and its saved
        // fragment state is discarded.
        return pages.map { it.hashCode().toLong() }.any { id -> id == itemId }
    }

    override fun createFragment(position: Int): OnboardingBaseFragment {

        val fragmentClass = pages[position]
        // The page class needs a no-argument constructor, or newInstance throws.
        val fragment = (fragmentClass.getDeclaredConstructor().newInstance()) as OnboardingBaseFragment
        // The host activity must implement OnOnboardingActionListener, or this cast throws
        // ClassCastException.
        fragment.setOnOnboardingActionListener(activity as OnboardingBaseFragment.OnOnboardingActionListener)

        return fragment
    }

    fun updateWaterReminderStatus(status: Boolean) {

        if (status)
        {
            // Reinserts the page at index 3 and notifies the pager, so only that item is added
            // rather than the whole set being rebuilt.
            pages.add(WATER_REMINDER_POSITION, OnboardingWaterReminderFragment::class.java)
            notifyItemInserted(WATER_REMINDER_POSITION)
        }
        else if (!status && pages.remove(OnboardingWaterReminderFragment::class.java))
        {
            notifyItemRemoved(WATER_REMINDER_POSITION)
        }
    }
}
