/*
 * Request item carrying a type, a sub_type and a map of values, all private.
 */
package elravo.care.features.logging.data

/**
 * The primary constructor is private, so outside code can only use the two-argument form.
 */
data class LogDataRequestItem private constructor(
        private val type: String,
        private val sub_type: String,
        private val data: Map<String, Any?>
) {
    // sub_type is always sent empty
    constructor(type: String, data: Map<String, Any?>) : this(type, "", data)
}
