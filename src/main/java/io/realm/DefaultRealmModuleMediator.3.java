/*
 * Supplies, for a given model class, the ColumnInfo built by that class's generated proxy. The
 * single method first passes the class to checkClass, then walks one if/else-if chain of exact
 * Class.equals comparisons, one branch per model class, and hands the schema argument unchanged to
 * the matching proxy's static createColumnInfo. No state is kept between calls, so each result
 * depends only on the two arguments. A class that matches no branch ends in the exception built by
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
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

// Picks the column info for each model class by comparing the requested class
// against the known model classes.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the ColumnInfo from the one proxy whose model class equals clazz. The lookup is a
     * linear scan: a request for EventsEntity stops at the first comparison, while a request for
     * RealmString fails every other comparison before it matches. Each branch tests a different
     * class, so at most one branch can match. Reordering branches therefore changes only how many
     * comparisons run, not which proxy is chosen. mutableSchema is not read here; it is passed
     * straight to the chosen proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo mutableSchema) {
        // checkClass runs on clazz before any branch calls clazz.equals. The argument is therefore
        // checked once, up front, rather than inside the chain, and every comparison below sees a
        // value that has already gone through that check.
        checkClass(clazz);

        // Class.equals compares the Class objects themselves, so only the exact class matches. A
        // subclass of EventsEntity would not take this branch and, unless it had a branch of its
        // own, would reach the final throw. Every branch below follows the same exact-match rule.
        if (clazz.equals(EventsEntity.class)) {
            // Each proxy's name is the model class's full package path with dots replaced by
            // underscores, followed by "RealmProxy". For example,
            // elravo.care.eventManager.model.EventsEntity gives
            // elravo_care_eventManager_model_EventsEntityRealmProxy. A new branch must follow the
            // same pattern so that it names the proxy that exists for its class.
            return elravo_care_eventManager_model_EventsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MessageEntity.class)) {
            // MessageEntity is the only class here from the chat package. Its branch is
            // independent of the diary branches that follow; removing or moving it affects only
            // requests for MessageEntity itself.
            return elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ActivitySubbed.class)) {
            // The diary entity group starts here, with the prefix
            // elravo_care_features_diary_realm_entity_. The class name is appended unchanged, so
            // ActivitySubbed yields
            // elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy with no other
            // rewriting of the simple name.
            return elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(AliasEntity.class)) {
            return elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(AllTypeDiaryCollection.class)) {
            // AllTypeDiaryCollection is matched on its own like any other class. Its branch
            // returns only its own proxy's column info, never that of the graph classes that
            // follow.
            return elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryActivityDailyGraphEntity.class)) {
            // The activity, blood pressure, blood sugar, meal, water and weight graphs each have
            // separate Daily, Monthly and Weekly classes, and each of those classes needs its own
            // branch. Matching DiaryActivityDailyGraphEntity does not cover
            // DiaryActivityMonthlyGraphEntity or DiaryActivityWeeklyGraphEntity.
            return elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryActivityMonthlyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryActivityWeeklyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryBloodPressureDailyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryBloodPressureMonthlyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryBloodPressureWeeklyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryBloodSugarDailyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryBloodSugarMonthlyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryBloodSugarWeeklyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryConsolidatedEntity.class)) {
            // DiaryConsolidatedEntity is a class of its own, not a variant of the graph classes.
            // It returns only its own proxy's column info.
            return elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryFiltersEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryGraphEntity.class)) {
            // DiaryGraphEntity is a separate class from the Daily, Monthly and Weekly graph
            // classes around it. A request for one of those never lands here, because equals does
            // not follow name similarity or inheritance.
            return elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryMealDailyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryMealMonthlyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryMealWeeklyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryPeakGraphEntity.class)) {
            // DiaryPeakGraphEntity has a single class with no Daily, Monthly or Weekly variants,
            // so this one branch is the only one the peak graph needs.
            return elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiarySymptomID.class)) {
            // DiarySymptomID and the logging package's LoggedSymptomID are different classes with
            // different proxies. The package segment and the full simple name in each proxy name
            // keep them apart.
            return elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiarySymptomList.class)) {
            return elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryWaterDailyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryWaterMonthlyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryWaterWeeklyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryWeightDailyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryWeightMonthlyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryWeightWeeklyGraphEntity.class)) {
            return elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LanguageTranslation.class)) {
            // LanguageTranslation and MealLanguageTranslation are distinct classes. equals never
            // matches one for the other, even though one simple name contains the other.
            return elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MealEntity.class)) {
            return elravo_care_features_diary_realm_entity_MealEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MealLanguageTranslation.class)) {
            return elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MealNutritionData.class)) {
            // MealNutritionData and MealEntity sit in the same package, but each has its own
            // proxy. A request for one never returns the other's column info.
            return elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(PeakFlowPersonalBestEntity.class)) {
            return elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(StreakEntity.class)) {
            return elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(AuthorEntity.class)) {
            // The home entity group starts here, with the prefix
            // elravo_care_features_home_realm_entity_. AuthorEntity is a different class from the
            // magazine package's AuthorDataBean, so each has its own branch and its own proxy.
            return elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(CareyCardEntity.class)) {
            return elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ChapterEntity.class)) {
            return elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryConditionChildEntity.class)) {
            return elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryConditionChildEntity2.class)) {
            // The digit in DiaryConditionChildEntity2 is kept in the proxy name, giving
            // elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy. It is a
            // separate class from DiaryConditionChildEntity above, so neither branch answers for
            // the other.
            return elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryConditionEntity.class)) {
            return elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DiaryHeaderEntity.class)) {
            return elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(FeedbackEntity.class)) {
            return elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(IntentEntity.class)) {
            return elravo_care_features_home_realm_entity_IntentEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LessonQuizEntity.class)) {
            return elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LevelEntity.class)) {
            return elravo_care_features_home_realm_entity_LevelEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MagazineCollectionEntity.class)) {
            return elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MagazineEntity.class)) {
            // MagazineEntity here belongs to the home package. It is unrelated to the magazine
            // package's MagazineNewEntity, and each resolves to its own proxy.
            return elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MediaEntity.class)) {
            return elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ModuleEntity.class)) {
            return elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(OptionsEntity.class)) {
            return elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(PatientProgramDataEntity.class)) {
            return elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ProgressEntity.class)) {
            return elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(QuestionaireEntity.class)) {
            // QuestionaireEntity and QuestionEntity are matched by whole-class equality, not by
            // name prefix, so their relative order does not matter. The spelling
            // QuestionaireEntity stays as it stands because the proxy name is built from it.
            return elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(QuestionEntity.class)) {
            return elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(QuestionProgressEntity.class)) {
            return elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(QuestionSets.class)) {
            // QuestionSets and QuestionsIdListEntity are two more separate classes in the question
            // family. Each must keep its own branch, or requests for it fall through to the throw.
            return elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(QuestionsIdListEntity.class)) {
            return elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(TherapyEntity.class)) {
            // TherapyEntity in the home package is distinct from the onboarding package's
            // TherapyLanguageEntity, and each maps to its own proxy.
            return elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedActivityEntity.class)) {
            // The logging entity group starts here, with the prefix
            // elravo_care_features_logging_realm_entity_. These classes differ from the diary
            // graph classes that have similar names, such as DiaryWeightDailyGraphEntity, so each
            // logging class needs its own branch.
            return elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedBloodPressureEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedBloodSugarEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedLabReportsEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedMealData.class)) {
            // LoggedMealData and LoggedMealEntity are two classes with two proxies. A request for
            // either one returns only its own column info.
            return elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedMealEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedPeakFlowEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedSymptomEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedSymptomID.class)) {
            // LoggedSymptomID's proxy name keeps the upper-case ID exactly as the class name has
            // it, just as the diary package's DiarySymptomID does.
            return elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedWaterEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LoggedWeightEntity.class)) {
            return elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(AuthorDataBean.class)) {
            // The magazine group starts here. Its classes live in
            // elravo.care.features.magazine.entity, with no realm segment, so the prefix is
            // elravo_care_features_magazine_entity_. That is one segment shorter than the diary,
            // home and logging prefixes.
            return elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(CategoryData.class)) {
            return elravo_care_features_magazine_entity_CategoryDataRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ImageMediaBean.class)) {
            // ImageMediaBean here and ImageMediaBeanMMenu in the settings package are different
            // classes. Each is matched only by its own branch.
            return elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MagazineAllArticleRealmData.class)) {
            return elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MagazineNewEntity.class)) {
            return elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MagazineProgressRealm.class)) {
            // When the class name itself ends in Realm, the suffix is still appended.
            // MagazineProgressRealm gives
            // elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy, with Realm
            // appearing twice.
            return elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MagazineProgressResponseData.class)) {
            return elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MagazineTrendingDataRealm.class)) {
            // MagazineTrendingDataRealm follows the same rule, producing
            // MagazineTrendingDataRealmRealmProxy. Trimming the doubled word would name a proxy
            // different from the one this line calls.
            return elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ProfileImageBean.class)) {
            // ProfileImageBean and TrendingProfileImage, two branches below, are separate classes.
            // A request for one never resolves to the other's proxy.
            return elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(TrendingAuthorData.class)) {
            return elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(TrendingImageMedia.class)) {
            return elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(TrendingProfileImage.class)) {
            return elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ClientEntity.class)) {
            // The onboarding group starts here, with the prefix
            // elravo_care_features_onboarding_realm_entity_. ClientEntity is the first class in
            // it.
            return elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(LanguageEntity.class)) {
            // LanguageEntity and TherapyLanguageEntity share a suffix but are different classes.
            // Exact equality keeps each request on its own branch.
            return elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(OnBoardingDisplayEntity.class)) {
            return elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(OnBoardingFlowDataEntity.class)) {
            return elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(OnBoardingTempFlowEntity.class)) {
            // OnBoardingTempFlowEntity and OnBoardingFlowDataEntity are separate classes. Each
            // needs its branch, or its requests fall through to the throw.
            return elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(PolicyMemberEntity.class)) {
            return elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(TargetEntity.class)) {
            return elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(TherapyLanguageEntity.class)) {
            return elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ReminderModel.class)) {
            // ReminderModel and Time come from a network response package rather than a realm
            // entity package, yet both are model classes with proxies. Their prefix is
            // elravo_care_features_settings_network_response_.
            return elravo_care_features_settings_network_response_ReminderModelRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(Time.class)) {
            // Only the Class object decides the match, not the simple name. A different class that
            // is also named Time but lives in another package would not take this branch.
            return elravo_care_features_settings_network_response_TimeRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(BAIEntity.class)) {
            // The settings entity group starts here, with the prefix
            // elravo_care_features_settings_realm_entity_. The upper-case BAIEntity keeps its case
            // in the proxy name.
            return elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(CapsuleEntity.class)) {
            return elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(CareGiverDetailsEntity.class)) {
            return elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ComorbilitiesEntity.class)) {
            // The spelling ComorbilitiesEntity carries into the proxy name unchanged, so the
            // branch and the proxy must use the same spelling.
            return elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DoctorDetailsEntity.class)) {
            return elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DosageEntity.class)) {
            // DosageEntity and DoseEntity are two distinct classes with two proxies. A request for
            // either returns only its own column info.
            return elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DoseEntity.class)) {
            return elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DPIEntity.class)) {
            // The DPI classes keep their upper-case names, so DPIMULTIHALEREntity gives
            // elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy. Case is
            // never changed when a proxy name is built.
            return elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DPIMULTIHALEREntity.class)) {
            return elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DPIREVOLIZEREntity.class)) {
            return elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(DPIROTAHALEREntity.class)) {
            return elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(FileEntity.class)) {
            return elravo_care_features_settings_realm_entity_FileEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(HospitalisationEntity.class)) {
            return elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ImageMediaBeanMMenu.class)) {
            // ImageMediaBeanMMenu is the settings-package class. It is distinct from the magazine
            // package's ImageMediaBean, and each has its own proxy.
            return elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(InjectableEntity.class)) {
            return elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(InsulinEntity.class)) {
            return elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MDIEntity.class)) {
            return elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MedicalHistoryEntity.class)) {
            return elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MedicalPreviousConditionEntity.class)) {
            return elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MedicationsEntity.class)) {
            // MedicationsEntity, MedicationTimeEntity and UserMedicationsEntity are three separate
            // classes. Exact equality sends each to its own proxy, whatever order the branches are
            // in.
            return elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MedicationTimeEntity.class)) {
            return elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MedicineEntity.class)) {
            // MedicineEntity and MedicineMenuEntity are separate classes. A request for one never
            // returns the other's column info.
            return elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(MedicineMenuEntity.class)) {
            return elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(NasalSprayEntity.class)) {
            return elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(NebulizerEntity.class)) {
            return elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(OintmentEntity.class)) {
            return elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(PrescriptionEntity.class)) {
            return elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ProfileDetailsEntity.class)) {
            return elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(PumpEntity.class)) {
            // PumpEntity, PumpMediaEntity, PumpTimeEntity and UserPumpEntity each have their own
            // branch. Matching one of them says nothing about the others.
            return elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(PumpMediaEntity.class)) {
            return elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(PumpTimeEntity.class)) {
            return elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ReminderEntity.class)) {
            // ReminderEntity here is a different class from ReminderModel in the network response
            // package, and from ReminderTimeEntity just below. Each resolves to its own proxy.
            return elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(ReminderTimeEntity.class)) {
            return elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(SyrupEntity.class)) {
            return elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(TabletEntity.class)) {
            return elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(UserMedicationsEntity.class)) {
            return elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(UserPumpEntity.class)) {
            // UserPumpEntity is the last class with the settings realm entity prefix. The
            // remaining branches use different package paths.
            return elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(AlarmEntity.class)) {
            // AlarmEntity's package path is longer than the others, and all of it goes into the
            // proxy name: elravo.care.features.settings.view.detailed.reminder.data becomes
            // elravo_care_features_settings_view_detailed_reminder_data.
            return elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.createColumnInfo(mutableSchema);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString lives in the utils package, not in an entity package. It is still a
            // model class with its own proxy, elravo_care_utils_RealmStringRealmProxy, and it
            // needs its own branch like every other model class.
            return elravo_care_utils_RealmStringRealmProxy.createColumnInfo(mutableSchema);
        } else {
            // This line is reached only when clazz has passed checkClass but equals none of the
            // classes above, for example a model class whose proxy has no branch here, or a
            // subclass of a listed class. getMissingProxyClassException builds the exception and
            // this line throws it, so every call ends either with a branch's result or with an
            // exception.
            throw getMissingProxyClassException(clazz);
        }
    }

}
