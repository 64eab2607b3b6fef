/*
 * Returns the hosting activity's default view-model creation extras for a fragment, resolved at
 * each call through requireActivity, which throws when the fragment is detached.
 */
package elravo.care.features.diary.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    private val extrasProvider: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return with(fragment) {
            extrasProvider?.invoke() ?: requireActivity().defaultViewModelCreationExtras
        }
    }
}
