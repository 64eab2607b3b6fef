/*
 * The activity component is cast to this to inject a TriggersActivity.
 */
package elravo.care.features.settings.view.detailed.triggers;

public interface TriggersActivity_GeneratedInjector {
  void inject(TriggersActivity triggersActivity);
}
