/*
 * When an earlier intro animation stops, this fades in the title and description after a 500 ms
 * delay. It then resets the given progress bar to startX and startY at unit scale, shows the outer
 * and inner views and hides the placeholder bar. The fade chain ends in a PostAnimationListener
 * that invokes postAnimation. The two kinds differ in the order of their bar setup calls. The else
 * branch also makes an extra D(false) call, and each branch passes its own kind to
 * PostAnimationListener, which ignores it.
 */
package elravo.care.features.diary.view

import android.view.View
import androidx.core.content.ContextCompat
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class StreaksIntroAnimator(
    val titleView: View,
    val fragment: StreaksFragment,
    val descriptionView: View,
    val progressBar: CircularProgressBar,
    val startX: Float,
    val startY: Float,
    val outerView: View,
    val innerView: View,
    val placeholderBar: CircularProgressBar,
    val postAnimation: () -> Unit,
    val kind: Int
) : AnimationListener.Stop {
    override fun onStop() {
        when (kind) {
            0 -> {
                // start() begins the animation, and the bar setup below runs right after it,
                // during the 500 ms start delay.
                val builder = ViewAnimator.animate(titleView)
                builder.startDelay(500L)
                builder.property("alpha", 0f, 1f)
                builder.duration(fragment.animationDuration)
                // The description joins the same animation, so one stop callback follows both
                // fades.
                val descriptionBuilder = builder.andAnimate(descriptionView)
                descriptionBuilder.property("alpha", 0f, 1f)
                descriptionBuilder.duration(fragment.animationDuration)
                descriptionBuilder.start().onStop(PostAnimationListener(postAnimation, 0))

                progressBar.C(0f)
                progressBar.p(0f)
                progressBar.o(fragment.progressBarBackgroundWidthIntro)
                // ContextCompat resolves the colour resource id held in
                // progressBarBackGroundColor, using the result of Z1 as the Context.
                progressBar.n(ContextCompat.getColor(
                    fragment.Z1(),
                    fragment.progressBarBackGroundColor
                ))
                // Setting x and y places the bar at absolute positions through its translation, so
                // earlier moves are undone. Restoring scale to 1 undoes any earlier scaling.
                progressBar.x = startX
                progressBar.y = startY
                progressBar.scaleX = 1f
                progressBar.scaleY = 1f
                outerView.setVisible()
                innerView.setVisible()
                // Invisible keeps the placeholder's layout space, unlike gone, so the surrounding
                // layout does not shift.
                placeholderBar.setInvisible()
            }
            else -> {
                val builder = ViewAnimator.animate(titleView)
                builder.startDelay(500L)
                builder.property("alpha", 0f, 1f)
                builder.duration(fragment.animationDuration)
                val descriptionBuilder = builder.andAnimate(descriptionView)
                descriptionBuilder.property("alpha", 0f, 1f)
                descriptionBuilder.duration(fragment.animationDuration)
                descriptionBuilder.start().onStop(PostAnimationListener(postAnimation, 1))

                progressBar.p(0f)
                progressBar.C(0f)
                // This call appears only in this branch. The first branch leaves that setting as
                // it was.
                progressBar.D(false)
                progressBar.o(fragment.progressBarBackgroundWidthIntro)
                progressBar.n(ContextCompat.getColor(
                    fragment.Z1(),
                    fragment.progressBarBackGroundColor
                ))
                progressBar.x = startX
                progressBar.y = startY
                progressBar.scaleX = 1f
                progressBar.scaleY = 1f
                outerView.setVisible()
                innerView.setVisible()
                placeholderBar.setInvisible()
            }
        }
    }
}
