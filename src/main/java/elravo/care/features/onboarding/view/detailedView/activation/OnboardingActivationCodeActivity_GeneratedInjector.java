/*
 * The Hilt component implements this so inject() can pass it the activity whose fields are filled.
 */
package elravo.care.features.onboarding.view.detailedView.activation;

public interface OnboardingActivationCodeActivity_GeneratedInjector {
    void injectOnboardingActivationCodeActivity(OnboardingActivationCodeActivity onboardingActivationCodeActivity);
}
