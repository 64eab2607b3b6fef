/*
 * Handles the server reply to a cursor update. When the status is "updated cursor", it saves
 * request.value as the user's read cursor or delivery cursor, chosen by request.type, and ignores
 * any other type.
 */
package elravo.care.features.chat.repo

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import elravo.care.features.chat.network.cursor.UpdateCursorRequest
import elravo.care.features.chat.network.cursor.UpdateCursorResponse

class UpdateCursorObserver(
    private val request: UpdateCursorRequest,
    private val repo: ChatRepo
) : SingleObserver<Any> {
    override fun onError(e: Throwable) {
        repo.getCrashLog().logException(e)
        repo.logMessage("Error Update Cursor: ", e)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(o: Any) {
        val response = o as UpdateCursorResponse
        if (response.status == "updated cursor") {
            if (request.type == "readCursor") {
                repo.getPref().setUserReadCursor(request.value)
            } else if (request.type == "deliveryCursor") {
                repo.getPref().setUserDeliveryCursor(request.value)
            }
        } else {
            repo.logMessage("Error Update Cursor", null)
        }
        // This is set after every successful reply, even one with a status other than "updated
        // cursor", but never on error.
        repo.getMessageStatusLiveData().value = "ReceiptSent"
    }
}
