/*
 * Carries a verification result: id token, success flag, and optional patient id, status and
 * activation data.
 */
package elravo.care.features.onboarding.data

import elravo.care.features.onboarding.network.response.activation.ActivationData

data class TwilioVerifyData(
    var id_token: String = "",
    var isSuccess: Boolean = false,
    var patientId: Int? = null,
    var status: String? = null,
    var activationData: ActivationData? = null
) {}
