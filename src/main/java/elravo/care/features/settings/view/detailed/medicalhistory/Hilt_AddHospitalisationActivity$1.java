/*
 * Context-available listener for the AddHospitalisationActivity base; its callback ignores the
 * supplied context and calls injectIfNeeded on the activity it was built with.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AddHospitalisationActivity$1 implements OnContextAvailableListener {
  Hilt_AddHospitalisationActivity$1(Hilt_AddHospitalisationActivity activity) {
      this.activity = activity;
  }

  final Hilt_AddHospitalisationActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectIfNeeded();
  }
}
