/*
 * Sizes the daily goal bar and its caption from a result level, then animates the activity
 * progress. The current value comes from the entity when the unit is kcal and from scripts
 * otherwise. The bar maximum is derived from that value and the level. That maximum is written to
 * pbDailyGoal.max and shown in the caption as the number, a space and the unit, before
 * animateActivityProgress is called with the level.
 */
package elravo.care.features.logging.insights.bindings

import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.logging.insights.ChatScripts
import elravo.care.features.logging.insights.ResultWrapper
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.CareyL1ViewHolder
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.GetResultRapper

class ProgressResultHandler(
    private val unit: String,
    private val holder: CareyL1ViewHolder,
    private val entity: DiaryConsolidatedEntity?,
    private val scripts: ChatScripts,
) : GetResultRapper {
    override fun onResult(result: ResultWrapper) {
        // For kcal, max sits 50 above the current value, so 320 gives 370. For other units,
        // result.data must be a Boolean: true chooses 20 and false chooses 30, and anything else
        // makes the cast throw.
        val max: Int
        if (unit == "kcal") {
            // Both entity and its value must be non-null here. A fractional value is truncated
            // toward zero, so 320.8 becomes 320.
            holder.mProgress = entity!!.value!!.toDouble().toInt()
            max = (holder.mProgress + 50)
        } else {
            holder.mProgress = scripts.value.toInt()
            max = if (result.data as Boolean) { 20 } else { 30 }
        }
        when (result.result) {
            "low" -> {
                holder.binding.pbDailyGoal.max = max
                holder.binding.tvActivityProgress.text = buildString { append(max); append(' '); append(unit) }
                holder.animateActivityProgress("low", unit)
            }
            "recommended" -> {
                holder.resetSeekBarTints()
                // Near or above max, the bar gets 10 more room. With max 30, a progress of 26
                // keeps 30, while 27 or more gives 40.
                if (holder.mProgress < max - 3) {
                    holder.binding.pbDailyGoal.max = max
                    holder.binding.tvActivityProgress.text = buildString { append(max); append(' '); append(unit) }
                } else {
                    holder.binding.pbDailyGoal.max = max + 10
                    holder.binding.tvActivityProgress.text = buildString { append(max + 10); append(' '); append(unit) }
                }
                holder.animateActivityProgress("recommended", unit)
            }
            "high" -> {
                holder.resetSeekBarTints()
                max.let {
                    // The high case ignores max and uses 120% of the progress, truncated, so 50
                    // gives 60. The bar and the caption show the same figure.
                    holder.binding.pbDailyGoal.max = (holder.mProgress * 1.2).toInt()

                    holder.binding.tvActivityProgress.text = buildString {
                        append((holder.mProgress).times(1.2).toInt())
                        append(' ')
                        append(unit)
                    }
                    holder.animateActivityProgress("high", unit)
                }

            }
        }
    }

}
