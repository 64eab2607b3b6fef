/*
 * Single callback that receives one int argument when a transfer task is cancelled.
 */
package elravo.care.features.chat.data;

public interface TransferTaskCancelListener {

  void onTransferTaskCancelled(int obj);
}
