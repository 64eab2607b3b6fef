package elravo.care.features.home.view.homefeed.fragments

/**
 * Completes the third coachmark; posted when the program log list is scrolled.
 */
internal class ThirdCoachmarkCompletedAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Posted by CoachmarkScrollListener 100 ms after the first scroll.
        HomeFragment.thirdCoachMarkCompleted(homeFragment)
    }
}
