/*
 * Gives touch feedback for a view in CareyInsightChatFragment: on press the view shrinks to 90% on
 * both axes over 50 ms, and on release it grows back to full size over 50 ms. type only chooses
 * which fragment listener is attached to the release animation: 0 uses OptionsFadeOutListener with
 * the view, 1 uses OptionsFadeOutWithViewListener with the view, and any other value uses
 * OptionsFadeOutCompleteListener with the fragment alone. Other actions, such as move or cancel,
 * start no animation.
 */
package elravo.care.features.chat.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View

/**
 * view is the one that gets animated; it need not be the button that receives the touch.
 */
class ScaleTouchListener(private val view: View, private val fragment: CareyInsightChatFragment, private val type: Int) :
    View.OnTouchListener {

    override fun onTouch(button: View, event: MotionEvent): Boolean {

        when(type) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        val down = ObjectAnimator.ofFloat(view, "scaleX", .9f)
                        val downY = ObjectAnimator.ofFloat(view, "scaleY", .9f)
                        down.duration = 50
                        downY.duration = 50

                        val scaleDown = AnimatorSet()
                        // play().with() runs the X and Y animators together, so the scaling stays
                        // uniform.
                        scaleDown.play(down).with(downY)

                        scaleDown.start()


                    }
                    MotionEvent.ACTION_UP -> {
                        val up = ObjectAnimator.ofFloat(view, "scaleX", 1f)
                        val upY = ObjectAnimator.ofFloat(view, "scaleY", 1f)
                        up.duration = 50
                        upY.duration = 50

                        val scaleDown = AnimatorSet()
                        scaleDown.play(up).with(upY)

                        scaleDown.start()

                        // Only the release animation gets a listener, so the fragment reacts to
                        // releases, never to presses.
                        scaleDown.addListener(OptionsFadeOutListener(fragment, view))
                    }
                }

                // Returning true consumes every event, so the touched view's own onTouchEvent, and
                // with it its click handling, does not run.
                return true
            }

            1 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        val down = ObjectAnimator.ofFloat(view, "scaleX", .9f)
                        val downY = ObjectAnimator.ofFloat(view, "scaleY", .9f)
                        down.duration = 50
                        downY.duration = 50

                        val scaleDown = AnimatorSet()
                        scaleDown.play(down).with(downY)

                        scaleDown.start()


                    }
                    MotionEvent.ACTION_UP -> {
                        val up = ObjectAnimator.ofFloat(view, "scaleX", 1f)
                        val upY = ObjectAnimator.ofFloat(view, "scaleY", 1f)
                        up.duration = 50
                        upY.duration = 50

                        val scaleDown = AnimatorSet()
                        scaleDown.play(up).with(upY)

                        scaleDown.start()

                        scaleDown.addListener(OptionsFadeOutWithViewListener(fragment, view))
                    }
                }

                return true
            }

            else -> {
                // Any type other than 0 or 1 lands in this branch.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        val down = ObjectAnimator.ofFloat(view, "scaleX", .9f)
                        val downY = ObjectAnimator.ofFloat(view, "scaleY", .9f)
                        down.duration = 50
                        downY.duration = 50

                        val scaleDown = AnimatorSet()
                        scaleDown.play(down).with(downY)

                        scaleDown.start()


                    }
                    MotionEvent.ACTION_UP -> {
                        val up = ObjectAnimator.ofFloat(view, "scaleX", 1f)
                        val upY = ObjectAnimator.ofFloat(view, "scaleY", 1f)
                        up.duration = 50
                        upY.duration = 50

                        val scaleDown = AnimatorSet()
                        scaleDown.play(up).with(upY)

                        scaleDown.start()

                        // Unlike the other branches, this listener is not given the view.
                        scaleDown.addListener(OptionsFadeOutCompleteListener(fragment))
                    }
                }

                return true
            }

        }
    }
}
