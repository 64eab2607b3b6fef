/*
 * Holds a reminder notification's fields as nullable strings that default to empty, covering text,
 * destination, timing and reminder id.
 */
package elravo.care.inAppNotifications

data class InAppNotificationData(
    var title: String? = "",
    var repeat: String? = "",
    var description: String? = "",
    var destination: String? = "",
    var startTime: String? = "",
    var requestCode: String? = "",
    var repeatInterval: String? = "",
    var reminderId :String ? = ""
)
