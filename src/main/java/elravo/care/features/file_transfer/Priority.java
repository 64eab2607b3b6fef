package elravo.care.features.file_transfer;

public enum Priority {
    BACKGROUND(0), // Lowest priority
    MEDIUM(1),
    HIGH(2),
    HIGHEST(3);    // Highest priority

    /**
     * The int argument is never stored, so only declaration order tells the values apart.
     */
    Priority(int value) {}
}
