/*
 * Closes the dialog it was built with whenever the attached view is clicked.
 */
package elravo.care.utils

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(private val dialog: Dialog, private val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every variant dismisses the dialog
        when (variant) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
