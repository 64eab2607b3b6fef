/*
 * Routes a view click to one of two static handlers on HealthDetailsProfileActivity, chosen by an
 * integer kind. Kind 0 calls onGoogleFitSwitchToggled, and any other value calls
 * onActivityRecognitionSwitchToggled.
 */
package elravo.care.features.settings.view.detailed.profile;

import android.view.View;

public final class HealthDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final HealthDetailsProfileActivity activity;

    public HealthDetailsClickListener(HealthDetailsProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HealthDetailsProfileActivity.onGoogleFitSwitchToggled(activity);
                break;
            // Any non-zero kind lands here, for example 1 or -5.
            default:
                HealthDetailsProfileActivity.onActivityRecognitionSwitchToggled(activity);
                break;
        }
    }
}
