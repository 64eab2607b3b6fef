/*
 * Injection entry point that fills an EditDPIActivity's injected members.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi;

public interface EditDPIActivity_GeneratedInjector {
  void injectEditDPIActivity(EditDPIActivity editDPIActivity);
}
