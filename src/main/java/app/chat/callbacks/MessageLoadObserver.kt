package app.chat.callbacks

import androidx.lifecycle.Observer
import io.realm.Realm
import elravo.care.features.chat.realm.dao.MessageDao
import elravo.care.features.chat.repo.ChatRepo

/**
 * Kind 0 waits until the upload id is cleared, then observes the DAO's live data
 * with a kind 1 observer that hands the result to the repo.
 */
class MessageLoadObserver private constructor(
    val kind: Int,
    val repo: ChatRepo,
    val chatId: String,
    val flag: Boolean,
) : Observer<Any?> {

    /**
     * Kind 0 constructor. Swapping the parameter order gives the kind 1 constructor, so argument
     * order alone picks the kind.
     */
    constructor(repo: ChatRepo, chatId: String, flag: Boolean) : this(0, repo, chatId, flag)

    constructor(flag: Boolean, repo: ChatRepo, chatId: String) : this(1, repo, chatId, flag)

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A null value throws on this cast, because the cast is to non-null Boolean.
                val uploadIdCleared = o as Boolean
                if (uploadIdCleared) {
                    // use closes the default Realm once setTrackLiked returns.
                    val data = Realm.getDefaultInstance().use { realm ->
                        MessageDao(realm).setTrackLiked(chatId, flag)
                    }
                    // Chains a kind 1 observer that carries the same flag, repo and chat id.
                    data.i(MessageLoadObserver(flag, repo, chatId))
                }
            }
            else -> ChatRepo.sendMediaIfUploaded(flag, repo, chatId, o as Boolean?)
        }
    }
}
