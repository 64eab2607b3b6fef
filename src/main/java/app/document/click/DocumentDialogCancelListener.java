/*
 * Shared dialog button listener that cancels the dialog it is attached to, whichever button was
 * pressed.
 */
package app.document.click;

import android.content.DialogInterface;

import elravo.care.features.settings.view.detailed.prescription.detailed.document.DocumentFileSelectionFragment;

public final class DocumentDialogCancelListener implements DialogInterface.OnClickListener {

    public static final DocumentDialogCancelListener INSTANCE = new DocumentDialogCancelListener();

    private DocumentDialogCancelListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int count = DocumentFileSelectionFragment.emptyCount;
        // The which argument is not consulted, so every button cancels; cancel also runs the
        // dialog's cancel listener, if one is set.
        dialog.cancel();
    }
}
