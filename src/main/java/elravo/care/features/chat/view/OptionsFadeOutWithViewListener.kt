/*
 * Continues the chat once a chip's animator ends, with the same steps as OptionsFadeOutListener:
 * fade the options holder out over 200 ms, clear the chips, then act on the script at the
 * fragment's index. An input script is added to the shown list and the timer restarts. A choice
 * gets the picked answer, taken from choices[view.id], inserted right after it as an input script,
 * followed by that choice's flow and, for the first choice, the trail. index then moves past the
 * answer and the timer restarts.
 */
package elravo.care.features.chat.view

import android.animation.Animator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.logging.insights.ChatScripts
import elravo.care.utils.setGone

class OptionsFadeOutWithViewListener(
  private val fragment: CareyInsightChatFragment,
  private val view: View,
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationEnd(animation: Animator) {
    // Returns early when the fragment is detached, because requireContext would throw.
    if (!fragment.isAdded) return
    val fadeIn =
        AnimationUtils
            .loadAnimation(fragment.requireContext(), R.anim.options_fade_out)
    fadeIn.duration = 200
    fadeIn.setAnimationListener(
        object: Animation.AnimationListener{
          override fun onAnimationStart(animation: Animation?) {}
          override fun onAnimationEnd(animation: Animation?) {
            if (!fragment.isAdded) return
            fragment.requireView().findViewById<RelativeLayout>(R.id.rlOptionsHolder)
                    .setGone()
            fragment.requireView().findViewById<LinearLayout>(R.id.lLBtnFooter)
                .removeAllViews()
            if (fragment.viewModelObj
                .isInputScript(fragment.chatList[fragment.index])
            ) {
              // Runs only when unshown scripts remain and the timer is stopped, so at most one
              // subscription ticks at a time.
              if (fragment.tempChatList.size < fragment.chatList.size &&
                  fragment.sub.isDisposed
              ) {
                fragment.tempChatList.add(
                    fragment.index, fragment.chatList[fragment.index]
                )
                fragment.insightsAdapter
                    .notifyItemInserted(fragment.index)
                fragment.requireView().findViewById<RecyclerView>(R.id.rvInsight)
                    .scrollToPosition(fragment.index)
                fragment.trackChatValue()
                fragment.index += 1
                fragment.triggerTimer()
              }
            } else if (fragment.viewModelObj.
                isChoiceScript(fragment.chatList[fragment.index])
            ) {
              // Inserted right after the choice script, so index + 1 points at it. Only the first
              // choice ends chatList, so only it takes the trail after its flow.
              val choiceIsLast = fragment.index == fragment.chatList.lastIndex
              // Example: chatList [x, choice] with index 1 and chip 0 whose flow is [f] gives [x,
              // choice, answer, f] followed by the trail. The answer shows at tempChatList[2], and
              // index ends at 3.
              fragment.chatList.add(fragment.index + 1, ChatScripts().apply {
                content = fragment.chatList[fragment.index].choices[view.id].content
                type = "input"
              })
              fragment.index += 1
              fragment.tempChatList.add(fragment.index, fragment.chatList[fragment.index])
              fragment.insightsAdapter.notifyItemInserted(fragment.index)
              // After the increment the choice sits at index - 1; its flow is inserted ahead of
              // any later scripts.
              fragment.chatList.addAll(fragment.index + 1,
                  fragment.chatList[fragment.index - 1].choices[view.id].flow)
              if (choiceIsLast) fragment.chatList.addAll(fragment.trailChatList)
              fragment.requireView().findViewById<RecyclerView>(R.id.rvInsight)
                  .scrollToPosition(fragment.index)
              fragment.trackChatValue()
              // index now points at the first script of the flow, which the next tick shows.
              fragment.index += 1
              fragment.triggerTimer()
            }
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
