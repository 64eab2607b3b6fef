package mappers

import elravo.care.features.logging.insights.ResultWrapper
import io.reactivex.functions.Function

/**
 * Classifies a body temperature as "low", "normal" or "high" (fever) for the insight screen. unit
 * is the unit the value was logged in ("°F" or "°C"); the result carries it as its data. kind tells
 * the call sites apart.
 */
class BodyTemperatureResultMapper(
    private val unit: String,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val value = (t as Number).toDouble()
        val celsius = if (unit.contains("F", ignoreCase = true)) (value - 32) * 5 / 9 else value
        return when {
            celsius < 36.1 -> ResultWrapper("low", unit)
            celsius <= 37.2 -> ResultWrapper("normal", unit)
            else -> ResultWrapper("high", unit)
        }
    }
}
