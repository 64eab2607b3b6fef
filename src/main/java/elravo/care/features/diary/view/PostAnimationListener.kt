/*
 * Invokes the postAnimation callback whenever the animation stops. kind is matched, but both
 * branches do nothing, so every kind behaves the same.
 */
package elravo.care.features.diary.view

import com.github.florent37.viewanimator.AnimationListener

class PostAnimationListener(
    val postAnimation: () -> Unit,
    val kind: Int
) : AnimationListener.Stop {
    override fun onStop() {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
        postAnimation.invoke()
    }
}
