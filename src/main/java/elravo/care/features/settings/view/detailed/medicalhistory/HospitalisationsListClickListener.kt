/*
 * Dispatches clicks on the hospitalisations list by construction index: 0 and 1 both open the
 * add-hospitalisation screen with -1 passed to newInstance, and any other index closes the list
 * activity.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.view.View
import android.view.View.OnClickListener

class HospitalisationsListClickListener(
    val activity: HospitalisationsListActivity,
    val index: Int
) : OnClickListener {
    override fun onClick(view: View) {
        when (this.index) {
            0 -> {
                this.activity.startActivity(AddHospitalisationActivity.newInstance(this.activity, -1))
                return
            }
            1 -> {
                this.activity.startActivity(AddHospitalisationActivity.newInstance(this.activity, -1))
                return
            }
            else -> {
                this.activity.finish()
                return
            }
        }
    }
}
