/*
 * Pairs each spirometry measure with its unit string. FEV1 and FVC are both measured in percent.
 * getValue gives the lowercase measure name, such as "fev1/fvc ratio", and getUnit gives its unit.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum SpirometryUnits {
    FEV1("fev1", "%"),
    FVC("fvc", "%"),
    FEV1FVCRATIO("fev1/fvc ratio", "");

    @NotNull
    private final String value;
    @NotNull
    private final String unit;

    SpirometryUnits(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @NotNull
    public final String getUnit() {
        return unit;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
