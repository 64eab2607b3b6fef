package elravo.care.features.file_transfer;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Facade for file transfer operations, providing separate interfaces for upload and download.
 */
public final class FileTransferManager {

    /**
     * Uploads and downloads use separate instances, so each direction queues work and reports
     * status on its own.
     */
    @NotNull
    private FileTransferManagerImpl downloadManager = new FileTransferManagerImpl();
    @NotNull
    private FileTransferManagerImpl uploadManager = new FileTransferManagerImpl();


    /**
     * Submits a transfer task (download or upload).
     */
    public final void submitTask(@NotNull TransferTask task) {
        // Any type other than DOWNLOAD, including UPLOAD, goes to the upload manager.
        if (task.getTransferType() == TransferType.DOWNLOAD) {
            this.downloadManager.enqueueTransfer(task);
        } else {
            this.uploadManager.enqueueTransfer(task);
        }
    }

    /**
     * Returns download status LiveData.
     */
    @NotNull
    public final MutableLiveData<HashMap<String, FileTransferStatus>> getDownloadStatuses() {
        return this.downloadManager.getTransferStatusLiveData();
    }

    /**
     * Returns upload status LiveData.
     */
    @NotNull
    public final MutableLiveData<HashMap<String, FileTransferStatus>> getUploadStatuses() {
        return this.uploadManager.getTransferStatusLiveData();
    }

}
