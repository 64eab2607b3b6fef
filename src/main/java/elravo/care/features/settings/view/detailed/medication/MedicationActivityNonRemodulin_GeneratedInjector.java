/*
 * Injection entry point that fills the dependencies of the given activity.
 */
package elravo.care.features.settings.view.detailed.medication;

public interface MedicationActivityNonRemodulin_GeneratedInjector {
  void inject(MedicationActivityNonRemodulin medicationActivityNonRemodulin);
}
