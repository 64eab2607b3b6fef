package elravo.care.features.onboarding.view.detailedView.splash

/**
 * Outcome of a sign-in request that the splash screen shows: Success carries the server's answer,
 * whose error code 0 means signed in; Error carries the failure in the same shape.
 */
sealed class ElravoResource {
    class Success(val data: ElravoResult?) : ElravoResource()
    class Error(val error: ElravoResult?) : ElravoResource()
}

/** The answer of a sign-in request; error is its status, with code 0 for success. */
data class ElravoResult(val error: ElravoError? = null)

/** Status of a request: code 0 is success, otherwise the HTTP status and the server's message. */
data class ElravoError(
    val code: Int = 0,
    val message: String? = null,
    val detailcode: String? = null,
    val awsRequestId: String? = null,
    val errorHeadline: String? = null
)
