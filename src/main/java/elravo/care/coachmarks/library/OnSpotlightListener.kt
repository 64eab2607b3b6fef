package elravo.care.coachmarks.library

/**
 * Listener for the start and the end of a whole [Spotlight] tour.
 */
interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
