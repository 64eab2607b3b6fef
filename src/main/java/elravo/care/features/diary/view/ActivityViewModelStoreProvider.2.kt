package elravo.care.features.diary.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's ViewModelStore for activity-scoped view models.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only while attached.
     */
    override fun invoke(): ViewModelStore {
        return with(fragment) {
            requireActivity().viewModelStore
        }
    }
}
