/*
 * Routes taps on the login-security screen's three buttons by a fixed index: 0 closes the
 * activity, 1 asks the user to confirm sign-out, and any other value asks them to confirm account
 * deletion. Both confirmation dialogs use CustomAlertDialogTheme and wire their Yes button to
 * AccountDialogListener. That listener's index is inverted relative to this one: sign-out passes 1
 * and delete passes 0.
 */
package elravo.care.features.settings.view.detailed

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import android.view.View
import elravo.care.R

class SecurityClickListener(
    private val activity: LoginSecurityActivity,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            // back button
            0 -> {
                activity.finish()
            }
            // signOut button
            1 -> {
                val builder =
                    AlertDialog.Builder(ContextThemeWrapper(activity, R.style.CustomAlertDialogTheme))
                builder.setTitle(R.string.str_sign_out)
                builder.setMessage(R.string.str_quick_confirmation_message)
                builder.setPositiveButton(
                    R.string.str_yes,
                    AccountDialogListener(activity, 1),
                )
                builder.setNegativeButton(
                    R.string.str_No,
                    LoginSecurityDialogListener.cancelOne,
                )

                val dialog: AlertDialog = builder.create()
                dialog.show()
                // Logged as soon as the dialog opens, before the user answers, so the event is
                // recorded even if No is chosen.
                activity.viewModelObj.updateUserSettings("Logout Clicked", null)
            }
            // delete account button
            else -> {
                val builder =
                    AlertDialog.Builder(ContextThemeWrapper(activity, R.style.CustomAlertDialogTheme))
                builder.setTitle(R.string.delete_account_button)
                builder.setMessage(R.string.str_delete_account_message)
                builder.setPositiveButton(
                    R.string.str_yes,
                    AccountDialogListener(activity, 0),
                )
                builder.setNegativeButton(
                    R.string.str_No,
                    LoginSecurityDialogListener.cancelZero,
                )

                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
    }
}
