package elravo.care.features.chat.repo;

import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for chat connection state, sent messages, loads and errors.
 */
public interface ChatStatusListener {
    void onConnecting();

    void onConnected();

    void onReconnecting();

    void onDisconnected();

    void onMessageSent();

    void onLoaded();

    /**
     * t may be null.
     */
    void onError2(@Nullable Throwable t);
}
