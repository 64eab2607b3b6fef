/*
 * Injection entry point that fills a DPIActivity's injected members.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi;

public interface DPIActivity_GeneratedInjector {
  void injectDPIActivity(DPIActivity dPIActivity);
}
