/*
 * Lists six permission kinds, from storage to activity recognition.
 */
package elravo.care.utils;

public enum PermissionType {
    STORAGE,
    CAMERA,
    LOCATION,
    HEALTH_CONNECT,
    MIC,
    ACTIVITY_RECOGNITION
}
