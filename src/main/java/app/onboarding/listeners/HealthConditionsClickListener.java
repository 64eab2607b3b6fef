/*
 * Dispatches clicks on the health-conditions onboarding fragment: code 0 saves secondary
 * conditions, and any other code hands the clicked view to onConditionClicked.
 */
package app.onboarding.listeners;

import android.view.View;

import elravo.care.features.onboarding_new.view.fragments.OnboardingHealthConditionsFragment;

public final class HealthConditionsClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingHealthConditionsFragment fragment;

    public HealthConditionsClickListener(OnboardingHealthConditionsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                OnboardingHealthConditionsFragment.saveSecondaryConditions(fragment);
                break;
            default:
                // The clicked view is passed on, so one listener built with this code can be
                // attached to many condition views.
                OnboardingHealthConditionsFragment.onConditionClicked(fragment, view);
                break;
        }
    }
}
