/*
 * Listener that keeps its Hilt_DPIROTAHALERActivity and calls that activity's inject once the
 * context is available. The activity's constructor registers this listener.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DPIROTAHALERActivity$1 implements OnContextAvailableListener {
  Hilt_DPIROTAHALERActivity$1(Hilt_DPIROTAHALERActivity activity) {
    this.activity = activity;
  }

  final Hilt_DPIROTAHALERActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
