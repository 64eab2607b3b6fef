/*
 * Five download states: PENDING, DOWNLOADING, DOWNLOADED, ERROR and CANCELLED.
 */
package elravo.care.features.chat.data;

public enum DownloadStatus {

  PENDING, DOWNLOADING, DOWNLOADED, ERROR, CANCELLED
}
