/*
 * Cancels a chat message's transfer when its cancel button is tapped. It forwards one of the
 * message's two observer ids, chosen by the integer type, to the cancel listener.
 */
package app.chat.listeners

import android.view.View
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.TransferTaskCancelListener

/**
 * Listener for handling clicks on transfer cancel buttons.
 */
class TransferCancelClickListener(
    val cancelListener: TransferTaskCancelListener?,
    val message: MessageItem,
    val type: Int
) : View.OnClickListener {

    /**
     * Types 0 to 4, 6, 8 and 10 send downloadObserverId. Types 5, 7 and 9 send uploadObserverId,
     * and so does any other value, negatives included; type 7 cancels the upload, for example. A
     * null listener makes every tap do nothing.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            1 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            2 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            3 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            4 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            5 -> cancelListener?.onTransferTaskCancelled(message.uploadObserverId)
            6 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            7 -> cancelListener?.onTransferTaskCancelled(message.uploadObserverId)
            8 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            9 -> cancelListener?.onTransferTaskCancelled(message.uploadObserverId)
            10 -> cancelListener?.onTransferTaskCancelled(message.downloadObserverId)
            else -> cancelListener?.onTransferTaskCancelled(message.uploadObserverId)
        }
    }
}
