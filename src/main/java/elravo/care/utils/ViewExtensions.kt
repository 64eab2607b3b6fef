package elravo.care.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import elravo.care.R

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show2() {
    visibility = View.VISIBLE
}

@JvmName("show2Of")
fun show2(view: View) = view.show2()

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

// The same as the extensions of these names in ViewHelpers, for callers that pass the view.
fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()

fun setInvisible(view: View) = view.setInvisible()

fun hide(view: View) = view.hide()

/**
 * Focuses the view after delayMillis and opens the soft keyboard for it.
 */
fun View.postDelayedRun(delayMillis: Long) {
    postDelayed({
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delayMillis)
}

fun Handler.postDelayedAction(delayMillis: Long, action: () -> Unit) {
    postDelayed(action, delayMillis)
}

fun runAfterDelay(handler: Handler, delayMillis: Long, action: Runnable) {
    handler.postDelayed(action, delayMillis)
}

inline fun Activity.showOnUiThread(crossinline block: Activity.() -> Unit) {
    runOnUiThread { block() }
}

/**
 * Disables the view for durationMillis, so a second tap in that time does nothing.
 */
fun View.preventDoubleClick(durationMillis: Long) {
    isEnabled = false
    postDelayed({ isEnabled = true }, durationMillis)
}

fun View.fadeAnimatedDefault(aniFrom: Float, aniTo: Float, onAnimationEndTask: () -> Unit) =
    fadeAnimated(aniFrom, aniTo, onAnimationEndTask)

/**
 * Turns the loader image of a progress dialog round and round until the view goes away.
 */
fun ImageView.startSpinner() {
    ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        start()
    }
}

fun ImageView.startProgressAnimation() = startSpinner()

fun ImageView.startLoadingAnimation() = startSpinner()

fun ImageView.setupProgressImage() = startSpinner()

fun ImageView.loadGifImage() = startSpinner()

fun ImageView.animateProgress() = startSpinner()

fun View.dpToPixelsForView(dp: Float): Int = dpToPixels(dp)

fun Context.resolveDimension(dp: Float): Float = dpToPx(this, dp)

fun resolvePixels(dp: Float, context: Context): Int = context.dpToPixels(dp)

fun Float.toPixels(context: Context): Int = context.dpToPixels(this)

/**
 * The size of an icon on this screen, 80 dp-equivalent units scaled by density.
 */
fun Context.getDefaultIconSize(): Float = densityScaledSize()

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean): View = inflateLayout(layoutRes, attachToRoot)

fun WebView.applyWebViewDefaults() = applyDarkMode(this)

/**
 * Adds fragment to the chat screen's container under tag.
 */
fun FragmentManager.addFragment(fragment: Fragment, tag: String) {
    beginTransaction().add(R.id.chatFragmentContainer, fragment, tag).commit()
}
