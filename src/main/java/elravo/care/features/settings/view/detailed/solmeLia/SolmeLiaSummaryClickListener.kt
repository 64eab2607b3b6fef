/*
 * Routes clicks for the summary screen: id 0 closes it, and any other id calls its fetchData.
 */
package elravo.care.features.settings.view.detailed.solmeLia

import android.view.View

class SolmeLiaSummaryClickListener(
    private val activity: SolmeLiaSummaryActivity,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> activity.finish()
            else -> activity.fetchData()
        }
    }
}
