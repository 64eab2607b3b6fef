package elravo.care.features.settings.view.detailed.progress;

/** Generated interface for use by Hilt. */
public interface ProfileProgressActivity_GeneratedInjector {
  /**
   * The component from generatedComponent is cast to this to inject the activity's fields.
   */
  void injectProfileProgressActivity(
      ProfileProgressActivity profileProgressActivity);
}
