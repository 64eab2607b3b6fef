/*
 * Sets the chat badge from a nullable count; null is ignored, and zero or negative values show 0,
 * so -3 shows 0.
 */
package elravo.care.features.home.view.main

internal class MainActivityUnreadMessageCount(private val activity: MainActivity) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        it?.let { count ->
            if (count > 0) activity.showChatBadge(count) else activity.showChatBadge(0)
        }
    }
}
