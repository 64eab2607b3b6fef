/*
 * Holds mutable flags for date error, update, session and server states, all false by default.
 */
package elravo.care.features.onboarding.data

data class MasterDataStatus(
    var showDateError: Boolean = false,
    var needsUpdate: Boolean = false,
    var forceUpdate: Boolean = false,
    var sessionExpired: Boolean = false,
    var serverDown: Boolean = false,
    var updateVersion: String = ""
) {}
