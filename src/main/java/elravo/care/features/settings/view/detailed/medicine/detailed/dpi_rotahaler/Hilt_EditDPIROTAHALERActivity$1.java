/*
 * Listener that keeps its Hilt_EditDPIROTAHALERActivity and calls that activity's inject when a
 * context arrives. It is registered in the activity's constructor.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditDPIROTAHALERActivity$1 implements OnContextAvailableListener {
  Hilt_EditDPIROTAHALERActivity$1(Hilt_EditDPIROTAHALERActivity activity) {
    this.activity = activity;
  }

  final Hilt_EditDPIROTAHALERActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
