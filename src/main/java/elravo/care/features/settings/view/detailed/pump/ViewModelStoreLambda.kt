/*
 * Supplies the store for a view model lookup, so view models live in the activity's own store.
 */
package elravo.care.features.settings.view.detailed.pump

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Store producer of viewModels() in AddPumpActivity
class ViewModelStoreLambda(private val localActivity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return localActivity.viewModelStore
    }
}
