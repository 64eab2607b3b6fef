/*
 * Gives each screen the dependencies it shares with the rest of the app, reading them from the
 * singleton component that this activity-level component was built on. Every inject method that
 * takes a parameter writes the same three members into its target, in a fixed order: a newly built
 * ElravoPreferences, a DoubleCheck.lazy wrapper around the scheduler provider, and an API object
 * fetched at once. The component keeps the singleton and activity-retained components it was
 * given. It forwards both to the ViewModel factory builder, and forwards both plus itself to the
 * fragment builder. Nothing here stores the injected values, so what each call produces belongs
 * only to the target it was given.
 */
package elravo.care

import com.google.common.collect.ImmutableSet

import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck

import elravo.care.features.chat.view.ChatActivity
import elravo.care.features.chat.view.WebviewActivity
import elravo.care.features.chat.view.chat.ChatGroupListingActivity
import elravo.care.features.chat.view.preview.PreviewActivityHorizontal
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.diary.view.InsightsDetailsActivity
import elravo.care.features.diary.view.infusionsite.InfusionSiteActivity
import elravo.care.features.home.view.aqi.AQIActivity
import elravo.care.features.home.view.faq.FAQActivity
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.homefeed.ChapterUnlockActivity
import elravo.care.features.home.view.homefeed.DailyGoalsCompletedActivity
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.features.home.view.lessons.LessonActivity
import elravo.care.features.home.view.lessons.LessonAudioActivity
import elravo.care.features.home.view.lessons.LessonAudioPortraitActivity
import elravo.care.features.home.view.lessons.LessonVideoActivity
import elravo.care.features.home.view.lessons.LessonVideoPortraitActivity
import elravo.care.features.home.view.magazine.HomeFeedMagazineArticleActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.home.view.medication_survey.MedicationSurveyActivity
import elravo.care.features.home.view.quiz.QuizActivity
import elravo.care.features.home.view.quiz.QuizFrontActivity
import elravo.care.features.logging.insights.CareyInsightActivity
import elravo.care.features.logging.insights.CareyInsightActivityFerrerAE
import elravo.care.features.logging.insights.InsightsChatActivity
import elravo.care.features.logging.logs.activity.ActivityLogActivity
import elravo.care.features.logging.logs.activity.ActivityLogListingActivity
import elravo.care.features.logging.logs.bloodpressure.BloodPressureLoggingActivity
import elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity
import elravo.care.features.logging.logs.bloodsugar.LogBloodSugarActivity
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowActivity
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowAttentionActivity
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowTimerActivity
import elravo.care.features.logging.logs.bodymeasurement.ActivityLogHipToWaistRatio
import elravo.care.features.logging.logs.bodymeasurement.bodytemperature.ActivityLogBodyTemperature
import elravo.care.features.logging.logs.labreport.LabReportLogActivity
import elravo.care.features.logging.logs.labreport.activities.LogLabReportGenericActivity
import elravo.care.features.logging.logs.labreport.activities.cbc.LabReportCBCListActivity
import elravo.care.features.logging.logs.meal.MealLogActivity
import elravo.care.features.logging.logs.meal.MealSearchActivity
import elravo.care.features.logging.logs.peakflow.PeakFlowLogActivity
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.logging.logs.water.LogWaterActivity
import elravo.care.features.logging.logs.weight.LogWeightActivity
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.features.onboarding.view.detailedView.activation.OnboardingActivationCodeActivity
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity
import elravo.care.features.onboarding_new.view.activities.ActivationScreenActivity
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.features.onboarding_new.view.activities.TrialExpiredActivity
import elravo.care.features.settings.view.detailed.LoginSecurityActivity
import elravo.care.features.settings.view.detailed.solmeLia.AEEditableQuestionActivity
import elravo.care.features.settings.view.detailed.solmeLia.AEMultipleOptionQuestionActivity
import elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaActivity
import elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaSummaryActivity
import elravo.care.features.settings.view.detailed.appDetails.RewardsWebviewActivity
import elravo.care.features.settings.view.detailed.careTeam.CareTeamActivity
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.AddDoctorActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.DoctorActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.DoctorScanActivity
import elravo.care.features.settings.view.detailed.googlefit.GoogleFitConnectionActivity
import elravo.care.features.settings.view.detailed.medicalhistory.AddHospitalisationActivity
import elravo.care.features.settings.view.detailed.medicalhistory.ComorbiditiesActivity
import elravo.care.features.settings.view.detailed.medicalhistory.HospitalisationsListActivity
import elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryOtherActivity
import elravo.care.features.settings.view.detailed.medicalhistory.PAHDataActivity
import elravo.care.features.settings.view.detailed.medicalhistory.PreviousConditionsActivity
import elravo.care.features.settings.view.detailed.medication.AddMedicationActivity
import elravo.care.features.settings.view.detailed.medication.MedicationActivityNonRemodulin
import elravo.care.features.settings.view.detailed.medication.MedicationActivityRemodulin
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.EditBAIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.EditCapsuleActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.EditDPIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.DPIMULTIHALERActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.EditDPIMULTIHALERActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.DPIREVOLIZERActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.EditDPIREVOLIZERActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.DPIROTAHALERActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.EditDPIROTAHALERActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.EditInjectableActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.EditInsulinActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.EditMDIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.EditNasalSprayActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.EditNebulizerActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.EditOintmentActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.EditSyrupActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.EditTabletActivity
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletActivity
import elravo.care.features.settings.view.detailed.prescription.PrescriptionActivity
import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.features.settings.view.detailed.profile.EditProfileActivity
import elravo.care.features.settings.view.detailed.profile.HealthDetailsProfileActivity
import elravo.care.features.settings.view.detailed.progress.ProfileProgressActivity
import elravo.care.features.settings.view.detailed.pump.AddPumpActivity
import elravo.care.features.settings.view.detailed.pump.CameraActivityPump
import elravo.care.features.settings.view.detailed.pump.GalleryFileSelectionActivityPump
import elravo.care.features.settings.view.detailed.pump.ImagePreviewActivity
import elravo.care.features.settings.view.detailed.pump.PumpActivityNonRemodulin
import elravo.care.features.settings.view.detailed.pump.PumpActivityRemodulin
import elravo.care.features.settings.view.detailed.pump.SelectCurrentPumpActivity
import elravo.care.features.settings.view.detailed.reminder.AddReminderActivity
import elravo.care.features.settings.view.detailed.reminder.ReminderDisplayNotification
import elravo.care.features.settings.view.detailed.reminder.ReminderListActivity
import elravo.care.features.settings.view.detailed.subscription.SubscriptionProfileActivity
import elravo.care.features.settings.view.detailed.triggers.TriggersActivity
import elravo.care.features.settings.view.mchi.MCHIMemberDMPActivity
import elravo.care.features.settings.view.mchi.MCHIMemberGraphActivity
import elravo.care.features.settings.view.mchi.MCHIMemberSummaryActivity
import elravo.care.features.settings.view.mchi.MemberVerificationActivity
import elravo.care.preferences.ElravoPreferences

