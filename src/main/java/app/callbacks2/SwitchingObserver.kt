/*
 * Routes each LiveData emission to one screen chosen by a fixed caseId, so a single Observer type
 * can serve many activities, fragments and bottom sheets. The target is held as Any and cast to
 * the screen class its case expects. The value is cast to that case's payload type before a screen
 * method is called. Several cases ignore the value and only trigger an update on the target.
 * caseId 0 to 24 each select one screen, and any other number falls through to the profile
 * settings case.
 */
package app.callbacks2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import io.realm.Realm
import elravo.care.R
import elravo.care.features.chat.view.CareyFragment
import elravo.care.features.diary.realm.dao.DiaryDao
import elravo.care.features.diary.view.bottomsheets.StreaksDayWiseBottomSheetFragment
import elravo.care.features.diary.view.infusionsite.DispatchingObserver
import elravo.care.features.diary.view.infusionsite.InfusionSiteActivity
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSummaryFragment
import elravo.care.features.home.realm.entity.MagazineEntity
import elravo.care.features.home.view.magazine.HomeFeedMagazineArticleActivity
import elravo.care.features.home.view.medication_survey.MedicationSurveyActivity
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowAttentionActivity
import elravo.care.features.logging.logs.bodymeasurement.ActivityLogHipToWaistRatio
import elravo.care.features.logging.logs.meal.MealSearchActivity
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.view.adapter.SettingsItemListBottomSheet
import elravo.care.features.settings.view.detailed.medicalhistory.AddHospitalisationActivity
import elravo.care.features.settings.view.detailed.medicalhistory.ComorbiditiesActivity
import elravo.care.features.settings.view.detailed.medicalhistory.HospitalisationsListActivity
import elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryFragment
import elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryOtherActivity
import elravo.care.features.settings.view.detailed.medicalhistory.PAHDataActivity
import elravo.care.features.settings.view.detailed.medicalhistory.PreviousConditionsActivity
import elravo.care.features.settings.view.detailed.prescription.PrescriptionActivity
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.features.settings.view.detailed.pump.PumpActivityNonRemodulin
import elravo.care.features.settings.view.detailed.pump.PumpActivityRemodulin
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.mchi.MCHIMemberSummaryActivity
import elravo.care.features.settings.view.mchi.fragments.VerificationPhoneNoFragment
import elravo.care.features.settings.view.settings.ProfileSettingsFragment
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * target and caseId must match: a target of a different class than the one its case casts to
 * throws ClassCastException on the first emission, not at construction.
 */
