/*
 * Holds the chosen activity subtype, walking by default, with a private icon resource id.
 */
package elravo.care.features.logging.data

import elravo.care.R

data class ActivityLogData(
    var type: ActivityLoggingSubType = ActivityLoggingSubType.WALKING,
    private var icon: Int = R.drawable.ic_health_activity_walking,
) {
    /**
     * Swaps the icon for the exercise drawable and leaves type unchanged.
     */
    fun resetIcon() {
        icon = R.drawable.ic_health_activity_exercise
    }
}
