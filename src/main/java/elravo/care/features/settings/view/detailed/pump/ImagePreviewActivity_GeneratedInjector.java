package elravo.care.features.settings.view.detailed.pump;

/** Generated interface for use by Hilt. */
public interface ImagePreviewActivity_GeneratedInjector {
  /**
   * The component from generatedComponent is cast to this to inject the activity's fields.
   */
  void injectImagePreviewActivity(ImagePreviewActivity imagePreviewActivity);
}
