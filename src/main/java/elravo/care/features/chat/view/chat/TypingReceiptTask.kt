package elravo.care.features.chat.view.chat

import java.util.TimerTask

/** Timer task scheduled by sendTypingReceipt. */
class TypingReceiptTask internal constructor() : TimerTask() {
    /**
     * Runs on the Timer's background thread, not the main thread, and only resets the static timer
     * flag.
     */
    override fun run() {
        ChatFragment.resetTimerRunning()
    }
}
