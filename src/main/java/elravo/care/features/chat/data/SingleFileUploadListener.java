/*
 * Reports an uploaded file with its message id, local path and file type.
 */
package elravo.care.features.chat.data;

import org.jetbrains.annotations.NotNull;

public interface SingleFileUploadListener {

    void onFileUploaded(
        @NotNull String messageId,
        @NotNull String localPath,
        @NotNull String fileType
    );
}
