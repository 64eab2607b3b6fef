/*
 * Context listener that starts the body temperature base activity's one-time member injection as
 * soon as the activity's context becomes available.
 */
package elravo.care.features.logging.logs.bodymeasurement.bodytemperature;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ActivityLogBodyTemperature$1 implements OnContextAvailableListener {
  Hilt_ActivityLogBodyTemperature$1(Hilt_ActivityLogBodyTemperature activity) {
    this.outer = activity;
  }

  final Hilt_ActivityLogBodyTemperature outer;

  @Override
  public final void onContextAvailable(Context context) {
    outer.injectMembers();
  }
}
