package app.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity

class SplashClickListener(
    private val activity: SplashActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Action 0 only closes the splash. Any other value opens the dialer first.
            0 -> activity.finish()
            else -> {
                try {
                    // Fall back to the default number when none is configured
                    val emergencyNumber = activity.viewModel14.getEmergencyNumber()?.takeIf { it.isNotBlank() }
                        ?: "+91 22-55501234"

                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    activity.startActivity(Intent().apply {
                        action = Intent.ACTION_DIAL
                        data = Uri.parse("tel: $emergencyNumber")
                    })
                } catch (e: Exception) {
                    Toast.makeText(activity, "Unable to open the dialer", Toast.LENGTH_LONG).show()
                }
                // Runs whether or not starting the dialer threw; a failure is reported to the
                // user first.
                activity.finish()
            }
        }
    }
}
