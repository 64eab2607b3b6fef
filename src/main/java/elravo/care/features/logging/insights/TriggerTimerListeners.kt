package elravo.care.features.logging.insights

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import elravo.care.R

/**
 * After a choice button's press animation: the button fades, then FadeOutAnimatorListener takes
 * the options away, adds the choice to the chat and restarts the timer.
 */
class TriggerTimerListenerOne(
    private val activity: InsightsChatActivity,
    private val button: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ObjectAnimator.ofFloat(button, "alpha", 1f, 0.5f).setDuration(100L).apply {
            addListener(FadeOutAnimatorListener(activity, button))
            start()
        }
    }
}

/**
 * The same for the button of an input script, continued by FadeOutAnimatorListener2.
 */
class TriggerTimerListenerTwo(
    private val activity: InsightsChatActivity,
    private val button: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ObjectAnimator.ofFloat(button, "alpha", 1f, 0.5f).setDuration(100L).apply {
            addListener(FadeOutAnimatorListener2(activity, button))
            start()
        }
    }
}

/**
 * After the continue button's press animation the options fade and the chat closes
 * (OptionsExitAnimatorListener).
 */
class TriggerTimerListenerThree(
    private val activity: InsightsChatActivity,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val footer = activity.findViewById<LinearLayout>(R.id.lLBtnFooter)
        ObjectAnimator.ofFloat(footer, "alpha", 1f, 0.5f).setDuration(100L).apply {
            addListener(OptionsExitAnimatorListener(activity))
            start()
        }
    }
}
