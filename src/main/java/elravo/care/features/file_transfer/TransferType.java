/*
 * Direction of a transfer; FileTransferManager routes DOWNLOAD to one queue and UPLOAD to another.
 */
package elravo.care.features.file_transfer;

public enum TransferType {
    DOWNLOAD, UPLOAD
}
