/*
 * Six languages, each carrying a numeric string code from "1" to "6" in declaration order; the
 * codes are strings, not ints.
 */
package elravo.care.utils;

import org.jetbrains.annotations.NotNull;

public enum LanguageEnum {

    ENGLISH("1"),
    HINDI("2"),
    KANNADA("3"),
    BENGALI("4"),
    SPANISH("5"),
    ARAB("6");

    @NotNull
    private final String value;
    private LanguageEnum(String value) {
        this.value= value;
    }
    @NotNull
    public final String getValue() {
        return this.value;
    }

}
