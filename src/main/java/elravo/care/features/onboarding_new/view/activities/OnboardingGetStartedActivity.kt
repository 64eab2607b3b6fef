/*
 * Start reads the onboarding status saved in preferences at the moment it is pressed, turns it
 * into a RouteData entry, opens OnboardingMainActivity at that route and closes this screen.
 */
package elravo.care.features.onboarding_new.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import elravo.care.R
import elravo.care.features.onboarding.data.RouteData

/**
 * The get-started screen the activation screen goes back to: Start opens onboarding at the route
 * stored for the patient.
 */
class OnboardingGetStartedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_get_started)
        findViewById<TextView>(R.id.tvStart).setOnClickListener {
            val stored = elravo.care.preferences.ElravoPreferences().getOnboardingStatus()
            // The stored text must equal an enum name exactly; a null, empty or unknown value
            // falls back to RouteData.NIL, so no exception is thrown the way valueOf would throw
            // one.
            val route = RouteData.values().firstOrNull { it.name == stored } ?: RouteData.NIL
            startActivity(OnboardingMainActivity.newIntent(this, route, false))
            // Finishing takes this screen off the back stack, so Back from onboarding does not
            // return to it.
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingGetStartedActivity::class.java)
    }
}
