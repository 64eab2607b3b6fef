/*
 * Forwards scroll changes on a view to the onScrollChanged handler of the personal-details sheet.
 */
package app.bottomsheet;

import android.view.View;

import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetOnboardingPersonalDetails;

public final class PersonalDetailsScrollListener implements View.OnScrollChangeListener {
    public final BottomSheetOnboardingPersonalDetails details;

    public PersonalDetailsScrollListener(BottomSheetOnboardingPersonalDetails details) {
        this.details = details;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // Only the view and its vertical offsets, new (i2) then old (i4), are passed on; the
        // horizontal offsets i and i3 are dropped.
        BottomSheetOnboardingPersonalDetails.onScrollChanged(details, view, i2, i4);
    }
}
