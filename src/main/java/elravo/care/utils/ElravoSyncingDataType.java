/*
 * Enumerates six data kinds, from activity through weight, for syncing.
 */
package elravo.care.utils;

public enum ElravoSyncingDataType {
    ACTIVITY, BLOOD_GLUCOSE, OXYGEN_SATURATION, BLOOD_PRESSURE, HEART_RATE, WEIGHT
}
