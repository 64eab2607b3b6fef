/*
 * Defers one of four ChatRepo message-handling routines, chosen by opcode, to whichever thread
 * runs this Runnable, passing the stored ref, JSON and repo.
 */
package app.chat.callbacks

import kotlin.jvm.internal.Ref
import org.json.JSONObject
import elravo.care.features.chat.repo.ChatRepo

class ChatRepoRunnable(
    private val ref: Ref.ObjectRef<*>,
    private val json: JSONObject,
    private val repo: ChatRepo,
    private val opcode: Int
) : Runnable {
    override fun run() {
        // Any opcode outside 0 to 2 saves the message as incoming.
        when (opcode) {
            0 -> ChatRepo.handleMessageWithoutReply(ref, json, repo)
            1 -> ChatRepo.saveMessageAndNotify(ref, json, repo)
            2 -> ChatRepo.handleReceivedMessage(ref, json, repo)
            else -> ChatRepo.saveIncomingMessage(ref, json, repo)
        }
    }
}
