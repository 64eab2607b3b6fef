/*
 * Hook the generated component is cast to for injecting ChatMediaPreviewFragment.
 */
package elravo.care.features.chat.view.preview;

public interface ChatMediaPreviewFragment_GeneratedInjector {
  void inject(ChatMediaPreviewFragment fragment);
}
