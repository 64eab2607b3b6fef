/*
 * Delayed task shared by two screens and chosen by action: 0 posts a CoachmarksAction on a
 * ChapterActivity after 100 ms, while any other value acts on the chapter Lottie view and queues
 * ChapterUnlockResumeAction after 2700 ms.
 */
package elravo.care.features.home.view.homefeed

import android.os.Handler
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.postDelayedTask
import elravo.care.utils.replaceDelayedCallback

class DelayedActionRunnable(
    private val target: BaseActivity<*>,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Smart cast: when action is 0, target must be a ChapterActivity, or this throws
                // ClassCastException.
                target as ChapterActivity
                target.postDelayedTask(100L, CoachmarksAction(target))
            }
            else -> {
                // Any non-zero action needs a ChapterUnlockActivity, for the same cast reason.
                target as ChapterUnlockActivity
                target.findViewById<LottieAnimationView>(R.id.lottieChapter).q()
                Handler().replaceDelayedCallback(2700L, ChapterUnlockResumeAction(target))
            }
        }
    }
}
