/*
 * Hilt_CareyInsightChatFragment invokes this on first attach to fill the fragment's injected
 * members.
 */
package elravo.care.features.chat.view;

public interface CareyInsightChatFragment_GeneratedInjector {
  void injectCareyInsightChatFragment(CareyInsightChatFragment careyInsightChatFragment);
}
