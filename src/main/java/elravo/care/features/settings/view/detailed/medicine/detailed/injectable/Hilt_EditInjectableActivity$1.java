/*
 * Listener that keeps its Hilt_EditInjectableActivity and calls that activity's inject once the
 * context is available. The activity's constructor registers it.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditInjectableActivity$1 implements OnContextAvailableListener {
  Hilt_EditInjectableActivity$1(Hilt_EditInjectableActivity activity) {
    this.activity = activity;
  }

  final Hilt_EditInjectableActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
