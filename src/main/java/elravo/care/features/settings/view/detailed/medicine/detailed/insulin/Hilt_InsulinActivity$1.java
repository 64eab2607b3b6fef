/*
 * Listener that keeps its Hilt_InsulinActivity and calls that activity's inject once the context
 * is available. The activity's constructor registers it.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InsulinActivity$1 implements OnContextAvailableListener {
  Hilt_InsulinActivity$1(Hilt_InsulinActivity activity) {
    this.activity = activity;
  }

  final Hilt_InsulinActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
