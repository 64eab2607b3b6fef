/*
 * Lists symptom severity levels in rising order from NONE to EXTREME, each paired with a lowercase
 * string that getValue returns.
 */
package elravo.care.features.logging.insights.enum_;

import org.jetbrains.annotations.NotNull;

public enum SymptomType {
    NONE("none"),
    MILD("mild"),
    MODERATE("moderate"),
    SEVERE("severe"),
    EXTREME("extreme");

    @NotNull
    private final String value;

    SymptomType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