class SwitchingObserver(
    val target: Any,
    val caseId: Int
) : Observer<Any?> {

    /**
     * Casts to non-null types in cases 4, 9, 10, 12 to 18 and 23 throw if the LiveData emits null,
     * while cases 2, 3, 7, 8 and the catch-all accept null.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            // uncheckedCast takes its type from the called method's parameter, and generic element
            // types are erased, so a mismatched element fails only when that element is read.
            0 -> CareyFragment.onEntriesLoaded(target as CareyFragment, uncheckedCast(value))
            1 -> StreaksDayWiseBottomSheetFragment.onDiaryDataLoaded(target as StreaksDayWiseBottomSheetFragment, uncheckedCast(value))
            2 -> {
                val activity = target as InfusionSiteActivity
                // A null ProfileDetails leaves the navigation host untouched, so no graph is set
                // until details arrive.
                val details = value as ProfileDetails?
                if (details != null) {
                    activity.viewModelObj.currentGender = details.gender
                    val controller = Navigation.findNavController(activity, R.id.infusion_site_host)
                    // The graph is inflated but not yet attached, and each branch below decides
                    // how it reaches the controller.
                    val graph: NavGraph = controller.navInflater.inflate(R.navigation.infusion_site_graph)
                    if (AppFlagsUtil.isDiaryEnabled()) {
                        // use closes the Realm instance once the DAO call returns; the activity is
                        // the lifecycle owner, and DispatchingObserver case 0 gets the unset graph
                        // and its controller.
                        val entries = Realm.getDefaultInstance().use { DiaryDao(it).getLatestInfusionSite() }
                        entries.observe(activity, DispatchingObserver(graph, activity, controller, 0))
                    } else {
                        // With the diary off, the graph always starts at the infusion site
                        // selection screen and is set with no arguments.
                        graph.setStartDestination(R.id.infusionSiteSelectionFragment)
                        controller.setGraph(graph, null)
                    }
                }
            }
            3 -> {
                val fragment = target as InfusionSiteSummaryFragment
                // Only true finishes the host activity; false and null leave the summary open.
                if ((value as Boolean?) == true) {
                    fragment.requireActivity().finish()
                }
            }
            4 -> (target as HomeFeedMagazineArticleActivity).bindArticle(value as MagazineEntity)
            5 -> (target as MedicationSurveyActivity).onMedicationListChanged(uncheckedCast(value))
            // The value is ignored: each emission only calls broadcastRefresh, with the activity
            // as its own argument.
            6 -> (target as BloodSugarLowAttentionActivity).let { it.broadcastRefresh(it) }
            7 -> {
                val activity = target as ActivityLogHipToWaistRatio
                val details = value as ProfileDetails?
                if (details != null) {
                    // Show the body measurement image matching the profile gender; male is the fallback
                    val gender = details.gender
                    val female = activity.findViewById<ConstraintLayout>(R.id.cvMeasureBodyImageFemale)
                    val male = activity.findViewById<ConstraintLayout>(R.id.cvMeasureBodyImageMale)
                    val others = activity.findViewById<ConstraintLayout>(R.id.cvMeasureBodyImageOthers)
                    // Each branch sets all three layouts, so exactly one stays visible across
                    // repeated emissions; for example "o" arriving after "f" hides the female
                    // layout again.
                    when (gender) {
                        "f" -> {
                            female.setVisible()
                            male.setGone()
                            others.setGone()
                        }
                        "o" -> {
                            female.setGone()
                            male.setGone()
                            others.setVisible()
                        }
                        else -> {
                            female.setGone()
                            male.setVisible()
                            others.setGone()
                        }
                    }
                }
            }
            // A null count is passed on unchanged.
            8 -> (target as MealSearchActivity).onDownloadCountChanged(value as Int?)
            // Cases 9, 13, 14 and 24 call a method through the class name, with the screen passed
            // as the first argument instead of being the receiver.
            9 -> BottomSheetPrivacyPolicyTNC.onClientLoaded(target as BottomSheetPrivacyPolicyTNC, value as ClientEntity)
            10 -> {
                val fragment = target as ProfileFragmentWithNavGraph
                val alarm = value as AlarmEntity
                fragment.requireContext()
                alarm.getRequestCode()
            }
            // Like case 6, cases 11 and 19 to 22 ignore the value, so any emission, null included,
            // triggers the call.
            11 -> (target as SettingsItemListBottomSheet).updateSaveButton()
            12 -> (target as AddHospitalisationActivity).populateFields(value as MedicalHistoryEntity)
            13 -> ComorbiditiesActivity.onHistoryLoaded(target as ComorbiditiesActivity, value as MedicalHistoryEntity)
            14 -> HospitalisationsListActivity.onMedicalHistoryChanged(target as HospitalisationsListActivity, value as MedicalHistoryEntity)
            15 -> (target as MedicalHistoryFragment).onMedicalHistoryLoaded(value as MedicalHistoryEntity)
            16 -> (target as MedicalHistoryOtherActivity).populateFields(value as MedicalHistoryEntity)
            17 -> (target as PAHDataActivity).populateViews(value as MedicalHistoryEntity)
            18 -> (target as PreviousConditionsActivity).loadConditions(value as MedicalHistoryEntity)
            19 -> (target as PrescriptionActivity).scheduleRefresh()
            20 -> (target as UploadPrescriptionFragment).updateSubmitState()
            21 -> (target as PumpActivityNonRemodulin).getUserPumpsFromServer()
            22 -> (target as PumpActivityRemodulin).getPumpsFromServer()
            // Both true and false reach onDeactivated, unlike case 3, which acts only on true.
            23 -> (target as MCHIMemberSummaryActivity).onDeactivated(value as Boolean)
            24 -> VerificationPhoneNoFragment.updateMemberList(target as VerificationPhoneNoFragment, uncheckedCast(value))
            else -> {
                // Catch-all: any caseId outside 0 to 24, negative numbers included, lands here,
                // and a null ClientEntity is passed through.
                ProfileSettingsFragment.applyClientSupportInfo(target as ProfileSettingsFragment, value as ClientEntity?)
            }
        }
    }

    // Lets collection values take the element type the receiving method expects
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
