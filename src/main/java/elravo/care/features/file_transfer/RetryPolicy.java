package elravo.care.features.file_transfer;

/**
 * Whether a failed transfer is retried.
 */
public enum RetryPolicy {
    NONE,   // No retries
    DEFAULT // Enable default retry behavior
}
