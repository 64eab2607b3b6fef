/*
 * Holds the HospitalisationsListActivity base it was created for and calls its injectIfNeeded on
 * the context-available callback; the injected flag turns repeat callbacks into no-ops.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HospitalisationsListActivity$1 implements OnContextAvailableListener {
  Hilt_HospitalisationsListActivity$1(Hilt_HospitalisationsListActivity activity) {
      this.activity = activity;
  }

  final Hilt_HospitalisationsListActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectIfNeeded();
  }
}
