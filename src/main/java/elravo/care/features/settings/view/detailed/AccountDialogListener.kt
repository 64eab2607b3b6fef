/*
 * Handles the Yes button of the login-security confirmation dialogs, picking its action from the
 * index given at construction. Index 0 builds an account-deletion email, prefilled with the
 * country code, phone number and user name read from the activity's pref, and hands it to a
 * chooser. Any other index walks the view model's alarm entities and then calls the activity's
 * logout with false. Both branches cancel the dialog first.
 */
package elravo.care.features.settings.view.detailed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import org.joda.time.DateTime
import org.joda.time.LocalTime
import elravo.care.utils.showToast

class AccountDialogListener(
    private val activity: LoginSecurityActivity,
    private val index: Int,
) : DialogInterface.OnClickListener {

    /**
     * arg1, the clicked button id, is ignored; only index decides the branch.
     */
    override fun onClick(di: DialogInterface, arg1: Int) {
        when (index) {
            // delete account
            0 -> {
                di.cancel()
                // send Email to DPO
                try {
                    // The SENDTO selector with a bare mailto: URI limits the chooser to email
                    // apps, while the SEND intent below carries the recipient, subject and body
                    // extras.
                    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                    }

                    val emailIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("dpo@company.example"),
                        )
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Account deletion request",
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Dear DPO, \n \nI am writing to formally request the deletion of my account from Acme Health platform/system/accounts associated with this Phone no: " +
                                "${activity.pref.getCountryCode()} ${activity.pref.getPhoneNumber()}" +
                                "\n\nRegards\n${activity.pref.getUserName()}",
                        )
                        selector = emailSelectorIntent
                    }
                    activity.startActivity(
                        Intent.createChooser(
                            emailIntent,
                            "Send email...",
                        ),
                    )
                } catch (e: Exception) {
                    showToast("Mail client error", 0)
                }
            }
            // Sign Out
            else -> {
                di.cancel()
                activity.viewModelObj.getAlarmEntities().forEach {
                    val time = LocalTime(it.getTimeTwentyFour())
                    val dateTime = DateTime().withTime(time)
                    val hasExpired = dateTime.isAfter(DateTime.now())
                    if (hasExpired) {
                        it.getRequestCode()
                    }
                }
                // Runs after the alarm loop, so the alarm entities are read before logout.
                activity.logout(false)
            }
        }
    }
}
