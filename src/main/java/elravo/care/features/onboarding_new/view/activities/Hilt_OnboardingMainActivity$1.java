/*
 * Listener registered by the main onboarding activity's base class; when the activity's context
 * becomes available it calls inject(), which fills dependencies only on the first call.
 */
package elravo.care.features.onboarding_new.view.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnboardingMainActivity$1 implements OnContextAvailableListener {
    final Hilt_OnboardingMainActivity activity;

    Hilt_OnboardingMainActivity$1(Hilt_OnboardingMainActivity hilt_OnboardingMainActivity) {
        this.activity = hilt_OnboardingMainActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
