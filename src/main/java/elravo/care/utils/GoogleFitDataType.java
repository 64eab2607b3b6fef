/*
 * Kinds of Google Fit data handled: activity and blood glucose.
 */
package elravo.care.utils;

public enum GoogleFitDataType {
    ACTIVITY,
    BLOOD_GLUCOSE
}
