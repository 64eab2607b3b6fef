/*
 * Lets the activity component fill an EditNebulizerActivity's injected members in one call.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

public interface EditNebulizerActivity_GeneratedInjector {
  void injectEditNebulizerActivity(EditNebulizerActivity editNebulizerActivity);
}
