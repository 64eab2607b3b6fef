package elravo.care.features.home.view.homefeed.fragments

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.TimeUnit
import elravo.care.R

/**
 * Animation listener that, once the post-logging overlay slides out, schedules
 * a delayed clear of the post-logging state.
 */
class PostLogAnimationListener(val fragment: HomeFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(p0: Animation?) {
        // requireView throws if the fragment's view is gone when the slide-out ends.
        val postLoggingView = fragment.requireView().findViewById<ConstraintLayout>(R.id.cnslPostLogging)
        val intervalInSeconds = 3L
        // 3 s becomes 3,000 ms.
        val intervalInMillis = TimeUnit.SECONDS.toMillis(intervalInSeconds)
        // The clear runs 3 seconds after the slide-out ends and is posted on the overlay view
        // itself.
        postLoggingView.postDelayed(PostLogRunnable(fragment), intervalInMillis)
    }

    override fun onAnimationRepeat(p0: Animation?) {}

    override fun onAnimationStart(p0: Animation?) {}
}
