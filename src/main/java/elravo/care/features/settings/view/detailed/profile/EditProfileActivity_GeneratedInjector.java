/*
 * Declares the single inject call for an EditProfileActivity's dependencies.
 */
package elravo.care.features.settings.view.detailed.profile;

public interface EditProfileActivity_GeneratedInjector {
  void inject(EditProfileActivity editProfileActivity);
}
