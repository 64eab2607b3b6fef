package elravo.care.widgets.countrycodepicker.listeners;

import androidx.annotation.NonNull;

import elravo.care.widgets.countrycodepicker.Country;

/**
 * Told which country the user picked in a CountryPicker.
 */
public interface OnCountryPickerListener {
    void onCountrySelected(@NonNull Country country);
}
