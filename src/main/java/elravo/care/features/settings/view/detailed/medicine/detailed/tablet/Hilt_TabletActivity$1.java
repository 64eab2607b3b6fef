/*
 * Defers injection until the activity has a context: when notified, it calls the owning activity's
 * injectIfNeeded.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TabletActivity$1 implements OnContextAvailableListener {
  final Hilt_TabletActivity activity;

  Hilt_TabletActivity$1(Hilt_TabletActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Repeated notifications do no harm, because injectIfNeeded checks its own flag.
    activity.injectIfNeeded();
  }
}
