/*
 * Hilt component contract through which Hilt_BAIActivity injects a BAIActivity's dependencies.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai;

public interface BAIActivity_GeneratedInjector {
  void injectBAIActivity(BAIActivity baiActivity);
}
