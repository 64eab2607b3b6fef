/*
 * Closes the insights chat after the Animator it listens to ends. rlOptionsHolder slides down over
 * 200 ms. When that slide ends, the completion analytics event is sent, the holder is hidden, its
 * buttons are removed, and back navigation leaves the screen.
 */
package elravo.care.features.logging.insights

import android.animation.Animator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import elravo.care.R
import elravo.care.utils.gone

class OptionsExitAnimatorListener(
  private val activity: InsightsChatActivity,
) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
    // open to close
    val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
    animation.duration = 200
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation) {
      }

      override fun onAnimationEnd(animation: Animation) {
        // The event is sent only after the slide-down has finished, just before the screen is
        // left.
        activity.viewModelObj.repository.get().sendAnalyticsEvent("Carey Insight completed", null)
        activity.findViewById<RelativeLayout>(R.id.rlOptionsHolder).gone()
        activity.findViewById<LinearLayout>(R.id.lLBtnFooter).removeAllViews()
        // Back navigation comes last, after the options views are cleared.
        activity.onBackPressed()
      }

      override fun onAnimationStart(animation: Animation) {
      }
    })

    activity.findViewById<RelativeLayout>(R.id.rlOptionsHolder)
      .startAnimation(animation)
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationStart(animation: Animator) {
  }
}
