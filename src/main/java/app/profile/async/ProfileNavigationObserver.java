/*
 * Observes LiveData carrying ProfileDetails and passes each value to a profile navigation fragment
 * handler: kind 0 chooses the gender handler, any other kind the profile handler.
 */
package app.profile.async;

import androidx.lifecycle.Observer;

import elravo.care.features.settings.data.ProfileDetails;
import elravo.care.features.settings.view.ProfileNavigationFragment;

public final class ProfileNavigationObserver implements Observer {
    public final ProfileNavigationFragment fragment;
    public final int kind;

    public ProfileNavigationObserver(ProfileNavigationFragment profileNavigationFragment, int kind) {
        this.kind = kind;
        this.fragment = profileNavigationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // The value is cast to ProfileDetails before dispatch, so the observed LiveData
                // must emit that type; a null value passes the cast unchanged.
                ProfileNavigationFragment.onGenderDetailsLoaded(this.fragment, (ProfileDetails) value);
                return;
            default:
                ProfileNavigationFragment.onProfileDetailsLoaded(this.fragment, (ProfileDetails) value);
                return;
        }
    }
}
