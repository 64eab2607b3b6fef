/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, read
 * fresh on each call.
 */
package elravo.care.features.settings.view.detailed.medication

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provider function for activity's default ViewModelProvider.Factory.
 */
class ViewModelFactoryProvider(
  private val activity: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
