/*
 * Declares the call that member-injects ProfileSettingsFragment.
 */
package elravo.care.features.settings.view.settings;

public interface ProfileSettingsFragment_GeneratedInjector {
  void inject(ProfileSettingsFragment fragment);
}
