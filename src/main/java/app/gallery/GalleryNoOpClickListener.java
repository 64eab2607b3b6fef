/*
 * Shared click listener for the selected-image gallery screen whose handler does nothing. It lets
 * a view accept taps without any resulting action.
 */
package app.gallery;

import android.view.View;

import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectedImageFragment;

public final class GalleryNoOpClickListener implements View.OnClickListener {
    public static final GalleryNoOpClickListener instance = new GalleryNoOpClickListener();

    private GalleryNoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i = GalleryFileSelectedImageFragment.defaultFlag;
    }
}
