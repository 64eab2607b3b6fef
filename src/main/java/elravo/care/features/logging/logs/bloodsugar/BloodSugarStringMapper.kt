/*
 * Turns stored meal category and blood sugar type strings into localized labels for display.
 * Matching ignores case, and a string that matches nothing gets a default label instead of an
 * error.
 */
package elravo.care.features.logging.logs.bloodsugar

import android.content.Context
import elravo.care.R
import elravo.care.features.logging.data.BloodSugarLoggingSubType
import elravo.care.features.settings.view.data.MealCategoryOption

/*----- Blood sugar -----*/

fun getMealCategoryLabel(context: Context, category: String): String {
    // An empty or unknown category, such as "", matches no branch and shows the pre-meal label;
    // both spellings of each category share one string.
    return when {
        category.equals(MealCategoryOption.PRE_MEAL.value, true) -> context.getString(R.string.pre_meal)
        category.equals(MealCategoryOption.PRE_MEAL_CAPS.value, true) -> context.getString(R.string.pre_meal)
        category.equals(MealCategoryOption.POST_MEAL.value, true) -> context.getString(R.string.post_meal)
        category.equals(MealCategoryOption.POST_MEAL_CAPS.value, true) -> context.getString(R.string.post_meal)
        else -> context.getString(R.string.pre_meal)
    }
}

/**
 * Any type outside these six, including an empty string, is labeled as passive.
 */
fun getBloodSugarTypeLabel(context: Context, type: String): String {
    return when {
        type.equals(BloodSugarLoggingSubType.BREAKFAST.value, true) -> context.getString(R.string.breakfast)
        type.equals(BloodSugarLoggingSubType.LUNCH.value, true) -> context.getString(R.string.lunch)
        type.equals(BloodSugarLoggingSubType.SNACKS.value, true) -> context.getString(R.string.snacks)
        type.equals(BloodSugarLoggingSubType.DINNER.value, true) -> context.getString(R.string.dinner)
        type.equals(BloodSugarLoggingSubType.FASTING.value, true) -> context.getString(R.string.fasting)
        type.equals(BloodSugarLoggingSubType.RANDOM.value, true) -> context.getString(R.string.random)
        else -> context.getString(R.string.passive)
    }
}
