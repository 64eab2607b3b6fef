/*
 * Hands a built ChartsModel to the RecieveData receiver, then hides the fragment's loading shimmer
 * and logs completion, in that order.
 */
package elravo.care.features.diary.view

import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.view.calendar.model.ChartsModel
import elravo.care.features.diary.view.insightitem.RecieveData

private class UpdateUiTask(
    private val data: RecieveData,
    private val model: ChartsModel,
    private val fragment: InsightFragment
) {

    fun run() {
        data.onChartDataReceived(model)
        fragment.hideShimmer()
        ElravoAnalytics().logDebugEvent("${fragment.TAG}: updateUI completed")
    }
}
