/*
 * Calls injectIfNeeded on the stored PreviousConditionsActivity base when the activity's context
 * becomes available; the supplied context is ignored.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PreviousConditionsActivity$1 implements OnContextAvailableListener {
  Hilt_PreviousConditionsActivity$1(Hilt_PreviousConditionsActivity activity) {
      this.activity = activity;
  }

  final Hilt_PreviousConditionsActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectIfNeeded();
  }
}
