/*
 * Dialog key listener for the splash screen. The back key finishes the activity. Returning true
 * for every key consumes all key events, so the dialog never handles them itself.
 */
package app.splash

import android.content.DialogInterface
import android.view.KeyEvent
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity

class BackKeyDismissListener(private val activity: SplashActivity) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish()
        }
        return true
    }
}
