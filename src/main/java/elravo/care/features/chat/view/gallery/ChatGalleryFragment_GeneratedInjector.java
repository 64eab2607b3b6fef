/*
 * Hook the generated component is cast to for injecting ChatGalleryFragment.
 */
package elravo.care.features.chat.view.gallery;

public interface ChatGalleryFragment_GeneratedInjector {
  void inject(ChatGalleryFragment fragment);
}
