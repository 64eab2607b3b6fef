/*
 * Moves the insights chat forward once an option tap has been animated. When the Animator it
 * listens to ends, rlOptionsHolder slides down for 200 ms, and the chat state changes in that
 * slide's end callback. An input script at index is shown as it is. For a choice script, the
 * tapped button's id picks the choice: its text becomes a new input script, and its flow is
 * spliced into chatList right after it. Either way index advances past what was shown, and
 * restartTimer resumes the ticks.
 */
package elravo.care.features.logging.insights

import android.animation.Animator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.utils.gone

class FadeOutAnimatorListener2(
  private val activity: InsightsChatActivity,
  private val view: View,
) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
    // open to close
    val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
    // Setting the duration here overrides the one in the slide_down resource.
    animation.duration = 200
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
        // The buttons are removed only after the slide-down, so they stay visible while the holder
        // moves out.
        activity.findViewById<RelativeLayout>(R.id.rlOptionsHolder).gone()
        activity.findViewById<LinearLayout>(R.id.lLBtnFooter).removeAllViews()
        if (activity.viewModelObj.isInputScript(activity.chatList[activity.index])) {
          // This needs scripts still to show and a stopped timer, the state onTimerTick leaves
          // when it offers an input.
          if (activity.tempChatList.size < activity.chatList.size && activity.sub.isDisposed) {
            // The input goes to the same position in tempChatList as in chatList, which keeps the
            // two lists aligned.
            activity.tempChatList.add(activity.index, activity.chatList[activity.index])
            activity.insightsAdapter.notifyItemInserted(activity.index)
            activity.findViewById<RecyclerView>(R.id.rvInsight)
              .smoothScrollToPosition(activity.index)
            InsightsChatActivity.logChatValue(activity)
            activity.index++
            InsightsChatActivity.restartTimer(activity)
          }
        }
        else {
          if (activity.viewModelObj.isChoiceScript(activity.chatList[activity.index])) {
            /** new input with the selected choice's text **/
            val isLastScript = activity.index == activity.chatList.lastIndex
            activity.chatList.add(
              activity.index + 1,
              ChatScripts().apply {
                // chatList[index] is still the choice script here, because onTimerTick showed it
                // without advancing index.
                content = activity.chatList[activity.index].choices[view.id].content
                type = "input"
              }
            )
            // index now points at the answer, which is shown at once.
            activity.index++
            activity.tempChatList.add(activity.index, activity.chatList[activity.index])
            activity.insightsAdapter.notifyItemInserted(activity.index)
            /** flow of the selected choice **/
            activity.chatList.addAll(
              activity.index + 1,
              activity.chatList[activity.index - 1].choices[view.id].flow
            )
            /** trailing scripts at the end of Insights **/
            if (isLastScript) activity.chatList.addAll(activity.trailChatList)
            // Example: chatList [header, choice], index 1, tap on button 0: the answer goes to 2,
            // the flow of choice 0 starts at 3, then trailChatList follows; index ends at 3, the
            // first flow script.
            activity.findViewById<RecyclerView>(R.id.rvInsight)
              .smoothScrollToPosition(activity.index)
            InsightsChatActivity.logChatValue(activity)
            // This advances before restartTimer, so the first new tick reads the next script.
            activity.index++
            InsightsChatActivity.restartTimer(activity)

            /**End of choices script**/
          }
        }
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
