/*
 * Hands back the activity's default ViewModelProvider.Factory on every call, reading it from the
 * activity each time rather than storing it.
 */
package elravo.care.features.logging.insights

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
