/*
 * Sends a request for a detached copy of a Realm model object to the proxy class for that object's
 * model type. The single method takes the superclass of the object's runtime class and tests it,
 * one branch at a time, against a fixed list of 131 model classes. On a match it passes four
 * things to that proxy's static createDetachedCopy: the object, a starting depth of 0, the
 * caller's maxDepth and the caller's cache. The copy is checked with Class.cast and returned as
 * the caller's type. If nothing matches, the method throws the exception built by the inherited
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

/**
 * The class declares no fields, so nothing carries over from one call to the next. Any state a
 * copy needs lives in the cache map the caller passes in. Because the annotation has no arguments,
 * the class itself adds no settings; it only supplies the type dispatch that RealmProxyMediator
 * asks for.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Makes a detached copy of a Realm model through the proxy of the model's superclass.
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is read, not the runtime class itself. For a managed object, the runtime
        // class is the model's proxy subclass, so its superclass is the model class that the
        // branches below compare against. If an object's own class is the model class, this yields
        // that model's parent instead. The lookup then fails unless the parent happens to be
        // listed, and the method ends in the exception at the bottom. A null argument fails right
        // here with a NullPointerException from getClass, before any branch is tried.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Every branch below repeats one pattern. It tests for exact class equality, casts the
        // argument to that model, calls the matching proxy with depth 0, checks the result with
        // clazz.cast and returns it as E. The first equal class wins. No two listed classes are
        // the same, so at most one branch can match, and the order only sets how many comparisons
        // happen first.
        if (clazz.equals(elravo.care.eventManager.model.EventsEntity.class)) {
            // The inner cast to the model type cannot fail here. clazz equals the superclass of
            // the argument's runtime class, so the argument is an instance of that model. The
            // literal 0 marks the passed object as the root of the copy, the level from which
            // maxDepth is counted. For example, with maxDepth 1 the root is at depth 0 and the
            // objects it links to are at depth 1.
            return (E) clazz.cast(elravo_care_eventManager_model_EventsEntityRealmProxy.createDetachedCopy((elravo.care.eventManager.model.EventsEntity) realmObject, 0, maxDepth, cache));
        }
        // Matching uses equals on Class objects, not isAssignableFrom. A class that only extends
        // or implements a listed type does not hit that type's branch. Each model class is reached
        // only through a comparison with itself.
        if (clazz.equals(elravo.care.features.chat.realm.entity.MessageEntity.class)) {
            // clazz.cast checks at runtime that the proxy returned an instance of the matched
            // model. If it did not, a ClassCastException is thrown here rather than handing a
            // wrongly typed object to the caller. A null return passes through this check as null.
            return (E) clazz.cast(elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.createDetachedCopy((elravo.care.features.chat.realm.entity.MessageEntity) realmObject, 0, maxDepth, cache));
        }
        // The branches are sorted by fully qualified name, ignoring case. Events comes first, then
        // one package after another. Sorting makes a class easy to find, but it has no effect on
        // the result, because each class can match only its own branch.
        if (clazz.equals(elravo.care.features.diary.realm.entity.ActivitySubbed.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.ActivitySubbed) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.AliasEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.AliasEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.AllTypeDiaryCollection) realmObject, 0, maxDepth, cache));
        }
        // The daily, monthly and weekly graph classes are three unrelated types as far as this
        // method is concerned. Each has its own branch and its own proxy, so an object of one
        // period never reaches the copy logic of another, even though their names differ by a
        // single word.
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        // maxDepth is passed on untouched, and this method never checks it. Zero, a negative
        // number or a very large value reaches the proxy exactly as the caller supplied it, and
        // the proxy alone decides how deep the copy goes.
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryFiltersEntity) realmObject, 0, maxDepth, cache));
        }
        // The comparison uses the class object. Sharing the DiaryGraph prefix with other names
        // below does not make an object of a daily or weekly graph class match here.
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity) realmObject, 0, maxDepth, cache));
        }
        // The cache map is passed through unchanged in every branch, and this method neither reads
        // nor writes it. All state that links one copied object to the next is handled by the
        // proxy calls that receive it.
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomID.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiarySymptomID) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomList.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiarySymptomList) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity) realmObject, 0, maxDepth, cache));
        }
        // LanguageTranslation, MealLanguageTranslation and the TherapyLanguageEntity further down
        // are separate classes with separate proxies. Each is reached only by its own exact
        // comparison, not by any shared handling of translation types.
        if (clazz.equals(elravo.care.features.diary.realm.entity.LanguageTranslation.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.LanguageTranslation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.MealEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_MealEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.MealEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.MealLanguageTranslation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.MealNutritionData.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.MealNutritionData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.diary.realm.entity.StreakEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.createDetachedCopy((elravo.care.features.diary.realm.entity.StreakEntity) realmObject, 0, maxDepth, cache));
        }
        // This is where the home package entries begin. Their branches are checked only after
        // every events, chat and diary branch has failed. That is the only effect of their place
        // in the list.
        if (clazz.equals(elravo.care.features.home.realm.entity.AuthorEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.AuthorEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.CareyCardEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.CareyCardEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.ChapterEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.ChapterEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.DiaryConditionChildEntity) realmObject, 0, maxDepth, cache));
        }
        // DiaryConditionChildEntity2 is a class of its own, not a variant of
        // DiaryConditionChildEntity. Equality on Class objects keeps the two apart, so each goes
        // to its own proxy, whatever their fields have in common.
        if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.DiaryConditionChildEntity2) realmObject, 0, maxDepth, cache));
        }
        // The class's package is part of what is compared. Only the class named here in the home
        // package matches, and a same-named class in another package would not reach this proxy.
        if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.DiaryConditionEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.DiaryHeaderEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.FeedbackEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.FeedbackEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.IntentEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_IntentEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.IntentEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.LessonQuizEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.LessonQuizEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.LevelEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_LevelEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.LevelEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.MagazineCollectionEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.MagazineEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.MagazineEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.MediaEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.MediaEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.ModuleEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.ModuleEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.OptionsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.OptionsEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.PatientProgramDataEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.ProgressEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.ProgressEntity) realmObject, 0, maxDepth, cache));
        }
        // QuestionaireEntity comes before QuestionEntity, which shows the list ignores case when
        // sorting: lowercase a is compared as if it were uppercase A, so it sorts before E.
        // QuestionsIdListEntity comes after QuestionSets for the same reason.
        if (clazz.equals(elravo.care.features.home.realm.entity.QuestionaireEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.QuestionaireEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.QuestionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.QuestionEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.QuestionProgressEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.QuestionProgressEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.QuestionSets.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.QuestionSets) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.QuestionsIdListEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.home.realm.entity.TherapyEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.createDetachedCopy((elravo.care.features.home.realm.entity.TherapyEntity) realmObject, 0, maxDepth, cache));
        }
        // This is where the logging package entries begin. Every one of them takes the same path
        // as the branches above: an exact comparison, then the proxy's own createDetachedCopy,
        // with depth 0 and the caller's cache.
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedActivityEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedLabReportsEntity) realmObject, 0, maxDepth, cache));
        }
        // LoggedMealData and the LoggedMealEntity just below are two distinct classes with two
        // distinct proxies. An object of either goes only to its own branch.
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealData.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedMealData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedMealEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedSymptomEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomID.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedSymptomID) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedWaterEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.createDetachedCopy((elravo.care.features.logging.realm.entity.LoggedWeightEntity) realmObject, 0, maxDepth, cache));
        }
        // The magazine models sit in a package without the realm.entity segment used elsewhere.
        // The lookup depends only on the Class object, so any class in this list is handled the
        // same way, whatever its package.
        if (clazz.equals(elravo.care.features.magazine.entity.AuthorDataBean.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.AuthorDataBean) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.CategoryData.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_CategoryDataRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.CategoryData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.ImageMediaBean.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.ImageMediaBean) realmObject, 0, maxDepth, cache));
        }
        // Because of type erasure, the outer (E) cast does no real check at runtime; the
        // suppressed warning applies to it. The checked step is clazz.cast, so that call must stay
        // for a wrongly typed result to be caught here.
        if (clazz.equals(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.MagazineAllArticleRealmData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.MagazineNewEntity.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.MagazineNewEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressRealm.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.MagazineProgressRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressResponseData.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.MagazineProgressResponseData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.MagazineTrendingDataRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.ProfileImageBean.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.ProfileImageBean) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.TrendingAuthorData.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.TrendingAuthorData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.TrendingImageMedia.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.TrendingImageMedia) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.magazine.entity.TrendingProfileImage.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.createDetachedCopy((elravo.care.features.magazine.entity.TrendingProfileImage) realmObject, 0, maxDepth, cache));
        }
        // This is where the onboarding package entries begin. Like the others, each proxy gets the
        // argument itself, not a copy, and must leave the source object as it was while building
        // the detached result.
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.ClientEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.ClientEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.LanguageEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.LanguageEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.PolicyMemberEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.TargetEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.TargetEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.createDetachedCopy((elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity) realmObject, 0, maxDepth, cache));
        }
        // ReminderModel and the Time class below it are listed by fully qualified name. That way
        // only this Time class matches, and no other class with the same simple name can reach
        // this proxy.
        if (clazz.equals(elravo.care.features.settings.network.response.ReminderModel.class)) {
            return (E) clazz.cast(elravo_care_features_settings_network_response_ReminderModelRealmProxy.createDetachedCopy((elravo.care.features.settings.network.response.ReminderModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.network.response.Time.class)) {
            return (E) clazz.cast(elravo_care_features_settings_network_response_TimeRealmProxy.createDetachedCopy((elravo.care.features.settings.network.response.Time) realmObject, 0, maxDepth, cache));
        }
        // This is where the settings entity package begins, the largest group in the list. Objects
        // here go through every earlier comparison before their own, so these branches cost the
        // most to reach.
        if (clazz.equals(elravo.care.features.settings.realm.entity.BAIEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.BAIEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.CapsuleEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.CapsuleEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.CareGiverDetailsEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.ComorbilitiesEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.DoctorDetailsEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.DosageEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.DosageEntity) realmObject, 0, maxDepth, cache));
        }
        // DosageEntity sorts before DoseEntity, and DoseEntity before DPIEntity, because the sort
        // ignores case: "dos" comes before "dpi". New entries placed elsewhere would still work,
        // since order does not change which branch matches.
        if (clazz.equals(elravo.care.features.settings.realm.entity.DoseEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.DoseEntity) realmObject, 0, maxDepth, cache));
        }
        // The DPI-prefixed classes listed here and below are separate types, each with its own
        // branch. A shared prefix in their names creates no shared path through this method.
        if (clazz.equals(elravo.care.features.settings.realm.entity.DPIEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.DPIEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.DPIROTAHALEREntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.FileEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_FileEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.FileEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.HospitalisationEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.HospitalisationEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.InjectableEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.InjectableEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.InsulinEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.InsulinEntity) realmObject, 0, maxDepth, cache));
        }
        // As in every branch, this method only forwards the call. The returned object is whatever
        // the proxy builds, and this method adds no fields to it and makes no changes of its own.
        if (clazz.equals(elravo.care.features.settings.realm.entity.MDIEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.MDIEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.MedicalHistoryEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.MedicationsEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.MedicationTimeEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.MedicineEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.MedicineMenuEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.NasalSprayEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.NasalSprayEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.NebulizerEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.NebulizerEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.OintmentEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.OintmentEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.PrescriptionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.PrescriptionEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.ProfileDetailsEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.PumpEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.PumpEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.PumpMediaEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.PumpMediaEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.PumpTimeEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.PumpTimeEntity) realmObject, 0, maxDepth, cache));
        }
        // ReminderEntity here and ReminderModel in the network response package are different
        // classes. Each is matched only by its own comparison, so an object of one never reaches
        // the other's proxy.
        if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.ReminderEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.ReminderTimeEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.SyrupEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.SyrupEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.TabletEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.TabletEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.UserMedicationsEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(elravo.care.features.settings.realm.entity.UserPumpEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.realm.entity.UserPumpEntity) realmObject, 0, maxDepth, cache));
        }
        // AlarmEntity is in a view-layer package and is still dispatched like any other model.
        // This method places no limit on which packages its model classes may come from.
        if (clazz.equals(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.createDetachedCopy((elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity) realmObject, 0, maxDepth, cache));
        }
        // This is the last of the 131 branches. An object of this class goes through 130 failed
        // comparisons before matching, and an unlisted class goes through all 131 before reaching
        // the throw below.
        if (clazz.equals(elravo.care.utils.RealmString.class)) {
            return (E) clazz.cast(elravo_care_utils_RealmStringRealmProxy.createDetachedCopy((elravo.care.utils.RealmString) realmObject, 0, maxDepth, cache));
        }
        // This line is reached only when no branch matched. getMissingProxyClassException builds
        // the exception from the class that was looked up, which is the superclass, not the
        // argument's own runtime class. The method throws it, so it never returns null for an
        // unlisted type.
        throw getMissingProxyClassException(clazz);
    }

}
