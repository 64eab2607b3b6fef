package elravo.care.features.settings.view.detailed.medicalhistory

import android.view.View

class PreviousConditionsClickListener(
  private val activity: PreviousConditionsActivity,
  private val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    // As PreviousConditionsActivity wires it: 0 (add more) adds a blank row, 1 (save) saves,
    // and any other mode closes the screen.
    when (mode) {
      0 -> activity.resetAndRefresh()
      1 -> activity.saveConditions()
      else -> activity.finish()
    }
  }
}
