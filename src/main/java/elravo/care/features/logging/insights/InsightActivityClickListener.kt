/*
 * Routes clicks on the insight screen by mode. Back finishes the activity, and chat hands off to
 * CareyInsightActivity.openInsightsChat. The right, left and middle modes each start one Lottie
 * animation inside the meal layout. Any mode other than 0 to 4 plays the white animation.
 */
package elravo.care.features.logging.insights

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

class InsightActivityClickListener(
  private val activity: CareyInsightActivity,
  private val mode: Int): View.OnClickListener {

  companion object {
    const val MODE_BACK_BUTTON = 0
    const val MODE_OPEN_CHAT = 1
    const val MODE_PLAY_ANIMATION_RIGHT = 2
    const val MODE_PLAY_ANIMATION_LEFT = 3
    const val MODE_PLAY_ANIMATION_MIDDLE = 4
  }

  override fun onClick(v: View?) {
    when(mode) {
      MODE_BACK_BUTTON -> activity.finish()
      MODE_OPEN_CHAT -> CareyInsightActivity.openInsightsChat(activity)
      // Each lookup walks from the activity to the meal layout and then to the animation view, so
      // a missing layout or view throws at click time rather than when the listener is built.
      MODE_PLAY_ANIMATION_RIGHT ->
        activity.findViewById<View>(R.id.layoutCareyInsightMeal)
          .findViewById<LottieAnimationView>(R.id.lottieCareyRight)
          .playAnimation()
      MODE_PLAY_ANIMATION_LEFT ->
        activity.findViewById<View>(R.id.layoutCareyInsightMeal)
          .findViewById<LottieAnimationView>(R.id.lottieCareyLeft)
          .playAnimation()
      MODE_PLAY_ANIMATION_MIDDLE ->
        activity.findViewById<View>(R.id.layoutCareyInsightMeal)
          .findViewById<LottieAnimationView>(R.id.lottieCareyMiddle)
          .playAnimation()
      else ->
        activity.findViewById<View>(R.id.layoutCareyInsightMeal)
          .findViewById<LottieAnimationView>(R.id.lottieCareyWhite)
          .playAnimation()
    }
  }
}
