/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared with the
 * activity rather than tied to the fragment.
 */
package elravo.care.features.chat.view.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
