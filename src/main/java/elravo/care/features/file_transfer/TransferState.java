/*
 * Lifecycle states a file transfer can be in, including its end states.
 */
package elravo.care.features.file_transfer;

public enum TransferState {
    PENDING,
    IN_PROGRESS,
    PAUSED,
    COMPLETED,
    ERROR,
    CANCELLED
}
