/*
 * Supplies the activity's ViewModelStore as a zero-argument function, read on each call.
 */
package elravo.care.features.settings.view.detailed.medication

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provider function for activity's ViewModelStore.
 */
class ViewModelStoreProvider(
  private val activity: ComponentActivity,
) : (() -> ViewModelStore) {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
