/*
 * Three Health Connect availability outcomes: available, needs an update, or absent.
 */
package elravo.care.utils;

public enum HealthConnectAvailabilityStatus {
    AVAILABLE,
    UPDATE_REQUIRED,
    NOT_AVAILABLE
}
