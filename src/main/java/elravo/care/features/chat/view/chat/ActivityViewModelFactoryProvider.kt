/*
 * Hands out the host activity's default ViewModel factory, looked up at each invoke;
 * requireActivity throws while the fragment is not attached.
 */
package elravo.care.features.chat.view.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
