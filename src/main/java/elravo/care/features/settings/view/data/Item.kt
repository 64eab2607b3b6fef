/*
 * Mutable data class pairing a string value with a selection flag; equality compares both.
 */
package elravo.care.features.settings.view.data

data class Item(
        var value: String = "",
        var selected: Boolean = false
)
