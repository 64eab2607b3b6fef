/*
 * Declares the inject call for a HealthDetailsProfileActivity's dependencies.
 */
package elravo.care.features.settings.view.detailed.profile;

public interface HealthDetailsProfileActivity_GeneratedInjector {
  void inject(HealthDetailsProfileActivity healthDetailsProfileActivity);
}
