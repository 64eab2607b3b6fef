package elravo.care.features.logging.insights

import io.reactivex.functions.Function

/**
 * Places a day's active minutes on the insight slider: under 30 is "low", 30 to 60 inclusive is
 * "recommended" (the daily share of 150 to 300 minutes a week), above is "high".
 */
class UserActivityLevelResultMapper : Function<Any, Any> {

  override fun apply(t: Any): Any {
    t as Double
    return when {
      t < 30.0 -> ResultWrapper("low", null)
      t in 30.0..60.0 -> ResultWrapper("recommended", null)
      else -> ResultWrapper("high", null)
    }
  }
}
