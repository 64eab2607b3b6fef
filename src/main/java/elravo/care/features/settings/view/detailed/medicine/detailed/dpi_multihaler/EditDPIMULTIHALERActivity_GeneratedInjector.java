/*
 * Lets the generated component inject dependencies into an EditDPIMULTIHALERActivity;
 * Hilt_EditDPIMULTIHALERActivity casts its component to this type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler;

public interface EditDPIMULTIHALERActivity_GeneratedInjector {
  void inject(EditDPIMULTIHALERActivity editDPIMULTIHALERActivity);
}
