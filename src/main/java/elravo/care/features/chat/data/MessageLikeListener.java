/*
 * Callback passing an item position and its new liked state.
 */
package elravo.care.features.chat.data;

public interface MessageLikeListener {

  void onMessageLikeChanged(int position, boolean isLiked);
}
