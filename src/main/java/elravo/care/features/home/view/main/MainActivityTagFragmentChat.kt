/*
 * Supplies the constant tag string "fragment_chat", typed as Any.
 */
package elravo.care.features.home.view.main

internal object MainActivityTagFragmentChat : () -> Any {
    override fun invoke(): Any = "fragment_chat"
}
