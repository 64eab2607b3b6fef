/*
 * Holds its activity and, once that activity's context is available, calls inject, which does
 * nothing after its first successful run.
 */
package elravo.care.features.settings.view.mchi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MemberVerificationActivity$1 implements OnContextAvailableListener {
  Hilt_MemberVerificationActivity$1(Hilt_MemberVerificationActivity activity) {
    this.activity = activity;
  }

  final Hilt_MemberVerificationActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
