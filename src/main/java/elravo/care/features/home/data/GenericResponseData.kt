/*
 * Carries a single mutable success flag that starts as false.
 */
package elravo.care.features.home.data

data class GenericResponseData(
    var isSuccess: Boolean = false
)
