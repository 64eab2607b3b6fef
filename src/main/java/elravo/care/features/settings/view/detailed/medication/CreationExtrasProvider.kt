/*
 * Supplies ViewModel creation extras as a zero-argument function; with no producer set, it returns
 * the activity's default creation extras.
 */
package elravo.care.features.settings.view.detailed.medication

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider function for activity creation extras.
 */
class CreationExtrasProvider(
  private val activity: ComponentActivity,
) : (() -> CreationExtras) {
  private val extrasProducer: (() -> CreationExtras)? = null

  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
