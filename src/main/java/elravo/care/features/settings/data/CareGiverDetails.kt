/*
 * A mutable caregiver contact record made of plain strings plus one drawable resource id.
 */
package elravo.care.features.settings.data

import elravo.care.R

/**
 * Every field has a default, so a call with no arguments gives blank strings and the ic_flag_2
 * drawable.
 */
data class CareGiverDetails(
    var id: String = "",
    var name: String = "",
    var countryCode:String = "",
    var number: String = "",
    var gender: String = "",
    var email: String = "",
    var relation: String = "",
    var flag: Int = R.drawable.ic_flag_2,
    var created_at: String = "",
    var updated_at: String = "",
    var localUpdate: String = "",
)
