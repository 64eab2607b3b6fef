/*
 * Turns alert-style result codes into the three slider levels for a diary entry. "alert" maps to
 * low, "c1" to "c3" map to high, and "in_range" maps to recommended. Each sets its fixed progress
 * mark before animating the slider from the entry value in the entry's unit.
 */
package elravo.care.features.logging.insights.bindings

import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.logging.insights.ResultWrapper
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.CareyL1ViewHolder
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.GetResultRapper

class WrapperResultHandler(
    private val holder: CareyL1ViewHolder,
    private val entity: DiaryConsolidatedEntity?
) :
    GetResultRapper {
    override fun onResult(result: ResultWrapper) {
        // Any other result code is ignored. For handled codes, entity, its value and its unit must
        // all be non-null, or the !! throws.
        when (result.result) {
            "alert" -> {
                holder.mProgress = 18
                val startValue = entity!!.value!!.toDouble().toFloat()
                holder.animateSliderProgress(
                    startValue,
                    entity!!.unit!!, "low"
                )
            }

            "c1", "c2", "c3" -> {
                // All three c codes share one mark and one level, so the slider shows no
                // difference between them.
                holder.mProgress = 87
                val startValue = entity!!.value!!.toDouble().toFloat()
                holder.animateSliderProgress(
                    startValue,
                    entity!!.unit!!, "high"
                )
                holder.resetSeekBarTints()
            }

            "in_range" -> {
                holder.resetSeekBarTints()
                holder.mProgress = 55
                val startValue = entity!!.value!!.toDouble().toFloat()
                holder.animateSliderProgress(
                    startValue,
                    entity!!.unit!!, "recommended"
                )
            }
        }
    }
}
