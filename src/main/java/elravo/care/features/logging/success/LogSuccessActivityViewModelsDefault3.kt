package elravo.care.features.logging.success

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras to the viewModels() delegate, falling back to the activity's defaults.
 */
class LogSuccessActivityViewModelsDefault3(
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  private val extrasProducer: (() -> CreationExtras)? = null

  /**
   * extrasProducer is always null here, so this always returns the activity's default creation
   * extras.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
