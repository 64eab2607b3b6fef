/*
 * Holds its activity and, when that activity's context becomes available, calls inject, which runs
 * only on the first call.
 */
package elravo.care.features.settings.view.detailed.triggers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TriggersActivity$1 implements OnContextAvailableListener {
  Hilt_TriggersActivity$1(Hilt_TriggersActivity activity) {
    this.activity = activity;
  }

  final Hilt_TriggersActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
