/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment
 * has no activity.
 */
package elravo.care.features.diary.view

import androidx.fragment.app.Fragment

class DiaryFragmentNewFactoryProvider(private val fragment: Fragment) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
