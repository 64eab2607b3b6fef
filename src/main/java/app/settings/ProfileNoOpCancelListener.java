/*
 * Shared cancel listener for profile settings dialogs whose handler does nothing, so cancelling
 * such a dialog triggers no further action.
 */
package app.settings;

import android.content.DialogInterface;

import elravo.care.features.settings.view.settings.ProfileSettingsFragment;

public final class ProfileNoOpCancelListener implements DialogInterface.OnCancelListener {
    public static final ProfileNoOpCancelListener instance = new ProfileNoOpCancelListener();

    private ProfileNoOpCancelListener() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ProfileSettingsFragment.Companion companion = ProfileSettingsFragment.Companion;
    }
}
