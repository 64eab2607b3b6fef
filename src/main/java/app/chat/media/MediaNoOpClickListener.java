/*
 * Shared click listener for the chat media screen whose handler takes no action. Attaching it
 * makes a view clickable, but taps have no effect.
 */
package app.chat.media;

import android.view.View;

import elravo.care.features.chat.view.media.ChatMediaFragment;

public final class MediaNoOpClickListener implements View.OnClickListener {
    public static final MediaNoOpClickListener instance = new MediaNoOpClickListener();

    private MediaNoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i = ChatMediaFragment.defaultPosition;
    }
}
