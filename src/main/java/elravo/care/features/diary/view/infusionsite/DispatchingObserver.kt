/*
 * Routes each LiveData emission to one of several screen handlers, chosen by the fixed `kind` code
 * it was built with. The three constructor slots hold whatever context that handler needs, and
 * each branch casts them, and the emitted value, to its own expected types. Kind 0 picks how the
 * infusion-site flow opens and stores the details of the previous site. Kind 3 handles a
 * phone-number verification result. The other kinds pass their slots straight to handlers on other
 * classes. No state is kept between calls, so a wrong pairing of `kind` and slots only fails with
 * a ClassCastException on the first emission.
 */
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

/**
 * The meaning of `first`, `second` and `third` depends entirely on `kind`. Codes 0 to 10 each have
 * their own branch, and any other value, negative or large, falls to the caregiver handler of
 * ProfileYouFragment in the else branch.
 */
class DispatchingObserver(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Observer<Any?> {
    /**
     * Runs once per emission of the observed LiveData and recasts the slots every time, so the
     * same instance can be attached to one source and fire many times.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a NavGraph, an InfusionSiteActivity and a NavController in that
                // order, and the emitted value is a nullable DiaryConsolidatedEntity.
                val navGraph = first as NavGraph
                val activity = second as InfusionSiteActivity
                val navController = third as androidx.navigation.NavController
                // A null entity means there is no earlier entry, so the flow opens on the
                // selection screen and control drops through to the single setGraph call after
                // this if/else.
                val entity = o as DiaryConsolidatedEntity?
                if (entity == null) {
                    navGraph.setStartDestination(R.id.infusionSiteSelectionFragment)
                } else {
                    val viewModel = activity.viewModelObj
                    // A non-null entity must carry a non-null infusion_site, or this `!!` throws a
                    // NullPointerException before any navigation happens.
                    val siteId = entity.infusion_site!!
                    // Body drawable of the site, depending on the gender ("m", "f" or "o")
                    var resId = -1
                    // The drawable is picked by gender first and then by site. For example, gender
                    // "f" with site "abdomen_left" gives infusion_body_f_abdomen_left. A gender
                    // other than "m", "f" or "o", or an unlisted site, leaves resId at -1, and
                    // that -1 is still passed into the details below.
                    when (activity.viewModelObj.currentGender) {
                        "m" -> resId = when (siteId) {
                            "thigh_rear_right" -> R.drawable.infusion_body_m_thigh_rear_right
                            "thigh_front_left" -> R.drawable.infusion_body_m_thigh_front_left
                            "lower_flank_left" -> R.drawable.infusion_body_m_lower_flank_left
                            "thigh_front_right" -> R.drawable.infusion_body_m_thigh_front_right
                            "abdomen_left" -> R.drawable.infusion_body_m_abdomen_left
                            "abdomen_right" -> R.drawable.infusion_body_m_abdomen_right
                            "upper_arm_rear_left" -> R.drawable.infusion_body_m_upper_arm_rear_left
                            "upper_bottocks_right" -> R.drawable.infusion_body_m_upper_buttocks_right
                            "upper_buttocks_left" -> R.drawable.infusion_body_m_upper_buttocks_left
                            "upper_arm_rear_right" -> R.drawable.infusion_body_m_upper_arm_rear_right
                            "lower_flank_right" -> R.drawable.infusion_body_m_lower_flank_right
                            "thigh_rear_left" -> R.drawable.infusion_body_m_thigh_rear_left
                            else -> -1
                        }
                        "f" -> resId = when (siteId) {
                            "thigh_rear_right" -> R.drawable.infusion_body_f_thigh_rear_right
                            "thigh_front_left" -> R.drawable.infusion_body_f_thigh_front_left
                            "lower_flank_left" -> R.drawable.infusion_body_f_lower_flank_left
                            "thigh_front_right" -> R.drawable.infusion_body_f_thigh_front_right
                            "abdomen_left" -> R.drawable.infusion_body_f_abdomen_left
                            "abdomen_right" -> R.drawable.infusion_body_f_abdomen_right
                            "upper_arm_rear_left" -> R.drawable.infusion_body_f_upper_arm_rear_left
                            "upper_bottocks_right" -> R.drawable.infusion_body_f_upper_buttocks_right
                            "upper_buttocks_left" -> R.drawable.infusion_body_f_upper_buttocks_left
                            "upper_arm_rear_right" -> R.drawable.infusion_body_f_upper_arm_rear_right
                            "lower_flank_right" -> R.drawable.infusion_body_f_lower_flank_right
                            "thigh_rear_left" -> R.drawable.infusion_body_f_thigh_rear_left
                            else -> -1
                        }
                        "o" -> resId = when (siteId) {
                            "thigh_rear_right" -> R.drawable.infusion_body_o_thigh_rear_right
                            "thigh_front_left" -> R.drawable.infusion_body_o_thigh_front_left
                            "lower_flank_left" -> R.drawable.infusion_body_o_lower_flank_left
                            "thigh_front_right" -> R.drawable.infusion_body_o_thigh_front_right
                            "abdomen_left" -> R.drawable.infusion_body_o_abdomen_left
                            "abdomen_right" -> R.drawable.infusion_body_o_abdomen_right
                            "upper_arm_rear_left" -> R.drawable.infusion_body_o_upper_arm_rear_left
                            "upper_bottocks_right" -> R.drawable.infusion_body_o_upper_buttocks_right
                            "upper_buttocks_left" -> R.drawable.infusion_body_o_upper_buttocks_left
                            "upper_arm_rear_right" -> R.drawable.infusion_body_o_upper_arm_rear_right
                            "lower_flank_right" -> R.drawable.infusion_body_o_lower_flank_right
                            "thigh_rear_left" -> R.drawable.infusion_body_o_thigh_rear_left
                            else -> -1
                        }
                    }
                    // Each of the twelve known site ids maps to a side (front or rear), a body
                    // part and a left/right label from string resources, plus the drawable found
                    // above. For example, "lower_flank_left" gives rear, lower_flank and left.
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
                    // For an unlisted site id, details stays null and the view model keeps
                    // whatever previousInfusionSiteDetails it already held.
                    if (details != null) {
                        activity.viewModelObj.previousInfusionSiteDetails = details
                    }
                    // A change: the reason screen (infusionSitePreviousSelectedFragment) shows first, over the body map it returns to once a
                    // reason is picked; the new log goes on through the reminder screen, which logs it, to the summary.
                    navGraph.setStartDestination(R.id.infusionSiteSelectionFragment)
                    // The start destination has to be set before setGraph, because the controller
                    // reads it when the graph is attached. The graph also has to be attached
                    // before navigate, so that the fragment id can be resolved inside it.
                    navController.setGraph(navGraph, null)
                    navController.navigate(R.id.infusionSitePreviousSelectedFragment)
                    // The early return skips the second setGraph below, which would set the graph
                    // again after the navigate call has already pushed the previous-site screen.
                    return
                }
                // Only the null-entity path reaches this line.
                navController.setGraph(navGraph, null)
            }
            1 -> {
                // Kind 1 hands its slots to the view model's upload handler. Here the emitted
                // Resource may be null, unlike kinds 5 and 7.
                @Suppress("UNCHECKED_CAST")
                (first as InfusionSiteViewModel)
                    .handleUploadResult(
                        second as elravo.care.features.settings.realm.entity.FileEntity,
                        third as java.util.ArrayList<FileEntity>,
                        o as elravo.care.utils.Resource<*>?
                    )
            }
            2 -> {
                // Kind 2 calls a handler reached through the HomeFragment class, passing the
                // fragment instance itself as its first argument. The emitted value must be a
                // Triple.
                HomeFragment.refreshJourneyStatus(
                        first as elravo.care.features.home.view.homefeed.fragments.HomeFragment,
                        second as String, third as String,
                        o as Triple<*, *, *>)
            }
            3 -> {
                // Kind 3 expects the phone number, then the country code, then the fragment, and
                // the emitted value is a nullable TwilioAuthData.
                val tx_phNum = this.first as String
                val tx_countryCode = this.second as String
                val phoneNoFrag = this.third as OnboardingPhoneNoFragment
                val result = o as TwilioAuthData?
                try {
                    // A null result and a result whose isSuccess is false are treated the same
                    // way: both show the invalid-mobile-number toast instead of navigating.
                    if (result != null && result.isSuccess) {
                        // The OTP screen receives the OTP, the phone number and the country code
                        // under these three bundle keys.
                        val bundle = bundleOf(
                            Pair("OTP", result.otp),
                            Pair("PHONE", tx_phNum),
                            Pair("COUNTRYCODE", tx_countryCode)
                        )
                        phoneNoFrag.findNavController().navigate(
                            R.id.nav_otp_verification,
                            bundle,
                            null
                        )
                    } else {
                        showToast(phoneNoFrag.getString(R.string.error_invalid_mobile_number), 0)
                    }
                    // The start button is re-enabled, and the progress bar passed to
                    // enableWithColor, on both the success and failure paths. requireView throws
                    // IllegalStateException if the fragment's view no longer exists, which sends
                    // control into the catch block.
                    phoneNoFrag.requireView()
                        .findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(
                            phoneNoFrag.requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                            R.color.text_selected
                        )
                } catch (e: Exception) {
                    // The catch block reads the nullable view instead, so when the view is gone
                    // the button update is simply skipped. It also catches an exception from
                    // navigate and still restores the button when the view exists.
                    val view = phoneNoFrag.view
                    val tvStart = view?.findViewById<TextView>(R.id.tvStart)
                    val progress = view?.findViewById<ProgressBar>(R.id.progressUpdate)
                    if (tvStart != null && progress != null) {
                        tvStart.enableWithColor(progress, R.color.text_selected)
                    }
                }
            }
            4 -> {
                // Kind 4 ignores the emitted value, so any emission, including null, triggers the
                // deletion handler. The repo instance is passed explicitly to a call made through
                // the SettingsRepo class.
                SettingsRepo
                    .onPrescriptionDeleted(
                        first as elravo.care.features.settings.repo.SettingsRepo,
                        second as String, third as androidx.lifecycle.MutableLiveData<*>
                    )
            }
            // Kind 5 casts the emitted value to a non-null Resource, so a null emission throws a
            // NullPointerException here instead of reaching the handler.
            5 -> {
                (first as SettingsViewModel)
                    .handleFileUploadResult(
                        second as elravo.care.features.settings.realm.entity.FileEntity,
                        third as elravo.care.features.settings.realm.entity.PrescriptionEntity,
                        o as Resource<*>
                    )
            }
            6 -> {
                // Kind 6 passes the activity, a LiveData and a MutableLiveData along with the
                // emitted CareGiverDetails, and the value must not be null.
                CareTeamActivity
                    .handleCaregiverDetails(
                        first as CareTeamActivity,
                        second as androidx.lifecycle.LiveData<*>,
                        third as androidx.lifecycle.MutableLiveData<*>,
                        o as CareGiverDetails
                    )
            }
            7 -> {
                // Kind 7 has the same slot shape as kind 5, a file and a prescription plus a
                // non-null Resource, but calls a handler reached through the PrescriptionViewModel
                // class.
                PrescriptionViewModel
                    .onFileUploadResult(
                        first as PrescriptionViewModel,
                        second as FileEntity,
                        third as PrescriptionEntity,
                        o as Resource<*>
                    )
            }
            // Kind 8 ignores the emitted value and fires the login notification with the two
            // strings on every emission.
            8 -> {
                (first as SocialLoginBottomSheet)
                    .notifyLoginSuccess(
                        second as String, third as String
                    )
            }
            // Kind 9 orders its slots differently from kind 3: the fragment is in the third slot
            // and the two strings in the first two. The emitted TwilioAuthData must not be null.
            9 -> {
                (third as VerificationPhoneNoFragment)
                    .handleOtpResponse(
                        first as String, second as String,
                        o as TwilioAuthData
                    )
            }
            10 -> {
                // Kind 10 requires the emitted value to be a List, with element types unchecked.
                // The fragment instance is passed explicitly to a call made through the
                // ProfileYouFragment class.
                ProfileYouFragment
                    .onUserDetailsLoaded(
                        first as ProfileYouFragment,
                        second as String, third as String,
                        o as List<*>
                    )
            }
            else -> {
                // The else branch has the same slot shape as kind 6 but calls into
                // ProfileYouFragment. Any unknown code ends up here and fails on the first cast
                // unless its slots happen to match.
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
