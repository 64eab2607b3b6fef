package elravo.care.coachmarks.library

import android.animation.TimeInterpolator
import android.app.Activity
import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt

/**
 * A coachmark tour. It dims the screen with a [SpotlightView] added to the activity's decor view
 * and shows its targets one after another: [start] shows the first, [next] moves on, and after the
 * last target (or on [finish]) the overlay is removed and the listener gets onEnded.
 */
class Spotlight private constructor(
    private val spotlightView: SpotlightView,
    private val targets: List<CoachmarkTarget>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?,
    cancelable: Boolean
) {

    private var currentIndex = NO_POSITION

    init {
        if (cancelable) {
            spotlightView.isFocusableInTouchMode = true
            spotlightView.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    finish()
                    true
                } else keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    /**
     * Adds the overlay and shows the first target. A started tour, or one without targets, is left
     * as it is.
     */
    fun start() {
        if (spotlightView.parent != null || targets.isEmpty()) return
        container.addView(
            spotlightView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        spotlightView.requestFocus()
        listener?.onStarted()
        spotlightView.fadeIn(duration, interpolator)
        show(0)
    }

    /**
     * Shows the target at index, ending the one shown before. An index past the last target ends
     * the tour.
     */
    fun show(index: Int) {
        if (spotlightView.parent == null) return
        hideCurrent()
        if (index < 0 || index >= targets.size) {
            finish()
            return
        }
        currentIndex = index
        val target = targets[index]
        target.tasksBeforeInit?.invoke()
        spotlightView.showTarget(target)
        target.listener?.onStarted()
    }

    fun next() {
        show(currentIndex + 1)
    }

    fun previous() {
        if (currentIndex > 0) show(currentIndex - 1)
    }

    /**
     * Ends the current target and the tour and removes the overlay. Does nothing when the tour is
     * not showing.
     */
    fun finish() {
        if (spotlightView.parent == null) return
        hideCurrent()
        container.removeView(spotlightView)
        listener?.onEnded()
    }

    private fun hideCurrent() {
        if (currentIndex == NO_POSITION) return
        val target = targets[currentIndex]
        currentIndex = NO_POSITION
        spotlightView.hideTarget()
        target.listener?.onEnded()
        target.tasksAfterFinish?.invoke()
    }

    class Builder(private val activity: Activity) {

        private var targets: List<CoachmarkTarget> = emptyList()
        private var duration = DEFAULT_DURATION
        private var interpolator: TimeInterpolator = DEFAULT_ANIMATION
        @ColorInt
        private var backgroundColor = DEFAULT_OVERLAY_COLOR
        private var container: ViewGroup? = null
        private var listener: OnSpotlightListener? = null
        private var cancelable = false

        fun setTargets(targets: List<CoachmarkTarget>): Builder {
            this.targets = ArrayList(targets)
            return this
        }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun setAnimation(interpolator: TimeInterpolator): Builder {
            this.interpolator = interpolator
            return this
        }

        /**
         * Lets the back key finish the tour.
         */
        fun setCancelable(): Builder {
            this.cancelable = true
            return this
        }

        fun setContainer(container: ViewGroup): Builder {
            this.container = container
            return this
        }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): Spotlight {
            val spotlightView = SpotlightView(activity, backgroundColor)
            return Spotlight(
                spotlightView,
                targets,
                duration,
                interpolator,
                container ?: activity.window.decorView as ViewGroup,
                listener,
                cancelable
            )
        }
    }

    companion object {
        private const val NO_POSITION = -1
        private const val DEFAULT_DURATION = 500L
        private val DEFAULT_ANIMATION = DecelerateInterpolator(2f)
        private val DEFAULT_OVERLAY_COLOR = Color.argb(0xB3, 0, 0, 0)
    }
}
