/*
 * Pairs each thyroid test with its unit: T3 and FREET4 in ng/dL, TOTALT4 in mcg/dL and TSH in
 * mU/L. getValue returns the lowercase test name, and getUnit returns the unit.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum ThyroidDunctionUnit {
    T3("t3", "ng/dL"),
    TOTALT4("total t4", "mcg/dL"),
    FREET4("free t4", "ng/dL"),
    TSH("tsh", "mU/L");

    @NotNull
    private final String value;
    @NotNull
    private final String unit;

    ThyroidDunctionUnit(String value, String unit) {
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
