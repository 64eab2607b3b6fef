/*
 * Mutable holder of a title, an integer value and a checked flag.
 */
package elravo.care.features.settings.view.data

class Option() {

    var title = ""
    var value = 0
    var checked = false
}
