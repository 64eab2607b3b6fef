/*
 * Returns the host activity's ViewModelStore on each call, so fragment-requested ViewModels live
 * in the activity's scope.
 */
package elravo.care.features.settings.view.you

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
