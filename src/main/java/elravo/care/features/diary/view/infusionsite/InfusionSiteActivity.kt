package elravo.care.features.diary.view.infusionsite

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import app.callbacks2.SwitchingObserver
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.PreferenceConstants
import elravo.care.utils.PreferenceHelper

@AndroidEntryPoint
class InfusionSiteActivity : Hilt_InfusionSiteActivity<InfusionSiteViewModel>() {


    val viewModelObj: InfusionSiteViewModel by viewModels()

    companion object {
        private const val TAG = "InfusionSiteActivity"
    }

    override fun getLayoutId() = R.layout.activity_infusion_container

    /**
     * Back first pops the nav host's own stack; only when nothing is left to pop does it close the
     * activity.
     */
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.infusion_site_host)
        if (!navController.popBackStack()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every profile emission rewrites the stored language and country code, so saved
        // preferences follow the latest profile.
        viewModelObj.getProfileDetails().observe(this) {
            PreferenceHelper.defaultPrefs(this).encode(PreferenceConstants.LANGUAGE_NAME, it?.motherTongue)
            PreferenceHelper.defaultPrefs(this).encode(PreferenceConstants.COUNTRY_CODE, it?.countryCode)
        }
        // The profile's gender picks the body map; the graph then starts at the body map, or at the reason
        // screen for a change of the site in the diary (SwitchingObserver 2, DispatchingObserver 0).
        viewModelObj.getProfileDetails().observe(this, SwitchingObserver(this, 2))
    }
}
