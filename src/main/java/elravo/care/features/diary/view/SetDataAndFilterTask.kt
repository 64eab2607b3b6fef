/*
 * Fills chart data for one diary metric off the main thread: run launches an IO coroutine that
 * picks the InsightFragment collector matching the filter name, hands it the entries and the
 * RecieveData receiver, then logs completion.
 */
package elravo.care.features.diary.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.view.insightitem.RecieveData

internal class SetDataAndFilterTask(
    private val filter: String,
    private val fragment: InsightFragment,
    private val entries: List<DiaryConsolidatedEntity>,
    private val data: RecieveData,
    private val extra: String
) {

    fun run() {
        CoroutineScope(Dispatchers.IO).launch {
            // Filter names must match exactly; any other string, such as "Sleep", runs no
            // collector but still logs completion. Only the blood sugar collector receives extra.
            when (filter) {
                "Meal" -> fragment.collectMealData(entries, data)
                "Water" -> fragment.collectWaterData(entries, data)
                "Activity" -> fragment.collectActivityData(entries, data)
                "Weight" -> fragment.collectWeightData(entries, data)
                "Blood Pressure" -> fragment.collectBPData(entries, data)
                "Blood Sugar" -> fragment.collectBloodSugarData(entries, data, extra)
            }
            ElravoAnalytics().logDebugEvent("${fragment.TAG}: setDataAndFilter completed")
        }
    }
}
