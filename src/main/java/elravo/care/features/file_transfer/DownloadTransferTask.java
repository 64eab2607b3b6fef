/*
 * A TransferTask whose type is always DOWNLOAD, so FileTransferManager.submitTask puts it on the
 * download queue.
 */
package elravo.care.features.file_transfer;

import org.jetbrains.annotations.NotNull;

public final class DownloadTransferTask extends TransferTask {

    @NotNull
    private TransferType transferType = TransferType.DOWNLOAD;

    @NotNull
    @Override
    public final TransferType getTransferType() {
        return this.transferType;
    }

}
