package session

import app.chat.messageutils.UiHelpers

/**
 * The signed-in user as the chat knows them.
 */
object UserSession {
    /**
     * The chat user id stored at sign-in.
     */
    fun currentUserId(): String? = UiHelpers.getPreferenceString()
}
