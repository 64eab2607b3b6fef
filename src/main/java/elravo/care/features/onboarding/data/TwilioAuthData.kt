/*
 * Carries an OTP result; code stays -1 and success false until set.
 */
package elravo.care.features.onboarding.data

data class TwilioAuthData(
    var otp: String = "",
    var isSuccess: Boolean = false,
    var code: Int = -1,
    var message: String = "",
    var patientId: String = "",
    var status: String = "",
)
