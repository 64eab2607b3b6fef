/*
 * The classes form the app's dependency-injection graph from Hilt's standard components, from
 * SingletonC at the root down to per-screen components. The builder entry points show which
 * component creates which. SingletonC builds the activity-retained and service components.
 * ActivityRetainedC builds activity components, and ActivityC builds fragment components. Each
 * scope annotation sets how long that component's scoped bindings live: the whole app, across
 * configuration changes, one activity, one fragment, one view model or one service. A screen gets
 * its fields by casting its component to its own _GeneratedInjector type and calling the inject
 * method that interface declares.
 */
package elravo.care;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;

/**
 * The Hilt components of {@link ElravoApp}. Each nested class names the injectors and entry points
 * that its implementation, the matching {@code DaggerElravoApp_HiltComponents_SingletonC$*Impl},
 * provides; the Hilt managers cast a component to these types.
 */
public final class ElravoApp_HiltComponents {
  /**
   * Only holds the nested component types; the private constructor keeps it from being
   * instantiated.
   */
  private ElravoApp_HiltComponents() {
  }

  @Singleton
  public abstract static class SingletonC implements elravo.care.ElravoApp_GeneratedInjector,
      elravo.care.broadcastReceiver.NetworkChangeReceiver_GeneratedInjector,
      elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver_GeneratedInjector,
      elravo.care.features.reminders.ReminderNotificationReceiver_GeneratedInjector,
      elravo.care.inAppNotifications.NotificationReceiver_GeneratedInjector,
      elravo.care.inAppNotifications.ReminderActionBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  @ActivityScoped
  public abstract static class ActivityC implements elravo.care.features.chat.view.ChatActivity_GeneratedInjector,
      elravo.care.features.chat.view.WebviewActivity_GeneratedInjector,
      elravo.care.features.chat.view.chat.ChatGroupListingActivity_GeneratedInjector,
      elravo.care.features.chat.view.preview.PreviewActivityHorizontal_GeneratedInjector,
      elravo.care.features.diary.view.InsightsDetailsActivity_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.InfusionSiteActivity_GeneratedInjector,
      elravo.care.features.home.view.SplashLottieActivity_GeneratedInjector,
      elravo.care.features.home.view.aqi.AQIActivity_GeneratedInjector,
      elravo.care.features.home.view.faq.FAQActivity_GeneratedInjector,
      elravo.care.features.home.view.homefeed.ChapterActivity_GeneratedInjector,
      elravo.care.features.home.view.homefeed.ChapterUnlockActivity_GeneratedInjector,
      elravo.care.features.home.view.homefeed.DailyGoalsCompletedActivity_GeneratedInjector,
      elravo.care.features.home.view.homefeed.JourneyLevelActivity_GeneratedInjector,
      elravo.care.features.home.view.lessons.LessonActivity_GeneratedInjector,
      elravo.care.features.home.view.lessons.LessonAudioActivity_GeneratedInjector,
      elravo.care.features.home.view.lessons.LessonAudioPortraitActivity_GeneratedInjector,
      elravo.care.features.home.view.lessons.LessonVideoActivity_GeneratedInjector,
      elravo.care.features.home.view.lessons.LessonVideoPortraitActivity_GeneratedInjector,
      elravo.care.features.home.view.magazine.HomeFeedMagazineArticleActivity_GeneratedInjector,
      elravo.care.features.home.view.main.MainActivity_GeneratedInjector,
      elravo.care.features.home.view.medication_survey.MedicationSurveyActivity_GeneratedInjector,
      elravo.care.features.home.view.quiz.QuizActivity_GeneratedInjector,
      elravo.care.features.home.view.quiz.QuizFrontActivity_GeneratedInjector,
      elravo.care.features.logging.insights.CareyInsightActivityFerrerAE_GeneratedInjector,
      elravo.care.features.logging.insights.CareyInsightActivity_GeneratedInjector,
      elravo.care.features.logging.insights.InsightsChatActivity_GeneratedInjector,
      elravo.care.features.logging.logs.activity.ActivityLogActivity_GeneratedInjector,
      elravo.care.features.logging.logs.activity.ActivityLogListingActivity_GeneratedInjector,
      elravo.care.features.logging.logs.bloodpressure.BloodPressureLoggingActivity_GeneratedInjector,
      elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity_GeneratedInjector,
      elravo.care.features.logging.logs.bloodsugar.LogBloodSugarActivity_GeneratedInjector,
      elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowActivity_GeneratedInjector,
      elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowAttentionActivity_GeneratedInjector,
      elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowTimerActivity_GeneratedInjector,
      elravo.care.features.logging.logs.bodymeasurement.ActivityLogHipToWaistRatio_GeneratedInjector,
      elravo.care.features.logging.logs.bodymeasurement.bodytemperature.ActivityLogBodyTemperature_GeneratedInjector,
      elravo.care.features.logging.logs.labreport.LabReportLogActivity_GeneratedInjector,
      elravo.care.features.logging.logs.labreport.activities.LogLabReportGenericActivity_GeneratedInjector,
      elravo.care.features.logging.logs.labreport.activities.cbc.LabReportCBCListActivity_GeneratedInjector,
      elravo.care.features.logging.logs.meal.MealLogActivity_GeneratedInjector,
      elravo.care.features.logging.logs.meal.MealSearchActivity_GeneratedInjector,
      elravo.care.features.logging.logs.peakflow.PeakFlowLogActivity_GeneratedInjector,
      elravo.care.features.logging.logs.symptom.SymptomsLogActivity_GeneratedInjector,
      elravo.care.features.logging.logs.water.LogWaterActivity_GeneratedInjector,
      elravo.care.features.logging.logs.weight.LogWeightActivity_GeneratedInjector,
      elravo.care.features.logging.success.LogSuccessActivity_GeneratedInjector,
      elravo.care.features.onboarding.view.detailedView.activation.OnboardingActivationCodeActivity_GeneratedInjector,
      elravo.care.features.onboarding.view.detailedView.splash.SplashActivity_GeneratedInjector,
      elravo.care.features.onboarding_new.view.activities.ActivationScreenActivity_GeneratedInjector,
      elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity_GeneratedInjector,
      elravo.care.features.onboarding_new.view.activities.TrialExpiredActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.LoginSecurityActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.appDetails.RewardsWebviewActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.careTeam.CareTeamActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.careTeam.doctor.AddDoctorActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.careTeam.doctor.DoctorActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.careTeam.doctor.DoctorScanActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.googlefit.GoogleFitConnectionActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicalhistory.AddHospitalisationActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicalhistory.ComorbiditiesActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicalhistory.HospitalisationsListActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryOtherActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicalhistory.PAHDataActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicalhistory.PreviousConditionsActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medication.AddMedicationActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medication.MedicationActivityNonRemodulin_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medication.MedicationActivityRemodulin_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.bai.EditBAIActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.capsule.EditCapsuleActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi.EditDPIActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.DPIMULTIHALERActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.EditDPIMULTIHALERActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.DPIREVOLIZERActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.EditDPIREVOLIZERActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.DPIROTAHALERActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.EditDPIROTAHALERActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.injectable.EditInjectableActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.insulin.EditInsulinActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.mdi.EditMDIActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.EditNasalSprayActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.EditNebulizerActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.ointment.EditOintmentActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.syrup.EditSyrupActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.tablet.EditTabletActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.PrescriptionActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.profile.EditProfileActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.profile.HealthDetailsProfileActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.progress.ProfileProgressActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.AddPumpActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.CameraActivityPump_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.GalleryFileSelectionActivityPump_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.ImagePreviewActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.PumpActivityNonRemodulin_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.PumpActivityRemodulin_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.SelectCurrentPumpActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.reminder.AddReminderActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.reminder.ReminderDisplayNotification_GeneratedInjector,
      elravo.care.features.settings.view.detailed.reminder.ReminderListActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.AEEditableQuestionActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.AEMultipleOptionQuestionActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.SolmeLiaSummaryActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.subscription.SubscriptionProfileActivity_GeneratedInjector,
      elravo.care.features.settings.view.detailed.triggers.TriggersActivity_GeneratedInjector,
      elravo.care.features.settings.view.mchi.MCHIMemberDMPActivity_GeneratedInjector,
      elravo.care.features.settings.view.mchi.MCHIMemberGraphActivity_GeneratedInjector,
      elravo.care.features.settings.view.mchi.MCHIMemberSummaryActivity_GeneratedInjector,
      elravo.care.features.settings.view.mchi.MemberVerificationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @FragmentScoped
  public abstract static class FragmentC implements elravo.care.features.chat.view.CareyFragment_GeneratedInjector,
      elravo.care.features.chat.view.CareyInsightChatFragment_GeneratedInjector,
      elravo.care.features.chat.view.ChatFragmentWithNavGraph_GeneratedInjector,
      elravo.care.features.chat.view.ChatNewMainFragment_GeneratedInjector,
      elravo.care.features.chat.view.camera.ChatCameraFragment_GeneratedInjector,
      elravo.care.features.chat.view.chat.ChatFragment_GeneratedInjector,
      elravo.care.features.chat.view.document.ChatDocumentFragment_GeneratedInjector,
      elravo.care.features.chat.view.favourites.ChatFavouritesFragment_GeneratedInjector,
      elravo.care.features.chat.view.gallery.ChatGalleryFragment_GeneratedInjector,
      elravo.care.features.chat.view.media.ChatMediaFragment_GeneratedInjector,
      elravo.care.features.chat.view.preview.ChatGalleryPreviewFragment_GeneratedInjector,
      elravo.care.features.chat.view.preview.ChatMediaPreviewFragment_GeneratedInjector,
      elravo.care.features.chat.view.preview.ChatPdfRendererFragment_GeneratedInjector,
      elravo.care.features.chat.view.search.ChatSearchFragment_GeneratedInjector,
      elravo.care.features.diary.view.DiaryFragmentNew_GeneratedInjector,
      elravo.care.features.diary.view.DiaryFragmentWithNavGraph_GeneratedInjector,
      elravo.care.features.diary.view.DiaryMainFragment_GeneratedInjector,
      elravo.care.features.diary.view.InsightFragment_GeneratedInjector,
      elravo.care.features.diary.view.StreaksFragment_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.fragments.FragmentInfusionSiteDescription_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteGalleryPreviewFragment_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.fragments.InfusionSitePreviousSelectedFragment_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteReactionCameraFragment_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectedFragment_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSelectionFragment_GeneratedInjector,
      elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSummaryFragment_GeneratedInjector,
      elravo.care.features.home.view.HomeFragmentWithNavGraph_GeneratedInjector,
      elravo.care.features.home.view.homefeed.fragments.HomeFragment_GeneratedInjector,
      elravo.care.features.home.view.homefeed.fragments.HomeParentFragment_GeneratedInjector,
      elravo.care.features.home.view.homefeed.fragments.JourneyFragment_GeneratedInjector,
      elravo.care.features.home.view.quiz.ImageQuestionFragment_GeneratedInjector,
      elravo.care.features.home.view.quiz.ResultFragment_GeneratedInjector,
      elravo.care.features.home.view.quiz.TextQuestionFragment_GeneratedInjector,
      elravo.care.features.magazine.view.MagazineAllArticleSeeAllExercise_GeneratedInjector,
      elravo.care.features.magazine.view.MagazineAllArticlesFragment_GeneratedInjector,
      elravo.care.features.magazine.view.MagazineArticleView_GeneratedInjector,
      elravo.care.features.magazine.view.MagazineFragmentWithNavGraph_GeneratedInjector,
      elravo.care.features.magazine.view.MagazineLikedFragment_GeneratedInjector,
      elravo.care.features.magazine.view.MagazineNewMainFragment_GeneratedInjector,
      elravo.care.features.magazine.view.MagazineTrendingFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepOneFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepThreeFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepTwoFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingHealthConditionsFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingOTPFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingPersonalDetailsFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingPhoneNoFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingPregnancyFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingRewardsFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingSocialLoginFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingStepOneChildFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingStepOneFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingStepTwoFragment_GeneratedInjector,
      elravo.care.features.onboarding_new.view.fragments.OnboardingSummaryFragment_GeneratedInjector,
      elravo.care.features.settings.ProfileFragmentWithNavGraph_GeneratedInjector,
      elravo.care.features.settings.view.ProfileNavigationFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.medication.RemodulinNoMedicationFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFileSelectedImagesFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFileSelectionFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.document.DocumentFileSelectedFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.document.DocumentFileSelectionFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.document.PdfRendererFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectedImageFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectionFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.preview.DocumentPreviewFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.preview.PreviewFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.pump.RemodulinNoPumpFragment_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentEditableOptionQuestion_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.fragments.AEFragmentMultipleSubQuestions_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.fragments.aeFragmentMultipleOptionsQuestion_GeneratedInjector,
      elravo.care.features.settings.view.detailed.solmeLia.fragments.reportAEMainFragment_GeneratedInjector,
      elravo.care.features.settings.view.mchi.EligibleInsuredMembersListFragment_GeneratedInjector,
      elravo.care.features.settings.view.mchi.EligibleMemberPolicyListFragment_GeneratedInjector,
      elravo.care.features.settings.view.mchi.ProfileProgressFragmentMCHI_GeneratedInjector,
      elravo.care.features.settings.view.mchi.fragments.VerificationOTPFragment_GeneratedInjector,
      elravo.care.features.settings.view.mchi.fragments.VerificationPhoneNoFragment_GeneratedInjector,
      elravo.care.features.settings.view.settings.ProfileSettingsFragment_GeneratedInjector,
      elravo.care.features.settings.view.utilities.ProfileUtilitiesFragment_GeneratedInjector,
      elravo.care.features.settings.view.you.ProfileYouFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }

  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  @ServiceScoped
  public abstract static class ServiceC implements elravo.care.services.GoogleFitSyncingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }
}
