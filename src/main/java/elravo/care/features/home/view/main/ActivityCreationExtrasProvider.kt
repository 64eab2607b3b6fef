package elravo.care.features.home.view.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for the activity's `viewModels` delegate; without an
 * extras producer the activity's own extras are used.
 */
class ActivityCreationExtrasProvider(
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    /**
     * This is always null here, so invoke always falls back to the activity's extras.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
