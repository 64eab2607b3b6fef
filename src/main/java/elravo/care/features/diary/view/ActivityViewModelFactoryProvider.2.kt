/*
 * Returns the hosting activity's default view-model factory, looked up on each call, so the
 * fragment must then be attached to an activity.
 */
package elravo.care.features.diary.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return with(fragment) {
            requireActivity().defaultViewModelProviderFactory
        }
    }
}
