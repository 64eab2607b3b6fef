/*
 * Serializable holder for a list of logged item responses, empty until filled.
 */
package elravo.care.features.logging.logs.meal

import java.io.Serializable

import elravo.care.features.logging.network.LoggedItemResponse

class LoggedItemResponseWrapper : Serializable {
    var responses = ArrayList<LoggedItemResponse>()
}
