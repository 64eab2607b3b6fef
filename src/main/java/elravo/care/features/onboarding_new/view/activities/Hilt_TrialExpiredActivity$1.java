/*
 * Listener registered by the trial-expired activity's base class; when the activity's context
 * becomes available it calls inject(), which fills dependencies only on the first call.
 */
package elravo.care.features.onboarding_new.view.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TrialExpiredActivity$1 implements OnContextAvailableListener {
    final Hilt_TrialExpiredActivity activity;

    Hilt_TrialExpiredActivity$1(Hilt_TrialExpiredActivity hilt_TrialExpiredActivity) {
        this.activity = hilt_TrialExpiredActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
