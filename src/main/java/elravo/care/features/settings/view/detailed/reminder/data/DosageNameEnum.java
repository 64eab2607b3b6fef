/*
 * Three dosage kinds, each paired with a fixed lowercase string that getValue returns unchanged
 * wherever text is needed.
 */
package elravo.care.features.settings.view.detailed.reminder.data;

import org.jetbrains.annotations.NotNull;

public enum DosageNameEnum {

    VOLUME("volume"),

    SHOT("shot"),

    DOSAGE("dosage");

    @NotNull
    private final String value;

    DosageNameEnum(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
