/*
 * Forwards each call to the fragment's journeyRefreshListener, doing nothing when that listener is
 * null.
 */
package elravo.care.features.home.view.homefeed.fragments

internal class JourneyRefreshAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke(): Unit = fragment.journeyRefreshListener?.onJourneyRefresh() ?: Unit
}
