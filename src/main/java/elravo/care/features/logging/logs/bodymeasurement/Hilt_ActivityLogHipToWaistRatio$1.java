/*
 * Context listener that starts the hip-to-waist ratio base activity's one-time member injection as
 * soon as the activity's context becomes available.
 */
package elravo.care.features.logging.logs.bodymeasurement;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ActivityLogHipToWaistRatio$1 implements OnContextAvailableListener {
  Hilt_ActivityLogHipToWaistRatio$1(Hilt_ActivityLogHipToWaistRatio activity) {
    this.outer = activity;
  }

  final Hilt_ActivityLogHipToWaistRatio outer;

  @Override
  public final void onContextAvailable(Context context) {
    outer.injectMembers();
  }
}
