package elravo.care.features.settings.view.data;

import org.jetbrains.annotations.NotNull;

/**
 * Represents different scheduling options.
 *
 * @property value The string representation of the scheduling option
 */
public enum Schedule {
    /** Represents a daily schedule option */
    EVERYDAY("Everyday"),

    /** Represents an alternate day schedule option */
    ALTERNATEDAY("Alternate days"),

    /** Represents a custom schedule option */
    CUSTOM("Custom");

    @NotNull
    private final String value;

    /**
     * Labels differ from constant names. For example, valueOf("Alternate days") throws; look
     * labels up through getValue() instead.
     */
    Schedule(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
