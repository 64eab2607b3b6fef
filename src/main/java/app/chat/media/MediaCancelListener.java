/*
 * Stateless dialog button handler for the chat media screen, reachable only through its single
 * shared instance. Any button press cancels the dialog, which also fires a cancel listener
 * registered on it.
 */
package app.chat.media;

import android.content.DialogInterface;

import elravo.care.features.chat.view.media.ChatMediaFragment;

public final class MediaCancelListener implements DialogInterface.OnClickListener {
    public static final MediaCancelListener instance = new MediaCancelListener();

    private MediaCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int position = ChatMediaFragment.defaultPosition;
        dialogInterface.cancel();
    }
}
