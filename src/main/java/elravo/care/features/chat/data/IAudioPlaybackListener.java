/*
 * Receives playing/stopped changes, and progress updates keyed by message id with a position, a
 * timestamp and a duration.
 */
package elravo.care.features.chat.data;

import org.jetbrains.annotations.NotNull;

public interface IAudioPlaybackListener {

    void onPlaybackStateChanged(boolean isPlaying);

    void onPlaybackProgress(@NotNull String messageId, int position, long timeStamp, long duration);
}
