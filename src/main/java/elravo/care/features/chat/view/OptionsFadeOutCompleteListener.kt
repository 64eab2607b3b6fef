/*
 * Ends the chat once a closing animator finishes. The options holder plays options_fade_out for
 * 200 ms; then the completed event is logged, the holder is hidden, its chips are removed and
 * navigation goes up one step. Nothing runs if the fragment was removed before the animator ended.
 */
package elravo.care.features.chat.view

import android.animation.Animator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.utils.setGone

class OptionsFadeOutCompleteListener(
  private val fragment: CareyInsightChatFragment,
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationEnd(animation: Animator) {
    if (!fragment.isAdded) return
    val fadeIn =
        AnimationUtils
            .loadAnimation(fragment.requireContext(), R.anim.options_fade_out)
    // The duration set here replaces the one in the animation resource.
    fadeIn.duration = 200
    fadeIn.setAnimationListener(
        object: Animation.AnimationListener{
          override fun onAnimationStart(animation: Animation?) {}
          override fun onAnimationEnd(animation: Animation?) {
            (fragment.viewModelObj.repository.get() as LoggingRepo).sendAnalyticsEvent(
                "Carey Insight completed", null)
            // The completed event is logged before this check, so it is sent even when the
            // fragment is gone by the end of the fade.
            if (!fragment.isAdded || fragment.view == null) return
            fragment.requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder)
                .setGone()
            fragment.requireView().findViewById<LinearLayout>(R.id.lLBtnFooter)
                .removeAllViews()
            fragment
                .findNavController()
                .navigateUp()
          }
          override fun onAnimationRepeat(animation: Animation?) {}
        })
    fragment.requireView()
        .findViewById<RelativeLayout>(R.id.rlOptionsHolder)
        .startAnimation(fadeIn)
  }

  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
