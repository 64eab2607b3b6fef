package elravo.care.features.home.view.main

import androidx.activity.ComponentActivity

/**
 * Supplies a value from the activity for its `viewModels` delegate.
 */
class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<Any> {

    /**
     * Runs only when the delegate asks for the value, not at construction.
     */
    override fun invoke(): Any = activity.viewModelStore
}
