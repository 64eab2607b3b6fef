/*
 * Labels a reading in_range between min and max inclusive, alert below min, and c1 above max, with
 * no extra data.
 */
package elravo.care.features.logging.insights

import io.reactivex.functions.Function

class RangeResultMapper(
  private val min: Float,
  private val max: Float,
) : Function<Any, Any> {

  override fun apply(t: Any): Any {
    t as Double
    return when {
      t in min.toDouble() .. max.toDouble() -> ResultWrapper("in_range", null)
      t < min -> ResultWrapper("alert", null)
      else -> ResultWrapper("c1", null)
    }
  }
}
