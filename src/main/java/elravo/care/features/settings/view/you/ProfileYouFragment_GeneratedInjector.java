/*
 * Declares the call that member-injects ProfileYouFragment.
 */
package elravo.care.features.settings.view.you;

public interface ProfileYouFragment_GeneratedInjector {
  void inject(ProfileYouFragment fragment);
}
