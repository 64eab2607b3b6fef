/*
 * Injection entry point that supplies dependencies to the given activity.
 */
package elravo.care.features.settings.view.detailed.medication;

public interface MedicationActivityRemodulin_GeneratedInjector {
  void inject(MedicationActivityRemodulin medicationActivityRemodulin);
}
