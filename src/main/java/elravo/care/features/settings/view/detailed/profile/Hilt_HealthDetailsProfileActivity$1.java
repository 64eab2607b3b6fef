/*
 * Listener that calls injectIfNeeded on the Hilt_HealthDetailsProfileActivity it holds each time
 * the context becomes available.
 */
package elravo.care.features.settings.view.detailed.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HealthDetailsProfileActivity$1 implements OnContextAvailableListener {
  final Hilt_HealthDetailsProfileActivity activity;

  Hilt_HealthDetailsProfileActivity$1(Hilt_HealthDetailsProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectIfNeeded();
  }
}
