/*
 * Runs a member phone-number and OTP verification flow inside one navigation host. A caller builds
 * the launch Intent with createIntent. onCreate sets the saved night mode, reads the extras and
 * passes them as start arguments to the inflated navigation graph. While the activity is resumed,
 * a destination listener updates the shared title and progress bar for each step. The
 * verifyingSelfNumber flag read in onCreate picks the title wording on the phone step.
 */
package elravo.care.features.settings.view.mchi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import java.util.Objects
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.ThemeEnum

class MemberVerificationActivity : Hilt_MemberVerificationActivity<SettingsViewModel>() {
    /**
     * Assigned in onCreate, which always runs before onResume and onPause use it.
     */
    private lateinit var controller: NavController

    private var verifyingSelfNumber = false

    val viewModelObj: SettingsViewModel by viewModels()
    /**
     * Kept in a field so that the same listener instance added in onResume can be removed in
     * onPause.
     */
    private val destinationChangeListener =
        NavController.OnDestinationChangedListener { controller, destination, _ ->
            updateTitleForDestination(controller, destination)
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_verification_mt
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply theme before any view inflation
        Objects.toString(theme)
        // If the stored value matches none of the three branches, the existing default night mode
        // is left unchanged.
        when (ElravoPreferences().selectedTheme2) {
            ThemeEnum.Auto.value -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            ThemeEnum.Light.value -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeEnum.Dark.value -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        super.onCreate(savedInstanceState)

        val customerId = intent.getStringExtra("customerId")
        val policyNumber = intent.getStringExtra("policyNumber")
        // Missing name, phone and country code become empty strings, while customerId and
        // policyNumber stay nullable and go into the bundle as null.
        val memberName =
            intent.getStringExtra("memberName") ?: ""
        val phoneNo = intent.getStringExtra("phoneNo") ?: ""
        val countryCode =
            intent.getStringExtra("countryCode") ?: ""
        // A missing or null flag reads back as false, so the phone step then shows the add-member
        // title.
        verifyingSelfNumber = intent.getBooleanExtra("verifyingSelfNumber", false)

        // Initialize NavHost and Graph
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        // The graph is inflated separately so that it can be set together with its start arguments
        // instead of through the layout.
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.mchi_verify_graph)
        controller = navHostFragment.navController

        // pass arguments to set graph
        val bundle = bundleOf(
            "customerId" to customerId,
            "policyNumber" to policyNumber
        )
        bundle.putString("memberName", memberName)
        bundle.putString("phoneNo", phoneNo)
        bundle.putString("countryCode", countryCode)
        bundle.putBoolean("verifyingSelfNumber", verifyingSelfNumber)
        // The bundle becomes the start destination's arguments, which is how the fragments receive
        // the extras.
        controller.setGraph(graph, bundle)
    }

    override fun onPause() {
        controller.removeOnDestinationChangedListener(destinationChangeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        controller.addOnDestinationChangedListener(destinationChangeListener)
    }

    fun updateTitleForDestination(
        controller: NavController,
        destination: NavDestination
    ) {
        // Matches the destination label from the navigation graph as an exact string. Any other
        // label leaves the title and progress unchanged.
        when (destination.label) {

            "VerificationPhoneNoFragment" -> {
                // Both branches set progress to 25, and only the title text differs.
                if (verifyingSelfNumber) {
                    this.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.link_with_existing_account)
                    this.findViewById<ProgressBar>(R.id.pbOnboarding).progress = 25
                } else {
                    this.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_add_member_to_switch_reg)
                    this.findViewById<ProgressBar>(R.id.pbOnboarding).progress = 25
                }
            }

            "VerificationOTPFragment" -> {
                this.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_otp_verification_two)
                // The OTP step reports 50, so the bar moves from 25 to 50 when navigating from the
                // phone step.
                this.findViewById<ProgressBar>(R.id.pbOnboarding).progress = 50
            }
        }
    }

    companion object {
        /**
         * The extra keys here must match the strings onCreate reads, because a mismatched key
         * silently falls back to null, an empty string or false.
         */
        fun createIntent(
            context: Context,
            customerId: String?,
            memberName: String,
            policyNumber: String?,
            therapyName: String,
            phoneNo: String?,
            countryCode: String?,
            verifyingSelfNumber: Boolean?
        ): Intent {
            val intent = Intent(context, MemberVerificationActivity::class.java)
            intent.putExtra("customerId", customerId)
            intent.putExtra("memberName", memberName)
            intent.putExtra("policyNumber", policyNumber)
            intent.putExtra("therapyName", therapyName)
            intent.putExtra("phoneNo", phoneNo)
            intent.putExtra("countryCode", countryCode)
            intent.putExtra("verifyingSelfNumber", verifyingSelfNumber)
            return intent
        }
    }
}
