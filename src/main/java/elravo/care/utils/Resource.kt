/*
 * Holds a ResourceState status with nullable data; message stays private.
 */
package elravo.care.utils

class Resource<out T>(val status: ResourceState, val data: T?, private val message: String?)
