/*
 * Dispatches clicks on the other-medical-history screen by construction index: 0 saves the data to
 * the server via the activity, and any other index closes it.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.view.View
import android.view.View.OnClickListener

class MedicalHistoryOtherClickListener(
    val activity: MedicalHistoryOtherActivity,
    val index: Int
) : OnClickListener {
    override fun onClick(view: View) {
        when (this.index) {
            0 -> {
                this.activity.saveDataOnServer()
                return
            }
            else -> {
                this.activity.finish()
                return
            }
        }
    }
}
