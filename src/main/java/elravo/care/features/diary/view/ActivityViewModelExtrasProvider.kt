/*
 * Supplies creation extras for activity-scoped ViewModels as a no-argument function: the
 * producer's extras when set, otherwise the host activity's defaults.
 */
package elravo.care.features.diary.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(private val fragment: Fragment) : Function0<Any?> {

    private val extrasProducer: Function0<CreationExtras?>? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
