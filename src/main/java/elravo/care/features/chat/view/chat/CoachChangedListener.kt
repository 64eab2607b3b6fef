/*
 * Listens for shared-preference property changes and ignores every one of them.
 */
package elravo.care.features.chat.view.chat

import kotlin.reflect.KProperty
import elravo.care.utils.SharedPrefDelegate

class CoachChangedListener() : SharedPrefDelegate.SharedPrefsListener {
    override fun onPropertyChanged(property: KProperty<*>) {
        // No-op
    }
}
