/*
 * Lets the generated component inject dependencies into a DPIMULTIHALERActivity;
 * Hilt_DPIMULTIHALERActivity casts its component to this type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler;

public interface DPIMULTIHALERActivity_GeneratedInjector {
  void inject(DPIMULTIHALERActivity dPIMULTIHALERActivity);
}
