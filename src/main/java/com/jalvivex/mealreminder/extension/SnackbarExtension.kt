package com.jalvivex.mealreminder.extension

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar

/**
 * Styles a snackbar with the theme's primary colours and lets its text take several lines, so
 * longer messages are not cut. Returns the same snackbar for chaining.
 */
fun Snackbar.config(context: Context): Snackbar {
    // A theme without these attributes keeps dark grey and white.
    setBackgroundTint(MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, Color.DKGRAY))
    setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnPrimary, Color.WHITE))
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
    return this
}
