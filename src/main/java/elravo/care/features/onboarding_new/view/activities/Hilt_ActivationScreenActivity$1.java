/*
 * Listener registered by the activation screen's base class; once the activity's context becomes
 * available it calls inject(), which fills dependencies only on the first call.
 */
package elravo.care.features.onboarding_new.view.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ActivationScreenActivity$1 implements OnContextAvailableListener {
    final Hilt_ActivationScreenActivity activity;

    Hilt_ActivationScreenActivity$1(Hilt_ActivationScreenActivity hilt_ActivationScreenActivity) {
        this.activity = hilt_ActivationScreenActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
