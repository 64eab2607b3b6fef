/*
 * Returns the host activity's default ViewModel factory on each call, so activity-scoped
 * ViewModels are created with that factory.
 */
package elravo.care.features.settings.view.you

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
