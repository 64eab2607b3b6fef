/*
 * Routes each LiveData emission to one of the handlers chosen by the integer tag fixed at
 * construction: tags 0 through 24 have their own branch and any other value falls through to a
 * SingleLiveEvent pending check. The two stored arguments are untyped, and each branch casts them
 * and the emitted value to the types its handler needs, so a tag paired with the wrong objects
 * fails with a ClassCastException on the first emission. Most branches delegate to a function on
 * another class. A few inline their logic: copying weight or activation data into ProfileDetails
 * and saving it, re-validating edit forms to toggle a save button, and opening the logging bottom
 * sheet.
 */
package app.callbacks3

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import retrofit2.Response
import elravo.care.R
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.googlefit.GoogleFitSyncingManager
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.logging.logs.weight.LogWeightActivity
import elravo.care.features.magazine.entity.MagazineProgressResponseData
import elravo.care.features.magazine.view.MagazineArticleView
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.network.response.activation.ActivationData
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.mapper.toProfileEntity
import elravo.care.features.settings.network.response.SettingsCompleteDataResponse
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.careTeam.CareTeamActivity
import elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel
import elravo.care.features.settings.view.data.CareTeamItem
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.AddDoctorActivity
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.features.settings.view.detailed.profile.EditProfileActivity
import elravo.care.features.settings.view.detailed.profile.HealthDetailsProfileActivity
import elravo.care.features.settings.view.detailed.profile.ProfileViewModel
import elravo.care.features.settings.view.detailed.reminder.ReminderDisplayNotification
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderListObserver
import elravo.care.features.settings.view.detailed.reminder.bottomsheet.BottomSheetLoggingMain
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.diary.data.LogMainItem
import elravo.care.features.settings.view.mchi.EligibleMemberPolicyListFragment
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.utilities.ProfileUtilitiesFragment
import elravo.care.features.settings.view.you.ProfileYouFragment
import elravo.care.utils.SingleLiveEvent
import elravo.care.utils.getFlagResource
import elravo.care.utils.getLogoMedia
import elravo.care.utils.isValidEmail
import elravo.care.utils.normalizeGender

/**
 * Observer that dispatches each value to one of several callbacks selected by [tag].
 */
