/*
 * Listener that triggers injectIfNeeded on its Hilt_EditProfileActivity when the activity reports
 * its context is available.
 */
package elravo.care.features.settings.view.detailed.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EditProfileActivity$1 implements OnContextAvailableListener {
  final Hilt_EditProfileActivity activity;

  Hilt_EditProfileActivity$1(Hilt_EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectIfNeeded();
  }
}
