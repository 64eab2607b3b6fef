/*
 * Lets the activity component fill a NebulizerActivity's injected members in one call.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

public interface NebulizerActivity_GeneratedInjector {
  void injectNebulizerActivity(NebulizerActivity nebulizerActivity);
}
