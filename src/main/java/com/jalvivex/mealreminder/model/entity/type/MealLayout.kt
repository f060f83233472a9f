/*
 * Maps a daily meal count to an ordered list of meal layouts. Up to five meals use fixed lists.
 * Larger counts start from the five main layouts, place snacks between them, then append the
 * remaining snacks.
 */
package com.jalvivex.mealreminder.model.entity.type

enum class MealLayout(val layout: Int) {
    BREAKFAST(0),
    SECOND_BREAKFAST(1),
    LUNCH(2),
    AFTERNOON_SNACK(3),
    DINNER(4),
    SNACK(5);
    companion object {
        /**
         * Indexes by declaration order rather than by the layout value, so a number outside 0 to 5
         * throws.
         */
        fun fromInt(layout: Int) = MealLayout.values()[layout]
        fun generateLayoutOrderForEntireDay(numberOfMeals: Int): List<MealLayout> {
            return when (numberOfMeals) {
                // One layout per meal: one or two meals are snacks.
                1 -> {
                    listOf(SNACK)
                }
                2 -> {
                    listOf(SNACK, SNACK)
                }
                3 -> {
                    listOf(BREAKFAST, LUNCH, DINNER)
                }
                4 -> {
                    listOf(BREAKFAST, LUNCH, AFTERNOON_SNACK, DINNER)
                }
                5 -> {
                    listOf(BREAKFAST, SECOND_BREAKFAST, LUNCH, AFTERNOON_SNACK, DINNER)
                }
                else -> {
                    val layout = mutableListOf(
                            BREAKFAST,
                            SECOND_BREAKFAST,
                            LUNCH,
                            AFTERNOON_SNACK,
                            DINNER
                    )
                    // For seven meals, remaining is 2: a snack goes in before DINNER, then another
                    // before AFTERNOON_SNACK, giving B, SB, L, SNACK, AS, SNACK, D. Inserting at
                    // falling indices keeps the lower positions valid.
                    var remaining = numberOfMeals - 5
                    // Put snacks between the main meals first, then append the rest at the end
                    for (index in 4 downTo 1) {
                        layout.add(index, SNACK)
                        if (--remaining == 0) {
                            break
                        }
                    }
                    repeat(remaining) {
                        layout.add(SNACK)
                    }
                    layout.toList()
                }
            }
        }
    }
}
