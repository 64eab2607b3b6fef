/*
 * Maps each insight color constant to a lowercase string key, fixed in the constructor and read
 * back unchanged through getColor.
 */
package elravo.care.features.logging.insights.enum_;

import org.jetbrains.annotations.NotNull;

public enum InsightColor {
    ORANGE("orange"),
    GREEN("green"),
    PURPLE("purple"),
    BLUE("blue"),
    YELLOW("yellow"),
    RED("red");

    @NotNull
    private final String color;

    InsightColor(String color) {
        this.color = color;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }
}
