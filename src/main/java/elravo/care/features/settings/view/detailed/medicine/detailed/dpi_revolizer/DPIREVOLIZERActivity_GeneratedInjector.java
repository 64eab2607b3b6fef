/*
 * Lets the generated component inject dependencies into a DPIREVOLIZERActivity;
 * Hilt_DPIREVOLIZERActivity casts its component to this type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer;

public interface DPIREVOLIZERActivity_GeneratedInjector {
  void inject(DPIREVOLIZERActivity dPIREVOLIZERActivity);
}
