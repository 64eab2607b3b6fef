/*
 * Routes a bulk insert of Realm model objects to the generated proxy code for their class. The
 * method resolves the model class of the collection's first element, stepping up from a managed
 * proxy instance to the model class it extends. It then walks an exact-match chain of classes to
 * the matching proxy, whose single-object insert writes that first element. If elements remain, an
 * identical chain is walked again and that proxy's iterator-based insert takes the rest. One
 * HashMap is created per call and passed to both inserts, and a class with no branch ends the call
 * with the exception returned by getMissingProxyClassException.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>
 * Default RealmModule descriptor. Contains information about all RealmObject classes that
 * are a part of this module.
 * </p>
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Writes every element of objects into realm, handing all of them to the proxy chosen by the
     * first element's class. With an empty collection it returns without touching realm. A null
     * collection fails at the iterator call with a NullPointerException. A null first element
     * fails the same way at getClass, because instanceof is false for null and the else side of
     * the conditional runs.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. The first element is taken from it below, and the same
        // partly consumed iterator is what the bulk proxy insert receives later. Recreating it
        // between the stages would hand the first element to the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so it can be assigned inside it; it is always assigned before it
        // is read.
        RealmModel object = null;
        // The initial capacity comes from the collection size, so a list of 3 models starts with a
        // map of capacity 3. The same map instance goes to both the single-object insert and the
        // iterator insert, so entries recorded for the first element are still present while the
        // remaining elements are inserted.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole body. The map stays empty, no proxy is called and no
        // exception is raised.
        if (iterator.hasNext()) {
            //  The first object determines the runtime class used for the whole collection.
            object = iterator.next();
            // The code relies on a RealmObjectProxy instance being a direct subclass of its model
            // class, so getSuperclass yields the model class. An unmanaged MessageEntity gives
            // MessageEntity directly; a managed one gives its proxy class, whose superclass is
            // MessageEntity, so both reach the same branch. Only one level is stepped. A plain,
            // unmanaged subclass of a model class therefore yields the subclass itself, matches no
            // branch unless it is listed, and reaches the throw.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Every test is equals on Class objects, so only an exact match selects a branch and
            // order never changes which proxy is picked, only how many comparisons run. There are
            // 131 branches, so a class near the end, such as RealmString, is compared up to 131
            // times before its branch is taken. Branches run in alphabetical order of fully
            // qualified name, ignoring letter case, which is why DoseEntity comes before DPIEntity
            // further down.
            if (clazz.equals(elravo.care.eventManager.model.EventsEntity.class)) {
                // The cast succeeds even for a managed object, because its proxy class extends the
                // model class. Each proxy name is the model's package path and simple name joined
                // with underscores, followed by RealmProxy. For example,
                // elravo.care.eventManager.model.EventsEntity maps to
                // elravo_care_eventManager_model_EventsEntityRealmProxy. A new model class needs a
                // branch built the same way here and a matching one in the second chain.
                elravo_care_eventManager_model_EventsEntityRealmProxy.insert(realm, (elravo.care.eventManager.model.EventsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.chat.realm.entity.MessageEntity.class)) {
                // Only the first element is written by this call. With a list of two MessageEntity
                // objects, the second stays in the iterator for the iterator-based call in the
                // second chain.
                elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.insert(realm, (elravo.care.features.chat.realm.entity.MessageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.ActivitySubbed.class)) {
                // The diary realm entity package starts here and runs through StreakEntity. It is
                // kept in the same alphabetical order as the rest, so each line can be checked
                // against its twin in the second chain.
                elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.ActivitySubbed) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.AliasEntity.class)) {
                elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.AliasEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class)) {
                elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.AllTypeDiaryCollection) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class)) {
                // The daily, monthly and weekly graph classes are distinct classes with distinct
                // proxies. This method makes no check per element, so whichever of them the first
                // element belongs to decides which proxy receives the remaining elements.
                elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryFiltersEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class)) {
                // DiaryGraphEntity is matched only by its own exact class; the Daily, Monthly and
                // Weekly graph classes around it have their own branches and are not caught here.
                elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomID.class)) {
                // DiarySymptomID and the LoggedSymptomID class further down are separate classes
                // with separate proxies. Sharing a simple-name ending does not affect matching,
                // which compares whole Class objects.
                elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiarySymptomID) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomList.class)) {
                elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiarySymptomList) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.LanguageTranslation.class)) {
                elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.LanguageTranslation) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealEntity.class)) {
                elravo_care_features_diary_realm_entity_MealEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.MealEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class)) {
                elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.MealLanguageTranslation) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealNutritionData.class)) {
                elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.MealNutritionData) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class)) {
                elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.StreakEntity.class)) {
                elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.insert(realm, (elravo.care.features.diary.realm.entity.StreakEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.AuthorEntity.class)) {
                // The home realm entity package starts here and runs through TherapyEntity.
                elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.AuthorEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.CareyCardEntity.class)) {
                elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.CareyCardEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ChapterEntity.class)) {
                elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.ChapterEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class)) {
                // DiaryConditionChildEntity and DiaryConditionChildEntity2 each need their own
                // branch. Because the test is exact class equality, neither branch catches
                // instances of the other class.
                elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.DiaryConditionChildEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class)) {
                elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.insert(realm, (elravo.care.features.home.realm.entity.DiaryConditionChildEntity2) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionEntity.class)) {
                elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.DiaryConditionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class)) {
                elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.DiaryHeaderEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.FeedbackEntity.class)) {
                elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.FeedbackEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.IntentEntity.class)) {
                elravo_care_features_home_realm_entity_IntentEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.IntentEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.LessonQuizEntity.class)) {
                elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.LessonQuizEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.LevelEntity.class)) {
                elravo_care_features_home_realm_entity_LevelEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.LevelEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class)) {
                // MagazineCollectionEntity and MagazineEntity in the home package are separate
                // from the magazine package classes further down, such as MagazineNewEntity. Fully
                // qualified names keep them apart, even where simple names are close.
                elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.MagazineCollectionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineEntity.class)) {
                elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.MagazineEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MediaEntity.class)) {
                elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.MediaEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ModuleEntity.class)) {
                elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.ModuleEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.OptionsEntity.class)) {
                elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.OptionsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class)) {
                elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.PatientProgramDataEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ProgressEntity.class)) {
                elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.ProgressEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionaireEntity.class)) {
                // QuestionaireEntity, QuestionEntity, QuestionProgressEntity, QuestionSets and
                // QuestionsIdListEntity appear in that order because case is ignored when sorting.
                // That is how QuestionSets lands before QuestionsIdListEntity.
                elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.QuestionaireEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionEntity.class)) {
                elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.QuestionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionProgressEntity.class)) {
                elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.QuestionProgressEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionSets.class)) {
                elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.QuestionSets) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class)) {
                elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.QuestionsIdListEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.TherapyEntity.class)) {
                elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.insert(realm, (elravo.care.features.home.realm.entity.TherapyEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class)) {
                // The logging realm entity package starts here and runs through
                // LoggedWeightEntity.
                elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedActivityEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedLabReportsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealData.class)) {
                // LoggedMealData and LoggedMealEntity are matched independently; each object is
                // routed only by its exact class.
                elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedMealData) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedMealEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomID.class)) {
                elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedSymptomID) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedWaterEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.insert(realm, (elravo.care.features.logging.realm.entity.LoggedWeightEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.AuthorDataBean.class)) {
                // The magazine entity package starts here and runs through TrendingProfileImage;
                // its classes sit directly under the entity package, not under a realm.entity
                // package.
                elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.insert(realm, (elravo.care.features.magazine.entity.AuthorDataBean) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.CategoryData.class)) {
                elravo_care_features_magazine_entity_CategoryDataRealmProxy.insert(realm, (elravo.care.features.magazine.entity.CategoryData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.ImageMediaBean.class)) {
                // ImageMediaBean here and ImageMediaBeanMMenu in the settings package are
                // unrelated for this dispatch. A prefix shared in the simple name has no effect,
                // since matching compares whole Class objects.
                elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.insert(realm, (elravo.care.features.magazine.entity.ImageMediaBean) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class)) {
                elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.insert(realm, (elravo.care.features.magazine.entity.MagazineAllArticleRealmData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineNewEntity.class)) {
                elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.insert(realm, (elravo.care.features.magazine.entity.MagazineNewEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressRealm.class)) {
                elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.insert(realm, (elravo.care.features.magazine.entity.MagazineProgressRealm) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressResponseData.class)) {
                elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.insert(realm, (elravo.care.features.magazine.entity.MagazineProgressResponseData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class)) {
                elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insert(realm, (elravo.care.features.magazine.entity.MagazineTrendingDataRealm) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.ProfileImageBean.class)) {
                elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.insert(realm, (elravo.care.features.magazine.entity.ProfileImageBean) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingAuthorData.class)) {
                elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.insert(realm, (elravo.care.features.magazine.entity.TrendingAuthorData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingImageMedia.class)) {
                elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.insert(realm, (elravo.care.features.magazine.entity.TrendingImageMedia) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingProfileImage.class)) {
                elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.insert(realm, (elravo.care.features.magazine.entity.TrendingProfileImage) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.ClientEntity.class)) {
                // The onboarding realm entity package starts here and runs through
                // TherapyLanguageEntity.
                elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.ClientEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.LanguageEntity.class)) {
                elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.LanguageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class)) {
                elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class)) {
                elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class)) {
                elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class)) {
                elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.PolicyMemberEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TargetEntity.class)) {
                elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.TargetEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class)) {
                elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.insert(realm, (elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.network.response.ReminderModel.class)) {
                // ReminderModel sits in a network response package, yet it is dispatched like
                // every other model. A class takes part in this insert because it has a branch
                // here, not because of the package it lives in.
                elravo_care_features_settings_network_response_ReminderModelRealmProxy.insert(realm, (elravo.care.features.settings.network.response.ReminderModel) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.network.response.Time.class)) {
                // Qualified names are used on every line, so no imports are needed and a short
                // simple name like Time cannot clash with another type of the same name.
                elravo_care_features_settings_network_response_TimeRealmProxy.insert(realm, (elravo.care.features.settings.network.response.Time) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.BAIEntity.class)) {
                // The settings realm entity package starts here and runs through UserPumpEntity.
                elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.BAIEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.CapsuleEntity.class)) {
                elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.CapsuleEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class)) {
                elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.CareGiverDetailsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class)) {
                elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.ComorbilitiesEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class)) {
                elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.DoctorDetailsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DosageEntity.class)) {
                elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.DosageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoseEntity.class)) {
                elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.DoseEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIEntity.class)) {
                // DPIEntity and the three DPI classes that follow each map to their own proxy.
                // Inserting a mix of them in one collection routes everything by the first
                // element's class.
                elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.DPIEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class)) {
                elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class)) {
                elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class)) {
                elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.DPIROTAHALEREntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.FileEntity.class)) {
                elravo_care_features_settings_realm_entity_FileEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.FileEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.HospitalisationEntity.class)) {
                elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.HospitalisationEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class)) {
                elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.InjectableEntity.class)) {
                elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.InjectableEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.InsulinEntity.class)) {
                elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.InsulinEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MDIEntity.class)) {
                elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.MDIEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.MedicalHistoryEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationsEntity.class)) {
                // MedicationsEntity precedes MedicationTimeEntity because letters are compared
                // without case, and s sorts before t.
                elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.MedicationsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.MedicationTimeEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.MedicineEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.MedicineMenuEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.NasalSprayEntity.class)) {
                elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.NasalSprayEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.NebulizerEntity.class)) {
                elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.NebulizerEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.OintmentEntity.class)) {
                elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.OintmentEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PrescriptionEntity.class)) {
                elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.PrescriptionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class)) {
                elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.ProfileDetailsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpEntity.class)) {
                elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.PumpEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpMediaEntity.class)) {
                elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.PumpMediaEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpTimeEntity.class)) {
                elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.PumpTimeEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderEntity.class)) {
                // ReminderEntity here and ReminderModel in the network response package are
                // distinct classes with distinct proxies.
                elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.ReminderEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class)) {
                elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.ReminderTimeEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.SyrupEntity.class)) {
                elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.SyrupEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.TabletEntity.class)) {
                elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.TabletEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class)) {
                elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.UserMedicationsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserPumpEntity.class)) {
                elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.insert(realm, (elravo.care.features.settings.realm.entity.UserPumpEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class)) {
                // AlarmEntity sits under a view package, deeper than the other settings classes,
                // but is handled exactly like them.
                elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.insert(realm, (elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity) object, cache);
            } else if (clazz.equals(elravo.care.utils.RealmString.class)) {
                // The io.realm prefix names the package this file itself declares, so this proxy
                // resolves exactly as the unprefixed proxies above do.
                io.realm.elravo_care_utils_RealmStringRealmProxy.insert(realm, (elravo.care.utils.RealmString) object, cache);
            } else {
                // Reached when the first element's class has no branch, such as a model subclass
                // or a class outside this module. Nothing has been written to realm by this method
                // at that point, and the exception comes from the inherited
                // getMissingProxyClassException.
                throw getMissingProxyClassException(clazz);
            }

            // For a one-element collection this is false, so the method ends after the single
            // insert above and the second chain is never entered.
            if (iterator.hasNext()) {

                // The class chain is walked again rather than remembered from the first stage, so
                // the proxy picked here is the one picked above only while both chains list the
                // same classes.
                if (clazz.equals(elravo.care.eventManager.model.EventsEntity.class)) {
                    // The iterator is already past the first element. For a collection [a, b, c],
                    // this call sees only b and c and receives the same map that the single insert
                    // above used.
                    elravo_care_eventManager_model_EventsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.chat.realm.entity.MessageEntity.class)) {
                    // For two MessageEntity objects, the first was written at the matching branch
                    // of the first chain and this call finds exactly one element left.
                    elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.ActivitySubbed.class)) {
                    // The diary package branches repeat here in the same order as in the first
                    // chain, and each calls the iterator form of insert.
                    elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.AliasEntity.class)) {
                    elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class)) {
                    elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomID.class)) {
                    elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomList.class)) {
                    elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.LanguageTranslation.class)) {
                    elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealEntity.class)) {
                    elravo_care_features_diary_realm_entity_MealEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class)) {
                    elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealNutritionData.class)) {
                    elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class)) {
                    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.StreakEntity.class)) {
                    elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.AuthorEntity.class)) {
                    // The home package branches repeat here in the same order as in the first
                    // chain.
                    elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.CareyCardEntity.class)) {
                    elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.ChapterEntity.class)) {
                    elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class)) {
                    elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class)) {
                    elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionEntity.class)) {
                    elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class)) {
                    elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.FeedbackEntity.class)) {
                    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.IntentEntity.class)) {
                    elravo_care_features_home_realm_entity_IntentEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.LessonQuizEntity.class)) {
                    elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.LevelEntity.class)) {
                    elravo_care_features_home_realm_entity_LevelEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class)) {
                    elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineEntity.class)) {
                    elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.MediaEntity.class)) {
                    elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.ModuleEntity.class)) {
                    elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.OptionsEntity.class)) {
                    elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class)) {
                    elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.ProgressEntity.class)) {
                    elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionaireEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionProgressEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionSets.class)) {
                    elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.TherapyEntity.class)) {
                    elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class)) {
                    // The logging package branches repeat here in the same order as in the first
                    // chain.
                    elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealData.class)) {
                    elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomID.class)) {
                    elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.AuthorDataBean.class)) {
                    // The magazine package branches repeat here in the same order as in the first
                    // chain.
                    elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.CategoryData.class)) {
                    elravo_care_features_magazine_entity_CategoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.ImageMediaBean.class)) {
                    elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class)) {
                    elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineNewEntity.class)) {
                    elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressRealm.class)) {
                    elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressResponseData.class)) {
                    elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class)) {
                    elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.ProfileImageBean.class)) {
                    elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingAuthorData.class)) {
                    elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingImageMedia.class)) {
                    elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingProfileImage.class)) {
                    elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.ClientEntity.class)) {
                    // The onboarding package branches repeat here in the same order as in the
                    // first chain.
                    elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.LanguageEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TargetEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.network.response.ReminderModel.class)) {
                    // The network response classes repeat here, followed by the settings realm
                    // entity classes, in the same order as in the first chain.
                    elravo_care_features_settings_network_response_ReminderModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.network.response.Time.class)) {
                    elravo_care_features_settings_network_response_TimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.BAIEntity.class)) {
                    elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.CapsuleEntity.class)) {
                    elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class)) {
                    elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class)) {
                    elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class)) {
                    elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DosageEntity.class)) {
                    elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoseEntity.class)) {
                    elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIEntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.FileEntity.class)) {
                    elravo_care_features_settings_realm_entity_FileEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.HospitalisationEntity.class)) {
                    elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class)) {
                    elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.InjectableEntity.class)) {
                    elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.InsulinEntity.class)) {
                    elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MDIEntity.class)) {
                    elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationsEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.NasalSprayEntity.class)) {
                    elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.NebulizerEntity.class)) {
                    elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.OintmentEntity.class)) {
                    elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PrescriptionEntity.class)) {
                    elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class)) {
                    elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpEntity.class)) {
                    elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpMediaEntity.class)) {
                    elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpTimeEntity.class)) {
                    elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderEntity.class)) {
                    elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class)) {
                    elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.SyrupEntity.class)) {
                    elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.TabletEntity.class)) {
                    elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class)) {
                    elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserPumpEntity.class)) {
                    elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class)) {
                    // As in the first chain, AlarmEntity's proxy follows the underscore naming of
                    // its full package path.
                    elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.utils.RealmString.class)) {
                    // For a list of two RealmString objects, the first was written at the matching
                    // branch of the first chain and this call receives an iterator with one
                    // element left.
                    io.realm.elravo_care_utils_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reached only if the two chains list different classes, since a class missing
                    // from the first chain already threw there. In that case the first element has
                    // already been inserted before the exception is thrown.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }

    }

}
