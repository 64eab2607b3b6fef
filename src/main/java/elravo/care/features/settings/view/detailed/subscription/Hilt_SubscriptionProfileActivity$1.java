/*
 * Keeps a reference to its activity and, once that activity's context becomes available, calls its
 * inject method, which injects at most once.
 */
package elravo.care.features.settings.view.detailed.subscription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SubscriptionProfileActivity$1 implements OnContextAvailableListener {
  Hilt_SubscriptionProfileActivity$1(Hilt_SubscriptionProfileActivity activity) {
    this.activity = activity;
  }

  final Hilt_SubscriptionProfileActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
