/*
 * Picks and describes the metric ("SI") or US units setting and converts water volumes between
 * millilitres and fluid ounces. A units code is turned into an index in the
 * units_system_code_values resource array, and that index is then used to read the volume label
 * and default volume arrays, so all these arrays must list the systems in the same order. The
 * device locale supplies the default code.
 */
package com.jalvivex.mealreminder.helper

import android.content.res.Resources
import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import com.jalvivex.mealreminder.R
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class UnitsSystemHelper @Inject constructor(private val resources: Resources) {

    companion object {
        const val UNITS_SYSTEM_METRIC = "SI"
        const val UNITS_SYSTEM_US = "US"
        const val ML_TO_FL_OZ_RATIO = 0.033814
    }

    /**
     * Uses the ICU measurement system on API 28 and up, with UK mapped to US, and otherwise falls
     * back to a country list. Anything unknown ends as metric.
     */
    fun getDefaultUnitsSystem(): String {
        var unitsCode: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val measurementSystem = LocaleData.getMeasurementSystem(ULocale.getDefault())
            unitsCode = when (measurementSystem) {
                LocaleData.MeasurementSystem.SI -> UNITS_SYSTEM_METRIC
                LocaleData.MeasurementSystem.US, LocaleData.MeasurementSystem.UK -> UNITS_SYSTEM_US
                else -> null
            }
        }

        if (unitsCode == null) {
            unitsCode = when (Locale.getDefault().country.uppercase(Locale.ROOT)) {
                "US", "LR", "MM", "GB" -> UNITS_SYSTEM_US
                else -> null
            }
        }

        return unitsCode ?: UNITS_SYSTEM_METRIC
    }

    /**
     * Unknown codes give 0 rather than failing, so they read as the first entry of each parallel
     * array.
     */
    fun getUnitsCodePosition(unitsCode: String): Int {
        val unitsValues = resources.getStringArray(R.array.units_system_code_values)
        for (i in unitsValues.indices) {
            if (unitsValues[i] == unitsCode) {
                return i
            }
        }
        return 0
    }

    /**
     * A position outside the array throws ArrayIndexOutOfBoundsException.
     */
    fun getUnitCodeAtPosition(position: Int): String {
        val unitsSystemArray = resources.getStringArray(R.array.units_system_code_values)
        return unitsSystemArray[position]
    }

    fun getVolumeUnit(unitsCode: String): String {
        val unitsPosition = getUnitsCodePosition(unitsCode)
        val volumeUnitsArray = resources.getStringArray(R.array.units_system_volume_labels)
        return volumeUnitsArray[unitsPosition]
    }

    fun getVolumeDefaultValue(unitsCode: String): Int {
        val unitsPosition = getUnitsCodePosition(unitsCode)
        val defaultVolumesArray = resources.getIntArray(R.array.units_system_volume_default_values)
        return defaultVolumesArray[unitsPosition]
    }

    /**
     * Rounds to the nearest whole ounce, so 250 ml gives 8.4535, which rounds to 8.
     */
    fun convertVolumeMetricToUS(volumeMetric: Int): Int {
        return (volumeMetric * ML_TO_FL_OZ_RATIO).roundToInt()
    }

    /**
     * Example: 8 oz / 0.033814 ≈ 236.6, which rounds to 237 ml, so a round trip from 250 ml does
     * not return 250.
     */
    fun convertVolumeUSToMetric(volumeUS: Int): Int {
        return (volumeUS / ML_TO_FL_OZ_RATIO).roundToInt()
    }

    fun convertVolumeToDestinationUnitsSystem(
        volume: Int,
        initUnitsSystem: String,
        dstUnitsSystem: String
    ): Int {
        var convertedVolume = volume
        // Any destination other than US is treated as metric, so the input is then assumed to be
        // in US units.
        if (initUnitsSystem != dstUnitsSystem) {
            if (dstUnitsSystem == UNITS_SYSTEM_US) {
                convertedVolume = convertVolumeMetricToUS(convertedVolume)
            } else {
                convertedVolume = convertVolumeUSToMetric(convertedVolume)
            }
        }
        return convertedVolume
    }
}
