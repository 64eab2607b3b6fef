/*
 * Runnable for ChatNewMainFragment: type 0 runs initTabsAndShimmer on the fragment at once, and
 * any other type schedules initialMenu through postDelayedTask 500 ms later.
 */
package elravo.care.features.chat.view

import elravo.care.utils.postDelayedTask

class ChatMainRunnable(
    private val fragment: ChatNewMainFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        when(type) {
            0 -> ChatNewMainFragment.initTabsAndShimmer(fragment)

            else -> {
                postDelayedTask(fragment, 500L) { fragment.initialMenu() }
            }
        }
    }
}
