/*
 * Contract through which the Hilt component injects dependencies into a ChatFragment.
 */
package elravo.care.features.chat.view.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
