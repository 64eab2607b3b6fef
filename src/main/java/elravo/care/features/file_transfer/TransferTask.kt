/*
 * Base record for one transfer: local paths, S3 bucket and key, module, and the trackId the
 * manager uses as its queue key. Subclasses must override getTransferType, because the base
 * version throws.
 */
package elravo.care.features.file_transfer

abstract class TransferTask {
    var transferThread: FileTransferThread? = null
    private var priority = Priority.MEDIUM
    var localFilePath: String = ""
    var localFilePathTemp: String = ""
    var trackId:String =""
    var attachmentLink: String = ""
    var attachMimeType: String = ""
    private var startTime = System.currentTimeMillis()
    var appModule: AppModule = AppModule.CHAT
    var bucketName = ""


    open fun getTransferType(): TransferType {
        throw UninitializedPropertyAccessException("lateinit property transferType has not been initialized")
    }
}
