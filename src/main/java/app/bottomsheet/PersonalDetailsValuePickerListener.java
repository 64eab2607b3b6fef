/*
 * Relays NumberPicker value changes to the personal-details sheet; one listener class covers the
 * height, feet, inch, gender and weight pickers through an action code fixed at construction.
 */
package app.bottomsheet;

import android.widget.NumberPicker;

import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetOnboardingPersonalDetails;

public final class PersonalDetailsValuePickerListener implements NumberPicker.OnValueChangeListener {
    public final int action;
    public final BottomSheetOnboardingPersonalDetails details;

    public PersonalDetailsValuePickerListener(BottomSheetOnboardingPersonalDetails details, int i) {
        this.action = i;
        this.details = details;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (action) {
            case 0:
                // Only newVal is forwarded, so handlers get the picker's integer value and never
                // the old value or the picker itself.
                BottomSheetOnboardingPersonalDetails.onHeightSelected(details, newVal);
                break;
            case 1:
                BottomSheetOnboardingPersonalDetails.onFeetSelected(details, newVal);
                break;
            case 2:
                BottomSheetOnboardingPersonalDetails.onInchSelected(details, newVal);
                break;
            case 3:
                BottomSheetOnboardingPersonalDetails.onGenderSelected(details, newVal);
                break;
            // Code 4 and any other code not listed above select the weight handler.
            default:
                BottomSheetOnboardingPersonalDetails.onWeightSelected(details, newVal);
                break;
        }
    }
}
