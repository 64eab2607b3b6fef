/*
 * Hilt_OnboardingSocialLoginFragment casts its component to this type and calls it on attach.
 */
package elravo.care.features.onboarding_new.view.fragments;

public interface OnboardingSocialLoginFragment_GeneratedInjector {
  void inject(OnboardingSocialLoginFragment fragment);
}
