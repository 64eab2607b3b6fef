/*
 * Three display theme choices, each mapped by getValue to a lowercase string such as "dark".
 */
package elravo.care.utils;

import org.jetbrains.annotations.NotNull;

public enum ThemeEnum {

    Auto("auto"),
    Dark("dark"),
    Light("light");

    @NotNull
    private final String value;
    private ThemeEnum(String value) {
        this.value= value;
    }
    @NotNull
    public final String getValue() {
        return this.value;
    }

}
