/*
 * Hilt component contract with one method that injects the fields of an EditInjectableActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable;

public interface EditInjectableActivity_GeneratedInjector {
  void inject(EditInjectableActivity editInjectableActivity);
}
