/*
 * Click listener that dismisses the given dialog; variant 0 and every other variant make the same
 * dismiss call.
 */
package elravo.care.features.home.view.main

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(
    private val dialog: Dialog,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
