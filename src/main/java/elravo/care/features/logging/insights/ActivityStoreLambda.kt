/*
 * Returns the activity's ViewModelStore each time it is invoked, so ViewModels made through it
 * share that activity's scope.
 */
package elravo.care.features.logging.insights

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
