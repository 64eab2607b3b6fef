/*
 * Declares one inject method for an OnboardingPersonalDetailsFragment instance.
 */
package elravo.care.features.onboarding_new.view.fragments;

public interface OnboardingPersonalDetailsFragment_GeneratedInjector {
  void inject(OnboardingPersonalDetailsFragment fragment);
}
