/*
 * Labels a value low below 10, recommended up to 20 when flag is set or up to 30 otherwise, and
 * high above that, carrying the flag as data.
 */
package elravo.care.features.logging.insights

import io.reactivex.functions.Function

class ThresholdResultMapper(
  private val flag: Boolean = false
) : Function<Any, Any> {

  override fun apply(t: Any): Any {
    t as Double

    return when {
      flag -> {
        when {
          t < 10.0 -> ResultWrapper("low",flag)
          t in 10.0..20.0 -> ResultWrapper("recommended",flag)
          else -> ResultWrapper("high",flag)
        }
      }
      else -> {
        when {
          t < 10.0 -> ResultWrapper("low",flag)
          t in 10.0..30.0 -> ResultWrapper("recommended",flag)
          else -> ResultWrapper("high",flag)
        }
      }
    }
  }
}
