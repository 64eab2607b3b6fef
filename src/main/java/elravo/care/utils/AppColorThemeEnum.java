/*
 * Two color theme choices, each carrying a string value identical to its constant name, read
 * through getValue.
 */
package elravo.care.utils;

import org.jetbrains.annotations.NotNull;

public enum AppColorThemeEnum {
    Elravo("Elravo"),
    TruDoc("TruDoc");

    @NotNull
    private final String value;
    private AppColorThemeEnum(String value) {
        this.value= value;
    }
    @NotNull
    public final String getValue() {
        return this.value;
    }

}
