/*
 * Draws a round clap button with a dashed ring behind it and a count bubble above it, all built as
 * child views in init. Nothing responds to touch until prepare() wires the listener objects, which
 * call back into the static companion handlers. Each clap tells the listeners first, then pops the
 * icon, bursts the ring and lifts the bubble. A held press repeats this while isLongPressing stays
 * set, and a hide timer restarted after each clap fades and resets the bubble HIDE_DELAY ms after
 * the last one.
 */
package elravo.care.features.magazine.clapfab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.ClickDispatchListener
import app.ui.touch.ClapFabLongClickListener
import app.ui.touch.ClapFabStopListener
import app.ui.touch.HideTimerRunnable
import app.ui.touch.TouchInterceptor
import app.ui.touch.VisibilityAnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import elravo.care.R

/**
 * Clap button of the magazine article: a tap claps once, a held press keeps clapping until the
 * finger lifts. Each clap pops the icon, bursts a ring of dots and shows the clap count in a bubble
 * above the button, which fades out a moment after the last clap. Listeners hear every clap.
 */
class ClapFAB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Told of each clap, in the order the listeners were added.
     */
    interface OnClapListener {
        fun onClap(clapFab: ClapFAB)
    }

    private val density = resources.displayMetrics.density
    /**
     * 56 dp in pixels, used for both the icon and the ring; at density 2.0 it is 112 px.
     */
    private val fabSize = (56 * density).toInt()
    private val fabIcon = ImageView(context)
    private val dots = View(context)
    private val countBubble = TextView(context)
    private val clapListeners = ArrayList<OnClapListener>()
    /**
     * clap() never changes this count. The bubble shows whatever setClapCount last stored.
     */
    private var clapCount = 0
    /**
     * True from a long press until the finger lifts or the gesture is cancelled. The repeat step
     * checks it on every round.
     */
    private var isLongPressing = false
    private var prepared = false

    init {
        // Children are not clipped, so the scaled icon and ring can draw past their bounds while
        // animating.
        clipChildren = false
        clipToPadding = false
        val bubbleSpace = (40 * density).toInt()
        setPadding(0, bubbleSpace, 0, 0)

        dots.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The ring is a 3 dp stroke drawn as 3 dp dashes with 6 dp gaps, which gives the
            // dotted look.
            setStroke((3 * density).toInt(), Color.parseColor("#2F80ED"), 3 * density, 6 * density)
        }
        dots.visibility = View.INVISIBLE
        // The ring is added before the icon, so it draws beneath it. Both sit at the bottom centre
        // at the button size.
        addView(dots, LayoutParams(fabSize, fabSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        fabIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        fabIcon.setImageResource(R.drawable.ig_fab_drawable)
        addView(fabIcon, LayoutParams(fabSize, fabSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        countBubble.gravity = Gravity.CENTER
        countBubble.setTextColor(Color.WHITE)
        countBubble.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#2F80ED"))
        }
        countBubble.visibility = View.INVISIBLE
        // The bubble is added last, so it draws above both.
        addView(countBubble, LayoutParams(bubbleSpace, bubbleSpace, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
    }

    /**
     * Wires the tap, long-press and touch handling once; later calls do nothing.
     */
    fun prepare() {
        if (prepared) return
        prepared = true
        isClickable = true
        isLongClickable = true
        setOnClickListener(ClickDispatchListener(this, 21))
        setOnLongClickListener(ClapFabLongClickListener(this))
        setOnTouchListener(TouchInterceptor(this, 0))
    }

    fun addOnClapListener(listener: OnClapListener) {
        clapListeners.add(listener)
    }

    /**
     * Sets the count the bubble shows, without clapping.
     */
    fun setClapCount(count: Int) {
        clapCount = count
        countBubble.text = "+$count"
    }

    fun updateCount(count: Int) = setClapCount(count)

    fun setFabIcon(drawableRes: Int) {
        fabIcon.setImageResource(drawableRes)
    }

    private fun clap() {
        // Listeners run first, so they can set the count the bubble then shows.
        for (listener in ArrayList(clapListeners)) {
            listener.onClap(this)
        }
        // Scales the icon from 1 to 1.2 and back to 1 over 150 ms.
        ViewAnimator.animate(fabIcon).scale(1f, 1.2f, 1f).duration(CLAP_DURATION)
            .onStop(ClapFabStopListener(this, 0)).start()
        // The ring grows from 0.6 to 1.4 and fades out over 300 ms.
        ViewAnimator.animate(dots).scale(0.6f, 1.4f).alpha(1f, 0f).duration(CLAP_DURATION * 2)
            .onStart(VisibilityAnimationListener(dots, 1))
            .onStop(ClapFabStopListener(this, 2)).start()
        // Each clap cancels a pending hide and any running fade and restores full alpha, so rapid
        // claps keep the bubble showing.
        removeCallbacks(hideTimer)
        fadeAnimator?.cancel()
        fadeAnimator = null
        countBubble.alpha = 1f
        ViewAnimator.animate(countBubble).property("translationY", 0f, -4 * density).duration(CLAP_DURATION)
            .onStart(VisibilityAnimationListener(this, 0))
            .onStop(ClapFabStopListener(this, 1)).start()
    }

    /**
     * One shared runnable, so removeCallbacks can find and cancel the pending hide.
     */
    private val hideTimer = HideTimerRunnable(this, 1)

    private var fadeAnimator: ViewAnimator? = null

    companion object {
        private const val CLAP_DURATION = 150L
        private const val REPEAT_DELAY = 150L
        private const val HIDE_DELAY = 1000L

        @JvmStatic
        fun onFabClicked(fab: ClapFAB) = fab.clap()

        /**
         * A held press claps now and again every REPEAT_DELAY ms until the finger lifts.
         */
        @JvmStatic
        fun onFabLongClick(fab: ClapFAB) {
            // Sets the flag, then posts a runnable right away to start the repeat.
            fab.isLongPressing = true
            fab.post(HideTimerRunnable(fab, 0))
        }

        @JvmStatic
        fun onDelayedRun(fab: ClapFAB) {
            // Once the flag is false, this returns without clapping or posting again, which ends
            // the repeat.
            if (!fab.isLongPressing) return
            fab.clap()
            fab.postDelayed(HideTimerRunnable(fab, 0), REPEAT_DELAY)
        }

        @JvmStatic
        fun handleTouch(fab: ClapFAB, event: MotionEvent) {
            // Only up and cancel clear the flag; every other event leaves it unchanged.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                fab.isLongPressing = false
            }
        }

        @JvmStatic
        fun onAnimationStarted(fab: ClapFAB) {
            // The text is refreshed from clapCount at animation start, after the listeners have
            // run.
            fab.countBubble.text = "+${fab.clapCount}"
            fab.countBubble.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onClapAnimationStop(fab: ClapFAB) {
            fab.fabIcon.scaleX = 1f
            fab.fabIcon.scaleY = 1f
        }

        /**
         * The bubble stays up for HIDE_DELAY ms after the last clap.
         */
        @JvmStatic
        fun onCountAnimationStop(fab: ClapFAB) {
            // Removing the pending hide first keeps only one of them, so the delay always counts
            // from the latest clap.
            fab.removeCallbacks(fab.hideTimer)
            fab.postDelayed(fab.hideTimer, HIDE_DELAY)
        }

        @JvmStatic
        fun onHideTimerElapsed(fab: ClapFAB) {
            // The fade is stored so that the next clap can cancel it.
            fab.fadeAnimator = ViewAnimator.animate(fab.countBubble).alpha(1f, 0f).duration(CLAP_DURATION)
                .onStop(ClapFabStopListener(fab, 3)).start()
        }

        @JvmStatic
        fun onDotsAnimationStop(fab: ClapFAB) {
            fab.dots.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun onResetAnimationStop(fab: ClapFAB) {
            // Returns the bubble to its resting state (hidden, not raised, fully opaque) for the
            // next clap.
            fab.countBubble.visibility = View.INVISIBLE
            fab.countBubble.translationY = 0f
            fab.countBubble.alpha = 1f
        }
    }
}
