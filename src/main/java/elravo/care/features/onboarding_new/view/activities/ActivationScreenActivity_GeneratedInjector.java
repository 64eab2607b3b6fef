/*
 * The Hilt component implements this so inject() can pass it the activation screen activity to
 * fill.
 */
package elravo.care.features.onboarding_new.view.activities;

public interface ActivationScreenActivity_GeneratedInjector {
    void injectActivationScreenActivity(ActivationScreenActivity activationScreenActivity);
}
