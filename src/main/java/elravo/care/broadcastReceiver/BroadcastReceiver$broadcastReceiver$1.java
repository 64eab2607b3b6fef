/*
 * The receiver that BroadcastReceiver registers and unregisters; its onReceive ignores every
 * intent.
 */
package elravo.care.broadcastReceiver;

import android.content.Context;
import android.content.Intent;

public final class BroadcastReceiver$broadcastReceiver$1 extends android.content.BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
   }
}
