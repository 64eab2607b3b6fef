/*
 * Supplies one shared dialog button listener that closes the dialog whichever button was pressed.
 */
package app.support;

import android.content.DialogInterface;

import elravo.care.features.home.view.homefeed.fragments.HomeFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reads the fragment's companion object without using it.
        HomeFragment.Companion companion = HomeFragment.Companion;
        dialog.dismiss();
    }
}
