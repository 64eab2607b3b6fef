/*
 * Returns the host activity's ViewModelStore, so ViewModels kept in it live as long as the
 * activity.
 */
package elravo.care.features.diary.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DiaryFragmentNewViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
