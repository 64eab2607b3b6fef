/*
 * Listener holding a Hilt_BloodPressureLoggingActivity, which calls injectOnce when the activity's
 * Context becomes available, so field injection happens at that moment.
 */
package elravo.care.features.logging.logs.bloodpressure;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BloodPressureLoggingActivity$1 implements OnContextAvailableListener {
  Hilt_BloodPressureLoggingActivity$1(final Hilt_BloodPressureLoggingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectOnce();
  }

  final Hilt_BloodPressureLoggingActivity activity;
}
