package elravo.care.features.settings.view.detailed.prescription.detailed.preview;

/**
 * Implemented by the Hilt component. It is used to inject PreviewFragment fields.
 */
public interface PreviewFragment_GeneratedInjector {
  void inject(PreviewFragment previewFragment);
}
