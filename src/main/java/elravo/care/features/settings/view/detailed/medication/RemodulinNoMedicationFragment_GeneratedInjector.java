/*
 * Injection entry point that fills the dependencies of the given fragment.
 */
package elravo.care.features.settings.view.detailed.medication;

public interface RemodulinNoMedicationFragment_GeneratedInjector {
  void inject(RemodulinNoMedicationFragment remodulinNoMedicationFragment);
}
