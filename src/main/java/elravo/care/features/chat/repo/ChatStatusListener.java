/*
 * Callbacks a connection reports as it connects, reconnects, drops or fails; onConnectionError may
 * receive a null cause.
 */
package elravo.care.features.chat.repo;

import org.jetbrains.annotations.Nullable;

public interface ChatStatusListener {
    void onConnecting();

    void onConnected();

    void onReconnecting();

    void onReconnected();

    void onDisconnected();

    void onConnectionLost();

    void onConnectionError(@Nullable Throwable t);
}
