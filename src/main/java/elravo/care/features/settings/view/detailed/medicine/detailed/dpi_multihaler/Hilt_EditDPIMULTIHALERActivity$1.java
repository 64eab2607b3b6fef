/*
 * Ties injection to the moment the activity's context becomes available; it is registered in the
 * Hilt_EditDPIMULTIHALERActivity constructor and calls injectIfNeeded.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditDPIMULTIHALERActivity$1 implements OnContextAvailableListener {
  final Hilt_EditDPIMULTIHALERActivity activity;

  Hilt_EditDPIMULTIHALERActivity$1( Hilt_EditDPIMULTIHALERActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable( Context context) {
    activity.injectIfNeeded();
  }
}
