package elravo.care.features.settings.view.you

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Falls back to the activity's default creation extras when no extras producer is set. */

class ActivityViewModelExtrasProvider(
    private val fragment: Fragment
): () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Uses the activity's default extras, matching the activity store and factory providers.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
