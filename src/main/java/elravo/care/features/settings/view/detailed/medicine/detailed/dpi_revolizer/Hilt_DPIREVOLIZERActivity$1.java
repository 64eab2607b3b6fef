/*
 * Ties injection to the moment the activity's context becomes available; it is registered in the
 * Hilt_DPIREVOLIZERActivity constructor and calls injectIfNeeded.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DPIREVOLIZERActivity$1 implements OnContextAvailableListener {
  final Hilt_DPIREVOLIZERActivity activity;

  Hilt_DPIREVOLIZERActivity$1( Hilt_DPIREVOLIZERActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable( Context context) {
    activity.injectIfNeeded();
  }
}
