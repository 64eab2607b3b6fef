/*
 * Moves the streaks intro from step 1 to step 2 by hiding the first layout and showing the second,
 * then starts part 1 of the animation; this needs the fragment's view.
 */
package elravo.care.features.diary.view

import android.view.View
import elravo.care.R
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class StartIntroAnimationStep(val fragment: StreaksFragment) : () -> Unit {
    override fun invoke() {
        val edittextLayout = fragment.requireView().findViewById<View>(
            R.id.streaks_intro_step1
        )
        edittextLayout.setGone()
        val step2Layout = fragment.requireView().findViewById<View>(
            R.id.streaks_intro_step2
        )
        step2Layout.setVisible()
        fragment.introAnimationPart1()
    }
}
