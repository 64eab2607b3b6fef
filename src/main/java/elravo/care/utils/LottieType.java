/*
 * Two outcome values, SUCCESS and FAILURE, with no extra data.
 */
package elravo.care.utils;

public enum LottieType {
    SUCCESS,
    FAILURE
}
