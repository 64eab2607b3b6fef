/*
 * Hilt-generated entry point that injects dependencies into a ChatSearchFragment.
 */
package elravo.care.features.chat.view.search;

public interface ChatSearchFragment_GeneratedInjector {
  void inject(ChatSearchFragment chatSearchFragment);
}
