/*
 * Listener holding a Hilt_ActivityLogListingActivity, which calls injectOnce as soon as the
 * activity's Context becomes available, so field injection runs at that point.
 */
package elravo.care.features.logging.logs.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ActivityLogListingActivity$1 implements OnContextAvailableListener {
  Hilt_ActivityLogListingActivity$1(final Hilt_ActivityLogListingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectOnce();
  }

  final Hilt_ActivityLogListingActivity activity;
}
