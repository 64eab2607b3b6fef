/*
 * Supplies ViewModel CreationExtras for a fragment: a producer, when set, wins; otherwise the host
 * activity's default extras are used, and requireActivity throws while the fragment is detached.
 */
package elravo.care.features.diary.view

import androidx.fragment.app.Fragment

class DiaryFragmentNewCreationExtrasProvider(private val fragment: Fragment) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
