package elravo.care.coachmarks.library

/**
 * Listener for one [CoachmarkTarget] being shown and hidden by a [Spotlight].
 */
interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}
