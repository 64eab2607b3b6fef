/*
 * Routes clicks from the add-hospitalisation screen to the activity using a fixed index given at
 * construction, so one listener class serves many views. Indexes 0 to 2 pass the clicked view to
 * the date, time and save handlers, and 3 finishes the activity. Indexes 4 to 7 call the primary,
 * secondary, back and cancel handlers without the view.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.view.View
import android.view.View.OnClickListener

class AddHospitalisationClickListener(
    val activity: AddHospitalisationActivity,
    val index: Int
) : OnClickListener {
    override fun onClick(view: View) {
        when (this.index) {
            0 -> {
                AddHospitalisationActivity.onDateClick(this.activity, view)
                return
            }
            1 -> {
                AddHospitalisationActivity.onTimeClick(this.activity, view)
                return
            }
            2 -> {
                AddHospitalisationActivity.onSaveClick(this.activity, view)
                return
            }
            3 -> {
                this.activity.finish()
                return
            }
            4 -> {
                AddHospitalisationActivity.onPrimaryClick(this.activity)
                return
            }
            5 -> {
                AddHospitalisationActivity.onSecondaryClick(this.activity)
                return
            }
            6 -> {
                AddHospitalisationActivity.onBackClick(this.activity)
                return
            }
            7 -> {
                AddHospitalisationActivity.onCancelClick(this.activity)
                return
            }
            else -> {
                AddHospitalisationActivity.onCloseClick(this.activity)
                return
            }
        }
    }
}
