/*
 * Callback that receives four boolean profile preference flags from a bottom sheet.
 */
package elravo.care.features.onboarding_new.view.bottomsheets;

public interface PersonalProfileBottomsheetListener {
    void onPreferencesChanged(boolean periods, boolean yourBaby, boolean ivf, boolean physicalTherapy);
}
