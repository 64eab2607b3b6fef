/*
 * Forwards a dialog button press to one of two fragments, along with a request code fixed when the
 * listener was built. Mode 0 treats the fragment as the gallery preview and calls
 * onDeleteConfirmed. Any other mode treats it as the home fragment and calls openAppStorePage.
 * Each handler also receives the dialog, and the button index is dropped.
 */
package app.dialogs.handlers;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteGalleryPreviewFragment;
import elravo.care.features.home.view.homefeed.fragments.HomeFragment;

public final class DialogFragmentClickListener implements DialogInterface.OnClickListener {
    /**
     * The field is typed as the base Fragment; the cast to the concrete fragment happens at click
     * time and must agree with mode.
     */
    public final Fragment fragment;
    public final int requestCode;
    public final int mode;

    public DialogFragmentClickListener(Fragment fragment, int requestCode, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                InfusionSiteGalleryPreviewFragment.onDeleteConfirmed(
                        (InfusionSiteGalleryPreviewFragment) this.fragment,
                        this.requestCode,
                        dialog
                );
                break;
            }
            default: {
                HomeFragment.openAppStorePage(
                        (HomeFragment) this.fragment,
                        this.requestCode,
                        dialog
                );
                break;
            }
        }
    }
}
