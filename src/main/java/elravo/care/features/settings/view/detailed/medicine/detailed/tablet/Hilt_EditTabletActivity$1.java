/*
 * Defers injection until the activity has a context: when notified, it calls the owning activity's
 * injectIfNeeded.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditTabletActivity$1 implements OnContextAvailableListener {
  final Hilt_EditTabletActivity activity;

  Hilt_EditTabletActivity$1(Hilt_EditTabletActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Repeated notifications do no harm, because injectIfNeeded checks its own flag.
    activity.injectIfNeeded();
  }
}
