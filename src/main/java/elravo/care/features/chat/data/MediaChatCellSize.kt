/*
 * Gives a chat media cell's width and height, and either one may be null.
 */
package elravo.care.features.chat.data

data class MediaChatCellSize (
    val width: Double?,
    val height: Double?
)
