/*
 * Contract through which the Hilt component injects dependencies into a ChatGroupListingActivity.
 */
package elravo.care.features.chat.view.chat;

public interface ChatGroupListingActivity_GeneratedInjector {
  void injectChatGroupListingActivity(ChatGroupListingActivity chatGroupListingActivity);
}
