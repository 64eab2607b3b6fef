/*
 * Hilt_ChatNewMainFragment casts its component to this and calls it once to inject the fragment.
 */
package elravo.care.features.chat.view;

public interface ChatNewMainFragment_GeneratedInjector {
  void injectChatNewMainFragment(ChatNewMainFragment chatNewMainFragment);
}
