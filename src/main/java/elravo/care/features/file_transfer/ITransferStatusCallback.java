package elravo.care.features.file_transfer;

import org.jetbrains.annotations.NotNull;

// Callback to notify observers about status changes
public interface ITransferStatusCallback {
    /**
     * Called with the new status each time a transfer's status changes.
     */
    void onStatusChanged(@NotNull FileTransferStatus status);
}
