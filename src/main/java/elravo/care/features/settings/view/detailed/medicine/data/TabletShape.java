/*
 * Pairs each tablet shape with the string returned by getValue. Most values are the constant name
 * in lower case; for example, ROUND_DASH gives round_dash.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

import org.jetbrains.annotations.NotNull;

public enum TabletShape {

    ROUND("round"),
    ROUND_DASH("round_dash"),
    CAPSULE("capsule"),
    DIAMOND("diamond"),
    OVAL("oval"),
    SQUARE("square"),
    RECTANGLE("rectangle"),
    OBLONG("oblong"),
    OBLONG_DASH("OBLONG_DASH"),
    OVAL_DASH("oval_dash"),
    SQUARE_DASH("square_dash"),
    RECTANGLE_DASH("rectangle_dash"),
    DIAMOND_DASH("diamond_dash");

    /**
     * Set once by the constructor and final, so each constant's string never changes.
     */
    @NotNull
    private final String value;

    private TabletShape(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