class TaggedObserver(
    val secondArg: Any?,
    val firstArg: Any?,
    val tag: Int
) : Observer<Any?> {

    // The first argument is stored as [firstArg] and the live data as [secondArg].
    constructor(firstArg: Any?, liveData: MutableLiveData<*>?, tag: Int) : this(liveData, firstArg, tag)

    /**
     * Generic casts such as MutableLiveData<CareTeamItem?> or ArrayList<LogMainItem> are not
     * checked at runtime, so a wrong element type surfaces only later, where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Any tag outside 0 to 24, negative values included, reaches the else branch, which treats
        // secondArg as a SingleLiveEvent and firstArg as the observer to notify.
        when (tag) {
            // The emitted value is cast as nullable, so a null emission reaches the handler as
            // null instead of throwing; tags 1, 2, 3 and 12 ignore the emitted value entirely.
            0 -> GoogleFitSyncingManager.onDiaryDataFetched(secondArg as MutableLiveData<*>, firstArg as GoogleFitSyncingManager, t as DiaryEntityData?)
            1 -> HomeViewModel.postTargetSuccess(secondArg as HomeViewModel, firstArg as Response<*>)
            2 -> JourneyLevelActivity.finishWithChapterResult(secondArg as JourneyLevelActivity, firstArg as String)
            3 -> HomeFragment.onQuestionnaireSubmitted(secondArg as HomeFragment, firstArg as QuestionaireResponseData)
            4 -> HomeFragment.openLoggingBottomSheet(secondArg as HomeFragment, firstArg as List<*>, t as ClientEntity?)
            5 -> {
                // Unlike the nullable casts elsewhere, the ProfileDetails cast below is non-null,
                // so a null emission throws here.
                val activity = secondArg as LogWeightActivity
                val weightX = firstArg as Ref.DoubleRef
                val details = t as ProfileDetails
                // For example, a shared weight of 72.6 becomes "72.6" and is stored as "72", and
                // 80.0 becomes "80.0" and is stored as "80".
                val weight = weightX.element.toString()
                // Only the whole-number part of the weight is kept
                details.weight = if (weight.contains(".")) weight.split(".")[0] else weight
                // The details object is changed in place before conversion, so whoever else holds
                // this ProfileDetails sees the truncated weight too.
                activity.viewModelObj.updateProfileDetails(details.toProfileEntity())
            }
            6 -> (firstArg as MagazineArticleView).applyProgressData(secondArg as Ref.ObjectRef<String?>, t as MagazineProgressResponseData)
            7 -> OnboardingRepo.onProfileInserted(secondArg as RouteData, firstArg as OnboardingRepo, t as Boolean?)
            8 -> {
                val repo = secondArg as SettingsRepo
                val activationData = firstArg as ActivationData
                val details = t as ProfileDetails
                // Nullable text fields from activation fall back to empty strings, so these
                // ProfileDetails fields never receive null from this branch.
                details.number = activationData.phone ?: ""
                details.isPhoneVerified = activationData.isPhoneVerified
                details.age = activationData.age.toString()
                // The country code is prefixed with a plus sign, so 91 becomes "+91", and the same
                // prefixed string is used to look up the flag resource.
                details.countryCode = "+" + activationData.countryCode
                details.image_url = activationData.imageUrl ?: ""
                val gender = activationData.gender
                // The gender is normalized only when activation supplies one; otherwise it is left
                // empty.
                details.gender = if (gender != null) normalizeGender(gender) else ""
                details.email = activationData.email ?: ""
                details.flag = getFlagResource("+" + activationData.countryCode)
                details.height = activationData.height.toString()
                details.heightUnit = activationData.heightUnit ?: ""
                details.weight = activationData.weight.toString()
                details.weightUnit = activationData.weightUnit ?: ""
                // When pregnancyData is absent, both lmp and edd become empty strings.
                details.lmp = activationData.pregnancyData?.lmp ?: ""
                details.edd = activationData.pregnancyData?.edd ?: ""
                // The timezone and the Google and Apple account fields are copied as they are,
                // with no empty-string fallback.
                details.timezone = activationData.timezone
                details.googleEmail = activationData.googleEmail
                details.googleEmailVerified = activationData.googleEmailVerified
                details.appleEmail = activationData.appleEmail
                details.appleEmailVerified = activationData.appleEmailVerified
                // State, city, language and pregnancy flag are not in this version's ProfileDetails.
                repo.saveProfile(details.toProfileEntity())
            }
            // Both stored arguments are still cast, and the emitted details are saved without
            // being changed.
            9 -> {
                val repo = secondArg as SettingsRepo
                val medicalData = firstArg as SettingsCompleteDataResponse.SettingsData.MedicalData
                val details = t as ProfileDetails
                // The medical fields this tag copied (diagnosis year, allergies, history ...) are
                // not in this version's ProfileDetails or MedicalData; nothing registers this tag.
                repo.saveProfile(details.toProfileEntity())
            }
            // Tags 10 and 24 read the screen from firstArg and the live data from secondArg, the
            // reverse of the layout used by tag 0.
            10 -> CareTeamActivity.handleDoctorDetails(firstArg as CareTeamActivity, secondArg as MutableLiveData<CareTeamItem?>, t as DoctorDetails?)
            // Here secondArg is a String, not a screen or live data.
            11 -> CareTeamViewModel.postCaregiverAdded(secondArg as String, firstArg as CareTeamViewModel, t as Boolean?)
            12 -> CareTeamViewModel.onDoctorInfoMapped(secondArg as Response<*>, firstArg as CareTeamViewModel)
            13 -> {
                // The BooleanRef is shared with the code that created this observer, so clearing
                // it here persists across later emissions; the emitted value itself is never read.
                val skipFirstObserve = secondArg as Ref.BooleanRef
                val activity = firstArg as EditCaregiverActivity
                // The first emission only clears the flag; later ones re-validate the form
                if (!skipFirstObserve.element) {
                    val name = activity.findViewById<EditText>(R.id.etName).text
                    // Each check reads the current text of its field, and the save button is
                    // enabled only if every check passes, in order.
                    if (name.trim().length >= 2) {
                        val relation = activity.findViewById<EditText>(R.id.etRelation).text
                        if (relation.trim().length >= 2) {
                            val email = activity.findViewById<EditText>(R.id.etEmail).text
                            if (email.trim().toString().isValidEmail()) {
                                val number = activity.findViewById<EditText>(R.id.etNumber).text
                                // Together with the next check, this accepts a number whose
                                // trimmed length is 8 to 12 characters, so " 98765432 " passes and
                                // a 13-digit number fails.
                                if (number.trim().length >= 8) {
                                    val numberAgain = activity.findViewById<EditText>(R.id.etNumber).text
                                    if (numberAgain.trim().length <= 12) {
                                        activity.findViewById<TextView>(R.id.tvSave).alpha = 1.0f
                                        activity.findViewById<TextView>(R.id.tvSave).isEnabled = true
                                        // Returning here skips the disable step below, which every
                                        // failed check falls through to.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // A failure at any of the five checks ends up here, dimming the button to 0.3
                    // alpha and disabling it.
                    activity.findViewById<TextView>(R.id.tvSave).alpha = 0.3f
                    activity.findViewById<TextView>(R.id.tvSave).isEnabled = false
                } else {
                    skipFirstObserve.element = false
                }
            }
            14 -> (secondArg as AddDoctorActivity).handleAddDoctorResult(firstArg as String, t as Boolean?)
            15 -> (secondArg as UploadPrescriptionFragment).onDownloadStatus(firstArg as String, t as String?)
            16 -> {
                val skipFirstObserve = secondArg as Ref.BooleanRef
                val activity = firstArg as EditProfileActivity
                // The first emission only clears the flag; later ones re-validate the form
                if (!skipFirstObserve.element) {
                    val name = activity.findViewById<EditText>(R.id.etName).text
                    // A name of at least two trimmed characters is the only required field; the
                    // email decides the rest.
                    if (name.trim().length >= 2) {
                        // An email that is entered must be valid unless it equals the placeholder text
                        if (activity.findViewById<EditText>(R.id.etEmail).text.toString().isNotEmpty()
                            && !activity.findViewById<EditText>(R.id.etEmail).text.toString().isValidEmail()
                            && activity.findViewById<EditText>(R.id.etEmail).text.toString() != activity.getString(R.string.lbl_hide_my_email)
                        ) {
                            // For example, "abc" is non-empty, not a valid email and not the
                            // placeholder text, so it disables saving; an empty field enables it.
                            activity.findViewById<TextView>(R.id.tvSave).alpha = 0.3f
                            activity.findViewById<TextView>(R.id.tvSave).isEnabled = false
                        } else {
                            activity.findViewById<TextView>(R.id.tvSave).alpha = 1.0f
                            activity.findViewById<TextView>(R.id.tvSave).isEnabled = true
                        }
                    } else {
                        activity.findViewById<TextView>(R.id.tvSave).alpha = 0.3f
                        activity.findViewById<TextView>(R.id.tvSave).isEnabled = false
                    }
                } else {
                    skipFirstObserve.element = false
                }
            }
            17 -> {
                val skipFirstObserve = secondArg as Ref.BooleanRef
                val activity = firstArg as HealthDetailsProfileActivity
                // After the first emission, every change enables saving, and nothing in this
                // branch ever disables it again.
                if (!skipFirstObserve.element) {
                    activity.findViewById<TextView>(R.id.tvSave).alpha = 1.0f
                    activity.findViewById<TextView>(R.id.tvSave).isEnabled = true
                } else {
                    skipFirstObserve.element = false
                }
            }
            18 -> (secondArg as ProfileViewModel).handleActivationResponse(firstArg as Response<*>, t as Boolean?)
            19 -> (secondArg as ReminderDisplayNotification).onRemindersLoaded(firstArg as LiveData<ArrayList<ReminderAdapterItem>>, t as ArrayList<ReminderAdapterItem>?)
            20 -> {
                val activity = secondArg as ReminderListActivity
                val logTypeList = firstArg as List<*>
                val client = t as ClientEntity
                // The theme comes from the settings preferences and is used both for the logo
                // lookup and for the bottom sheet.
                val theme = activity.viewModelObj.settingsRepo.get().pref.getSelectedTheme()
                val logo = activity.getLogoMedia(client, theme)
                val path = logo?.path
                // The condition holds only when a logo exists and its path is exactly empty; a
                // null logo or a null path makes the right-hand test false, so those cases take
                // the else branch and pass the client.
                if ((path == null || path.isEmpty()) && logo?.path == "") {
                    // The list must actually be an ArrayList; any other List implementation makes
                    // this cast throw.
                    BottomSheetLoggingMain(activity, logTypeList as ArrayList<LogMainItem>, activity, theme).show()
                } else {
                    BottomSheetLoggingMain(activity, logTypeList as ArrayList<LogMainItem>, client, activity, theme).show()
                }
            }
            21 -> {
                val activity = secondArg as ReminderListActivity
                // Only the item's id is used, and the emitted value is ignored.
                val item = firstArg as ReminderAdapterItem
                // The row's time is gone from the stored reminder; the reminder is read back and
                // sent to the server (ReminderListObserver 5). Each call registers a new observer,
                // tied to the activity's lifecycle.
                activity.viewModelObj.getReminderById(item.id).observe(activity, ReminderListObserver(activity, 5))
            }
            // The emitted member list is cast as non-null, so a null emission throws before the
            // fragment is populated.
            22 -> EligibleMemberPolicyListFragment.populateMembers(secondArg as ArrayList<SettingsItem>, firstArg as EligibleMemberPolicyListFragment, t as List<PolicyMemberEntity>)
            23 -> ProfileUtilitiesFragment.openFaq(secondArg as ProfileUtilitiesFragment, firstArg as String, t as ClientEntity?)
            24 -> ProfileYouFragment.onDoctorDetailsChanged(firstArg as ProfileYouFragment, secondArg as MutableLiveData<*>, t as DoctorDetails?)
            else -> SingleLiveEvent.notifyIfPending(secondArg as SingleLiveEvent<Any?>, firstArg as Observer<in Any?>, t)
        }
    }
}
