/*
 * Dispatches clicks on the comorbidities screen by construction index: 0 adds an empty item and
 * refreshes, 1 saves the comorbidities, and any other index closes the activity.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.view.View
import android.view.View.OnClickListener

class ComorbiditiesClickListener(
    val activity: ComorbiditiesActivity,
    val index: Int
) : OnClickListener {
    override fun onClick(view: View) {
        when (this.index) {
            0 -> {
                this.activity.addEmptyItemAndRefresh()
                return
            }
            1 -> {
                this.activity.saveComorbidities()
                return
            }
            else -> {
                this.activity.finish()
                return
            }
        }
    }
}
