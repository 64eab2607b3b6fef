/*
 * Context-available callback that runs the activity's one-time dependency injection once the host
 * activity reports its context is ready.
 */
package elravo.care.features.chat.view.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChatGroupListingActivity$1 implements OnContextAvailableListener {
  Hilt_ChatGroupListingActivity$1(Hilt_ChatGroupListingActivity activity) {
    this.activity = activity;
  }

  final Hilt_ChatGroupListingActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectIfNeeded();
  }
}
