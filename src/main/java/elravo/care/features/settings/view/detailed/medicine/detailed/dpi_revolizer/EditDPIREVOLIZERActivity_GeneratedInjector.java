/*
 * Lets the generated component inject dependencies into an EditDPIREVOLIZERActivity;
 * Hilt_EditDPIREVOLIZERActivity casts its component to this type.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer;

public interface EditDPIREVOLIZERActivity_GeneratedInjector {
  void inject(EditDPIREVOLIZERActivity editDPIREVOLIZERActivity);
}
