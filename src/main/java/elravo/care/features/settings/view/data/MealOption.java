package elravo.care.features.settings.view.data;

import org.jetbrains.annotations.NotNull;

/**
 * Represents different meal options with their corresponding display values.
 *
 * @property value The string representation of the meal option
 */
public enum MealOption {
    /**
     * Represents a pre-meal option.
     */
    PREMEAL("before meal"),

    /**
     * Represents a post-meal option.
     */
    POSTMEAL("after meal");

    /** The string representation of the meal option */
    @NotNull
    private final String value;

    /**
     * Constructor for MealOption.
     *
     * @param value The string representation of the meal option
     */
    MealOption(String value) {
        // Labels such as "before meal" match no MealCategoryOption value, so the two enums map
        // only by constant name (PREMEAL, POSTMEAL), not by label.
        this.value = value;
    }

    /**
     * Gets the string representation of the meal option.
     *
     * @return The string value of the meal option
     */
    @NotNull
    public final String getValue() {
        return value;
    }
}
