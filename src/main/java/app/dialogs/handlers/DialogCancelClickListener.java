/*
 * Cancels the dialog whose button was pressed, for both the gallery preview and the summary
 * fragment. Both branches end in dialog.cancel().
 */
package app.dialogs.handlers;

import android.content.DialogInterface;

import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteGalleryPreviewFragment;
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSummaryFragment;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogCancelClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                int defaultIndex = InfusionSiteGalleryPreviewFragment.DEFAULT_INDEX;
                dialog.cancel();
                break;
            }
            default: {
                int zero = InfusionSiteSummaryFragment.zero;
                dialog.cancel();
                break;
            }
        }
    }

    /**
     * These are immutable shared instances, so callers can pass one of them instead of creating a
     * listener for each dialog.
     */
    public static final DialogCancelClickListener previewCancel = new DialogCancelClickListener(0);
    public static final DialogCancelClickListener summaryCancel = new DialogCancelClickListener(1);
}
