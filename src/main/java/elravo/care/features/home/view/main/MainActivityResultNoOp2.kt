/*
 * Singleton callback that does nothing when invoked and keeps no state.
 */
package elravo.care.features.home.view.main

/**
 * No-op callback.
 */
internal object MainActivityResultNoOp2 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
