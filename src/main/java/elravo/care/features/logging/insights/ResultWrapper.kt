/*
 * Pairs a result label with optional extra data returned by the mappers.
 */
package elravo.care.features.logging.insights

data class ResultWrapper(val result: String, val data: Any?)
