/*
 * Holds an exercise session's uid and nullable total active time.
 */
package elravo.care.features.googlefit

import java.time.Duration

data class ExerciseSessionData(
    val uid: String,
    val totalActiveTime: Duration?,
)
