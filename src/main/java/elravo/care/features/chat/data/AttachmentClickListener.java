/*
 * Defines the callbacks for attachment interactions in chat. Click and long-click events pass the
 * whole MessageItem, while a document open passes only its URL. Audio playback and media download
 * requests identify the message by its id, together with a local file path.
 */
package elravo.care.features.chat.data;

import org.jetbrains.annotations.NotNull;

public interface AttachmentClickListener {

    void onAttachmentClicked(@NotNull MessageItem messageItem);

    void onAttachmentLongClicked(@NotNull MessageItem messageItem);

    void onDocumentOpened(@NotNull String documentUrl);

    void onAudioPositionChanged(long positionMs);

    // Audio
    void startAudioPlayback(
        @NotNull String messageId,
        @NotNull String localPath,
        @NotNull IAudioPlaybackListener callback
    );


    /**
     * Takes the remote URL and the local destination path as separate arguments, together with a
     * file type string.
     */
    void onMediaDownloadRequested(
        @NotNull String messageId,
        @NotNull String s3Url,
        @NotNull String localPath,
        @NotNull String fileType
    );
}
