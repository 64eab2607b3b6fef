/*
 * Hook the generated component is cast to for injecting PreviewActivityHorizontal.
 */
package elravo.care.features.chat.view.preview;

public interface PreviewActivityHorizontal_GeneratedInjector {
  void inject(PreviewActivityHorizontal activity);
}
