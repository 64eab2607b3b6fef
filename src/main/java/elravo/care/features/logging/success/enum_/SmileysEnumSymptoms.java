/*
 * Five symptom levels, each with a colon-wrapped text code and a Unicode string, read back through
 * two getters.
 */
package elravo.care.features.logging.success.enum_;

import org.jetbrains.annotations.NotNull;

public enum SmileysEnumSymptoms {

    /**
     * Declaration order sets ordinal(), so NONE is 0 and EXTREME is 4; reordering these lines
     * changes any ordinal comparison or stored ordinal.
     */
    NONE(":none:", "\uD83D\uDE00"),
    MILD(":mild:", "\uD83D\uDE42"),
    MODERATE(":moderate:", "\uD83D\uDE10"),
    SEVERE(":severe:", "\uD83D\uDE1F"),
    EXTREME(":extreme:", "\uD83D\uDE30");

    @NotNull
    private final String value;
    @NotNull
    private final String unicode;

    SmileysEnumSymptoms(String value, String unicode) {
        this.value = value;
        this.unicode = unicode;
    }

    @NotNull
    public final String getUnicode() {
        return this.unicode;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
