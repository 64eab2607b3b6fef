/*
 * Lists the six cell types of a white-cell differential, each with the unit that getUnit returns;
 * every one of them is a percentage. getValue returns the lowercase name, for example "immature
 * granulocyte" for IMMATUREGRANULOCYTE.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum WbcDifferentialUnit {
    NEUTROPHILE("neutrophile", "%"),
    LYMPHOCYTE("lymphocyte", "%"),
    MONOCYTE("monocyte", "%"),
    EOSINOPHIL("eosinophil", "%"),
    BASOPHIL("basophil", "%"),
    IMMATUREGRANULOCYTE("immature granulocyte", "%");

    @NotNull
    private final String value;
    @NotNull
    private final String unit;

    WbcDifferentialUnit(String value, String unit) {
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
