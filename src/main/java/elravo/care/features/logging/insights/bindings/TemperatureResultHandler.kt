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
        // Only a case-insensitive match on the Celsius value gives the celsius label; every other
        // unit, unknown ones included, shows fahrenheit.
        val unit = if (unit.equals(BodyTemperatureUnit.Celsius.value, true)) {
            adapter.adapterContext.getString(R.string.celsius)
        } else {
            adapter.adapterContext.getString(R.string.fahrenheit)
        }
        when (result.result) {
            "low" -> {
                // entity.value must be non-null in every branch, or this throws.
                holder.progress = 18
                holder.forwardSliderProgress(
                    entity.value!!.toFloat(),
                    unit, "low"
                )
            }
            "in_range" -> {
                holder.progress = 55
                // "in_range" is passed on as "recommended", the level name the slider uses.
                holder.forwardSliderProgress(
                    entity.value!!.toFloat(),
                    unit, "recommended"
                )
                holder.applyDefaultTints()
            }

            "high" -> {
                holder.progress = 87
                holder.applyDefaultTints()
                holder.forwardSliderProgress(
                    entity.value!!.toFloat(),
                    unit, "high"
                )
            }
        }
    }
}
