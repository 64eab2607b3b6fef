package elravo.care.features.settings.view.detailed

import android.content.DialogInterface

/**
 * The "No" button of the sign-out (cancelOne) and account-deletion (cancelZero) confirmations in
 * SecurityClickListener: it only closes the dialog.
 */
class LoginSecurityDialogListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    companion object {
        /** Declines the account-deletion request. */
        @JvmField
        val cancelZero = LoginSecurityDialogListener()

        /** Declines signing out. */
        @JvmField
        val cancelOne = LoginSecurityDialogListener()
    }
}
