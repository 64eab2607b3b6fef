/*
 * Stores its activity and, once a context is available, calls its inject method, which injects
 * only on the first call.
 */
package elravo.care.features.settings.view.mchi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MCHIMemberSummaryActivity$1 implements OnContextAvailableListener {
  Hilt_MCHIMemberSummaryActivity$1(Hilt_MCHIMemberSummaryActivity activity) {
    this.activity = activity;
  }

  final Hilt_MCHIMemberSummaryActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
