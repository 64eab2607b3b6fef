/*
 * Routes writes of a collection of model objects to the per-class proxy for their type, and
 * reports the model-class set and a constant flag for the transformer. insertOrUpdate reads only
 * the first element to choose a proxy. It resolves that element's model class, using the
 * superclass when the object implements RealmObjectProxy. It writes that element through the
 * proxy's single-object method. It then hands the same iterator and one shared RealmModel-to-Long
 * map to that proxy's iterator method for the rest. A class with no branch ends in the exception
 * built by getMissingProxyClassException, and the model-class set is one static field shared by
 * every instance.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Has no instance fields, so every instance behaves the same. Everything its methods read is
 * either the static MODEL_CLASSES set or the arguments passed to insertOrUpdate, so callers need
 * no setup order beyond having a Realm to pass in.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so it is assigned at most once for the class and every instance reads the
     * same reference. The element type allows only classes that extend RealmModel, which matches
     * what insertOrUpdate dispatches on.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Preconditions: objects must be non-null, because iterator() and size() are called on it, and
     * its first element must be non-null, because getClass() is called on it; either null throws
     * NullPointerException before anything is written. Example: for [m1, m2, m3] of MessageEntity,
     * m1 goes to the MessageEntity proxy's single-object method, then the iterator, now positioned
     * at m2, goes to that proxy's iterator method, and both calls receive the same cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The element taken by next() below is consumed, so the
        // iterator handed on later yields only the elements after it; for [a, b, c] the later call
        // starts at b and never sees a.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The initial capacity equals the collection's element count, for example 25 objects give
        // new HashMap(25), and the map can still grow past that. The same map instance goes to the
        // single-object call and the iterator call, so whatever the first call records is present
        // for the second. For an empty collection it is created but passed nowhere.
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // Empty collection: hasNext is false, so the method returns without writing and without
        // throwing. This holds even when the collection's element type has no branch here, because
        // no class is ever examined.
        if (iterator.hasNext()) {
            // Only this element decides the proxy for the whole collection; the elements after it
            // are never inspected by this method.
            RealmModel object = iterator.next();
            // An object implementing RealmObjectProxy is matched by its direct superclass, so a
            // proxy instance that directly extends, say, MessageEntity resolves to
            // MessageEntity.class and takes the same branch as a plain MessageEntity. Any other
            // object is matched by its own runtime class. For a null element, instanceof yields
            // false and getClass throws NullPointerException.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // Every test is Class.equals, an exact match, so at most one branch can match and the
            // branch order does not change the result. A subclass of a listed model class, unless
            // reached through the RealmObjectProxy step above, matches nothing and falls to the
            // final else. Adding a model class means adding a branch here and a branch for the
            // same class in the iterator chain below.
            if (clazz.equals(elravo.care.eventManager.model.EventsEntity.class)) {
                // The cast cannot fail: clazz equals EventsEntity.class either because object is
                // an EventsEntity or because its superclass is, and a subclass instance is
                // assignable to its superclass type. The same reasoning holds for the cast in
                // every branch of this chain.
                elravo_care_eventManager_model_EventsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.eventManager.model.EventsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.chat.realm.entity.MessageEntity.class)) {
                elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.chat.realm.entity.MessageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.ActivitySubbed.class)) {
                elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.ActivitySubbed) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.AliasEntity.class)) {
                elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.AliasEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class)) {
                elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.AllTypeDiaryCollection) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryFiltersEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomID.class)) {
                elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiarySymptomID) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomList.class)) {
                elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiarySymptomList) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class)) {
                elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.LanguageTranslation.class)) {
                elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.LanguageTranslation) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealEntity.class)) {
                elravo_care_features_diary_realm_entity_MealEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.MealEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class)) {
                elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.MealLanguageTranslation) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealNutritionData.class)) {
                elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.MealNutritionData) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class)) {
                elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.StreakEntity.class)) {
                elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.diary.realm.entity.StreakEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.AuthorEntity.class)) {
                elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.AuthorEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.CareyCardEntity.class)) {
                elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.CareyCardEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ChapterEntity.class)) {
                elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.ChapterEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class)) {
                elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.DiaryConditionChildEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class)) {
                elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.DiaryConditionChildEntity2) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionEntity.class)) {
                elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.DiaryConditionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class)) {
                elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.DiaryHeaderEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.FeedbackEntity.class)) {
                elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.FeedbackEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.IntentEntity.class)) {
                elravo_care_features_home_realm_entity_IntentEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.IntentEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.LessonQuizEntity.class)) {
                elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.LessonQuizEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.LevelEntity.class)) {
                elravo_care_features_home_realm_entity_LevelEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.LevelEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class)) {
                elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.MagazineCollectionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineEntity.class)) {
                elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.MagazineEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MediaEntity.class)) {
                elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.MediaEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ModuleEntity.class)) {
                elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.ModuleEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.OptionsEntity.class)) {
                elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.OptionsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class)) {
                elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.PatientProgramDataEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ProgressEntity.class)) {
                elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.ProgressEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionaireEntity.class)) {
                elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.QuestionaireEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionEntity.class)) {
                elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.QuestionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionProgressEntity.class)) {
                elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.QuestionProgressEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionSets.class)) {
                elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.QuestionSets) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class)) {
                elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.QuestionsIdListEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.home.realm.entity.TherapyEntity.class)) {
                elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.home.realm.entity.TherapyEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedActivityEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedLabReportsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealData.class)) {
                elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedMealData) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedMealEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomID.class)) {
                elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedSymptomID) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedWaterEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class)) {
                elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.logging.realm.entity.LoggedWeightEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.AuthorDataBean.class)) {
                elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.AuthorDataBean) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.CategoryData.class)) {
                elravo_care_features_magazine_entity_CategoryDataRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.CategoryData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.ImageMediaBean.class)) {
                elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.ImageMediaBean) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class)) {
                elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.MagazineAllArticleRealmData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineNewEntity.class)) {
                elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.MagazineNewEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressRealm.class)) {
                elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.MagazineProgressRealm) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressResponseData.class)) {
                elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.MagazineProgressResponseData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class)) {
                elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.MagazineTrendingDataRealm) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.ProfileImageBean.class)) {
                elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.ProfileImageBean) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingAuthorData.class)) {
                elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.TrendingAuthorData) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingImageMedia.class)) {
                elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.TrendingImageMedia) object, cache);
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingProfileImage.class)) {
                elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.insertOrUpdate(realm, (elravo.care.features.magazine.entity.TrendingProfileImage) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.ClientEntity.class)) {
                elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.ClientEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.LanguageEntity.class)) {
                elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.LanguageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class)) {
                elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class)) {
                elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class)) {
                elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class)) {
                elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.PolicyMemberEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TargetEntity.class)) {
                elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.TargetEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class)) {
                elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.network.response.ReminderModel.class)) {
                elravo_care_features_settings_network_response_ReminderModelRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.network.response.ReminderModel) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.network.response.Time.class)) {
                elravo_care_features_settings_network_response_TimeRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.network.response.Time) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.BAIEntity.class)) {
                elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.BAIEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.CapsuleEntity.class)) {
                elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.CapsuleEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class)) {
                elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.CareGiverDetailsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class)) {
                elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.ComorbilitiesEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class)) {
                elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.DoctorDetailsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DosageEntity.class)) {
                elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.DosageEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoseEntity.class)) {
                elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.DoseEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIEntity.class)) {
                elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.DPIEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class)) {
                elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class)) {
                elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class)) {
                elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.DPIROTAHALEREntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.FileEntity.class)) {
                elravo_care_features_settings_realm_entity_FileEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.FileEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.HospitalisationEntity.class)) {
                elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.HospitalisationEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class)) {
                elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.InjectableEntity.class)) {
                elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.InjectableEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.InsulinEntity.class)) {
                elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.InsulinEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MDIEntity.class)) {
                elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.MDIEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.MedicalHistoryEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationsEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.MedicationsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.MedicationTimeEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.MedicineEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class)) {
                elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.MedicineMenuEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.NasalSprayEntity.class)) {
                elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.NasalSprayEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.NebulizerEntity.class)) {
                elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.NebulizerEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.OintmentEntity.class)) {
                elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.OintmentEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PrescriptionEntity.class)) {
                elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.PrescriptionEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class)) {
                elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.ProfileDetailsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpEntity.class)) {
                elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.PumpEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpMediaEntity.class)) {
                elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.PumpMediaEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpTimeEntity.class)) {
                elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.PumpTimeEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderEntity.class)) {
                elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.ReminderEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class)) {
                elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.ReminderTimeEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.SyrupEntity.class)) {
                elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.SyrupEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.TabletEntity.class)) {
                elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.TabletEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class)) {
                elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.UserMedicationsEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserPumpEntity.class)) {
                elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.realm.entity.UserPumpEntity) object, cache);
            } else if (clazz.equals(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class)) {
                elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.insertOrUpdate(realm, (elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity) object, cache);
            } else if (clazz.equals(elravo.care.utils.RealmString.class)) {
                elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, (elravo.care.utils.RealmString) object, cache);
            } else {
                // Reached when the first element's class has no branch. The exception is thrown
                // before any element is written, and the iterator is left positioned just after
                // the first element.
                throw getMissingProxyClassException(clazz);
            }
            // Single-element collection: hasNext is false, so the single-object write above is the
            // only write. Otherwise the second chain selects the proxy again from the same clazz,
            // so all remaining elements are handed to the first element's proxy without this
            // method checking their classes.
            if (iterator.hasNext()) {
                // This chain lists the same classes as the chain above. It differs only in calling
                // each proxy's overload that takes the iterator instead of a single cast object,
                // so the two lists must be kept in step when a model class is added or removed.
                if (clazz.equals(elravo.care.eventManager.model.EventsEntity.class)) {
                    // Receives the iterator already advanced past the first element and the cache
                    // the single-object call may have filled, so both phases share one map.
                    elravo_care_eventManager_model_EventsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.chat.realm.entity.MessageEntity.class)) {
                    elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.ActivitySubbed.class)) {
                    elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.AliasEntity.class)) {
                    elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class)) {
                    elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomID.class)) {
                    elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomList.class)) {
                    elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class)) {
                    elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.LanguageTranslation.class)) {
                    elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealEntity.class)) {
                    elravo_care_features_diary_realm_entity_MealEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class)) {
                    elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealNutritionData.class)) {
                    elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class)) {
                    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.diary.realm.entity.StreakEntity.class)) {
                    elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.AuthorEntity.class)) {
                    elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.CareyCardEntity.class)) {
                    elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.ChapterEntity.class)) {
                    elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class)) {
                    elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class)) {
                    elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionEntity.class)) {
                    elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class)) {
                    elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.FeedbackEntity.class)) {
                    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.IntentEntity.class)) {
                    elravo_care_features_home_realm_entity_IntentEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.LessonQuizEntity.class)) {
                    elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.LevelEntity.class)) {
                    elravo_care_features_home_realm_entity_LevelEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class)) {
                    elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineEntity.class)) {
                    elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.MediaEntity.class)) {
                    elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.ModuleEntity.class)) {
                    elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.OptionsEntity.class)) {
                    elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class)) {
                    elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.ProgressEntity.class)) {
                    elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionaireEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionProgressEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionSets.class)) {
                    elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class)) {
                    elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.home.realm.entity.TherapyEntity.class)) {
                    elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealData.class)) {
                    elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomID.class)) {
                    elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class)) {
                    elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.AuthorDataBean.class)) {
                    elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.CategoryData.class)) {
                    elravo_care_features_magazine_entity_CategoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.ImageMediaBean.class)) {
                    elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class)) {
                    elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineNewEntity.class)) {
                    elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressRealm.class)) {
                    elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressResponseData.class)) {
                    elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class)) {
                    elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.ProfileImageBean.class)) {
                    elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingAuthorData.class)) {
                    elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingImageMedia.class)) {
                    elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingProfileImage.class)) {
                    elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.ClientEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.LanguageEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TargetEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class)) {
                    elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.network.response.ReminderModel.class)) {
                    elravo_care_features_settings_network_response_ReminderModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.network.response.Time.class)) {
                    elravo_care_features_settings_network_response_TimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.BAIEntity.class)) {
                    elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.CapsuleEntity.class)) {
                    elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class)) {
                    elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class)) {
                    elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class)) {
                    elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DosageEntity.class)) {
                    elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoseEntity.class)) {
                    elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIEntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class)) {
                    elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.FileEntity.class)) {
                    elravo_care_features_settings_realm_entity_FileEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.HospitalisationEntity.class)) {
                    elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class)) {
                    elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.InjectableEntity.class)) {
                    elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.InsulinEntity.class)) {
                    elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MDIEntity.class)) {
                    elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationsEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class)) {
                    elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.NasalSprayEntity.class)) {
                    elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.NebulizerEntity.class)) {
                    elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.OintmentEntity.class)) {
                    elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PrescriptionEntity.class)) {
                    elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class)) {
                    elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpEntity.class)) {
                    elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpMediaEntity.class)) {
                    elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpTimeEntity.class)) {
                    elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderEntity.class)) {
                    elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class)) {
                    elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.SyrupEntity.class)) {
                    elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.TabletEntity.class)) {
                    elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class)) {
                    elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserPumpEntity.class)) {
                    elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class)) {
                    elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(elravo.care.utils.RealmString.class)) {
                    elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // For a class without a branch, the first chain has already thrown, so this
                    // else runs only if the two chains' class lists differ.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Returns the static set itself rather than a new set per call, so every caller and every
     * instance share one reference to the same model classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns true for every instance and every call, and nothing in this class reads the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
