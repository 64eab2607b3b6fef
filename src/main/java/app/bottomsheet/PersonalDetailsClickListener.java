/*
 * Routes clicks from views of the onboarding personal-details bottom sheet to static handlers on
 * that sheet; one listener class serves several views through an action code fixed at
 * construction.
 */
package app.bottomsheet;

import android.view.View;

import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetOnboardingPersonalDetails;

public final class PersonalDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetOnboardingPersonalDetails details;

    public PersonalDetailsClickListener(BottomSheetOnboardingPersonalDetails details, int i) {
        this.action = i;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BottomSheetOnboardingPersonalDetails.onBackClicked(details);
                break;
            case 1:
                BottomSheetOnboardingPersonalDetails.onCountryCodeClicked(details);
                break;
            case 2:
                BottomSheetOnboardingPersonalDetails.onDropDownClicked(details);
                break;
            // Any code other than 0, 1 or 2, including negative ones, ends up here and calls
            // resetOtpView.
            default:
                BottomSheetOnboardingPersonalDetails.resetOtpView(details);
                break;
        }
    }
}
