/*
 * Passes each observed value to a static Twilio result handler on the personal-details sheet,
 * chosen by the action code given at construction.
 */
package app.bottomsheet;

import androidx.lifecycle.Observer;

import elravo.care.features.onboarding.data.TwilioAuthData;
import elravo.care.features.onboarding.data.TwilioVerifyData;
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetOnboardingPersonalDetails;

public final class PersonalDetailsObserver implements Observer {
    public final int action;
    public final BottomSheetOnboardingPersonalDetails details;

    public PersonalDetailsObserver(BottomSheetOnboardingPersonalDetails details, int i) {
        this.action = i;
        this.details = details;
    }

    @Override
    public final void b(Object obj) {
        // Code 0 casts the value to TwilioVerifyData and every other code casts it to
        // TwilioAuthData, so an observer built with the wrong code for its source throws
        // ClassCastException on the first value it receives.
        switch (action) {
            case 0:
                BottomSheetOnboardingPersonalDetails.onTwilioVerifyResult(details, (TwilioVerifyData) obj);
                break;
            default:
                BottomSheetOnboardingPersonalDetails.onTwilioAuthResult(details, (TwilioAuthData) obj);
                break;
        }
    }
}
