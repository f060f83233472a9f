/*
 * Inflates a placeholder layout as the single child of this FrameLayout and lets the caller set
 * that child's elevation from the alarm status of the meal that follows it in the list.
 */
package com.jalvivex.mealreminder.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus

class MealListNativeAdPlaceholder
    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

        // The inflated root; elevation changes go to this child, not to the FrameLayout.
        private lateinit var view: View

        init {
            createView()
        }

        // FUTURE gets the medium elevation; every other status, including null, gets the
        // extra-small one.
        fun alignElevationWithSubsequentMeal(status: AlarmStatus?) {
            if (status == AlarmStatus.FUTURE) {
                view.elevation = resources.getDimensionPixelSize(R.dimen.elevation_medium).toFloat()
            } else {
                view.elevation = resources.getDimensionPixelSize(R.dimen.elevation_xxsmall).toFloat()
            }
        }

        private fun createView() {
            // attachToRoot is false, so the layout is returned rather than attached, and addView
            // attaches it.
            view = LayoutInflater.from(context).inflate(R.layout.component_meal_list_native_ad_placeholder, this, false)
            addView(view)
        }
    }
