/*
 * Hilt component contract with one method that injects the fields of a DPIROTAHALERActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler;

public interface DPIROTAHALERActivity_GeneratedInjector {
  void inject(DPIROTAHALERActivity dPIROTAHALERActivity);
}
