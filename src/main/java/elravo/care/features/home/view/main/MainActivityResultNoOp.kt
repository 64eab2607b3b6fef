/*
 * Callback with no arguments whose invocation returns immediately and changes nothing.
 */
package elravo.care.features.home.view.main

/**
 * No-op callback.
 */
internal object MainActivityResultNoOp : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
