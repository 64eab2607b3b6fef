package elravo.care.utils;

import android.content.DialogInterface;

/**
 * A click listener for an alert dialog button that simply dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one instance can serve any number of dialogs and buttons.
     */
    public static final DismissDialogListener instance =  new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses no matter which button was pressed; the index is ignored.
        dialogInterface.dismiss();
    }

    private DismissDialogListener() {
    }
}
