package app.callbacks2

import androidx.lifecycle.Observer
import elravo.care.features.chat.view.CareyInsightChatFragment
import elravo.care.features.logging.insights.ResultWrapper
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter

class InsightResultObserver(
        val fragment: CareyInsightChatFragment,
        val resultRapper: InsightActivityRVAdapter.GetResultRapper,
        val caseId: Int
) : Observer<Any?> {

    /**
     * All cases behave alike. The result is forwarded only while the fragment is added and is
     * otherwise dropped. A value that is not a ResultWrapper throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> if (fragment.isAdded) {
                resultRapper.onResult(value as ResultWrapper)
            }
            1 -> if (fragment.isAdded) {
                resultRapper.onResult(value as ResultWrapper)
            }
            2 -> if (fragment.isAdded) {
                resultRapper.onResult(value as ResultWrapper)
            }
            3 -> if (fragment.isAdded) {
                resultRapper.onResult(value as ResultWrapper)
            }
            else -> if (fragment.isAdded) {
                resultRapper.onResult(value as ResultWrapper)
            }
        }
    }
}
