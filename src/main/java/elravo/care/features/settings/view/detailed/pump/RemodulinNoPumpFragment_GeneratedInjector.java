package elravo.care.features.settings.view.detailed.pump;

/** Generated interface for use by Hilt. */
public interface RemodulinNoPumpFragment_GeneratedInjector {
  /**
   * The component from generatedComponent is cast to this to inject the fragment's fields.
   */
  void injectRemodulinNoPumpFragment(RemodulinNoPumpFragment remodulinNoPumpFragment);
}
