/*
 * Stores its activity and, as soon as that activity's context is available, calls inject, which
 * does work only on its first run.
 */
package elravo.care.features.settings.view.mchi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MCHIMemberDMPActivity$1 implements OnContextAvailableListener {
  Hilt_MCHIMemberDMPActivity$1(Hilt_MCHIMemberDMPActivity activity) {
    this.activity = activity;
  }

  final Hilt_MCHIMemberDMPActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
