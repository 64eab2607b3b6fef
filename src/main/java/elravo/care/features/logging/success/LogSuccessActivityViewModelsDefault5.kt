package elravo.care.features.logging.success

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore to the viewModels() delegate.
 */
class LogSuccessActivityViewModelsDefault5(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  /**
   * ViewModels kept in this store live as long as the activity's store.
   */
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
