/*
 * Ties injection to the moment the activity's context becomes available; it is registered in the
 * Hilt_DPIMULTIHALERActivity constructor and calls injectIfNeeded.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DPIMULTIHALERActivity$1 implements OnContextAvailableListener {
  final Hilt_DPIMULTIHALERActivity activity;

  Hilt_DPIMULTIHALERActivity$1( Hilt_DPIMULTIHALERActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable( Context context) {
    activity.injectIfNeeded();
  }
}
