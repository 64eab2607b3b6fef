/*
 * Waits for the activity's context to become available, then calls injectMembers on its
 * Hilt_RewardsWebviewActivity; that method injects the activity's fields at most once.
 */
package elravo.care.features.settings.view.detailed.appDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RewardsWebviewActivity$1 implements OnContextAvailableListener {
    final Hilt_RewardsWebviewActivity activity;

    Hilt_RewardsWebviewActivity$1(Hilt_RewardsWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
