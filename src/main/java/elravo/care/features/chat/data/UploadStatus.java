/*
 * Five upload states: PENDING, UPLOADING, UPLOADED, ERROR and CANCELLED.
 */
package elravo.care.features.chat.data;

public enum UploadStatus {

    PENDING, UPLOADING, UPLOADED, ERROR, CANCELLED
}
