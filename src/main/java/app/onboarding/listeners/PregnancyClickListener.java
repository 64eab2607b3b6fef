/*
 * Dispatches clicks on the pregnancy onboarding fragment to its next, not-pregnant, pregnant and
 * back handlers, chosen by the action code fixed at construction.
 */
package app.onboarding.listeners;

import android.view.View;

import elravo.care.features.onboarding_new.view.fragments.OnboardingPregnancyFragment;

public final class PregnancyClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingPregnancyFragment fragment;

    public PregnancyClickListener(OnboardingPregnancyFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                OnboardingPregnancyFragment.onNextClicked(fragment);
                break;
            case 1:
                OnboardingPregnancyFragment.onNotPregnantOptionSelected(fragment);
                break;
            case 2:
                OnboardingPregnancyFragment.onPregnantOptionSelected(fragment);
                break;
            // Code 3 and any other code outside 0 to 2 call onBackClicked, so an unexpected code
            // does not fail.
            default:
                OnboardingPregnancyFragment.onBackClicked(fragment);
                break;
        }
    }
}
