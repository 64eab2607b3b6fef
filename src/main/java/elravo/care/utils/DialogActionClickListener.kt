/*
 * Turns a dialog button click into a system screen launch, chosen by the variant given at
 * construction. Variant 1 opens this app's store listing and then finishes the hosting activity.
 * Every other variant, 0 included, opens the date and time settings screen. The variant is fixed
 * when the listener is built, so one instance always performs the same action.
 */
package elravo.care.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import elravo.care.features.home.view.main.MainActivity

class DialogActionClickListener(private val context: Context, private val variant: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                context.startActivity(
                    Intent(
                        Settings.ACTION_DATE_SETTINGS
                    )
                )
            }
            1 -> {
                // Opens the store listing, falling back to the web page when no store app is installed
                val packageName = context.packageName
                // Only ActivityNotFoundException leads to the fallback; any other failure, or a
                // failure of the fallback itself, propagates out of onClick.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    )
                } catch (e: ActivityNotFoundException) {
                    // The https listing uses the same package name, so both intents point at the
                    // same app page.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                (context as MainActivity).finish()
            }
            else -> {
                context.startActivity(
                    Intent(
                        Settings.ACTION_DATE_SETTINGS
                    )
                )
            }
        }
    }
}
