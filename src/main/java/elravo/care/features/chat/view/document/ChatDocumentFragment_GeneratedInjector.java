/*
 * Contract through which the Hilt component injects dependencies into a ChatDocumentFragment.
 */
package elravo.care.features.chat.view.document;

public interface ChatDocumentFragment_GeneratedInjector {
  void injectChatDocumentFragment(ChatDocumentFragment chatDocumentFragment);
}
