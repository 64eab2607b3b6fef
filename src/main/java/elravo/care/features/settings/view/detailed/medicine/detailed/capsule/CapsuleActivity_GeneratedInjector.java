/*
 * Injection entry point that fills a CapsuleActivity's injected members.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule;

public interface CapsuleActivity_GeneratedInjector {
  void injectCapsuleActivity(CapsuleActivity capsuleActivity);
}
