/*
 * Hilt component contract with one method that injects the fields of an InsulinActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin;

public interface InsulinActivity_GeneratedInjector {
  void inject(InsulinActivity insulinActivity);
}
