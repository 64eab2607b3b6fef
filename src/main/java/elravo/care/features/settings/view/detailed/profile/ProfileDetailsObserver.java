/*
 * Observes profile data and hands each update to one of two static save methods, chosen by kind.
 * Kind 0 casts the activity to EditProfileActivity and calls saveProfileDetails. Any other kind
 * casts it to HealthDetailsProfileActivity and calls saveHealthDetails.
 */
package elravo.care.features.settings.view.detailed.profile;

import androidx.lifecycle.Observer;

import elravo.care.base.BaseActivity;
import elravo.care.features.settings.data.ProfileDetails;

public final class ProfileDetailsObserver implements Observer {
    public final int kind;
    public final BaseActivity activity;

    public ProfileDetailsObserver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                EditProfileActivity.saveProfileDetails(
                        (EditProfileActivity) activity, (ProfileDetails) object);
                break;
            default:
                HealthDetailsProfileActivity.saveHealthDetails(
                        (HealthDetailsProfileActivity) activity, (ProfileDetails) object);
                break;
        }
    }
}
