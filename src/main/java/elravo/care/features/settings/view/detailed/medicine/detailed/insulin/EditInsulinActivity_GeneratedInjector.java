/*
 * Hilt component contract with one method that injects the fields of an EditInsulinActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin;

public interface EditInsulinActivity_GeneratedInjector {
  void inject(EditInsulinActivity editInsulinActivity);
}
