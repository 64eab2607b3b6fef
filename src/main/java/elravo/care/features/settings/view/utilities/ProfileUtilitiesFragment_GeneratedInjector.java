/*
 * Declares the call that member-injects ProfileUtilitiesFragment.
 */
package elravo.care.features.settings.view.utilities;

public interface ProfileUtilitiesFragment_GeneratedInjector {
  void inject(ProfileUtilitiesFragment fragment);
}
