/*
 * A ConstraintLayout whose elevation follows a NestedScrollView's vertical offset, up to a
 * dimension-resource cap.
 */
package com.jalvivex.mealreminder.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.jalvivex.mealreminder.R
import kotlin.math.min

class TopBarAdjustableElevation @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyle) {
    private val topBarElevationAfterScroll =
        resources.getDimensionPixelSize(R.dimen.elevation_xsmall).toFloat()

    fun setScrollView(scrollView: NestedScrollView) {
        // Elevation is half the scroll offset in pixels, capped, so scrollY 6 gives 3 and scrollY
        // 0 gives a flat bar; this replaces any scroll listener already set on that view.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            elevation = min(scrollY.toFloat() / 2, topBarElevationAfterScroll)
        })
    }
}
