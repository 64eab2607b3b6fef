package elravo.care.features.settings.view.detailed.medicalhistory

import android.view.View

class PreviousConditionsClickListener(
  private val activity: PreviousConditionsActivity,
  private val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    // 0 saves, 1 resets and refreshes, and any other mode closes the screen.
    when (mode) {
      0 -> PreviousConditionsActivity.saveConditions(activity)
      1 -> PreviousConditionsActivity.resetAndRefresh(activity)
      else -> activity.finish()
    }
  }
}
