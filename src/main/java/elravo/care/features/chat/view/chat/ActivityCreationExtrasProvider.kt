/*
 * Supplies ViewModel creation extras from the fragment's host activity, read at each invoke;
 * requireActivity throws while the fragment is detached.
 */
package elravo.care.features.chat.view.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val fragment: Fragment) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
