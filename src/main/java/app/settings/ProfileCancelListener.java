/*
 * Cancel listener for a profile settings dialog. When the dialog is cancelled, it refreshes the
 * fragment's entry identified by the captured code.
 */
package app.settings;

import android.content.DialogInterface;

import elravo.care.features.settings.view.settings.ProfileSettingsFragment;

public final class ProfileCancelListener implements DialogInterface.OnCancelListener {
    public final ProfileSettingsFragment fragment;
    public final int mode;
    public final int requestCode;

    /**
     * The constructor takes the code second and the mode third. Swapping them changes both the
     * branch taken and the entry refreshed.
     */
    public ProfileCancelListener(ProfileSettingsFragment profileSettingsFragment, int i, int i2) {
        this.mode = i2;
        this.fragment = profileSettingsFragment;
        this.requestCode = i;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Mode 0 calls refreshItemAt and any other value calls refreshItemOnClick, and both
        // receive the same code.
        switch (this.mode) {
            case 0:
                ProfileSettingsFragment.refreshItemAt(this.fragment, this.requestCode);
                return;
            default:
                ProfileSettingsFragment.refreshItemOnClick(this.fragment, this.requestCode);
                return;
        }
    }
}
