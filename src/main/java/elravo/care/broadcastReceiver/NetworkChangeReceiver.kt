/*
 * Checks connectivity through the receiving context on each broadcast; if a network is available
 * it connects ChatManager and then notifies the listener, otherwise it only notifies the listener
 * of the loss.
 */
package elravo.care.broadcastReceiver

import android.content.Context
import android.content.Intent
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.chat.utilities.isNetworkAvailable

class NetworkChangeReceiver : Hilt_NetworkChangeReceiver() {
    private var listener: NetworkStateReceiverListener? = null
    interface NetworkStateReceiverListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }

    override fun onReceive(
        context: Context?, intent: Intent?
    ) {
        super.onReceive(context, intent)
        try {
            // The listener is the context itself, but only if it implements
            // NetworkStateReceiverListener; if the cast fails, the field keeps whatever listener
            // an earlier broadcast set.
            listener = context as NetworkStateReceiverListener
        } catch (e: Exception) {
            // the context does not implement the listener
        }
        if (context!!.isNetworkAvailable()) {
            ChatManager.connect()

            listener?.onNetworkAvailable()
        } else {
            listener?.onNetworkLost()

        }
    }


}
