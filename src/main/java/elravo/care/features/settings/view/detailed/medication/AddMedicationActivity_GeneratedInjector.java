/*
 * Injection entry point that fills the dependencies of an AddMedicationActivity.
 */
package elravo.care.features.settings.view.detailed.medication;

public interface AddMedicationActivity_GeneratedInjector {
  void inject(AddMedicationActivity addMedicationActivity);
}
