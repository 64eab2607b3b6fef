package elravo.care.features.home.view.homefeed.fragments

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import elravo.care.utils.postDelayedTask

/**
 * Completes the third coachmark, once, 100 ms after the program log list is first scrolled.
 */
internal class CoachmarkScrollListener(
    private val scrollFlag: Ref.BooleanRef,
    private val homeFragment: HomeFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // onScrolled fires many times per gesture; the shared flag lets only the first call
        // schedule completion.
        if (!scrollFlag.element) {
            scrollFlag.element = true
            homeFragment.postDelayedTask(100L, ThirdCoachmarkCompletedAction(homeFragment))
        }
    }
}
