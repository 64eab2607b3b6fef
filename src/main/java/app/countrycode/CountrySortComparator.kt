/*
 * Orders Country objects by one string field chosen by mode: 1 compares code, 2 compares dialCode,
 * and 0 or any other mode compares name, each trimmed and ignoring case.
 */
package app.countrycode

import elravo.care.widgets.countrycodepicker.Country

/**
 * Comparator for [Country] sorting modes; each mode compares one trimmed field, ignoring case.
 */
class CountrySortComparator(private val mode: Int) : Comparator<Country> {
    /**
     * The !! asserts throw NullPointerException when the chosen field is null in either country;
     * e.g. " US" against "us" gives 0.
     */
    override fun compare(country: Country, other: Country): Int = when (mode) {
        0 -> country.name!!.trim().compareTo(other.name!!.trim(), ignoreCase = true)
        1 -> country.code!!.trim().compareTo(other.code!!.trim(), ignoreCase = true)
        2 -> country.dialCode!!.trim().compareTo(other.dialCode!!.trim(), ignoreCase = true)
        else -> country.name!!.trim().compareTo(other.name!!.trim(), ignoreCase = true)
    }

    /**
     * BY_DEFAULT uses mode 3, which falls to the else branch, so it sorts exactly like BY_NAME.
     */
    companion object {
        @JvmField
        val BY_NAME = CountrySortComparator(0)
        @JvmField
        val BY_SECONDARY = CountrySortComparator(1)
        @JvmField
        val BY_TERTIARY = CountrySortComparator(2)
        @JvmField
        val BY_DEFAULT = CountrySortComparator(3)
    }
}
