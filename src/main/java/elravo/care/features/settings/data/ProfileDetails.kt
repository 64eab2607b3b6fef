/*
 * Holds one user's profile as a mutable data class, with a default for every field, so an empty
 * profile can be built and filled in field by field.
 */
package elravo.care.features.settings.data

import elravo.care.R

/**
 * Yes/no answers such as bloodSugarMonitor are Strings that start as "false", not Booleans. Only
 * the last six fields are nullable: timezone, the verification flags and the Google and Apple
 * emails.
 */
data class ProfileDetails(
    var id:Int =0,
    var name:String="",
    var countryCode:String="+91",
    var flag: Int=R.drawable.ic_default_profile,
    var number:String="",
    var gender:String="male",
    var email:String="",
    var age:String="",
    var dob:String="",
    var image_url:String="",
    var weight:String="",
    var weightUnit:String="",
    var height:String="",
    var heightUnit:String="",
    var diabeticSince:String="",
    var hypertensionSince:String="",
    var bloodSugarMonitor:String="false",
    var eyeProblem:String="false",
    var gymAccess:String="false",
    var locationAccess:String="false",
    var workingProfessional:String="false",
    var diet:String="",
    var motherTongue:String="",
    var therapyStartDate:String="",
    var edd:String="",
    var lmp:String="",
    var timezone : String? ="",
    var isPhoneVerified: Boolean? = false,
    var googleEmailVerified : Boolean? = false,
    var googleEmail : String? =null,
    var appleEmailVerified : Boolean? = false,
    var appleEmail : String? = null,
)
