/*
 * Positions the temperature slider for a diary entry from a result level. The stored unit is first
 * turned into a localized celsius or fahrenheit label. Then the holder's progress is set to 18, 55
 * or 87, and the slider animates from the entry value with that label and the level name.
 */
package elravo.care.features.logging.insights.bindings

import elravo.care.R
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.logging.data.BodyTemperatureUnit
import elravo.care.features.logging.insights.ResultWrapper
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.CareyL1ViewHolder
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.GetResultRapper

class TemperatureResultHandler(
    private val unit: String,
    private val adapter: InsightActivityRVAdapter,
    private val holder: CareyL1ViewHolder,
    private val entity: DiaryConsolidatedEntity,
) : GetResultRapper {
    override fun onResult(result: ResultWrapper) {
        // Matching ignores case, so any unit other than the Celsius value, including unknown ones,
        // gets the fahrenheit label. From here on this local name shadows the unit field.
        val unit = if (unit.equals(BodyTemperatureUnit.Celsius.value, true)) {
            holder.binding.root.context.getString(R.string.celsius)
        } else {
            holder.binding.root.context.getString(R.string.fahrenheit)
        }
        // Results other than "low", "in_range" and "high" are ignored. In each handled case
        // entity.value must be non-null, or the !! throws.
        when (result.result) {
            "low" -> {
                holder.mProgress = 18
                holder.animateSliderProgress(
                    entity.value!!.toFloat(),
                    unit, "low"
                )
            }
            "in_range" -> {
                // The result key "in_range" is passed on as the slider level "recommended". Tints
                // are reset after the slider animation is started here, but before it in the high
                // case.
                holder.mProgress = 55
                holder.animateSliderProgress(
                    entity.value!!.toFloat(),
                    unit, "recommended"
                )
                holder.resetSeekBarTints()
            }

            "high" -> {
                holder.mProgress = 87
                holder.resetSeekBarTints()
                holder.animateSliderProgress(
                    entity.value!!.toFloat(),
                    unit, "high"
                )
            }
        }
    }
}
