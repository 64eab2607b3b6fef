/*
 * Context-available listener that the activation-code activity's base class registers in its
 * constructor; when the activity's context becomes available it calls inject() on that activity.
 */
package elravo.care.features.onboarding.view.detailedView.activation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnboardingActivationCodeActivity$1 implements OnContextAvailableListener {
    final Hilt_OnboardingActivationCodeActivity activity;

    Hilt_OnboardingActivationCodeActivity$1(Hilt_OnboardingActivationCodeActivity hilt_OnboardingActivationCodeActivity) {
        this.activity = hilt_OnboardingActivationCodeActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // inject() ignores repeat calls, so a second context callback does no further work.
        this.activity.inject();
    }
}
