/*
 * Stateless dialog button listener that closes the dialog whichever button index was pressed.
 */
package elravo.care.features.home.view.main;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance can serve any number of dialogs.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int index) {
        MainActivity.Companion companion = MainActivity.Companion;
        dialogInterface.dismiss();
    }
}
