package elravo.care.utils

import elravo.care.R
import android.os.Build
import android.text.TextWatcher
import android.widget.EditText
import java.util.Locale
import elravo.care.widgets.countrycodepicker.CountryPicker

/**
 * Capitalize the first letter of a string
 *
 * @param input The input string to capitalize
 * @return The string with its first letter capitalized
 */
fun capitalizeFirst(input: String?): String {
    // Input must be non-null and non-empty. Null throws NullPointerException, and "" throws on the
    // index.
    return if (!Character.isUpperCase(input!![0])) {
        input[0].uppercaseChar() + input.substring(1)
    } else {
        input
    }
}

/**
 * Get the dial code for a given country iso code
 *
 * @param isoCode The ISO code of the country
 * @return The dial code of the country
 */
fun getDialCodeByIsoCode(isoCode: String): String {
    // Returns "" when no country matches; if several match, the first one wins.
    return CountryPicker.getAllCountries().find { it.code.equals(isoCode, ignoreCase = true) }?.dialCode
        ?: ""
}

/**
 * Get the dial code for a given country name
 *
 * @param countryName The name of the country
 * @return The dial code of the country
 */
fun getDialCodeByCountryName(countryName: String): String {
    return CountryPicker.getAllCountries().find { it.name.equals(countryName, ignoreCase = true) }?.dialCode
        ?: ""
}

/**
 * Get the flag resource for a given dial code
 *
 * @param dialCode The dial code of the country
 * @return The flag resource of the country, or a default drawable if none matches
 */
fun getFlagByDialCode(dialCode: String): Int {
    // Matching is exact and case-sensitive. When nothing matches, the fixed resource id is
    // returned.
    return CountryPicker.getAllCountries().find { it.dialCode == dialCode }?.flag
        ?: R.drawable.ic_flag_default
}

/**
 * Normalize a gender value to "m", "f" or "o"
 *
 * @param gender The gender value to normalize
 * @return "m", "f" or "o"
 */
fun normalizeGender(gender: String): String {
    // Only the single letters m or f match, in either case. "male", "" and everything else become
    // "o".
    return when {
        gender.lowercase(Locale.getDefault()) == "m" -> "m"
        gender.lowercase(Locale.getDefault()) == "f" -> "f"
        else -> "o"
    }
}

/**
 * Get the device name in a formatted way
 *
 * @return The device name in a formatted way
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // Example: manufacturer "acme" with model "X1" gives "Acme X1". Model "acme X1" already
    // contains the manufacturer, so it gives "Acme X1" without repeating it.
    return if (model.lowercase(Locale.ENGLISH).contains(manufacturer.lowercase(Locale.ENGLISH))) {
        capitalizeFirst(model)
    } else {
        capitalizeFirst(manufacturer) + " " + model
    }
}

/**
 * Delay an action, removing any pending callbacks and messages first
 *
 * @param delay The delay in milliseconds
 * @param action The action to perform after the delay
 */
fun android.os.Handler.replaceDelayedCallback(delay: Long, action: () -> Unit) {
    // A null token removes every pending callback and message on this Handler, including ones
    // posted elsewhere. Only the latest action runs.
    this.removeCallbacksAndMessages(null)
    this.postDelayed(action, delay)
}

/**
 * Add a text changed listener
 *
 * @param onTextChanged The action to perform when the text changes
 */
fun EditText.addOnTextChanged(onTextChanged: (CharSequence) -> Unit) {
    // Each call adds another listener, and none is ever removed. The callback gets the full
    // current text on every change.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let(onTextChanged)
        }
        override fun afterTextChanged(s: android.text.Editable?) {}
    })
}
