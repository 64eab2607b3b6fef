/*
 * Lists the serum electrolytes that can be recorded, pairing each lowercase name with its
 * measurement unit. All four constants share the unit mEq/L. getValue yields the name and getUnit
 * yields the unit.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum SerumElectrolyteUnits {
    SODIUM("sodium", "mEq/L"),
    POTASSIUM("potassium", "mEq/L"),
    CHLORIDE("chloride", "mEq/L"),
    BICARBONATE("bicarbonate", "mEq/L");

    @NotNull
    private final String value;
    @NotNull
    private final String unit;

    SerumElectrolyteUnits(String value, String unit) {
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
