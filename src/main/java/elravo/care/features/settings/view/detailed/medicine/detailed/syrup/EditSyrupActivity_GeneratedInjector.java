/*
 * Declares the single call that injects dependencies into an EditSyrupActivity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup;

public interface EditSyrupActivity_GeneratedInjector {
  void injectEditSyrupActivity(EditSyrupActivity editSyrupActivity);
}
