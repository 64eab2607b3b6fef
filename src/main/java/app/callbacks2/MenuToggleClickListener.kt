/*
 * Opens or closes the menu options dialog on each click, keeping the open state in a shared
 * Ref.BooleanRef that outlives this listener.
 */
package app.callbacks2

import android.view.View
import kotlin.jvm.internal.Ref
import elravo.care.features.chat.view.ChatNewMainFragment

class MenuToggleClickListener(
        val menuSelected: Ref.BooleanRef,
        val chatFragment: ChatNewMainFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (menuSelected.element) {
            chatFragment.hideMenuOptionsDialog()
        } else {
            chatFragment.showMenuOptionsDialog()
        }
        // Flipped after the call, so the flag always holds the dialog's new state.
        menuSelected.element = !menuSelected.element
    }
}