/**
 * Holds the singleton and activity-retained components by reference. Every provider read in the
 * inject methods comes from singletonCImpl. The inject methods never read activityRetainedCImpl;
 * it is only handed on to the ViewModel and fragment builders, so every child component built from
 * this instance gets the same pair of parents.
 */
internal class `DaggerElravoApp_HiltComponents_SingletonC$ActivityCImpl` internal constructor(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ElravoApp_HiltComponents.ActivityC() {
    /**
     * Sets the pattern the other inject methods repeat. The target is written field by field and
     * nothing is returned, so the activity instance itself carries the results. Calling this twice
     * on one instance replaces all three members with new objects and drops the earlier lazy
     * wrapper, along with anything it had cached.
     */
    override fun inject(activity: NasalSprayActivity) {
        // A new instance is built on every call, with no arguments. This component keeps no
        // reference to it afterwards, so no two screens receive the same ElravoPreferences object
        // from here.
        activity.pref = ElravoPreferences()
        // The provider object is captured now, but nothing is asked of it yet. DoubleCheck.lazy
        // waits until the activity first calls get(), caches that result for every later call, and
        // locks so that concurrent first reads yield one value. Because each injection makes a new
        // wrapper, the cache is kept per activity instance.
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        // Read eagerly, unlike the schedulers: whatever building the API costs or throws happens
        // inside inject. If get() throws, pref and rxSchedulers have already been assigned, so the
        // target is left with only those two set.
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Reached by its own name rather than through an inject overload, so the caller does not rely
     * on overload resolution. The three members are set exactly as for NasalSprayActivity.
     */
    override fun injectLogBloodSugarActivity(activity: LogBloodSugarActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * One of many overloads named inject. Kotlin chooses among them by the argument's static type
     * at compile time, so a caller that holds this screen as a broader type would not select this
     * overload.
     */
    override fun inject(activity: EditDPIMULTIHALERActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Fills the insight screen. CareyInsightActivityFerrerAE further down has its own method with
     * an identical body, so a dependency added here does not reach it.
     */
    override fun injectCareyInsightActivity(activity: CareyInsightActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The multiple-option question screen gets no binding of its own: it receives the same
     * preferences, lazy schedulers and API as the other targets, all resolved from the singleton
     * component.
     */
    override fun injectAEMultipleOptionQuestionActivity(activity: AEMultipleOptionQuestionActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The parameter is named pump but holds a CameraActivityPump. Only its pref, rxSchedulers and
     * api members are touched; nothing about the camera is set up here.
     */
    override fun injectCameraActivityPump(pump: CameraActivityPump) {
        pump.pref = ElravoPreferences()
        pump.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        pump.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * LogLabReportGenericActivity and LabReportCBCListActivity are distinct types with separate
     * overloads. Neither one picks up the other's injection, and neither gets a binding specific
     * to lab reports.
     */
    override fun inject(activity: LogLabReportGenericActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The reminder list and AddReminderActivity are injected by separate overloads with identical
     * bodies. A change to one screen's dependencies has to be made in that screen's own method.
     */
    override fun inject(activity: ReminderListActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * First of three MCHIMember screens handled by inject overloads here; the DMP and graph
     * screens follow further down. Each is filled independently, with its own preferences object
     * and its own lazy wrapper.
     */
    override fun inject(activity: MCHIMemberSummaryActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The parameter is named notification and is a ReminderDisplayNotification, yet it takes the
     * same three members as the activities. These assignments compile only because that type
     * exposes writable pref, rxSchedulers and api members.
     */
    override fun inject(notification: ReminderDisplayNotification) {
        notification.pref = ElravoPreferences()
        notification.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        notification.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The care team screen gets its API eagerly. The doctor, add-doctor, doctor-scan and caregiver
     * screens are each injected by their own methods.
     */
    override fun injectCareTeamActivity(activity: CareTeamActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * EditTabletActivity and TabletActivity share no state through this component: each call
     * builds its own ElravoPreferences and its own scheduler wrapper.
     */
    override fun injectEditTabletActivity(activity: EditTabletActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Same three assignments as BAIActivity. What a screen receives here does not tell the edit
     * and view screens of one medicine type apart.
     */
    override fun injectEditBAIActivity(activity: EditBAIActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The portrait video lesson and LessonVideoActivity are separate types with separate methods.
     * An instance of either gets its own injection, so the two never share a preferences object or
     * a lazy wrapper.
     */
    override fun injectLessonVideoPortraitActivity(activity: LessonVideoPortraitActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * First of five overloads named injectActivity; the others take ActivityLogActivity,
     * MainActivity, QuizActivity and HomeFeedMagazineArticleActivity. Kotlin picks among them by
     * the argument's static type.
     */
    override fun injectActivity(activity: MedicationSurveyActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Nothing asks provideRxSchedulersProvider for a value on the water logging screen's behalf
     * until that screen first calls get() on rxSchedulers. If it never does, no value is requested
     * for it.
     */
    override fun inject(activity: LogWaterActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Member verification gets no binding beyond the shared three. In particular, nothing from
     * activityRetainedCImpl is written into it.
     */
    override fun inject(activity: MemberVerificationActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Base DPI screen. The multihaler, revolizer and rotahaler screens and all four edit screens
     * have their own methods with this same body, so a dependency meant for the whole DPI family
     * has to be added to eight methods.
     */
    override fun injectDPIActivity(activity: DPIActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The success screen still gets a full API instance fetched at injection time, so the cost of
     * that get() is paid whether or not the screen uses api.
     */
    override fun inject(activity: LogSuccessActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * BAIViewModel is among the names the ViewModel factory accepts, but it is built through that
     * factory. This method sets only the activity's own three members.
     */
    override fun injectBAIActivity(activity: BAIActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The parameter is named ratio and holds an ActivityLogHipToWaistRatio. Like
     * ActivityLogBodyTemperature, it is injected through an inject overload rather than a named
     * method.
     */
    override fun inject(ratio: ActivityLogHipToWaistRatio) {
        ratio.pref = ElravoPreferences()
        ratio.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        ratio.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Injecting the same symptoms log instance a second time would overwrite all three members,
     * leaving the earlier preferences object and scheduler wrapper unreferenced by it.
     */
    override fun inject(activity: SymptomsLogActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Chosen by name, as is EditNebulizerActivity, so both bodies are reached without overload
     * resolution.
     */
    override fun injectNebulizerActivity(activity: NebulizerActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * This component writes pref, rxSchedulers and api directly rather than passing them to a
     * constructor. The target's members must therefore be mutable and visible from package
     * elravo.care.
     */
    override fun inject(activity: LabReportLogActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Named injectCapsuleActivity, while its edit screen uses injectEditCapsuleActivity. Both
     * names must match members declared on ElravoApp_HiltComponents.ActivityC, which this class
     * overrides.
     */
    override fun injectCapsuleActivity(activity: CapsuleActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The timer screen's scheduler value is created on its first get() and then returned by the
     * same wrapper for the rest of that instance's life.
     */
    override fun injectBloodSugarLowTimerActivity(activity: BloodSugarLowTimerActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * UploadPrescriptionActivity and PrescriptionActivity each have their own inject overload.
     * PrescriptionViewModel, which is in the factory names, is not reached through either of them.
     */
    override fun inject(activity: UploadPrescriptionActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The only source read here is the singleton component, so the PAH data screen uses the same
     * API provider as every other target in this class.
     */
    override fun injectPAHDataActivity(activity: PAHDataActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * InsulinActivity is filled through an inject overload, while several other medicine viewers
     * use named methods. A caller must use whichever form ActivityC declares for that type.
     */
    override fun inject(activity: InsulinActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * ActivationScreenActivity in the onboarding_new package receives exactly the same three
     * members as OnboardingActivationCodeActivity in the onboarding package. Nothing set here
     * tells the two flows apart.
     */
    override fun injectActivationScreenActivity(activity: ActivationScreenActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * If provideAPIProvider returns a new object on each get(), screens like this one each hold
     * their own API. If it returns one shared object, they all share it. This class does not
     * decide which.
     */
    override fun inject(activity: TriggersActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * One of seven pump-package targets: add, select current, camera, gallery, image preview, and
     * the two pump screens. Each is injected separately with an identical body.
     */
    override fun injectSelectCurrentPumpActivity(activity: SelectCurrentPumpActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The parameter is named horizontal and holds the chat package's PreviewActivityHorizontal. It
     * is set up exactly like the full-screen activities.
     */
    override fun inject(horizontal: PreviewActivityHorizontal) {
        horizontal.pref = ElravoPreferences()
        horizontal.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        horizontal.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * AQIActivity gets no binding of its own; anything it needs beyond these three members has to
     * come from outside this method.
     */
    override fun injectAQIActivity(activity: AQIActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The provider object is captured when inject runs, but its get() runs only when the weight
     * screen first reads rxSchedulers.
     */
    override fun inject(activity: LogWeightActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The parameter is named pump and holds a GalleryFileSelectionActivityPump. Only the three
     * shared members are set; no file-selection state is touched.
     */
    override fun injectGalleryFileSelectionActivityPump(pump: GalleryFileSelectionActivityPump) {
        pump.pref = ElravoPreferences()
        pump.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        pump.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * QuizFrontActivity uses an inject overload, while QuizActivity goes through injectActivity.
     * Both receive identical members.
     */
    override fun inject(activity: QuizFrontActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The edit revolizer screen's viewing counterpart, DPIREVOLIZERActivity, is another inject
     * overload further down.
     */
    override fun inject(activity: EditDPIREVOLIZERActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The overloads for this screen and UploadPrescriptionActivity differ only by parameter type,
     * which is what keeps their signatures distinct.
     */
    override fun inject(activity: PrescriptionActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * If this method runs again on the same instance, its pref is replaced by a new object rather
     * than merged with the old one.
     */
    override fun inject(activity: InjectableActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The Google Fit connection screen receives no fitness-specific client from this component,
     * only the shared three members.
     */
    override fun injectGoogleFitConnectionActivity(activity: GoogleFitConnectionActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The API is taken from the singleton provider at this moment. Whatever that provider returns
     * later does not change the api field this screen already holds.
     */
    override fun injectDoctorActivity(activity: DoctorActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Named injectListingActivity, though it takes an ActivityLogListingActivity, so searching
     * method names for the type name will not find it.
     */
    override fun injectListingActivity(activity: ActivityLogListingActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Same three members as InsulinActivity, each built or fetched anew for this instance.
     */
    override fun inject(activity: EditInsulinActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The care team, doctor and caregiver screens all read the one provideAPIProvider, so how much
     * they share is set by that provider's scope.
     */
    override fun injectEditCaregiverActivity(activity: EditCaregiverActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The reminder list overload above has the same body, and the ReminderDisplayNotification
     * target receives the same three members too.
     */
    override fun inject(activity: AddReminderActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * An injectActivity overload. The activity log screen and its listing screen are reached
     * through differently named methods.
     */
    override fun injectActivity(activity: ActivityLogActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Named injectBloodPressureActivity while the type is BloodPressureLoggingActivity. The method
     * name must match the declaration on ActivityC, not the class name.
     */
    override fun injectBloodPressureActivity(activity: BloodPressureLoggingActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * EditMDIActivity and MDIActivity both use inject overloads, so each call site needs the exact
     * type.
     */
    override fun inject(activity: EditMDIActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * No pump object is supplied to the add pump screen, only preferences, the lazy scheduler
     * handle and the API.
     */
    override fun injectAddPumpActivity(activity: AddPumpActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The parameter is typed as the pump package's ImagePreviewActivity. A class with the same
     * simple name in another package would need its own method.
     */
    override fun injectImagePreviewActivity(activity: ImagePreviewActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Each string is the fully qualified class name of a ViewModel that this factory may build
     * through the ViewModel component. Lookup is by exact name, so moving a ViewModel to another
     * package or renaming it needs the same change here; otherwise that ViewModel is not matched.
     * The 30 entries are kept sorted by simple class name, case-sensitively:
     * "DPIREVOLIZERViewModel" sorts before "DPIViewModel" because 'R' < 'V', and "DPIViewModel"
     * sorts before "DiaryViewModel" because 'P' < 'i'. The order has no effect on membership, and
     * a name listed twice would count once. The builder gets the singleton and activity-retained
     * components, but not this one. A ViewModel created here can therefore depend only on bindings
     * from those two scopes, and none from this activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ImmutableSet.copyOf(
                arrayOf(
                    "elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleViewModel",
                    "elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel",
                    "elravo.care.features.logging.insights.CareyInsightViewModel",
                    "elravo.care.features.chat.view.ChatViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.DPIMULTIHALERViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.DPIREVOLIZERViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.DPIROTAHALERViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIViewModel",
                    "elravo.care.features.diary.view.DiaryViewModel",
                    "elravo.care.features.home.view.homefeed.HomeViewModel",
                    "elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinViewModel",
                    "elravo.care.features.logging.LoggingViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIViewModel",
                    "elravo.care.features.magazine.view.MagazineViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentViewModel",
                    "elravo.care.features.onboarding.view.detailedView.activation.OnboardingActivationCodeViewModel",
                    "elravo.care.features.onboarding.view.OnboardingViewModel",
                    "elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel",
                    "elravo.care.features.settings.view.detailed.profile.ProfileViewModel",
                    "elravo.care.features.home.view.quiz.QuizViewModel",
                    "elravo.care.features.settings.view.detailed.reminder.ReminderViewModel",
                    "elravo.care.features.settings.view.SettingsViewModel",
                    "elravo.care.features.onboarding.view.detailedView.splash.SplashViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupViewModel",
                    "elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletViewModel"
                )
            ),
            `DaggerElravoApp_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)
        )

    /**
     * Returns a new builder on every call; the expression body caches nothing. Unlike the
     * ViewModel builder above, this one also receives this activity component, so fragments built
     * from it can reach this component's bindings while ViewModels cannot.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        `DaggerElravoApp_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityRetainedCImpl, this)

    /**
     * Like DoctorActivity and DoctorScanActivity, the add doctor screen is filled from
     * singletonCImpl alone, never from the fragment or ViewModel builders above.
     */
    override fun injectAddDoctorActivity(activity: AddDoctorActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * AddHospitalisationActivity and HospitalisationsListActivity are separate targets, and each
     * gets its own ElravoPreferences from here.
     */
    override fun injectAddHospitalisationActivity(activity: AddHospitalisationActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectFAQActivity(activity: FAQActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * SolmeLiaSummaryActivity and SolmeLiaActivity get separate ElravoPreferences instances, so
     * nothing between them can rely on the two holding the same object.
     */
    override fun injectSolmeLiaSummaryActivity(activity: SolmeLiaSummaryActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * pref, rxSchedulers and api are set first, in the same order as in the other methods.
     */
    override fun injectActivity(activity: MainActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
        // The repository is fetched but not assigned anywhere
        val loggingRepo: LoggingRepo = singletonCImpl.provideLoggingRepoProvider.get()
    }

    /**
     * QuizViewModel is among the factory names, whereas this method sets only the quiz screen's
     * own members.
     */
    override fun injectActivity(activity: QuizActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Part of the medical history group, together with comorbidities, previous conditions, PAH
     * data and the two hospitalisation screens. Each of these has its own named method.
     */
    override fun injectMedicalHistoryOtherActivity(activity: MedicalHistoryOtherActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The eager API read means a provider failure shows up while this screen is being injected,
     * not when api is first used.
     */
    override fun injectEditNebulizerActivity(activity: EditNebulizerActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * MedicationActivityNonRemodulin and MedicationActivityRemodulin are different types, and so
     * different overloads, with the same body.
     */
    override fun inject(activity: MedicationActivityNonRemodulin) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Filled by static type, like its viewing screen DPIROTAHALERActivity.
     */
    override fun inject(activity: EditDPIROTAHALERActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * No lab report data is passed to the CBC list, only the shared members.
     */
    override fun inject(activity: LabReportCBCListActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * MealSearchActivity is injected separately, so the two meal screens get distinct preferences
     * objects and distinct lazy wrappers.
     */
    override fun inject(activity: MealLogActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectPreviousConditionsActivity(activity: PreviousConditionsActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * An inject overload, like its edit screen, so a caller must pass exactly a
     * DPIREVOLIZERActivity to reach it.
     */
    override fun inject(activity: DPIREVOLIZERActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Like the other home feed screens (chapter, daily goals completed, journey level), the
     * chapter unlock screen is set by a named method.
     */
    override fun injectChapterUnlockActivity(activity: ChapterUnlockActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The login security screen receives whatever provideAPIProvider returns at injection; this
     * component sets no separate credentials on it.
     */
    override fun injectLoginSecurityActivity(activity: LoginSecurityActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * ChatViewModel is reached through the factory's name set, not through this method. The chat
     * group listing and the horizontal preview are separate targets.
     */
    override fun injectChatActivity(activity: ChatActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * WebviewActivity in the chat package and RewardsWebviewActivity in settings are different
     * types with their own methods, so neither covers the other.
     */
    override fun injectWebviewActivity(activity: WebviewActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * SplashViewModel is listed in the factory names; this method fills only the splash activity's
     * own three members.
     */
    override fun inject(activity: SplashActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The last of the five injectActivity overloads. MagazineViewModel in the factory list sits in
     * a different package from this screen.
     */
    override fun injectActivity(activity: HomeFeedMagazineArticleActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectChatGroupListingActivity(activity: ChatGroupListingActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: HealthDetailsProfileActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
        // The repositories are fetched but not assigned anywhere
        val loggingRepo: LoggingRepo = singletonCImpl.provideLoggingRepoProvider.get()
        val diaryRepo: DiaryRepo = singletonCImpl.provideDiaryRepoProvider.get()
    }

    override fun inject(activity: MealSearchActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * ProfileViewModel is in the factory names, but this method writes only the activity-level
     * members.
     */
    override fun injectProfileProgressActivity(activity: ProfileProgressActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The portrait audio lesson and LessonAudioActivity are separate named methods.
     */
    override fun injectLessonAudioPortraitActivity(activity: LessonAudioPortraitActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * A new ElravoPreferences is built here even if an EditTabletActivity instance already holds
     * one.
     */
    override fun injectTabletActivity(activity: TabletActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: EditProfileActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Named method, while the three other DPI edit screens (multihaler, revolizer, rotahaler) use
     * inject overloads.
     */
    override fun injectEditDPIActivity(activity: EditDPIActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * No chat client beyond api is set on the insights chat screen.
     */
    override fun injectInsightsChatActivity(activity: InsightsChatActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: MDIActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * This screen's rxSchedulers wrapper caches one value for this instance only.
     */
    override fun injectLessonAudioActivity(activity: LessonAudioActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * OintmentViewModel is built through the factory, not here.
     */
    override fun injectOintmentActivity(activity: OintmentActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * No repository is given to the insights details screen here, only the shared three members.
     */
    override fun injectInsightsDetailsActivity(activity: InsightsDetailsActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * A separate overload from the NonRemodulin medication screen because the parameter types
     * differ.
     */
    override fun inject(activity: MedicationActivityRemodulin) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The trial expired screen gets the full API at injection like the others; nothing here
     * depends on trial state.
     */
    override fun injectTrialExpiredActivity(activity: TrialExpiredActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectHospitalisationsListActivity(activity: HospitalisationsListActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectChapterActivity(activity: ChapterActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Hip-to-waist ratio and body temperature are independent targets, each with its own inject
     * overload.
     */
    override fun inject(activity: ActivityLogBodyTemperature) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The video and audio lesson screens, in both their plain and portrait forms, each have their
     * own method with this same body.
     */
    override fun injectLessonActivity(activity: LessonActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: MCHIMemberDMPActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * PumpActivityRemodulin further down is a separate named method with the same body.
     */
    override fun injectPumpActivityNonRemodulin(activity: PumpActivityNonRemodulin) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: EditInjectableActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The low, attention and timer blood sugar screens are injected separately and share no
     * preferences object or scheduler wrapper from here.
     */
    override fun injectBloodSugarLowActivity(activity: BloodSugarLowActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectJourneyLevelActivity(activity: JourneyLevelActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * OnboardingActivationCodeViewModel is among the factory's names; this method sets only the
     * activity's members.
     */
    override fun injectOnboardingActivationCodeActivity(activity: OnboardingActivationCodeActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * OnboardingViewModel in the factory list lives in the onboarding package, while this screen
     * is in onboarding_new.
     */
    override fun injectOnboardingMainActivity(activity: OnboardingMainActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: MCHIMemberGraphActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: PeakFlowLogActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectEditSyrupActivity(activity: EditSyrupActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * LogBloodSugarActivity near the top is a different type with its own method.
     */
    override fun injectBloodSugarLoggingActivity(activity: BloodSugarLoggingActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectComorbiditiesActivity(activity: ComorbiditiesActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The API is fetched here whatever the subscription state; this component has no notion of it.
     */
    override fun inject(activity: SubscriptionProfileActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectBloodSugarLowAttentionActivity(activity: BloodSugarLowAttentionActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Distinct from WebviewActivity in the chat package, with its own named method.
     */
    override fun injectRewardsWebviewActivity(activity: RewardsWebviewActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The two AE question screens and the summary are each injected by their own named methods.
     */
    override fun injectSolmeLiaActivity(activity: SolmeLiaActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: DPIROTAHALERActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectEditCapsuleActivity(activity: EditCapsuleActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectAEEditableQuestionActivity(activity: AEEditableQuestionActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectEditOintmentActivity(activity: EditOintmentActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun inject(activity: DPIMULTIHALERActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * InfusionSiteViewModel is created through the factory, not here.
     */
    override fun injectInfusionSiteActivity(activity: InfusionSiteActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * NasalSprayActivity uses the same overload name with a different parameter type.
     */
    override fun inject(activity: EditNasalSprayActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectDailyGoalsCompletedActivity(activity: DailyGoalsCompletedActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * The two medication screen variants are also inject overloads, so all three medication
     * targets are chosen by static type.
     */
    override fun inject(activity: AddMedicationActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Same body as injectCareyInsightActivity, but a separate member, so the two are kept in step
     * only by hand.
     */
    override fun injectCareyInsightActivityFerrerAE(activity: CareyInsightActivityFerrerAE) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectLessonVideoActivity(activity: LessonVideoActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectPumpActivityRemodulin(activity: PumpActivityRemodulin) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    override fun injectSyrupActivity(activity: SyrupActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    /**
     * Gets a new preferences object, a new lazy wrapper and the API, like the targets above.
     */
    override fun injectDoctorScanActivity(activity: DoctorScanActivity) {
        activity.pref = ElravoPreferences()
        activity.rxSchedulers = DoubleCheck.lazy(singletonCImpl.provideRxSchedulersProvider)
        activity.api = singletonCImpl.provideAPIProvider.get()
    }

    // Injection hook for a target without dependencies
    override fun injectSplashLottieActivity() {}
}
