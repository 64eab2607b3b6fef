/*
 * Routes a click by the mode fixed at construction: modes 0 to 3 call the matching PAHDataActivity
 * helper with this activity, and any other mode closes the activity.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.view.View

class PahDataClickListener(
  private val activity: PAHDataActivity,
  private val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (mode) {
      0 -> PAHDataActivity.onSubTypeSelected(activity, view)
      1 -> PAHDataActivity.onFunctionalClassSelected(activity, view)
      2 -> PAHDataActivity.saveMedicalHistory(activity)
      3 -> PAHDataActivity.showDatePicker(activity)
      else -> activity.finish()
    }
  }
}
