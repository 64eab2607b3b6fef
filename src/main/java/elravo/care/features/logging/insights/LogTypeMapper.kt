/*
 * Holds top-level helpers that turn insight identifiers into app resources and logging types. A
 * color key picks both a color resource and an icon drawable, and together with an expression it
 * names an animation JSON asset. Two String extensions convert between insight log type keys and
 * logging type values, one in each direction. Every mapper throws IllegalArgumentException on a
 * key it does not list, so callers must pass a known value.
 */
package elravo.care.features.logging.insights

import elravo.care.R
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.insights.enum_.InsightColor
import elravo.care.features.logging.insights.enum_.InsightLogType

/**
 * For example, color "x" and expression "y" give "x_y.json"; neither part is checked.
 */
fun buildAnimationFileName(
    color: String,
    expression: String
) = "${color}_$expression.json"

/**
 * The keys come from InsightColor and match those in getInsightIconRes, so a new color must be
 * added to both functions to avoid the exception.
 */
fun getInsightColorRes(color: String): Int {
    return when (color) {
        InsightColor.BLUE.color -> R.color.color1
        InsightColor.RED.color -> R.color.color5
        InsightColor.GREEN.color -> R.color.color3
        InsightColor.YELLOW.color -> R.color.color7
        InsightColor.ORANGE.color -> R.color.color2
        InsightColor.PURPLE.color -> R.color.color4

        else -> throw IllegalArgumentException("Illegal argument color type. $color")
    }
}

fun getInsightIconRes(color: String): Int {
    return when (color) {
        InsightColor.BLUE.color -> R.drawable.ic_activity_icon
        InsightColor.RED.color -> R.drawable.ic_weight_icon
        InsightColor.GREEN.color -> R.drawable.ic_fat_icon
        InsightColor.YELLOW.color -> R.drawable.ic_drop_icon
        InsightColor.ORANGE.color -> R.drawable.ic_body_muscle_icon
        InsightColor.PURPLE.color -> R.drawable.ic_meal_icon

        else -> throw IllegalArgumentException("Illegal argument color type. $color")
    }
}

/**
 * Matching is exact and case-sensitive because when compares strings with equals, so a key that
 * differs only in case or spacing throws.
 */
fun String.toLoggingType(): String {
    return when(this) {
        InsightLogType.MEAL.type -> LoggingType.MEAL.value
        InsightLogType.ACTIVITY.type -> LoggingType.ACTIVITY.value
        InsightLogType.WEIGHT.type -> LoggingType.WEIGHT.value
        InsightLogType.WATER.type -> LoggingType.WATER.value
        InsightLogType.BLOOD_SUGAR.type -> LoggingType.BLOODSUGAR.value
        InsightLogType.BLOOD_PRESSURE.type -> LoggingType.BLOODPRESSURE.value
        InsightLogType.PEAK_FLOW.type -> LoggingType.PEAKFLOW.value
        InsightLogType.SYMPTOMS.type -> LoggingType.SYMPTOMS.value
        InsightLogType.LAB_REPORT.type -> LoggingType.LABREPORT.value
        InsightLogType.BODY_TEMPERATURE.type -> LoggingType.BODY_TEMPERATURE.value
        InsightLogType.HIP_WAIST_RATIO1.type -> InsightLogType.HIP_WAIST_RATIO1.type
        InsightLogType.HEART_RATE.type -> LoggingType.HEART_RATE.value

        else -> throw IllegalArgumentException("Illegal argument logging type.")
    }
}

/**
 * The reverse mapping keeps its own list of entries, so a round trip through both functions works
 * only for keys that appear in each.
 */
fun String.toInsightLogType(): String {
    return when(this){
        LoggingType.MEAL.value -> InsightLogType.MEAL.type
        LoggingType.ACTIVITY.value -> InsightLogType.ACTIVITY.type
        LoggingType.WEIGHT.value -> InsightLogType.WEIGHT.type
        LoggingType.WATER.value -> InsightLogType.WATER.type
        LoggingType.BLOODSUGAR.value -> InsightLogType.BLOOD_SUGAR.type
        LoggingType.BLOODPRESSURE.value -> InsightLogType.BLOOD_PRESSURE.type
        LoggingType.PEAKFLOW.value -> InsightLogType.PEAK_FLOW.type
        LoggingType.SYMPTOMS.value -> InsightLogType.SYMPTOMS.type
        LoggingType.LABREPORT.value -> InsightLogType.LAB_REPORT.type
        LoggingType.BODY_TEMPERATURE.value -> InsightLogType.BODY_TEMPERATURE.type
        LoggingType.HIP_WAIST_RATIO.value -> InsightLogType.HIP_WAIST_RATIO.type

        else -> throw IllegalArgumentException("Illegal argument logging type.")
    }
}
