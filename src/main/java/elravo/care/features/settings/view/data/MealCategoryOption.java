package elravo.care.features.settings.view.data;

import org.jetbrains.annotations.NotNull;

/**
 * Represents different meal categories with their corresponding display values.
 *
 * @property value The string representation of the meal category
 */
public enum MealCategoryOption {
    /**
     * Represents a pre-meal category option.
     */
    PRE_MEAL("Pre meal"),

    /**
     * Represents a post-meal category option.
     */
    POST_MEAL("Post meal"),

    /**
     * Alternative representation of pre-meal.
     */
    PREMEAL("premeal"),

    /**
     * Alternative representation of post-meal.
     */
    POSTMEAL("postmeal"),

    /**
     * Alternative representation of pre-meal with different capitalization.
     */
    PRE_MEAL_CAPS("Pre Meal"),

    /**
     * Alternative representation of post-meal with different capitalization.
     */
    POST_MEAL_CAPS("Post Meal");

    /** The string representation of the meal category */
    @NotNull
    private final String value;

    /**
     * Constructor for MealCategoryOption.
     *
     * @param value The string representation of the meal category
     */
    MealCategoryOption(String value) {
        // The values differ exactly, but "Pre meal" and "Pre Meal" match when case is ignored, as
        // do "Post meal" and "Post Meal". A lookup that ignores case will hit the first one
        // declared.
        this.value = value;
    }

    /**
     * Gets the string representation of the meal category.
     *
     * @return The string value of the meal category
     */
    @NotNull
    public final String getValue() {
        // Returned unchanged, with no normalising of case or spaces.
        return value;
    }
}
