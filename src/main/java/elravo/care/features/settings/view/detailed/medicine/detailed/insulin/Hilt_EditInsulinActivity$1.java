/*
 * Listener that keeps its Hilt_EditInsulinActivity and calls that activity's inject when a context
 * arrives. The activity's constructor registers it.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditInsulinActivity$1 implements OnContextAvailableListener {
  Hilt_EditInsulinActivity$1(Hilt_EditInsulinActivity activity) {
    this.activity = activity;
  }

  final Hilt_EditInsulinActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
