/*
 * Routes a Realm insert of a model object to the static insert method of the generated proxy class
 * for that object's model class. The method first reduces a proxy instance to its model class. It
 * then tests that class against each imported model class in one if-else chain, casts the object
 * to the matching type and hands it on. The realm and the cache map pass through untouched, and a
 * class that matches no branch ends in the exception built by the inherited
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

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

/*
 * Mediator that routes realm model objects to their generated proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Gets its effect purely by delegation: it returns nothing, reads nothing from realm or cache,
     * and passes realm, the cast object and cache to exactly one proxy's static insert. The object
     * must be non-null, and its runtime class must be one of the tested model classes or a proxy
     * of one; anything else throws. Because cache is handed on as the same map reference, any
     * entries the chosen proxy adds stay visible to the caller and to later calls that reuse the
     * map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A proxy instance's own class is the generated proxy, which extends its model class, so
        // getSuperclass() yields the model class that the tests below compare against. Without
        // this step every proxy would fall to the final else and throw. Only one level is
        // stripped, so this relies on each proxy directly extending its model. For a plain
        // unmanaged MealEntity the second arm keeps MealEntity.class unchanged. A null object
        // fails the instanceof test and then throws NullPointerException at getClass().
        Class<?> clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();

        // Each test calls equals on Class objects, so only an exact class match is taken. A
        // subclass of a model class that is not a proxy matches nothing and reaches the exception.
        // Branches run in case-insensitive alphabetical order of the full class name, from the
        // eventManager package first to utils last. Order changes only how many comparisons run
        // before a hit, never which branch wins, since at most one class can be equal.
        if (clazz.equals(EventsEntity.class)) {
            // Every proxy class name is the model's full package and class name with dots replaced
            // by underscores, followed by RealmProxy. Here
            // elravo.care.eventManager.model.EventsEntity becomes
            // elravo_care_eventManager_model_EventsEntityRealmProxy. A new model class needs a
            // branch of the same shape here, and its proxy must exist under that name or this file
            // will not compile.
            elravo_care_eventManager_model_EventsEntityRealmProxy.insert(realm, (EventsEntity) object, cache);
        } else if (clazz.equals(MessageEntity.class)) {
            // Each branch's cast succeeds because the tested class is either the object's own
            // class or, for a proxy, its direct superclass, and a proxy is an instance of that
            // superclass. A MessageEntity proxy is therefore cast to MessageEntity here and passed
            // on as that type. MessageEntity is the only class tested from the chat package.
            elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.insert(realm, (MessageEntity) object, cache);
        } else if (clazz.equals(ActivitySubbed.class)) {
            // The run for elravo.care.features.diary.realm.entity starts here and continues
            // through StreakEntity. Every proxy in this run shares the prefix
            // elravo_care_features_diary_realm_entity_, taken from the package.
            elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.insert(realm, (ActivitySubbed) object, cache);
        } else if (clazz.equals(AliasEntity.class)) {
            elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insert(realm, (AliasEntity) object, cache);
        } else if (clazz.equals(AllTypeDiaryCollection.class)) {
            elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.insert(realm, (AllTypeDiaryCollection) object, cache);
        } else if (clazz.equals(DiaryActivityDailyGraphEntity.class)) {
            // For each measure from Activity to Weight, the daily, monthly and weekly graph
            // classes are separate models, each with its own branch and proxy. Alphabetical order
            // puts Daily, Monthly and Weekly in that sequence every time.
            elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.insert(realm, (DiaryActivityDailyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryActivityMonthlyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.insert(realm, (DiaryActivityMonthlyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryActivityWeeklyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.insert(realm, (DiaryActivityWeeklyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryBloodPressureDailyGraphEntity.class)) {
            // DiaryBloodPressure and DiaryBloodSugar classes share a long common prefix. Matching
            // compares whole Class objects, not name text, so the shared prefix has no effect on
            // which branch is chosen.
            elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.insert(realm, (DiaryBloodPressureDailyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryBloodPressureMonthlyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.insert(realm, (DiaryBloodPressureMonthlyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryBloodPressureWeeklyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.insert(realm, (DiaryBloodPressureWeeklyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryBloodSugarDailyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.insert(realm, (DiaryBloodSugarDailyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryBloodSugarMonthlyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.insert(realm, (DiaryBloodSugarMonthlyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryBloodSugarWeeklyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.insert(realm, (DiaryBloodSugarWeeklyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryConsolidatedEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.insert(realm, (DiaryConsolidatedEntity) object, cache);
        } else if (clazz.equals(DiaryFiltersEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.insert(realm, (DiaryFiltersEntity) object, cache);
        } else if (clazz.equals(DiaryGraphEntity.class)) {
            // DiaryGraphEntity is a class distinct from every per-measure graph class around it,
            // so an object of one of those classes never matches this test even if the types are
            // related.
            elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.insert(realm, (DiaryGraphEntity) object, cache);
        } else if (clazz.equals(DiaryMealDailyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.insert(realm, (DiaryMealDailyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryMealMonthlyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.insert(realm, (DiaryMealMonthlyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryMealWeeklyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.insert(realm, (DiaryMealWeeklyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryPeakGraphEntity.class)) {
            // DiaryPeakGraphEntity here, PeakFlowPersonalBestEntity further down this run and
            // LoggedPeakFlowEntity in the logging run are three separate classes, each routed to
            // its own proxy.
            elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.insert(realm, (DiaryPeakGraphEntity) object, cache);
        } else if (clazz.equals(DiarySymptomID.class)) {
            // DiarySymptomID here and LoggedSymptomID in the logging run live in different
            // packages. Their proxy names therefore differ by package prefix, and an object of one
            // can never be routed to the other's proxy.
            elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.insert(realm, (DiarySymptomID) object, cache);
        } else if (clazz.equals(DiarySymptomList.class)) {
            // DiarySymptomList follows DiarySymptomID because the order ignores case, so "id"
            // sorts before "list".
            elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.insert(realm, (DiarySymptomList) object, cache);
        } else if (clazz.equals(DiaryWaterDailyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.insert(realm, (DiaryWaterDailyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryWaterMonthlyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.insert(realm, (DiaryWaterMonthlyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryWaterWeeklyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.insert(realm, (DiaryWaterWeeklyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryWeightDailyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.insert(realm, (DiaryWeightDailyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryWeightMonthlyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.insert(realm, (DiaryWeightMonthlyGraphEntity) object, cache);
        } else if (clazz.equals(DiaryWeightWeeklyGraphEntity.class)) {
            elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.insert(realm, (DiaryWeightWeeklyGraphEntity) object, cache);
        } else if (clazz.equals(LanguageTranslation.class)) {
            // LanguageTranslation and MealLanguageTranslation are separate models with separate
            // branches. So are LanguageEntity and TherapyLanguageEntity in the onboarding run,
            // even though all four names share the word Language.
            elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.insert(realm, (LanguageTranslation) object, cache);
        } else if (clazz.equals(MealEntity.class)) {
            // MealEntity in this package and LoggedMealEntity in the logging package are different
            // classes. An object of either type reaches only its own proxy.
            elravo_care_features_diary_realm_entity_MealEntityRealmProxy.insert(realm, (MealEntity) object, cache);
        } else if (clazz.equals(MealLanguageTranslation.class)) {
            elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insert(realm, (MealLanguageTranslation) object, cache);
        } else if (clazz.equals(MealNutritionData.class)) {
            // MealNutritionData sorts after MealLanguageTranslation and MealEntity because,
            // ignoring case, the text after Meal orders as "e", "l", "n".
            elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insert(realm, (MealNutritionData) object, cache);
        } else if (clazz.equals(PeakFlowPersonalBestEntity.class)) {
            elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.insert(realm, (PeakFlowPersonalBestEntity) object, cache);
        } else if (clazz.equals(StreakEntity.class)) {
            // StreakEntity closes the diary run. The next branch opens the
            // elravo.care.features.home.realm.entity run.
            elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.insert(realm, (StreakEntity) object, cache);
        } else if (clazz.equals(AuthorEntity.class)) {
            // The home.realm.entity run starts here and ends at TherapyEntity. AuthorEntity here
            // is unrelated by type to AuthorDataBean and TrendingAuthorData in the magazine run,
            // and each of the three has its own proxy.
            elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.insert(realm, (AuthorEntity) object, cache);
        } else if (clazz.equals(CareyCardEntity.class)) {
            elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insert(realm, (CareyCardEntity) object, cache);
        } else if (clazz.equals(ChapterEntity.class)) {
            elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.insert(realm, (ChapterEntity) object, cache);
        } else if (clazz.equals(DiaryConditionChildEntity.class)) {
            // DiaryConditionChildEntity and DiaryConditionChildEntity2 differ only by the trailing
            // digit. That digit is kept just before the RealmProxy suffix in the proxy name, and
            // equals keeps the two classes apart.
            elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.insert(realm, (DiaryConditionChildEntity) object, cache);
        } else if (clazz.equals(DiaryConditionChildEntity2.class)) {
            elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.insert(realm, (DiaryConditionChildEntity2) object, cache);
        } else if (clazz.equals(DiaryConditionEntity.class)) {
            // DiaryConditionEntity comes after both child classes only because "child" sorts
            // before "entity". Placement has no effect on matching.
            elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.insert(realm, (DiaryConditionEntity) object, cache);
        } else if (clazz.equals(DiaryHeaderEntity.class)) {
            elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.insert(realm, (DiaryHeaderEntity) object, cache);
        } else if (clazz.equals(FeedbackEntity.class)) {
            elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insert(realm, (FeedbackEntity) object, cache);
        } else if (clazz.equals(IntentEntity.class)) {
            elravo_care_features_home_realm_entity_IntentEntityRealmProxy.insert(realm, (IntentEntity) object, cache);
        } else if (clazz.equals(LessonQuizEntity.class)) {
            elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insert(realm, (LessonQuizEntity) object, cache);
        } else if (clazz.equals(LevelEntity.class)) {
            elravo_care_features_home_realm_entity_LevelEntityRealmProxy.insert(realm, (LevelEntity) object, cache);
        } else if (clazz.equals(MagazineCollectionEntity.class)) {
            // MagazineCollectionEntity and MagazineEntity belong to the home package, whereas
            // MagazineNewEntity and the other Magazine classes are in the magazine.entity package
            // further down. The package prefix in each proxy name separates them.
            elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.insert(realm, (MagazineCollectionEntity) object, cache);
        } else if (clazz.equals(MagazineEntity.class)) {
            elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insert(realm, (MagazineEntity) object, cache);
        } else if (clazz.equals(MediaEntity.class)) {
            // MediaEntity here, PumpMediaEntity in the settings run and ImageMediaBean in the
            // magazine run are distinct classes. None of them matches another's test.
            elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, (MediaEntity) object, cache);
        } else if (clazz.equals(ModuleEntity.class)) {
            elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.insert(realm, (ModuleEntity) object, cache);
        } else if (clazz.equals(OptionsEntity.class)) {
            elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insert(realm, (OptionsEntity) object, cache);
        } else if (clazz.equals(PatientProgramDataEntity.class)) {
            elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.insert(realm, (PatientProgramDataEntity) object, cache);
        } else if (clazz.equals(ProgressEntity.class)) {
            // ProgressEntity, QuestionProgressEntity just below and MagazineProgressRealm in the
            // magazine run are separate models with separate proxies.
            elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.insert(realm, (ProgressEntity) object, cache);
        } else if (clazz.equals(QuestionaireEntity.class)) {
            // QuestionaireEntity comes ahead of QuestionEntity because "questiona" sorts before
            // "questione". The class name is spelled the same way in the import, the test and the
            // proxy name, and all three must agree.
            elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.insert(realm, (QuestionaireEntity) object, cache);
        } else if (clazz.equals(QuestionEntity.class)) {
            elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, (QuestionEntity) object, cache);
        } else if (clazz.equals(QuestionProgressEntity.class)) {
            elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.insert(realm, (QuestionProgressEntity) object, cache);
        } else if (clazz.equals(QuestionSets.class)) {
            // QuestionSets precedes QuestionsIdListEntity because, ignoring case, "questionse"
            // sorts before "questionsi".
            elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insert(realm, (QuestionSets) object, cache);
        } else if (clazz.equals(QuestionsIdListEntity.class)) {
            elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.insert(realm, (QuestionsIdListEntity) object, cache);
        } else if (clazz.equals(TherapyEntity.class)) {
            // TherapyEntity closes the home run. TherapyLanguageEntity in the onboarding run is a
            // different class with its own branch.
            elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.insert(realm, (TherapyEntity) object, cache);
        } else if (clazz.equals(LoggedActivityEntity.class)) {
            // The elravo.care.features.logging.realm.entity run starts here and ends at
            // LoggedWeightEntity. All its proxies carry the prefix
            // elravo_care_features_logging_realm_entity_.
            elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.insert(realm, (LoggedActivityEntity) object, cache);
        } else if (clazz.equals(LoggedBloodPressureEntity.class)) {
            elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.insert(realm, (LoggedBloodPressureEntity) object, cache);
        } else if (clazz.equals(LoggedBloodSugarEntity.class)) {
            elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.insert(realm, (LoggedBloodSugarEntity) object, cache);
        } else if (clazz.equals(LoggedLabReportsEntity.class)) {
            elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.insert(realm, (LoggedLabReportsEntity) object, cache);
        } else if (clazz.equals(LoggedMealData.class)) {
            // LoggedMealData and LoggedMealEntity are two separate models. "data" sorts before
            // "entity", which puts the data class first.
            elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.insert(realm, (LoggedMealData) object, cache);
        } else if (clazz.equals(LoggedMealEntity.class)) {
            elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.insert(realm, (LoggedMealEntity) object, cache);
        } else if (clazz.equals(LoggedPeakFlowEntity.class)) {
            elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.insert(realm, (LoggedPeakFlowEntity) object, cache);
        } else if (clazz.equals(LoggedSymptomEntity.class)) {
            elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.insert(realm, (LoggedSymptomEntity) object, cache);
        } else if (clazz.equals(LoggedSymptomID.class)) {
            // This is the logging counterpart of DiarySymptomID in the diary run. The differing
            // package prefix is what keeps their proxies apart.
            elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insert(realm, (LoggedSymptomID) object, cache);
        } else if (clazz.equals(LoggedWaterEntity.class)) {
            elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.insert(realm, (LoggedWaterEntity) object, cache);
        } else if (clazz.equals(LoggedWeightEntity.class)) {
            // LoggedWeightEntity closes the logging run. The magazine package follows.
            elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.insert(realm, (LoggedWeightEntity) object, cache);
        } else if (clazz.equals(AuthorDataBean.class)) {
            // The elravo.care.features.magazine.entity run starts here and ends at
            // TrendingProfileImage. This package has no realm segment, so the proxy prefix is
            // elravo_care_features_magazine_entity_.
            elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.insert(realm, (AuthorDataBean) object, cache);
        } else if (clazz.equals(CategoryData.class)) {
            elravo_care_features_magazine_entity_CategoryDataRealmProxy.insert(realm, (CategoryData) object, cache);
        } else if (clazz.equals(ImageMediaBean.class)) {
            // ImageMediaBean here, ImageMediaBeanMMenu in the settings run and TrendingImageMedia
            // below are three distinct classes. An object of one never satisfies another's equals
            // test.
            elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.insert(realm, (ImageMediaBean) object, cache);
        } else if (clazz.equals(MagazineAllArticleRealmData.class)) {
            elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.insert(realm, (MagazineAllArticleRealmData) object, cache);
        } else if (clazz.equals(MagazineNewEntity.class)) {
            elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.insert(realm, (MagazineNewEntity) object, cache);
        } else if (clazz.equals(MagazineProgressRealm.class)) {
            // The RealmProxy suffix is appended to the whole simple name, so a class already
            // ending in Realm gets a proxy ending in RealmRealmProxy. MagazineTrendingDataRealm
            // below follows the same pattern.
            elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.insert(realm, (MagazineProgressRealm) object, cache);
        } else if (clazz.equals(MagazineProgressResponseData.class)) {
            // MagazineProgressResponseData follows MagazineProgressRealm because "rea" sorts
            // before "res".
            elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.insert(realm, (MagazineProgressResponseData) object, cache);
        } else if (clazz.equals(MagazineTrendingDataRealm.class)) {
            elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insert(realm, (MagazineTrendingDataRealm) object, cache);
        } else if (clazz.equals(ProfileImageBean.class)) {
            // ProfileImageBean, TrendingProfileImage below and ProfileDetailsEntity in the
            // settings run are separate models with separate proxies.
            elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.insert(realm, (ProfileImageBean) object, cache);
        } else if (clazz.equals(TrendingAuthorData.class)) {
            elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.insert(realm, (TrendingAuthorData) object, cache);
        } else if (clazz.equals(TrendingImageMedia.class)) {
            elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.insert(realm, (TrendingImageMedia) object, cache);
        } else if (clazz.equals(TrendingProfileImage.class)) {
            // TrendingProfileImage closes the magazine run. The onboarding package follows.
            elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.insert(realm, (TrendingProfileImage) object, cache);
        } else if (clazz.equals(ClientEntity.class)) {
            // The elravo.care.features.onboarding.realm.entity run starts here and ends at
            // TherapyLanguageEntity, all with the prefix
            // elravo_care_features_onboarding_realm_entity_.
            elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.insert(realm, (ClientEntity) object, cache);
        } else if (clazz.equals(LanguageEntity.class)) {
            elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.insert(realm, (LanguageEntity) object, cache);
        } else if (clazz.equals(OnBoardingDisplayEntity.class)) {
            elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.insert(realm, (OnBoardingDisplayEntity) object, cache);
        } else if (clazz.equals(OnBoardingFlowDataEntity.class)) {
            elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.insert(realm, (OnBoardingFlowDataEntity) object, cache);
        } else if (clazz.equals(OnBoardingTempFlowEntity.class)) {
            elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.insert(realm, (OnBoardingTempFlowEntity) object, cache);
        } else if (clazz.equals(PolicyMemberEntity.class)) {
            elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.insert(realm, (PolicyMemberEntity) object, cache);
        } else if (clazz.equals(TargetEntity.class)) {
            elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.insert(realm, (TargetEntity) object, cache);
        } else if (clazz.equals(TherapyLanguageEntity.class)) {
            // TherapyLanguageEntity closes the onboarding run. The two classes tested next come
            // from a network response package rather than a realm.entity package.
            elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.insert(realm, (TherapyLanguageEntity) object, cache);
        } else if (clazz.equals(ReminderModel.class)) {
            // ReminderModel and Time are in elravo.care.features.settings.network.response, so
            // their proxies carry that package as prefix. ReminderModel is a different class from
            // ReminderEntity and ReminderTimeEntity further down, and each reaches only its own
            // proxy.
            elravo_care_features_settings_network_response_ReminderModelRealmProxy.insert(realm, (ReminderModel) object, cache);
        } else if (clazz.equals(Time.class)) {
            // Time is matched as this exact imported class. Because the proxy name is qualified by
            // package, it cannot clash with any other type named Time. It is also separate from
            // ReminderTimeEntity, MedicationTimeEntity and PumpTimeEntity.
            elravo_care_features_settings_network_response_TimeRealmProxy.insert(realm, (Time) object, cache);
        } else if (clazz.equals(BAIEntity.class)) {
            // The elravo.care.features.settings.realm.entity run starts here and is the longest,
            // ending at UserPumpEntity. Every proxy in it has the prefix
            // elravo_care_features_settings_realm_entity_.
            elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.insert(realm, (BAIEntity) object, cache);
        } else if (clazz.equals(CapsuleEntity.class)) {
            elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.insert(realm, (CapsuleEntity) object, cache);
        } else if (clazz.equals(CareGiverDetailsEntity.class)) {
            elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.insert(realm, (CareGiverDetailsEntity) object, cache);
        } else if (clazz.equals(ComorbilitiesEntity.class)) {
            elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insert(realm, (ComorbilitiesEntity) object, cache);
        } else if (clazz.equals(DoctorDetailsEntity.class)) {
            elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.insert(realm, (DoctorDetailsEntity) object, cache);
        } else if (clazz.equals(DosageEntity.class)) {
            // DosageEntity and DoseEntity are different classes. Each is matched only by its own
            // test, and "dosa" sorts before "dose".
            elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.insert(realm, (DosageEntity) object, cache);
        } else if (clazz.equals(DoseEntity.class)) {
            elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insert(realm, (DoseEntity) object, cache);
        } else if (clazz.equals(DPIEntity.class)) {
            // DPIEntity and the three DPI variants below keep their upper-case names unchanged in
            // the proxy names. Case-insensitive order places them after DoseEntity, although the
            // import list, sorted with case, puts them first.
            elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.insert(realm, (DPIEntity) object, cache);
        } else if (clazz.equals(DPIMULTIHALEREntity.class)) {
            elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.insert(realm, (DPIMULTIHALEREntity) object, cache);
        } else if (clazz.equals(DPIREVOLIZEREntity.class)) {
            elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.insert(realm, (DPIREVOLIZEREntity) object, cache);
        } else if (clazz.equals(DPIROTAHALEREntity.class)) {
            elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.insert(realm, (DPIROTAHALEREntity) object, cache);
        } else if (clazz.equals(FileEntity.class)) {
            elravo_care_features_settings_realm_entity_FileEntityRealmProxy.insert(realm, (FileEntity) object, cache);
        } else if (clazz.equals(HospitalisationEntity.class)) {
            elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insert(realm, (HospitalisationEntity) object, cache);
        } else if (clazz.equals(ImageMediaBeanMMenu.class)) {
            // ImageMediaBeanMMenu is a settings class separate from the magazine ImageMediaBean
            // tested earlier. An object of this class never matches that earlier test.
            elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.insert(realm, (ImageMediaBeanMMenu) object, cache);
        } else if (clazz.equals(InjectableEntity.class)) {
            elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.insert(realm, (InjectableEntity) object, cache);
        } else if (clazz.equals(InsulinEntity.class)) {
            elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.insert(realm, (InsulinEntity) object, cache);
        } else if (clazz.equals(MDIEntity.class)) {
            // MDIEntity comes before MedicalHistoryEntity because "md" sorts before "me" once case
            // is ignored.
            elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.insert(realm, (MDIEntity) object, cache);
        } else if (clazz.equals(MedicalHistoryEntity.class)) {
            elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.insert(realm, (MedicalHistoryEntity) object, cache);
        } else if (clazz.equals(MedicalPreviousConditionEntity.class)) {
            elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insert(realm, (MedicalPreviousConditionEntity) object, cache);
        } else if (clazz.equals(MedicationsEntity.class)) {
            // MedicationsEntity here and UserMedicationsEntity at the end of this run are
            // different models. "medications" also sorts before "medicationtime", which fixes the
            // order of the two adjacent branches.
            elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.insert(realm, (MedicationsEntity) object, cache);
        } else if (clazz.equals(MedicationTimeEntity.class)) {
            elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insert(realm, (MedicationTimeEntity) object, cache);
        } else if (clazz.equals(MedicineEntity.class)) {
            // MedicineEntity and MedicineMenuEntity are separate classes with separate proxies.
            // MedicineEntity comes first because "entity" sorts before "menu".
            elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.insert(realm, (MedicineEntity) object, cache);
        } else if (clazz.equals(MedicineMenuEntity.class)) {
            elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.insert(realm, (MedicineMenuEntity) object, cache);
        } else if (clazz.equals(NasalSprayEntity.class)) {
            elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.insert(realm, (NasalSprayEntity) object, cache);
        } else if (clazz.equals(NebulizerEntity.class)) {
            elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.insert(realm, (NebulizerEntity) object, cache);
        } else if (clazz.equals(OintmentEntity.class)) {
            elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.insert(realm, (OintmentEntity) object, cache);
        } else if (clazz.equals(PrescriptionEntity.class)) {
            elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.insert(realm, (PrescriptionEntity) object, cache);
        } else if (clazz.equals(ProfileDetailsEntity.class)) {
            elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.insert(realm, (ProfileDetailsEntity) object, cache);
        } else if (clazz.equals(PumpEntity.class)) {
            // PumpEntity, PumpMediaEntity, PumpTimeEntity and UserPumpEntity are four distinct
            // classes. Each has its own branch and proxy.
            elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.insert(realm, (PumpEntity) object, cache);
        } else if (clazz.equals(PumpMediaEntity.class)) {
            elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insert(realm, (PumpMediaEntity) object, cache);
        } else if (clazz.equals(PumpTimeEntity.class)) {
            elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insert(realm, (PumpTimeEntity) object, cache);
        } else if (clazz.equals(ReminderEntity.class)) {
            // ReminderEntity is unrelated by type to ReminderModel from the network response
            // package. An object of either class is routed only to its own proxy.
            elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.insert(realm, (ReminderEntity) object, cache);
        } else if (clazz.equals(ReminderTimeEntity.class)) {
            elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insert(realm, (ReminderTimeEntity) object, cache);
        } else if (clazz.equals(SyrupEntity.class)) {
            elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.insert(realm, (SyrupEntity) object, cache);
        } else if (clazz.equals(TabletEntity.class)) {
            elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.insert(realm, (TabletEntity) object, cache);
        } else if (clazz.equals(UserMedicationsEntity.class)) {
            elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.insert(realm, (UserMedicationsEntity) object, cache);
        } else if (clazz.equals(UserPumpEntity.class)) {
            // UserPumpEntity closes the settings.realm.entity run. The next branch holds the
            // single class tested from the settings.view reminder data package.
            elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.insert(realm, (UserPumpEntity) object, cache);
        } else if (clazz.equals(AlarmEntity.class)) {
            // The longest package path gives the longest proxy name.
            // elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity maps to
            // elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.
            // Moving the class to another package changes both this proxy name and the import
            // above, so they must change together.
            elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.insert(realm, (AlarmEntity) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString from elravo.care.utils is the last of the 131 classes tested. Inserting
            // one therefore runs all 130 earlier comparisons before this branch is taken.
            elravo_care_utils_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else {
            // Reached when clazz equals none of the 131 tested classes, for instance a non-proxy
            // subclass of a model or a proxy whose superclass is not listed. The inherited
            // getMissingProxyClassException only builds the exception and this line throws it, so
            // insert never returns silently for an unknown class. A model class with no branch
            // here reaches this line at run time on its first insert.
            throw getMissingProxyClassException(clazz);
        }
    }

}
