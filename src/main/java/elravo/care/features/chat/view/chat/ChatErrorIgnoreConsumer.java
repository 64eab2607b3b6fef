/*
 * Stateless RxJava Consumer, shared through INSTANCE, that takes a Throwable and drops it. A
 * non-Throwable argument throws ClassCastException at the cast.
 */
package elravo.care.features.chat.view.chat;

import io.reactivex.functions.Consumer;

public final class ChatErrorIgnoreConsumer implements Consumer {
    public static final ChatErrorIgnoreConsumer INSTANCE;

    static {
        INSTANCE = new ChatErrorIgnoreConsumer();
    }

    private ChatErrorIgnoreConsumer() {
    }

    @Override
    public final void accept(final Object o) {
        final Throwable t = (Throwable) o;
        ChatFragment.Companion companion = ChatFragment.Companion;
    }
}
