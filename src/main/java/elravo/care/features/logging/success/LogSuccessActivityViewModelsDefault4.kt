package elravo.care.features.logging.success

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory to the viewModels() delegate.
 */
class LogSuccessActivityViewModelsDefault4(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  /**
   * Lets the viewModels() delegate build ViewModels with the activity's default factory.
   */
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
