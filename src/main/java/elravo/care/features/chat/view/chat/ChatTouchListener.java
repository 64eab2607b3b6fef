/*
 * Touch listener bound to a ChatFragment that routes events by kind. Kind 0 tells the fragment its
 * chat view was touched; any other kind hands the event to the send-button handler and returns
 * that handler's result.
 */
package elravo.care.features.chat.view.chat;

import android.view.MotionEvent;
import android.view.View;

public final class ChatTouchListener implements View.OnTouchListener {
	public final int kind;
    public final ChatFragment fragment;

    public ChatTouchListener(final ChatFragment fragment, final int kind) {
        this.kind = kind;
		this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.kind) {
            default: {
				return ChatFragment.onSendButtonTouch(this.fragment, motionEvent);
            }
			case 0: {
				ChatFragment.onChatViewTouched(this.fragment);
            	// Returning false leaves the event unconsumed, so the touched view still runs its
            	// own touch handling.
            	return false;
			}
        }
    }
}
