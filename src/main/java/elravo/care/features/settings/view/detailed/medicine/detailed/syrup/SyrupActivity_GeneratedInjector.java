/*
 * Declares the single call that injects dependencies into a SyrupActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup;

public interface SyrupActivity_GeneratedInjector {
  void injectSyrupActivity(SyrupActivity syrupActivity);
}
