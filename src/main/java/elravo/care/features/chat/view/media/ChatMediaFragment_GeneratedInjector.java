/*
 * Hook the generated component is cast to for injecting ChatMediaFragment.
 */
package elravo.care.features.chat.view.media;

public interface ChatMediaFragment_GeneratedInjector {
  void inject(ChatMediaFragment fragment);
}
