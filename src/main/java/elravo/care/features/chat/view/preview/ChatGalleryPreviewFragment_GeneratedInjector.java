/*
 * Hook the generated component is cast to for injecting ChatGalleryPreviewFragment.
 */
package elravo.care.features.chat.view.preview;

public interface ChatGalleryPreviewFragment_GeneratedInjector {
  void inject(ChatGalleryPreviewFragment fragment);
}
