/*
 * Hilt component contract through which Hilt_EditBAIActivity injects an EditBAIActivity's
 * dependencies.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai;

public interface EditBAIActivity_GeneratedInjector {
  void injectEditBAIActivity(EditBAIActivity editBAIActivity);
}
