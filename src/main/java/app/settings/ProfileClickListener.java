/*
 * Button handler for a profile settings dialog. It passes the captured code and the pressed dialog
 * to one of two fragment handlers, so the handler can act on that dialog.
 */
package app.settings;

import android.content.DialogInterface;

import elravo.care.features.settings.view.settings.ProfileSettingsFragment;

public final class ProfileClickListener implements DialogInterface.OnClickListener {
    public final ProfileSettingsFragment fragment;
    public final int mode;
    public final int requestCode;

    /**
     * Parameters come in the order fragment, code, then mode, the same order as
     * ProfileCancelListener's constructor.
     */
    public ProfileClickListener(ProfileSettingsFragment profileSettingsFragment, int i, int i2) {
        this.mode = i2;
        this.fragment = profileSettingsFragment;
        this.requestCode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 calls cancelDialogAndRefresh and other values call cancelDialogAndRefreshItem.
        // The button index is ignored.
        switch (this.mode) {
            case 0:
                ProfileSettingsFragment.cancelDialogAndRefresh(this.fragment, this.requestCode, dialogInterface);
                return;
            default:
                ProfileSettingsFragment.cancelDialogAndRefreshItem(this.fragment, this.requestCode, dialogInterface);
                return;
        }
    }
}
