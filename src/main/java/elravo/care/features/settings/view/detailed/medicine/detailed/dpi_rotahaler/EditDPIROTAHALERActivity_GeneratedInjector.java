/*
 * Hilt component contract with one method that injects the fields of an EditDPIROTAHALERActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler;

public interface EditDPIROTAHALERActivity_GeneratedInjector {
  void inject(EditDPIROTAHALERActivity editDPIROTAHALERActivity);
}
