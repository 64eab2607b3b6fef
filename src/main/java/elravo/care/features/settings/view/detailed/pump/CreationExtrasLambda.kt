/*
 * Supplies the CreationExtras used to create a view model: with no extras producer set, each call
 * falls back to the activity's default view model creation extras.
 */
package elravo.care.features.settings.view.detailed.pump

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Extras producer of viewModels() in AddPumpActivity
class CreationExtrasLambda(private val localActivity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: localActivity.defaultViewModelCreationExtras
    }
}
