/*
 * Runs as a delayed callback that clears the coach typing status. It logs any exception instead of
 * throwing.
 */
package elravo.care.features.chat.view.chat

import elravo.care.utils.logException

internal class HealthCoachTypingTimeout(private val fragment: ChatFragment): () -> Unit{
    override fun invoke() {
        try {
            fragment.clearHealthCoachStatus()
        } catch (exception: Exception) {
            logException(exception)
        }
    }
}
