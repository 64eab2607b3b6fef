/*
 * Mutable status that one FileTransferThread updates and reports for its task.
 */
package elravo.care.features.file_transfer

data class FileTransferStatus(
    val transferTask: TransferTask,
    var transferProgressPercent: Int = 0,
    var transferState: TransferState = TransferState.PENDING
)
