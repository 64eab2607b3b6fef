package elravo.care.features.logging.insights

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for view model construction from the given activity.
 */
internal class ActivityExtrasLambda(private val activity: ComponentActivity) : () -> CreationExtras? {
    private val producer: (() -> CreationExtras?)? = null

    // Falls back to the activity's default extras when no producer is set or it yields none.
    override fun invoke(): CreationExtras? {
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
