/*
 * Shared, stateless error handler for the chat camera that shows each emitted Throwable's message
 * as a toast.
 */
package app.camera;

import io.reactivex.functions.Consumer;

import elravo.care.features.chat.view.camera.ChatCameraFragment;
import elravo.care.utils.ViewHelpersKt;

public final class ChatCameraErrorConsumer implements Consumer {
    public static final ChatCameraErrorConsumer instance = new ChatCameraErrorConsumer();

    private ChatCameraErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int i = ChatCameraFragment.DEFAULT_INDEX;
        // String.valueOf turns a null message into the text "null", so a toast still appears when
        // the error carries no message.
        ViewHelpersKt.showToast(String.valueOf(th.getMessage()), 0);
    }
}
