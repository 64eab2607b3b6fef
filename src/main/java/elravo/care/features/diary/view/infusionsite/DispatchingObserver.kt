package elravo.care.features.diary.view.infusionsite

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding_new.view.fragments.OnboardingPhoneNoFragment
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.realm.entity.PrescriptionEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.careTeam.CareTeamActivity
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.profile.bottomsheets.SocialLoginBottomSheet
import elravo.care.features.settings.view.mchi.fragments.VerificationPhoneNoFragment
import elravo.care.features.settings.view.you.ProfileYouFragment
import elravo.care.utils.Resource
import elravo.care.utils.enableWithColor
import elravo.care.utils.showToast

class DispatchingObserver(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val navGraph = first as NavGraph
                val activity = second as InfusionSiteActivity
                val navController = third as androidx.navigation.NavController
                val entity = o as DiaryConsolidatedEntity?
                if (entity == null) {
                    navGraph.setStartDestination(2131363011)
                } else {
                    val viewModel = activity.viewModelObj
                    val siteId = entity.infusion_site!!
                    // Body drawable of the site, depending on the gender ("m", "f" or "o")
                    var resId = -1
                    when (activity.viewModelObj.currentGender) {
                        "m" -> resId = when (siteId) {
                            "thigh_rear_right" -> 2131231865
                            "thigh_front_left" -> 2131231874
                            "lower_flank_left" -> 2131231850
                            "thigh_front_right" -> 2131231880
                            "abdomen_left" -> 2131231871
                            "abdomen_right" -> 2131231877
                            "upper_arm_rear_left" -> 2131231856
                            "upper_bottocks_right" -> 2131231859
                            "upper_buttocks_left" -> 2131231847
                            "upper_arm_rear_right" -> 2131231868
                            "lower_flank_right" -> 2131231862
                            "thigh_rear_left" -> 2131231853
                            else -> -1
                        }
                        "f" -> resId = when (siteId) {
                            "thigh_rear_right" -> 2131231829
                            "thigh_front_left" -> 2131231838
                            "lower_flank_left" -> 2131231814
                            "thigh_front_right" -> 2131231844
                            "abdomen_left" -> 2131231835
                            "abdomen_right" -> 2131231841
                            "upper_arm_rear_left" -> 2131231820
                            "upper_bottocks_right" -> 2131231823
                            "upper_buttocks_left" -> 2131231811
                            "upper_arm_rear_right" -> 2131231832
                            "lower_flank_right" -> 2131231826
                            "thigh_rear_left" -> 2131231817
                            else -> -1
                        }
                        "o" -> resId = when (siteId) {
                            "thigh_rear_right" -> 2131231902
                            "thigh_front_left" -> 2131231911
                            "lower_flank_left" -> 2131231887
                            "thigh_front_right" -> 2131231917
                            "abdomen_left" -> 2131231908
                            "abdomen_right" -> 2131231914
                            "upper_arm_rear_left" -> 2131231893
                            "upper_bottocks_right" -> 2131231896
                            "upper_buttocks_left" -> 2131231884
                            "upper_arm_rear_right" -> 2131231905
                            "lower_flank_right" -> 2131231899
                            "thigh_rear_left" -> 2131231890
                            else -> -1
                        }
                    }
                    var details: InfusionSiteViewModel.InfusionSiteDetails? = null
                    when (siteId) {
                        "thigh_rear_right" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.thigh),
                            activity.getString(R.string.right),
                            resId
                        )
                        "lower_flank_left" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.lower_flank),
                            activity.getString(R.string.left),
                            resId
                        )
                        "thigh_front_left" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.front),
                            activity.getString(R.string.thigh),
                            activity.getString(R.string.left),
                            resId
                        )
                        "upper_arm_rear_right" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.upper_arm),
                            activity.getString(R.string.right),
                            resId
                        )
                        "lower_flank_right" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.lower_flank),
                            activity.getString(R.string.right),
                            resId
                        )
                        "upper_arm_rear_left" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.upper_arm),
                            activity.getString(R.string.left),
                            resId
                        )
                        "abdomen_right" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.front),
                            activity.getString(R.string.abdomen),
                            activity.getString(R.string.right),
                            resId
                        )
                        "thigh_front_right" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.front),
                            activity.getString(R.string.thigh),
                            activity.getString(R.string.right),
                            resId
                        )
                        "thigh_rear_left" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.thigh),
                            activity.getString(R.string.left),
                            resId
                        )
                        "upper_bottocks_right" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.buttock),
                            activity.getString(R.string.right),
                            resId
                        )
                        "upper_buttocks_left" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.rear),
                            activity.getString(R.string.buttock),
                            activity.getString(R.string.left),
                            resId
                        )
                        "abdomen_left" -> details = InfusionSiteViewModel.InfusionSiteDetails(
                            activity.getString(R.string.front),
                            activity.getString(R.string.abdomen),
                            activity.getString(R.string.left),
                            resId
                        )
                    }
                    if (details != null) {
                        activity.viewModelObj.previousInfusionSiteDetails = details
                    }
                    // A change: the reason screen (2131363008) shows first, over the body map it returns to once a
                    // reason is picked; the new log goes on through the reminder screen, which logs it, to the summary.
                    navGraph.setStartDestination(2131363011)
                    navController.setGraph(navGraph, null)
                    navController.navigate(2131363008)
                    return
                }
                navController.setGraph(navGraph, null)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (first as InfusionSiteViewModel)
                    .handleUploadResult(
                        second as elravo.care.features.settings.realm.entity.FileEntity,
                        third as java.util.ArrayList<FileEntity>,
                        o as elravo.care.utils.Resource<*>?
                    )
            }
            2 -> {
                HomeFragment.refreshJourneyStatus(
                        first as elravo.care.features.home.view.homefeed.fragments.HomeFragment,
                        second as String, third as String,
                        o as Triple<*, *, *>)
            }
            3 -> {
                val tx_phNum = this.first as String
                val tx_countryCode = this.second as String
                val phoneNoFrag = this.third as OnboardingPhoneNoFragment
                val result = o as TwilioAuthData?
                try {
                    if (result != null && result.isSuccess) {
                        val bundle = bundleOf(
                            Pair("OTP", result.otp),
                            Pair("PHONE", tx_phNum),
                            Pair("COUNTRYCODE", tx_countryCode)
                        )
                        phoneNoFrag.findNavController().navigate(
                            2131363594,
                            bundle,
                            null
                        )
                    } else {
                        showToast(phoneNoFrag.getString(R.string.error_invalid_mobile_number), 0)
                    }
                    phoneNoFrag.requireView()
                        .findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(
                            phoneNoFrag.requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            2131100386
                        )
                } catch (e: Exception) {
                    val view = phoneNoFrag.view
                    val tvStart = view?.findViewById<TextView>(R.id.tvStart)
                    val progress = view?.findViewById<ProgressBar>(R.id.progressUpdate)
                    if (tvStart != null && progress != null) {
                        tvStart.enableWithColor(progress, 2131100386)
                    }
                }
            }
            4 -> {
                SettingsRepo
                    .onPrescriptionDeleted(
                        first as elravo.care.features.settings.repo.SettingsRepo,
                        second as String, third as androidx.lifecycle.MutableLiveData<*>
                    )
            }
            5 -> {
                (first as SettingsViewModel)
                    .handleFileUploadResult(
                        second as elravo.care.features.settings.realm.entity.FileEntity,
                        third as elravo.care.features.settings.realm.entity.PrescriptionEntity,
                        o as Resource<*>
                    )
            }
            6 -> {
                CareTeamActivity
                    .handleCaregiverDetails(
                        first as CareTeamActivity,
                        second as androidx.lifecycle.LiveData<*>,
                        third as androidx.lifecycle.MutableLiveData<*>,
                        o as CareGiverDetails
                    )
            }
            7 -> {
                PrescriptionViewModel
                    .onFileUploadResult(
                        first as PrescriptionViewModel,
                        second as FileEntity,
                        third as PrescriptionEntity,
                        o as Resource<*>
                    )
            }
            8 -> {
                (first as SocialLoginBottomSheet)
                    .notifyLoginSuccess(
                        second as String, third as String
                    )
            }
            9 -> {
                (third as VerificationPhoneNoFragment)
                    .handleOtpResponse(
                        first as String, second as String,
                        o as TwilioAuthData
                    )
            }
            10 -> {
                ProfileYouFragment
                    .onUserDetailsLoaded(
                        first as ProfileYouFragment,
                        second as String, third as String,
                        o as List<*>
                    )
            }
            else -> {
                ProfileYouFragment
                    .onCaregiverDetailsChanged(
                        first as ProfileYouFragment,
                        second as androidx.lifecycle.LiveData<*>,
                        third as androidx.lifecycle.MutableLiveData<*>,
                        o as CareGiverDetails
                    )
            }
        }
    }
}
