/*
 * Declares the single inject call that fills a DocumentPreviewFragment's dependencies.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.preview;

public interface DocumentPreviewFragment_GeneratedInjector {
  void inject(DocumentPreviewFragment documentPreviewFragment);
}
