/*
 * Lists eleven data kinds, DIARY through MEDICALHISTORY, with no attached values.
 */
package elravo.care.features.Syncing;

public enum ServerSyncingDataType {

    DIARY,

    PROFILE,

    HEALTH_DETAILS,

    DOCTOR,

    CAREGIVER,

    PRESCRIPTION,

    REMINDER,

    MAGAZINE,
    PUMP,
    MEDICATION,
    MEDICALHISTORY
}
