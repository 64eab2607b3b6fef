/*
 * Shared dialog button handler for profile settings that cancels the dialog on any button press,
 * so a cancel listener set on it still runs.
 */
package app.settings;

import android.content.DialogInterface;

import elravo.care.features.settings.view.settings.ProfileSettingsFragment;

public final class ProfileDismissListener implements DialogInterface.OnClickListener {
    public static final ProfileDismissListener instance = new ProfileDismissListener();

    private ProfileDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileSettingsFragment.Companion companion = ProfileSettingsFragment.Companion;
        dialogInterface.cancel();
    }
}
