/*
 * An Observer whose private constructor stores a kind and a Serializable payload. Each public
 * constructor fixes both together: a BooleanRef selects kind 0 and a String selects kind 1. Kind 0
 * reacts only to the first emission, flipping the flag and scheduling the fragment's refresh task
 * 300 ms later. Kind 1 treats the emitted value as a ClientEntity, builds a FAQ address from
 * stored preferences and the view model, and opens it in FAQActivity.
 */
package elravo.care.features.chat.view.chat

import android.os.Handler
import android.util.Log
import androidx.lifecycle.Observer
import java.io.Serializable
import kotlin.jvm.internal.Ref
import elravo.care.features.home.view.faq.FAQActivity
import elravo.care.features.onboarding.realm.entity.ClientEntity

class ChatUpdateObserver private constructor(
    private val kind: Int,
    private val fragment: ChatFragment,
    private val payload: Serializable,
) : Observer<Any?> {
    /** Schedules the delayed list refresh only on the first update. */
    constructor(listUpdatedOnce: Ref.BooleanRef, fragment: ChatFragment) : this(0, fragment, listUpdatedOnce)
    /** Opens the FAQ page for the observed client. */
    constructor(fragment: ChatFragment, faqPathSegment: String) : this(1, fragment, faqPathSegment)

    override fun onChanged(chatMessages: Any?) {
        when (kind) {
            0 -> {
                // The flag lives in a Ref shared with the caller, so once it is set, later
                // emissions only log, and so does any other observer given the same ref.
                val listUpdatedOnce = payload as Ref.BooleanRef
                Log.wtf("jdoe", "transferState3")
                if (!listUpdatedOnce.element) {
                    Log.wtf("jdoe", "transferState4")
                    listUpdatedOnce.element = true
                    // A no-argument Handler posts to the current thread's Looper, which for
                    // LiveData observers is the main thread.
                    Handler().postDelayed(ChatFragmentTask(fragment, 0), 300)
                }
            }
            else -> {
                val faqPathSegment = payload as String
                // The cast throws if the emitted value is null or is not a ClientEntity.
                val data = chatMessages as ClientEntity
                // Order of parts: user id, client name and entity id, then the segment appended
                // without an added slash, then language code and analytics. The segment therefore
                // has to carry its own separators.
                val url = "https://www.app.example/#/faq/faqhome/v2/android/${fragment.pref.getUserId()}/${fragment.viewModel.getClientName()}/${data.id}"+faqPathSegment+"${fragment.pref.getLanguageCode()}/${fragment.pref.getAnalytics()}"
                fragment.startActivity(FAQActivity.createIntent(fragment.requireActivity(), url))
            }
        }
    }
}
