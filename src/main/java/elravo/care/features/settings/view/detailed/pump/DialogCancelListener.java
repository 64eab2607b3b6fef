/*
 * Dialog button listener that cancels the dialog it is attached to; the two shared instances, kind
 * 0 and kind 1, are exposed as addPumpCancel and galleryCancel.
 */
package elravo.care.features.settings.view.detailed.pump;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener addPumpCancel = new DialogCancelListener(0);
    public static final DialogCancelListener galleryCancel = new DialogCancelListener(1);
    /**
     * Picks the branch in onClick: only 0 is matched, and every other value takes the default
     * branch.
     */
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                {
                    AddPumpActivity.Companion companion = AddPumpActivity.Companion;
                    dialogInterface.cancel();
                    return;
                }
            default:
                {
                    int requestCode = GalleryFileSelectionActivityPump.requestCode;
                    dialogInterface.cancel();
                    return;
                }
        }
    }
}
