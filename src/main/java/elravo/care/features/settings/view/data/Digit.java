/*
 * Four plain constants with no attached value or behavior.
 */
package elravo.care.features.settings.view.data;

public enum Digit {
    DIGIT_2,
    DIGIT_4,
    DIGIT_8,
    DIGIT_18
}
