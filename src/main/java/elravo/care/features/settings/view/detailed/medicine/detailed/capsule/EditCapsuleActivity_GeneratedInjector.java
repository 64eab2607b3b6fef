/*
 * Injection entry point that fills an EditCapsuleActivity's injected members.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule;

public interface EditCapsuleActivity_GeneratedInjector {
  void injectEditCapsuleActivity(EditCapsuleActivity editCapsuleActivity);
}
