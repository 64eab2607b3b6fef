/*
 * Runs one fragment action when executed, picked by caseId: 0 calls refreshEntries, 1 hides the
 * keyboard from the cached tvSearch view, and any other value calls resetClickFlag.
 */
package app.callbacks2

import android.widget.TextView
import elravo.care.R
import elravo.care.features.chat.view.CareyFragment
import elravo.care.utils.hideKeyboard

class CareyActionRunnable(
        val fragment: CareyFragment,
        val caseId: Int
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> CareyFragment.refreshEntries(fragment)
            1 -> {
                val searchView = fragment.findCachedViewById(R.id.tvSearch) as TextView
                searchView.hideKeyboard()
            }
            else -> CareyFragment.resetClickFlag(fragment)
        }
    }
}
