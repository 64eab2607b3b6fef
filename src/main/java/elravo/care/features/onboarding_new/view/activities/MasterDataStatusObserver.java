/*
 * Single shared Observer of MasterDataStatus values; the private constructor leaves INSTANCE as
 * the only object, so every registration uses that same observer and holds no per-activity state.
 */
package elravo.care.features.onboarding_new.view.activities;

import androidx.lifecycle.Observer;

import elravo.care.features.onboarding.data.MasterDataStatus;

public final class MasterDataStatusObserver implements Observer<MasterDataStatus> {

    public static final MasterDataStatusObserver INSTANCE = new MasterDataStatusObserver();

    private MasterDataStatusObserver() {
    }

    @Override
    public final void onChanged(MasterDataStatus masterDataStatus) {
        // The status is ignored; only the companion is read.
        OnboardingMainActivity.Companion companion = OnboardingMainActivity.Companion;
    }
}
