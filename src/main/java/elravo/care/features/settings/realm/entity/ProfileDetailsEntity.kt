/*
 * Keeps one user's profile as a Realm record: contact details, body measurements with units,
 * health history, yes/no answers, linked Google and Apple e-mails and the last changed setting.
 * Every field has a starting value, so a new instance can be filled and saved field by field, and
 * the init block then swaps some of those values for profile defaults.
 */
package elravo.care.features.settings.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import elravo.care.R

@RealmClass
open class ProfileDetailsEntity : RealmObject()
{
    /**
     * Realm allows only one record per id, so a profile is found and replaced by this key.
     */
    @PrimaryKey
    var id: Int = 0
    var name: String = ""
    var countryCode: String = ""
    var number: String = ""
    var gender: String = ""
    var email: String = ""
    /**
     * Holds an Android drawable resource ID rather than text, set by init to match the "+91"
     * country code.
     */
    var flag: Int = 0
    var age: String = ""
    var dob: String = ""
    var diet: String = ""
    var height: String = ""
    var heightUnit: String = ""
    var weight: String = ""
    var weightUnit: String = ""
    var diabeticSince: String = ""
    var hypertensionSince: String = ""
    /**
     * These yes/no answers are strings, set to "false" in init, so they must be compared as text,
     * not as Booleans.
     */
    var blood_sugar_monitor: String = ""
    var eye_problem: String = ""
    var gym_access: String = ""
    var location_access: String = ""
    var working_professional: String = ""
    var mother_tongue: String = ""
    var therapyStartDate: String = ""
    var edd: String = ""
    var lmp: String = ""
    var timezone: String? = ""
    var isPhoneVerified: Boolean? = false
    var appleEmail: String? = null
    var appleEmailVerified: Boolean? = false
    var googleEmail: String? = null
    var googleEmailVerified: Boolean? = false
    /** The last profile setting changed on this device (ProfileDao.updateSettings). */
    var settingKey: String = ""
    var settingValue: String = ""
    var isSettingEnabled: Boolean = false
    /** How the e-mail was linked ("google", "apple") and the e-mail it was linked with. */
    var loginMode: String = ""
    var loginKey: String = ""

    /**
     * Runs after every property initializer above, so its values win: countryCode becomes "+91"
     * and gender "male". The nullable e-mails and the setting and login fields keep their declared
     * defaults.
     */
    init
    {
        name = ""
        countryCode = "+91"
        number = ""
        gender = "male"
        email = ""
        flag = R.drawable.ic_in_flag
        age = ""
        dob = ""
        height = ""
        heightUnit = ""
        weight = ""
        weightUnit = ""
        diabeticSince = ""
        hypertensionSince = ""
        blood_sugar_monitor = "false"
        eye_problem = "false"
        gym_access = "false"
        location_access = "false"
        working_professional = "false"
        diet = ""
        mother_tongue = ""
        therapyStartDate = ""
        edd = ""
        lmp = ""
        timezone = ""
        isPhoneVerified = false
        googleEmailVerified = false
        appleEmailVerified = false
    }
}
