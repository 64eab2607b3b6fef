/*
 * Supplies the factory for a view model lookup, always the activity's default view model provider
 * factory.
 */
package elravo.care.features.settings.view.detailed.pump

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

// Factory producer of viewModels() in AddPumpActivity
class ViewModelFactoryLambda(private val localActivity: ComponentActivity) : Lambda<androidx.lifecycle.ViewModelProvider.Factory>(0), Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return localActivity.defaultViewModelProviderFactory
    }
}
