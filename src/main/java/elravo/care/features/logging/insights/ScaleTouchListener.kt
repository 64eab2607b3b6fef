/*
 * Gives the insights chat buttons a press-and-release scale effect and starts a follow-up listener
 * when the release animation has been set up, while any other kind hands touches to message swipe
 * handling. The kind fixed at construction picks the branch on every event and decides how primary
 * and secondary are cast. Each button branch shrinks the view to 90% on ACTION_DOWN and restores
 * it to full size on ACTION_UP, both over 50 ms. Only the release path attaches a listener, and
 * which one depends on the kind.
 */
package elravo.care.features.logging.insights

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import elravo.care.features.chat.utilities.MessageSwipeController

/**
 * Touch listener shared by the insights chat buttons (kinds 0 to 2, which shrink on press and
 * restore on release) and the message swipe controller (any other kind).
 */
class ScaleTouchListener(val primary:Any, val secondary:Any, val kind:Int): View.OnTouchListener {

    /**
     * The return value tells the framework whether this listener consumed the event: true for the
     * button kinds, false for the swipe case.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                // For kinds 0 to 2, primary must be a View and secondary an InsightsChatActivity,
                // or these casts throw ClassCastException on the first touch.
                val button = primary as View
                val activity = secondary as InsightsChatActivity
                // The event is force-unwrapped, so a null event throws here. Actions other than
                // DOWN and UP, such as MOVE or CANCEL, run no animation.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // With a single target value, the animator starts from the view's current
                        // scale. A release during the shrink therefore restores from whatever
                        // scale had been reached.
                        val scaleDown =
                            ObjectAnimator.ofFloat(button, "scaleX", 0.9f)
                        val scaleDownY =
                            ObjectAnimator.ofFloat(button, "scaleY", 0.9f)
                        scaleDown.duration = 50L
                        scaleDownY.duration = 50L
                        val scaleDownSet = AnimatorSet()
                        // play().with() runs both axis animators together, so the button shrinks
                        // evenly in width and height.
                        scaleDownSet.play(scaleDown).with(scaleDownY)
                        scaleDownSet.start()
                    }
                    MotionEvent.ACTION_UP -> {
                        val scaleAnim = ObjectAnimator.ofFloat(
                            button,
                            "scaleX",
                            1.0f
                        )
                        val scaleAnimY = ObjectAnimator.ofFloat(
                            button,
                            "scaleY",
                            1.0f
                        )
                        scaleAnim.duration = 50L
                        scaleAnimY.duration = 50L
                        val scaleDownSetNew = AnimatorSet()
                        scaleDownSetNew.play(scaleAnim).with(scaleAnimY)
                        scaleDownSetNew.start()
                        // The listener is attached after start(), so it only gets callbacks fired
                        // later in the 50 ms run, such as the end, and not any that start() fires
                        // itself.
                        scaleDownSetNew.addListener(TriggerTimerListenerOne(activity, button))
                    }
                }
                return true
            }
            // Kind 1 behaves exactly like kind 0, except that release attaches
            // TriggerTimerListenerTwo.
            1 -> {
                val button = primary as View
                val activity = secondary as InsightsChatActivity
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val scaleDown =
                            ObjectAnimator.ofFloat(button, "scaleX", 0.9f)
                        val scaleDownY =
                            ObjectAnimator.ofFloat(button, "scaleY", 0.9f)
                        scaleDown.duration = 50L
                        scaleDownY.duration = 50L
                        val scaleDownSet = AnimatorSet()
                        scaleDownSet.play(scaleDown).with(scaleDownY)
                        scaleDownSet.start()
                    }
                    MotionEvent.ACTION_UP -> {
                        val scaleAnim = ObjectAnimator.ofFloat(
                            button,
                            "scaleX",
                            1.0f
                        )
                        val scaleAnimY = ObjectAnimator.ofFloat(
                            button,
                            "scaleY",
                            1.0f
                        )
                        scaleAnim.duration = 50L
                        scaleAnimY.duration = 50L
                        val scaleDownSetNew = AnimatorSet()
                        scaleDownSetNew.play(scaleAnim).with(scaleAnimY)
                        scaleDownSetNew.start()
                        scaleDownSetNew.addListener(TriggerTimerListenerTwo(activity, button))
                    }
                }
                return true
            }
            // Kind 2 matches kinds 0 and 1, except that its release listener is built from the
            // activity alone, without the button.
            2 -> {
                val button = primary as View
                val activity = secondary as InsightsChatActivity
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val scaleDown =
                            ObjectAnimator.ofFloat(button, "scaleX", 0.9f)
                        val scaleDownY =
                            ObjectAnimator.ofFloat(button, "scaleY", 0.9f)
                        scaleDown.duration = 50L
                        scaleDownY.duration = 50L
                        val scaleDownSet = AnimatorSet()
                        scaleDownSet.play(scaleDown).with(scaleDownY)
                        scaleDownSet.start()
                    }
                    MotionEvent.ACTION_UP -> {
                        val scaleAnim = ObjectAnimator.ofFloat(
                            button,
                            "scaleX",
                            1.0f
                        )
                        val scaleAnimY = ObjectAnimator.ofFloat(
                            button,
                            "scaleY",
                            1.0f
                        )
                        scaleAnim.duration = 50L
                        scaleAnimY.duration = 50L
                        val scaleDownSetNew = AnimatorSet()
                        scaleDownSetNew.play(scaleAnim).with(scaleAnimY)
                        scaleDownSetNew.start()
                        scaleDownSetNew.addListener(TriggerTimerListenerThree(activity))
                    }
                }
                return true
            }
            else -> {
                // For this path, primary must be a MessageSwipeController and secondary a
                // RecyclerView.ViewHolder. The event is passed on as received, without the null
                // check the button kinds apply.
                MessageSwipeController.onSwipeTouch(
                    primary as MessageSwipeController,
                    secondary as RecyclerView.ViewHolder,
                    event
                )
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after the swipe controller has seen it.
                return false
            }
        }
    }

}
