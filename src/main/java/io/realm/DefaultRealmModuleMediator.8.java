/*
 * Maps each model class of this app's Realm schema to the name string returned for it, as the
 * single override this RealmProxyMediator subclass provides. The method first hands its argument
 * to the inherited checkClass, then runs through a chain of exact Class equality tests and returns
 * the string literal of the first branch that matches. The chain covers 131 model classes. It is
 * grouped by package, with packages in name order, and within each package the classes are in
 * case-insensitive alphabetical order. Each returned literal equals the simple name of the class
 * its branch tests. A class outside the chain reaches the final else, which throws the exception
 * built by the inherited getMissingProxyClassException. The class declares no fields, so calls
 * share no state and may come in any order.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import elravo.care.eventManager.model.EventsEntity;
import elravo.care.features.chat.realm.entity.MessageEntity;
import elravo.care.features.diary.realm.entity.ActivitySubbed;
import elravo.care.features.diary.realm.entity.AliasEntity;
import elravo.care.features.diary.realm.entity.AllTypeDiaryCollection;
import elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity;
import elravo.care.features.diary.realm.entity.DiaryFiltersEntity;
import elravo.care.features.diary.realm.entity.DiaryGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity;
import elravo.care.features.diary.realm.entity.DiarySymptomID;
import elravo.care.features.diary.realm.entity.DiarySymptomList;
import elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity;
import elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity;
import elravo.care.features.diary.realm.entity.LanguageTranslation;
import elravo.care.features.diary.realm.entity.MealEntity;
import elravo.care.features.diary.realm.entity.MealLanguageTranslation;
import elravo.care.features.diary.realm.entity.MealNutritionData;
import elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity;
import elravo.care.features.diary.realm.entity.StreakEntity;
import elravo.care.features.home.realm.entity.AuthorEntity;
import elravo.care.features.home.realm.entity.CareyCardEntity;
import elravo.care.features.home.realm.entity.ChapterEntity;
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity;
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity2;
import elravo.care.features.home.realm.entity.DiaryConditionEntity;
import elravo.care.features.home.realm.entity.DiaryHeaderEntity;
import elravo.care.features.home.realm.entity.FeedbackEntity;
import elravo.care.features.home.realm.entity.IntentEntity;
import elravo.care.features.home.realm.entity.LessonQuizEntity;
import elravo.care.features.home.realm.entity.LevelEntity;
import elravo.care.features.home.realm.entity.MagazineCollectionEntity;
import elravo.care.features.home.realm.entity.MagazineEntity;
import elravo.care.features.home.realm.entity.MediaEntity;
import elravo.care.features.home.realm.entity.ModuleEntity;
import elravo.care.features.home.realm.entity.OptionsEntity;
import elravo.care.features.home.realm.entity.PatientProgramDataEntity;
import elravo.care.features.home.realm.entity.ProgressEntity;
import elravo.care.features.home.realm.entity.QuestionEntity;
import elravo.care.features.home.realm.entity.QuestionProgressEntity;
import elravo.care.features.home.realm.entity.QuestionSets;
import elravo.care.features.home.realm.entity.QuestionaireEntity;
import elravo.care.features.home.realm.entity.QuestionsIdListEntity;
import elravo.care.features.home.realm.entity.TherapyEntity;
import elravo.care.features.logging.realm.entity.LoggedActivityEntity;
import elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity;
import elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity;
import elravo.care.features.logging.realm.entity.LoggedLabReportsEntity;
import elravo.care.features.logging.realm.entity.LoggedMealData;
import elravo.care.features.logging.realm.entity.LoggedMealEntity;
import elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity;
import elravo.care.features.logging.realm.entity.LoggedSymptomEntity;
import elravo.care.features.logging.realm.entity.LoggedSymptomID;
import elravo.care.features.logging.realm.entity.LoggedWaterEntity;
import elravo.care.features.logging.realm.entity.LoggedWeightEntity;
import elravo.care.features.magazine.entity.AuthorDataBean;
import elravo.care.features.magazine.entity.CategoryData;
import elravo.care.features.magazine.entity.ImageMediaBean;
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData;
import elravo.care.features.magazine.entity.MagazineNewEntity;
import elravo.care.features.magazine.entity.MagazineProgressRealm;
import elravo.care.features.magazine.entity.MagazineProgressResponseData;
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm;
import elravo.care.features.magazine.entity.ProfileImageBean;
import elravo.care.features.magazine.entity.TrendingAuthorData;
import elravo.care.features.magazine.entity.TrendingImageMedia;
import elravo.care.features.magazine.entity.TrendingProfileImage;
import elravo.care.features.onboarding.realm.entity.ClientEntity;
import elravo.care.features.onboarding.realm.entity.LanguageEntity;
import elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity;
import elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity;
import elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity;
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity;
import elravo.care.features.onboarding.realm.entity.TargetEntity;
import elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity;
import elravo.care.features.settings.network.response.ReminderModel;
import elravo.care.features.settings.network.response.Time;
import elravo.care.features.settings.realm.entity.BAIEntity;
import elravo.care.features.settings.realm.entity.CapsuleEntity;
import elravo.care.features.settings.realm.entity.CareGiverDetailsEntity;
import elravo.care.features.settings.realm.entity.ComorbilitiesEntity;
import elravo.care.features.settings.realm.entity.DPIEntity;
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity;
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity;
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity;
import elravo.care.features.settings.realm.entity.DoctorDetailsEntity;
import elravo.care.features.settings.realm.entity.DosageEntity;
import elravo.care.features.settings.realm.entity.DoseEntity;
import elravo.care.features.settings.realm.entity.FileEntity;
import elravo.care.features.settings.realm.entity.HospitalisationEntity;
import elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu;
import elravo.care.features.settings.realm.entity.InjectableEntity;
import elravo.care.features.settings.realm.entity.InsulinEntity;
import elravo.care.features.settings.realm.entity.MDIEntity;
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity;
import elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity;
import elravo.care.features.settings.realm.entity.MedicationTimeEntity;
import elravo.care.features.settings.realm.entity.MedicationsEntity;
import elravo.care.features.settings.realm.entity.MedicineEntity;
import elravo.care.features.settings.realm.entity.MedicineMenuEntity;
import elravo.care.features.settings.realm.entity.NasalSprayEntity;
import elravo.care.features.settings.realm.entity.NebulizerEntity;
import elravo.care.features.settings.realm.entity.OintmentEntity;
import elravo.care.features.settings.realm.entity.PrescriptionEntity;
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity;
import elravo.care.features.settings.realm.entity.PumpEntity;
import elravo.care.features.settings.realm.entity.PumpMediaEntity;
import elravo.care.features.settings.realm.entity.PumpTimeEntity;
import elravo.care.features.settings.realm.entity.ReminderEntity;
import elravo.care.features.settings.realm.entity.ReminderTimeEntity;
import elravo.care.features.settings.realm.entity.SyrupEntity;
import elravo.care.features.settings.realm.entity.TabletEntity;
import elravo.care.features.settings.realm.entity.UserMedicationsEntity;
import elravo.care.features.settings.realm.entity.UserPumpEntity;
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity;
import elravo.care.utils.RealmString;

/**
 * The annotation comes from Realm's annotations package and marks this class as a Realm module.
 * With no access modifier, the class is package-private, so outside io.realm it can only be
 * reached through its RealmProxyMediator supertype.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a name only for one of the listed classes. For example, MessageEntity.class returns
     * "MessageEntity" after two tests, and Time.class returns "Time" after 92 tests, because it is
     * the 92nd branch. The cost grows linearly with a class's position in the chain.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This call has to stay ahead of the chain, because the very first test already
        // dereferences clazz by calling equals on it.
        checkClass(clazz);
        // Class does not override equals, so each test is an identity check on the Class object.
        // Only the exact listed class matches. A subclass, or the same class loaded by another
        // class loader, fails every test and ends in the exception. No two listed classes are
        // equal, so reordering branches would change only how many tests run, never which string
        // comes back.
        if (clazz.equals(EventsEntity.class)) {
            // The literal is written out by hand and is not derived from the class object.
            // Renaming EventsEntity updates the .class reference through the import but leaves
            // this string as it is, so the two must be kept in step by hand.
            return "EventsEntity";
        } else if (clazz.equals(MessageEntity.class)) {
            // The second package group starts here. The first two groups hold one class each, so
            // the ordering shows up as package name first and class name second.
            return "MessageEntity";
        } else if (clazz.equals(ActivitySubbed.class)) {
            // The largest package group starts here and runs through StreakEntity. To add a model
            // class, write one more import and one more test-and-return pair in its sorted place
            // inside its package group. Leaving the class out makes it fall through to the
            // exception.
            return "ActivitySubbed";
        } else if (clazz.equals(AliasEntity.class)) {
            return "AliasEntity";
        } else if (clazz.equals(AllTypeDiaryCollection.class)) {
            return "AllTypeDiaryCollection";
        } else if (clazz.equals(DiaryActivityDailyGraphEntity.class)) {
            // The Daily, Monthly and Weekly variants of each measure come in alphabetical order,
            // not in order of period length. For example, Activity runs Daily, Monthly, Weekly as
            // branches 6, 7 and 8.
            return "DiaryActivityDailyGraphEntity";
        } else if (clazz.equals(DiaryActivityMonthlyGraphEntity.class)) {
            return "DiaryActivityMonthlyGraphEntity";
        } else if (clazz.equals(DiaryActivityWeeklyGraphEntity.class)) {
            return "DiaryActivityWeeklyGraphEntity";
        } else if (clazz.equals(DiaryBloodPressureDailyGraphEntity.class)) {
            return "DiaryBloodPressureDailyGraphEntity";
        } else if (clazz.equals(DiaryBloodPressureMonthlyGraphEntity.class)) {
            return "DiaryBloodPressureMonthlyGraphEntity";
        } else if (clazz.equals(DiaryBloodPressureWeeklyGraphEntity.class)) {
            return "DiaryBloodPressureWeeklyGraphEntity";
        } else if (clazz.equals(DiaryBloodSugarDailyGraphEntity.class)) {
            return "DiaryBloodSugarDailyGraphEntity";
        } else if (clazz.equals(DiaryBloodSugarMonthlyGraphEntity.class)) {
            return "DiaryBloodSugarMonthlyGraphEntity";
        } else if (clazz.equals(DiaryBloodSugarWeeklyGraphEntity.class)) {
            return "DiaryBloodSugarWeeklyGraphEntity";
        } else if (clazz.equals(DiaryConsolidatedEntity.class)) {
            // Branch 15: DiaryConsolidatedEntity sorts after every DiaryBloodSugar variant because
            // 'C' follows 'B' once the shared "Diary" prefix is set aside.
            return "DiaryConsolidatedEntity";
        } else if (clazz.equals(DiaryFiltersEntity.class)) {
            return "DiaryFiltersEntity";
        } else if (clazz.equals(DiaryGraphEntity.class)) {
            return "DiaryGraphEntity";
        } else if (clazz.equals(DiaryMealDailyGraphEntity.class)) {
            return "DiaryMealDailyGraphEntity";
        } else if (clazz.equals(DiaryMealMonthlyGraphEntity.class)) {
            return "DiaryMealMonthlyGraphEntity";
        } else if (clazz.equals(DiaryMealWeeklyGraphEntity.class)) {
            return "DiaryMealWeeklyGraphEntity";
        } else if (clazz.equals(DiaryPeakGraphEntity.class)) {
            return "DiaryPeakGraphEntity";
        } else if (clazz.equals(DiarySymptomID.class)) {
            // DiarySymptomID comes before DiarySymptomList because the comparison ignores case:
            // "symptomi" sorts below "symptoml", even though uppercase 'I' and 'L' would give the
            // same order here.
            return "DiarySymptomID";
        } else if (clazz.equals(DiarySymptomList.class)) {
            return "DiarySymptomList";
        } else if (clazz.equals(DiaryWaterDailyGraphEntity.class)) {
            return "DiaryWaterDailyGraphEntity";
        } else if (clazz.equals(DiaryWaterMonthlyGraphEntity.class)) {
            return "DiaryWaterMonthlyGraphEntity";
        } else if (clazz.equals(DiaryWaterWeeklyGraphEntity.class)) {
            return "DiaryWaterWeeklyGraphEntity";
        } else if (clazz.equals(DiaryWeightDailyGraphEntity.class)) {
            return "DiaryWeightDailyGraphEntity";
        } else if (clazz.equals(DiaryWeightMonthlyGraphEntity.class)) {
            return "DiaryWeightMonthlyGraphEntity";
        } else if (clazz.equals(DiaryWeightWeeklyGraphEntity.class)) {
            return "DiaryWeightWeeklyGraphEntity";
        } else if (clazz.equals(LanguageTranslation.class)) {
            // LanguageTranslation sorts after every name starting with "Diary", since 'l' follows
            // 'd'. The Meal, PeakFlow and Streak classes of the same package come after it.
            return "LanguageTranslation";
        } else if (clazz.equals(MealEntity.class)) {
            return "MealEntity";
        } else if (clazz.equals(MealLanguageTranslation.class)) {
            return "MealLanguageTranslation";
        } else if (clazz.equals(MealNutritionData.class)) {
            return "MealNutritionData";
        } else if (clazz.equals(PeakFlowPersonalBestEntity.class)) {
            return "PeakFlowPersonalBestEntity";
        } else if (clazz.equals(StreakEntity.class)) {
            return "StreakEntity";
        } else if (clazz.equals(AuthorEntity.class)) {
            // The home package group starts at branch 36 and restarts the alphabet at
            // AuthorEntity. A lookup therefore cannot stop early on sort order: the code never
            // compares names, it only tests each branch in turn.
            return "AuthorEntity";
        } else if (clazz.equals(CareyCardEntity.class)) {
            return "CareyCardEntity";
        } else if (clazz.equals(ChapterEntity.class)) {
            return "ChapterEntity";
        } else if (clazz.equals(DiaryConditionChildEntity.class)) {
            return "DiaryConditionChildEntity";
        } else if (clazz.equals(DiaryConditionChildEntity2.class)) {
            // DiaryConditionChildEntity2 comes right after DiaryConditionChildEntity because the
            // shorter name is a prefix of the longer. The returned literal keeps the trailing
            // digit exactly as the class name has it.
            return "DiaryConditionChildEntity2";
        } else if (clazz.equals(DiaryConditionEntity.class)) {
            return "DiaryConditionEntity";
        } else if (clazz.equals(DiaryHeaderEntity.class)) {
            return "DiaryHeaderEntity";
        } else if (clazz.equals(FeedbackEntity.class)) {
            return "FeedbackEntity";
        } else if (clazz.equals(IntentEntity.class)) {
            return "IntentEntity";
        } else if (clazz.equals(LessonQuizEntity.class)) {
            return "LessonQuizEntity";
        } else if (clazz.equals(LevelEntity.class)) {
            return "LevelEntity";
        } else if (clazz.equals(MagazineCollectionEntity.class)) {
            return "MagazineCollectionEntity";
        } else if (clazz.equals(MagazineEntity.class)) {
            return "MagazineEntity";
        } else if (clazz.equals(MediaEntity.class)) {
            return "MediaEntity";
        } else if (clazz.equals(ModuleEntity.class)) {
            return "ModuleEntity";
        } else if (clazz.equals(OptionsEntity.class)) {
            return "OptionsEntity";
        } else if (clazz.equals(PatientProgramDataEntity.class)) {
            return "PatientProgramDataEntity";
        } else if (clazz.equals(ProgressEntity.class)) {
            return "ProgressEntity";
        } else if (clazz.equals(QuestionaireEntity.class)) {
            // QuestionaireEntity comes before QuestionEntity because "questiona" sorts below
            // "questione" when case is ignored. The literal keeps the class's spelling, which is
            // what the rule for this method requires.
            return "QuestionaireEntity";
        } else if (clazz.equals(QuestionEntity.class)) {
            return "QuestionEntity";
        } else if (clazz.equals(QuestionProgressEntity.class)) {
            return "QuestionProgressEntity";
        } else if (clazz.equals(QuestionSets.class)) {
            return "QuestionSets";
        } else if (clazz.equals(QuestionsIdListEntity.class)) {
            return "QuestionsIdListEntity";
        } else if (clazz.equals(TherapyEntity.class)) {
            return "TherapyEntity";
        } else if (clazz.equals(LoggedActivityEntity.class)) {
            // The logging package group starts here at branch 60. Its classes share the "Logged"
            // prefix, so their order is set by the word that follows it.
            return "LoggedActivityEntity";
        } else if (clazz.equals(LoggedBloodPressureEntity.class)) {
            return "LoggedBloodPressureEntity";
        } else if (clazz.equals(LoggedBloodSugarEntity.class)) {
            return "LoggedBloodSugarEntity";
        } else if (clazz.equals(LoggedLabReportsEntity.class)) {
            return "LoggedLabReportsEntity";
        } else if (clazz.equals(LoggedMealData.class)) {
            // LoggedMealData and LoggedMealEntity are separate classes with separate branches, and
            // each returns its own full name. "Data" sorts before "Entity".
            return "LoggedMealData";
        } else if (clazz.equals(LoggedMealEntity.class)) {
            return "LoggedMealEntity";
        } else if (clazz.equals(LoggedPeakFlowEntity.class)) {
            return "LoggedPeakFlowEntity";
        } else if (clazz.equals(LoggedSymptomEntity.class)) {
            return "LoggedSymptomEntity";
        } else if (clazz.equals(LoggedSymptomID.class)) {
            return "LoggedSymptomID";
        } else if (clazz.equals(LoggedWaterEntity.class)) {
            return "LoggedWaterEntity";
        } else if (clazz.equals(LoggedWeightEntity.class)) {
            return "LoggedWeightEntity";
        } else if (clazz.equals(AuthorDataBean.class)) {
            // The magazine package group starts here at branch 71 and ends with
            // TrendingProfileImage at branch 83.
            return "AuthorDataBean";
        } else if (clazz.equals(CategoryData.class)) {
            return "CategoryData";
        } else if (clazz.equals(ImageMediaBean.class)) {
            // ImageMediaBean here and ImageMediaBeanMMenu in the settings group are different
            // classes from different packages, and they return different strings. Only simple
            // names are returned, so two registered classes sharing a simple name would map to the
            // same string.
            return "ImageMediaBean";
        } else if (clazz.equals(MagazineAllArticleRealmData.class)) {
            return "MagazineAllArticleRealmData";
        } else if (clazz.equals(MagazineNewEntity.class)) {
            return "MagazineNewEntity";
        } else if (clazz.equals(MagazineProgressRealm.class)) {
            return "MagazineProgressRealm";
        } else if (clazz.equals(MagazineProgressResponseData.class)) {
            // MagazineProgressResponseData follows MagazineProgressRealm because, after the common
            // "MagazineProgressRe", 'a' comes before 's'.
            return "MagazineProgressResponseData";
        } else if (clazz.equals(MagazineTrendingDataRealm.class)) {
            return "MagazineTrendingDataRealm";
        } else if (clazz.equals(ProfileImageBean.class)) {
            return "ProfileImageBean";
        } else if (clazz.equals(TrendingAuthorData.class)) {
            return "TrendingAuthorData";
        } else if (clazz.equals(TrendingImageMedia.class)) {
            return "TrendingImageMedia";
        } else if (clazz.equals(TrendingProfileImage.class)) {
            return "TrendingProfileImage";
        } else if (clazz.equals(ClientEntity.class)) {
            // The onboarding package group starts here at branch 83 and holds eight classes,
            // through TherapyLanguageEntity.
            return "ClientEntity";
        } else if (clazz.equals(LanguageEntity.class)) {
            return "LanguageEntity";
        } else if (clazz.equals(OnBoardingDisplayEntity.class)) {
            return "OnBoardingDisplayEntity";
        } else if (clazz.equals(OnBoardingFlowDataEntity.class)) {
            return "OnBoardingFlowDataEntity";
        } else if (clazz.equals(OnBoardingTempFlowEntity.class)) {
            return "OnBoardingTempFlowEntity";
        } else if (clazz.equals(PolicyMemberEntity.class)) {
            return "PolicyMemberEntity";
        } else if (clazz.equals(TargetEntity.class)) {
            return "TargetEntity";
        } else if (clazz.equals(TherapyLanguageEntity.class)) {
            return "TherapyLanguageEntity";
        } else if (clazz.equals(ReminderModel.class)) {
            // ReminderModel and Time sit in a network response package, yet they pass through the
            // same identity test and return their simple names just as the entity classes do. This
            // package sorts before settings.realm, so these two come before BAIEntity.
            return "ReminderModel";
        } else if (clazz.equals(Time.class)) {
            // At branch 92, "Time" is the shortest literal in the chain. Looking it up takes 91
            // failed equality tests before this return.
            return "Time";
        } else if (clazz.equals(BAIEntity.class)) {
            // The settings.realm group is the second largest. It begins at BAIEntity, branch 93,
            // and ends at UserPumpEntity, branch 129.
            return "BAIEntity";
        } else if (clazz.equals(CapsuleEntity.class)) {
            return "CapsuleEntity";
        } else if (clazz.equals(CareGiverDetailsEntity.class)) {
            return "CareGiverDetailsEntity";
        } else if (clazz.equals(ComorbilitiesEntity.class)) {
            return "ComorbilitiesEntity";
        } else if (clazz.equals(DoctorDetailsEntity.class)) {
            return "DoctorDetailsEntity";
        } else if (clazz.equals(DosageEntity.class)) {
            return "DosageEntity";
        } else if (clazz.equals(DoseEntity.class)) {
            return "DoseEntity";
        } else if (clazz.equals(DPIEntity.class)) {
            // DPIEntity follows DoseEntity because the ordering ignores case: "dose" sorts below
            // "dpi" since 'o' precedes 'p'. A case-sensitive order would have put all-capital
            // names such as DPIEntity before mixed-case ones.
            return "DPIEntity";
        } else if (clazz.equals(DPIMULTIHALEREntity.class)) {
            return "DPIMULTIHALEREntity";
        } else if (clazz.equals(DPIREVOLIZEREntity.class)) {
            return "DPIREVOLIZEREntity";
        } else if (clazz.equals(DPIROTAHALEREntity.class)) {
            return "DPIROTAHALEREntity";
        } else if (clazz.equals(FileEntity.class)) {
            return "FileEntity";
        } else if (clazz.equals(HospitalisationEntity.class)) {
            return "HospitalisationEntity";
        } else if (clazz.equals(ImageMediaBeanMMenu.class)) {
            // ImageMediaBeanMMenu sorts just before InjectableEntity because "im" sorts below
            // "in". It is matched only by its own class, never by the magazine package's
            // ImageMediaBean.
            return "ImageMediaBeanMMenu";
        } else if (clazz.equals(InjectableEntity.class)) {
            return "InjectableEntity";
        } else if (clazz.equals(InsulinEntity.class)) {
            return "InsulinEntity";
        } else if (clazz.equals(MDIEntity.class)) {
            // MDIEntity sorts ahead of MedicalHistoryEntity because 'd' precedes 'e' when case is
            // ignored.
            return "MDIEntity";
        } else if (clazz.equals(MedicalHistoryEntity.class)) {
            return "MedicalHistoryEntity";
        } else if (clazz.equals(MedicalPreviousConditionEntity.class)) {
            return "MedicalPreviousConditionEntity";
        } else if (clazz.equals(MedicationsEntity.class)) {
            // MedicationsEntity comes before MedicationTimeEntity because 's' sorts below 't', and
            // both come before MedicineEntity because "medicat" sorts below "medicin".
            return "MedicationsEntity";
        } else if (clazz.equals(MedicationTimeEntity.class)) {
            return "MedicationTimeEntity";
        } else if (clazz.equals(MedicineEntity.class)) {
            return "MedicineEntity";
        } else if (clazz.equals(MedicineMenuEntity.class)) {
            return "MedicineMenuEntity";
        } else if (clazz.equals(NasalSprayEntity.class)) {
            return "NasalSprayEntity";
        } else if (clazz.equals(NebulizerEntity.class)) {
            return "NebulizerEntity";
        } else if (clazz.equals(OintmentEntity.class)) {
            return "OintmentEntity";
        } else if (clazz.equals(PrescriptionEntity.class)) {
            return "PrescriptionEntity";
        } else if (clazz.equals(ProfileDetailsEntity.class)) {
            return "ProfileDetailsEntity";
        } else if (clazz.equals(PumpEntity.class)) {
            // PumpEntity, PumpMediaEntity and PumpTimeEntity are three distinct branches. Because
            // each test is an exact match, a lookup with PumpEntity.class never returns one of the
            // longer names.
            return "PumpEntity";
        } else if (clazz.equals(PumpMediaEntity.class)) {
            return "PumpMediaEntity";
        } else if (clazz.equals(PumpTimeEntity.class)) {
            return "PumpTimeEntity";
        } else if (clazz.equals(ReminderEntity.class)) {
            return "ReminderEntity";
        } else if (clazz.equals(ReminderTimeEntity.class)) {
            return "ReminderTimeEntity";
        } else if (clazz.equals(SyrupEntity.class)) {
            return "SyrupEntity";
        } else if (clazz.equals(TabletEntity.class)) {
            return "TabletEntity";
        } else if (clazz.equals(UserMedicationsEntity.class)) {
            return "UserMedicationsEntity";
        } else if (clazz.equals(UserPumpEntity.class)) {
            // UserPumpEntity closes the settings.realm group at branch 129.
            return "UserPumpEntity";
        } else if (clazz.equals(AlarmEntity.class)) {
            // AlarmEntity begins with 'A' but is near the end, at branch 130, because its package,
            // under settings.view, sorts after settings.realm. Package order decides first.
            return "AlarmEntity";
        } else if (clazz.equals(RealmString.class)) {
            // RealmString, from the utils package, is the last branch, number 131. A hit here
            // costs the full 131 tests, and so does any miss that goes on to throw.
            return "RealmString";
        } else {
            // Every class that fails all 131 tests ends here, including subclasses of listed
            // classes. The method never returns null: it either returns one of the listed literals
            // or throws the exception returned by getMissingProxyClassException for this clazz.
            throw getMissingProxyClassException(clazz);
        }
    }

}
