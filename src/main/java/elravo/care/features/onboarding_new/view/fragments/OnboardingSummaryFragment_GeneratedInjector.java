/*
 * Hilt_OnboardingSummaryFragment casts its component to this type and calls it on attach.
 */
package elravo.care.features.onboarding_new.view.fragments;

public interface OnboardingSummaryFragment_GeneratedInjector {
  void inject(OnboardingSummaryFragment fragment);
}
