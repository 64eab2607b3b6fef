/*
 * Positions the slider for one diary entry from a result level. The holder's progress is set to a
 * fixed mark for the level. The holder then animates the slider from the entry value, using the
 * entry's unit and the level name.
 */
package elravo.care.features.logging.insights.bindings

import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.logging.insights.ResultWrapper
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.CareyL1ViewHolder
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.GetResultRapper
import elravo.care.utils.calcSquareScaled18
import elravo.care.utils.calcSquareScaled22_9

class MinValueResultHandler(
    private val holder: CareyL1ViewHolder,
    private val minValue: Double,
    private val entity: DiaryConsolidatedEntity,
    private val value: Double
) : GetResultRapper {
    /**
     * Only "low", "recommended" and "high" are handled, and any other result leaves the holder
     * untouched. For handled results entity.unit must be non-null, or the !! throws.
     */
    override fun onResult(result: ResultWrapper) {
        when (result.result) {
            "low" -> {
                // The marks 18, 55 and 87 stand for low, recommended and high, and the other
                // result handlers here use the same three marks.
                holder.mProgress = 18
                calcSquareScaled18(minValue)
                calcSquareScaled22_9(minValue)
                entity.unit == "lbs"
                holder.animateSliderProgress(
                    value.toFloat(),
                    entity.unit!!, result.result
                )
            }
            "recommended" -> {
                // Tints are reset for recommended and high, but not for low.
                holder.resetSeekBarTints()
                holder.mProgress = 55
                calcSquareScaled18(minValue)
                calcSquareScaled22_9(minValue)
                entity.unit == "lbs"
                holder.animateSliderProgress(
                    value.toFloat(),
                    entity.unit!!, result.result
                )
            }
            "high" -> {
                holder.resetSeekBarTints()
                holder.mProgress = 87
                calcSquareScaled18(minValue)
                calcSquareScaled22_9(minValue)
                entity.unit == "lbs"
                holder.animateSliderProgress(
                    value.toFloat(),
                    entity.unit!!, result.result
                )
            }
        }
    }
}
