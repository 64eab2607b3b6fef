/*
 * Defers one of three ChatRepo reply-saving routines to whichever thread runs this Runnable. The
 * opcode picks the routine, and each routine gets the two stored JSON objects, the ref and the
 * repo.
 */
package app.chat.callbacks

import kotlin.jvm.internal.Ref
import org.json.JSONObject
import elravo.care.features.chat.repo.ChatRepo

class ChatRepoJsonRunnable(
    private val json: JSONObject,
    private val ref: Ref.ObjectRef<*>,
    private val secondJson: JSONObject,
    private val repo: ChatRepo,
    private val opcode: Int
) : Runnable {
    override fun run() {
        // Opcodes other than 0 and 1, negatives included, all save the reply without an
        // attachment.
        when (opcode) {
            0 -> ChatRepo.saveReplyMessage(json, ref, secondJson, repo)
            1 -> ChatRepo.saveReplyWithAttachment(json, ref, secondJson, repo)
            else -> ChatRepo.saveReplyWithoutAttachment(json, ref, secondJson, repo)
        }
    }
}
