/*
 * Labels a BMI value as low below 18, recommended from 18 to 22.9, and high otherwise.
 */
package elravo.care.features.logging.insights

import io.reactivex.functions.Function

object BmiResultMapper : Function<Any, Any> {

  override fun apply(t: Any): Any {
    t as Double
    return when {
      t < 18.0 -> ResultWrapper("low", null)
      t in 18.0..22.9 -> ResultWrapper("recommended", null)
      else -> ResultWrapper("high", null)
    }
  }
}
