/*
 * Holds one target's type, value and completion state as strings, empty by default.
 */
package elravo.care.features.onboarding.data

data class TargetData(
    var targetType: String = "",
    var target: String = "",
    var completed: String = ""
)
