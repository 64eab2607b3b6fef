/*
 * Serializable base for log entries; subclasses override loggingType, otherwise ACTIVITY.
 */
package elravo.care.features.logging.data

import java.io.Serializable

open class LoggingItem : Serializable {
    open val loggingType : LoggingType = LoggingType.ACTIVITY
    var trackId : String = ""
}
