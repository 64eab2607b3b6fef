/*
 * Yields the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package elravo.care.features.diary.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<Any?> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
