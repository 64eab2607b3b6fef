/*
 * Buckets a blood sugar reading into in_range, alert, c1, c2 or c3 as an RxJava mapping step, with
 * no extra data. The sub-type picks the in-range band: random readings use 80–180, fasting
 * readings use a band chosen by the DBS flag, and all other sub-types use 80–180 when
 * alternateRanges is set or 80–130 otherwise. Above the band, the c1, c2 and c3 cut-offs at 240
 * and 360 are the same in every branch.
 */
package elravo.care.features.logging.insights

import io.reactivex.functions.Function
import elravo.care.features.logging.data.BloodSugarLoggingSubType
import elravo.care.utils.AppFlagsUtil

class BloodSugarResultMapper(
  private val subType: String,
  private val alternateRanges: Boolean,
) : Function<Any, Any> {

  override fun apply(t: Any): Any {
    // Smart-casts the input to Double, so an Int or any other boxed type throws ClassCastException
    // here.
    t as Double
    return if (subType == BloodSugarLoggingSubType.RANDOM.value) {
      when {
        t in 80.0 .. 180.0 -> ResultWrapper("in_range", null)
        // Order matters: the band is tested first, so 79.5 gives alert and 180.5 falls through to
        // c1.
        t < 80 -> ResultWrapper("alert", null)
        t <= 240.0 -> ResultWrapper("c1", null)
        t <= 360.0 -> ResultWrapper("c2", null)
        else -> ResultWrapper("c3", null)
      }
    } else if(subType == BloodSugarLoggingSubType.FASTING.value) {
      // Diabetes programs (DBS flag) widen fasting in_range from 70–99 to 80–130 and raise the
      // alert limit from 70 to 80.
      if (AppFlagsUtil.isDbsEnabled()) {
        when {
          t in 80.0 .. 130.0 -> ResultWrapper("in_range", null)
          t < 80 -> ResultWrapper("alert", null)
          t <= 240.0 -> ResultWrapper("c1", null)
          t <= 360.0 -> ResultWrapper("c2", null)
          else -> ResultWrapper("c3", null)
        }
      } else {
        when {
          t in 70.0 .. 99.0 -> ResultWrapper("in_range", null)
          t < 70 -> ResultWrapper("alert", null)
          t <= 240.0 -> ResultWrapper("c1", null)
          t <= 360.0 -> ResultWrapper("c2", null)
          else -> ResultWrapper("c3", null)
        }
      }
    } else {
      if(alternateRanges) {
        when {
          t in 80.0..180.0 -> ResultWrapper("in_range", null)
          t < 80 -> ResultWrapper("alert", null)
          t <= 240.0 -> ResultWrapper("c1", null)
          t <= 360.0 -> ResultWrapper("c2", null)
          else -> ResultWrapper("c3", null)
        }
      } else {
        when {
          t in 80.0..130.0 -> ResultWrapper("in_range", null)
          t < 80 -> ResultWrapper("alert", null)
          t <= 240.0 -> ResultWrapper("c1", null)
          t <= 360.0 -> ResultWrapper("c2", null)
          else -> ResultWrapper("c3", null)
        }
      }
    }
  }
}
