/*
 * Reached through the component cast in Hilt_ChatFragmentWithNavGraph, once per fragment instance.
 */
package elravo.care.features.chat.view;

public interface ChatFragmentWithNavGraph_GeneratedInjector {
  void injectChatFragmentWithNavGraph(ChatFragmentWithNavGraph chatFragmentWithNavGraph);
}
