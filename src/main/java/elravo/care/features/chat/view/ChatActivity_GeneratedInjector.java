package elravo.care.features.chat.view;

/**
 * Lets Hilt inject dependencies into a ChatActivity instance.
 */
public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
