/*
 * Passes a ChatFragment's activity results and over-scroll events on to helper functions that take
 * the fragment as an argument. The type given at construction decides how an activity result is
 * read. With 0 it expects a list of picked gallery URIs. With any other value it expects a single
 * nullable document URI.
 */
package elravo.care.features.chat.view.chat

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollStateListener
import me.everything.android.ui.overscroll.IOverScrollUpdateListener

class ChatFragmentCallback(private val fragment: ChatFragment, private val type: Int) : ActivityResultCallback<Any?>, Consumer<Any>,
        IOverScrollStateListener, IOverScrollUpdateListener {
    override fun onActivityResult(it: Any?) {
        when (type) {
            0 -> onGalleryUrisPicked(activity = fragment, it as List<Uri>)
            else -> {
                val uri = it as Uri?
                uri?.let { ui ->
                    val file = DocumentFile.fromSingleUri(fragment.requireContext(), ui)
                    // The open runs in a coroutine bound to the fragment's view lifecycle, so it
                    // is cancelled if that view is destroyed. A null URI or a null DocumentFile
                    // skips the open entirely.
                    file?.let { documentFile -> fragment.viewLifecycleOwner.lifecycleScope.launch { openDocument(fragment, ui, documentFile) } }
                }
            }
        }
    }

    override fun accept(it: Any) {
    }

    override fun onOverScrollUpdate(decor: IOverScrollDecor?, state: Int, offset: Float) {
        onOverScrollOffset(activity = fragment, offset = offset)
    }

    override fun onOverScrollStateChange(decor: IOverScrollDecor?, oldState: Int, newState: Int) {
        onOverScrollState(activity = fragment, decor, oldState, newState)
    }
}
