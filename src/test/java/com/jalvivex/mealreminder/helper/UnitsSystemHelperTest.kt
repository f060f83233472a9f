/*
 * Checks volume conversion, unit labels and default goals for the SI and US codes, plus one
 * unknown code.
 */
package com.jalvivex.mealreminder.helper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnitsSystemHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built from the running application's resources, as the helper's constructor requires.
     */
    private val units = UnitsSystemHelper(app.resources)

    @Test
    fun volumesConvertOnlyBetweenDifferentSystemsAndRound() {
        assertEquals(250, units.convertVolumeToDestinationUnitsSystem(250, "SI", "SI"))
        // At about 29.57 ml per US fluid ounce, 250 ml is about 8.45 fl oz, which gives 8, and 8
        // fl oz is about 236.6 ml, which gives 237. Together these rule out both always rounding
        // down and always rounding up.
        assertEquals(8, units.convertVolumeToDestinationUnitsSystem(250, "SI", "US"))
        assertEquals(237, units.convertVolumeToDestinationUnitsSystem(8, "US", "SI"))
        // Any destination other than US counts as metric.
        assertEquals(237, units.convertVolumeToDestinationUnitsSystem(8, "US", "XX"))
    }

    @Test
    fun unitsAndDefaultGoalsFollowTheCodeWithUnknownCodesAsMetric() {
        assertEquals(listOf("ml", "fl oz", "ml"), listOf("SI", "US", "XX").map { units.getVolumeUnit(it) })
        assertEquals(listOf(2000, 68, 2000), listOf("SI", "US", "XX").map { units.getVolumeDefaultValue(it) })
    }
}
