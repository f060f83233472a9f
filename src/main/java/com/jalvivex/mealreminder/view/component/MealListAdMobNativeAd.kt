package com.jalvivex.mealreminder.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus

/**
 * A RelativeLayout for an ad mob native ad that is shown on the meal alarms list.
 */
class MealListAdMobNativeAd @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Initialize the ad.
     */
    init {
        // This view has the same public methods as MealListAppodealNativeAd, so both ad views can
        // be handled alike. None of them does any work here.
        this.createView()
    }

    // Template setup for ad mob native ads; currently does nothing
    private fun createView() {

    }

    /**
     * Currently does nothing for ad mob native ads.
     * @param mealAlarmStatus The status of the meal alarm paired with this ad.
     */
    fun alignElevationWithSubsequentMeal(mealAlarmStatus: AlarmStatus?) {

    }

    /**
     * Currently does nothing for ad mob native ads.
     */
    fun destroyAd() {

    }
}
