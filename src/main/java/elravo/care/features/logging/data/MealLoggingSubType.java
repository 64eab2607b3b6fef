/*
 * Names the four meal slots a meal log can fall under, each mapped to the lowercase string that
 * getValue returns, such as DINNER to "dinner".
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum MealLoggingSubType {
    BREAKFAST("breakfast"),
    LUNCH("lunch"),
    SNACKS("snacks"),
    DINNER("dinner");


    @NotNull
    private final String value;

    MealLoggingSubType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
