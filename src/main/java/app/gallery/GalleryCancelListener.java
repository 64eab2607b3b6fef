/*
 * Dialog button handler for the prescription gallery screens that cancels the dialog whose button
 * was pressed. Three shared instances exist, one per mode. Every mode performs the same cancel, so
 * they differ only in the screen they are named for.
 */
package app.gallery;

import android.content.DialogInterface;

import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectedImageFragment;
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectionFragment;

public final class GalleryCancelListener implements DialogInterface.OnClickListener {
    /**
     * The instances are created once, when the class loads. The public constructor also accepts
     * other mode values, and those take the default branch.
     */
    public static final GalleryCancelListener selectedImageCancelListener = new GalleryCancelListener(0);
    public static final GalleryCancelListener selectionCancelListener = new GalleryCancelListener(1);
    public static final GalleryCancelListener selectionDefaultCancelListener = new GalleryCancelListener(2);
    public final int mode;

    public GalleryCancelListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For any mode, including values outside 0 to 2, the dialog is cancelled once and the
        // button index is ignored.
        switch (this.mode) {
            case 0:
                int selectedImageFlag = GalleryFileSelectedImageFragment.defaultFlag;
                dialogInterface.cancel();
                return;
            case 1:
                int selectionFlag = GalleryFileSelectionFragment.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            default:
                int defaultSelectionFlag = GalleryFileSelectionFragment.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
        }
    }
}
