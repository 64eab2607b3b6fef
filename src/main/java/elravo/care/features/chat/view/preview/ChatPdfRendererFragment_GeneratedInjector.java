/*
 * Hook the generated component is cast to for injecting ChatPdfRendererFragment.
 */
package elravo.care.features.chat.view.preview;

public interface ChatPdfRendererFragment_GeneratedInjector {
  void inject(ChatPdfRendererFragment fragment);
}
