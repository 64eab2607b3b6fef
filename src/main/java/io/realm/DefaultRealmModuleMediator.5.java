/*
 * Turns a JSONObject into a stored Realm model object by sending the request to the generated
 * proxy class for the requested model. The one method hands the requested Class to checkClass,
 * then tests it by exact equality against model classes in a long if/else chain. The first match
 * calls that proxy's static createOrUpdateUsingJsonObject with the same Realm, JSON and update
 * flag, and returns the result cast to the requested type. Nothing is stored between calls, so
 * calls share no state here. A class that matches no branch ends in the exception from
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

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
 * Package-private, so only code in io.realm can refer to it by name. It extends RealmProxyMediator
 * and overrides one of its methods, and the RealmModule annotation marks it as a Realm module.
 * Adding a model class takes both an import and a branch below. A model with no branch still
 * compiles, but it reaches the final else at run time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Generic in E so the caller receives the type it asked for and needs no cast of its own. The
     * realm, json and update arguments are never read here. Each is forwarded unchanged to exactly
     * one proxy, so that proxy alone decides what update changes. A JSONException thrown by a
     * proxy while reading json is not caught, and it leaves this method unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(
            Class<E> clazz,
            Realm realm,
            JSONObject json,
            boolean update
    ) throws JSONException {
        // Runs before the first equals comparison, so whatever the base class checks about clazz
        // is settled before dispatch. If it throws, no proxy runs and json is never read.
        checkClass(clazz);

        // Class.equals compares Class objects by identity, so only the exact model class matches a
        // branch. A subclass of a model, or any generated proxy class, matches none and falls to
        // the final else. A class can match at most one branch, so the order of branches never
        // changes which proxy runs, only how many comparisons come first. If clazz were null and
        // checkClass let it through, this first call would throw NullPointerException.
        if (clazz.equals(EventsEntity.class)) {
            // Every branch follows one pattern. The proxy's name is the model's fully qualified
            // name with dots turned into underscores, followed by "RealmProxy". For example,
            // elravo.care.eventManager.model.EventsEntity pairs with
            // elravo_care_eventManager_model_EventsEntityRealmProxy. If a model moves to another
            // package, both its import and the proxy name in its branch change with it. clazz.cast
            // checks at run time that the proxy returned an instance of clazz and types it as E
            // without an unchecked cast. A null result passes through as null, and an object of
            // any other type raises ClassCastException.
            return clazz.cast(elravo_care_eventManager_model_EventsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageEntity.class)) {
            // Branches run in order of the model's fully qualified name, compared without regard
            // to case. That puts eventManager, starting with e, ahead of every features package.
            // It is also why a few branches stand in a different order from the imports, which
            // sort uppercase before lowercase. Only readability depends on this order, so keep it
            // when adding a model to let a branch be found by eye.
            return clazz.cast(elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivitySubbed.class)) {
            // First model of the diary package, a group that runs down to StreakEntity. Every
            // proxy name in the group begins with elravo_care_features_diary_realm_entity_, so
            // ActivitySubbed maps to
            // elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.
            return clazz.cast(elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AliasEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AllTypeDiaryCollection.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryActivityDailyGraphEntity.class)) {
            // Graph models come in Daily, Monthly and Weekly variants for each measure.
            // Alphabetical order puts Monthly between Daily and Weekly, so the three never appear
            // in time order. The same pattern repeats below for blood pressure, blood sugar, meal,
            // water and weight.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryActivityMonthlyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryActivityWeeklyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryBloodPressureDailyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryBloodPressureMonthlyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryBloodPressureWeeklyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryBloodSugarDailyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryBloodSugarMonthlyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryBloodSugarWeeklyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryConsolidatedEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryFiltersEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryMealDailyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryMealMonthlyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryMealWeeklyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryPeakGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiarySymptomID.class)) {
            // DiarySymptomID shares its trailing words with LoggedSymptomID in the logging package
            // further down. The two are different Class objects with different proxies, so a diary
            // request can never reach the logging proxy, nor the reverse.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiarySymptomList.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryWaterDailyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryWaterMonthlyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryWaterWeeklyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryWeightDailyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryWeightMonthlyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryWeightWeeklyGraphEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LanguageTranslation.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MealEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_MealEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MealLanguageTranslation.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MealNutritionData.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeakFlowPersonalBestEntity.class)) {
            return clazz.cast(elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreakEntity.class)) {
            // Last diary model. The next branch starts the home package, whose proxy names begin
            // with elravo_care_features_home_realm_entity_.
            return clazz.cast(elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AuthorEntity.class)) {
            // For routing, AuthorEntity in the home package is separate from AuthorDataBean and
            // TrendingAuthorData in the magazine package. Each has its own branch and its own
            // proxy, chosen by the exact Class passed in.
            return clazz.cast(elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CareyCardEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChapterEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryConditionChildEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryConditionChildEntity2.class)) {
            // The trailing digit stays in the proxy name, giving
            // DiaryConditionChildEntity2RealmProxy. Its name starts with the name of
            // DiaryConditionChildEntity in the branch above. Matching is by Class equality and
            // never by name prefix, so the two cannot be confused.
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryConditionEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiaryHeaderEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeedbackEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IntentEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_IntentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LessonQuizEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LevelEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_LevelEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineCollectionEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineEntity.class)) {
            // MagazineEntity and MagazineCollectionEntity belong to the home package, while
            // MagazineNewEntity and the other magazine models below live in their own package. The
            // caller picks one by the Class it passes, and nothing here maps one to another.
            return clazz.cast(elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OptionsEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PatientProgramDataEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgressEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuestionaireEntity.class)) {
            // Sorted without regard to case, Questiona comes before QuestionE, so this branch
            // precedes QuestionEntity even though the imports list it after QuestionSets. The
            // proxy name copies the class name letter for letter. Renaming the class therefore
            // means changing the import, the Class literal and this proxy reference together.
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuestionEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuestionProgressEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuestionSets.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuestionsIdListEntity.class)) {
            // QuestionSets precedes QuestionsIdListEntity because, after the shared Questions, the
            // next letters compare e before i.
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TherapyEntity.class)) {
            return clazz.cast(elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedActivityEntity.class)) {
            // Start of the logging package. Its proxy names begin with
            // elravo_care_features_logging_realm_entity_, so LoggedActivityEntity maps to
            // elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedBloodPressureEntity.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedBloodSugarEntity.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedLabReportsEntity.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedMealData.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedMealEntity.class)) {
            // LoggedMealData and LoggedMealEntity differ from the letter after LoggedMeal onward.
            // Since d sorts before e, Data comes first here, and each keeps its own proxy.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedPeakFlowEntity.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedSymptomEntity.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedSymptomID.class)) {
            // Counterpart by name to DiarySymptomID in the diary package. Only the Class object
            // passed as clazz decides which of the two proxies builds the object.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedWaterEntity.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedWeightEntity.class)) {
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AuthorDataBean.class)) {
            // The magazine package has no realm segment, so proxy names here begin with
            // elravo_care_features_magazine_entity_. The proxy name follows the model's actual
            // package, whatever its layout, as ReminderModel and AlarmEntity below also show.
            return clazz.cast(elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoryData.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_CategoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImageMediaBean.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineAllArticleRealmData.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineNewEntity.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineProgressRealm.class)) {
            // The RealmProxy suffix is appended even when the class name already ends in Realm.
            // MagazineProgressRealm therefore maps to MagazineProgressRealmRealmProxy, with the
            // word doubled, and a reference written with a single Realm would not name this proxy.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineProgressResponseData.class)) {
            // ProgressRealm precedes ProgressResponseData because, after the shared ProgressRe, a
            // sorts before s.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MagazineTrendingDataRealm.class)) {
            // Same doubled suffix as MagazineProgressRealm: MagazineTrendingDataRealm maps to
            // MagazineTrendingDataRealmRealmProxy.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileImageBean.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrendingAuthorData.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrendingImageMedia.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrendingProfileImage.class)) {
            return clazz.cast(elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientEntity.class)) {
            // Start of the onboarding package, whose proxy names here begin with
            // elravo_care_features_onboarding_realm_entity_.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LanguageEntity.class)) {
            return clazz.cast(elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnBoardingDisplayEntity.class)) {
            return clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnBoardingFlowDataEntity.class)) {
            return clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnBoardingTempFlowEntity.class)) {
            return clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PolicyMemberEntity.class)) {
            return clazz.cast(elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TargetEntity.class)) {
            return clazz.cast(elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TherapyLanguageEntity.class)) {
            return clazz.cast(elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReminderModel.class)) {
            // ReminderModel and Time come from settings.network.response rather than an entity
            // package, yet they are handled the same way. The proxy name encodes that package,
            // giving elravo_care_features_settings_network_response_ReminderModelRealmProxy. The n
            // of network sorts before the r of realm, so these two come before the settings entity
            // models.
            return clazz.cast(elravo_care_features_settings_network_response_ReminderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Time.class)) {
            // Time here is the imported elravo.care.features.settings.network.response.Time, so
            // Time.class matches only that model. A class named Time in any other package is a
            // different Class object and would not match.
            return clazz.cast(elravo_care_features_settings_network_response_TimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BAIEntity.class)) {
            // First of the settings realm entity models, prefixed
            // elravo_care_features_settings_realm_entity_. Upper-case names are kept exactly, so
            // BAIEntity maps to BAIEntityRealmProxy with no change of case.
            return clazz.cast(elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CapsuleEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CareGiverDetailsEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ComorbilitiesEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DoctorDetailsEntity.class)) {
            // DoctorDetailsEntity, DosageEntity and DoseEntity come before DPIEntity because o
            // sorts before p when case is ignored. The imports sort uppercase first, so they put
            // the DPI models ahead of these three.
            return clazz.cast(elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DosageEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DoseEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DPIEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DPIMULTIHALEREntity.class)) {
            // The four DPI models share the DPI prefix, and after it E, M, RE and RO set their
            // order. Each name is used verbatim in its proxy, as in DPIMULTIHALEREntityRealmProxy.
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DPIREVOLIZEREntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DPIROTAHALEREntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_FileEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HospitalisationEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImageMediaBeanMMenu.class)) {
            // ImageMediaBeanMMenu in the settings package and ImageMediaBean in the magazine
            // package are separate branches. A longer name that starts with another model's name
            // still needs its own exact Class to match.
            return clazz.cast(elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InjectableEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InsulinEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MDIEntity.class)) {
            // MDIEntity precedes MedicalHistoryEntity because, ignoring case, the second letter d
            // sorts before e.
            return clazz.cast(elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MedicalHistoryEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MedicalPreviousConditionEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MedicationsEntity.class)) {
            // MedicationsEntity comes before MedicationTimeEntity because, ignoring case, s sorts
            // before t after Medication. The imports reverse the pair because uppercase T sorts
            // before lowercase s.
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MedicationTimeEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MedicineEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MedicineMenuEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NasalSprayEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NebulizerEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OintmentEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrescriptionEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileDetailsEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PumpEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PumpMediaEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PumpTimeEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReminderEntity.class)) {
            // ReminderEntity here and ReminderModel above share a stem but live in different
            // packages and have different proxies. The Class passed in is the only thing that
            // chooses between them.
            return clazz.cast(elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReminderTimeEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyrupEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TabletEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserMedicationsEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPumpEntity.class)) {
            return clazz.cast(elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AlarmEntity.class)) {
            // The deepest package in the chain. Every dot of
            // elravo.care.features.settings.view.detailed.reminder.data becomes an underscore,
            // giving
            // elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy. The
            // v of view sorts after the r of realm, so this branch follows all settings entity
            // models.
            return clazz.cast(elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            // Last branch, so RealmString costs one equals comparison for every branch above it
            // before it matches. The utils package sorts after features, which places it at the
            // end.
            return clazz.cast(elravo_care_utils_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only when clazz equals none of the listed classes and checkClass did not
            // throw first. The base class builds the exception and it is thrown here. The method
            // declares only JSONException, so Java requires this exception to be unchecked or a
            // JSONException. A model added without a matching branch ends up here, even when its
            // generated proxy exists.
            throw getMissingProxyClassException(clazz);
        }
    }

}
