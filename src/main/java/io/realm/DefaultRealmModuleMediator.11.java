/*
 * Maps a Realm model class to a new instance of its matching proxy class. The only method,
 * newInstance, first loads the caller's realm, row, column info, default-value flag and excluded
 * field names into the shared BaseRealm.objectContext. It then checks the requested class and
 * walks an if/else chain that compares it against every supported model class. The first exact
 * match constructs that model's proxy with its no-argument constructor and returns it, cast to the
 * requested type. An unknown class ends in an exception, and the context is cleared on every exit,
 * whether the method returns or throws.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * The class overrides a single method from RealmProxyMediator. The helpers it calls, checkClass
 * and getMissingProxyClassException, are inherited from that base class and are not defined here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a new proxy and never looks up or reuses an existing one. Two calls for the same row
     * give two separate objects. The row, columnInfo, acceptDefaultValue and excludeFields
     * arguments are not passed to the proxy or read here. They only reach the shared context.
     * baseRealm is declared as Object and is cast to BaseRealm when the context is filled. Any
     * other type makes that cast throw ClassCastException before any proxy is built.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try so the finally block can use the same reference to
        // clear it. If this lookup itself failed, there would be no context to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything that can fail after this point runs inside the try: the cast of baseRealm,
        // checkClass, each comparison and each proxy construction. A failure at any of these steps
        // still reaches the clear call in the finally block.
        try {
            // The values go into the shared context instead of into the proxy constructor, which
            // takes no arguments. Filling the context first means the values are already set while
            // checkClass runs and while the chosen proxy is being constructed.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs before any comparison. If it throws, no proxy is created and the exception
            // leaves the method after the context is cleared.
            checkClass(clazz);

            // Class.equals is identity on Class objects, so only the exact model class matches. A
            // subclass of a model class does not match this branch or any later one. Neither does
            // a proxy class passed in by itself, such as the proxy created below, because it is
            // not equal to any model class listed. Both cases fall through to the exception at the
            // end. The first branch that matches wins, and later branches are never tested.
            if (clazz.equals(elravo.care.eventManager.model.EventsEntity.class)) {
                // Each proxy name is the model's full class name with dots turned into
                // underscores, followed by RealmProxy. For example,
                // elravo.care.eventManager.model.EventsEntity becomes
                // elravo_care_eventManager_model_EventsEntityRealmProxy. clazz.cast gives the
                // result type E without an unchecked cast. It would throw ClassCastException at
                // run time if the proxy were not a subtype of clazz.
                return clazz.cast(new elravo_care_eventManager_model_EventsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.chat.realm.entity.MessageEntity.class)) {
                // Only this branch's constructor runs, so a proxy for any other model is never
                // built by mistake. The object returned is new and is not held anywhere by this
                // method. Its link to the row comes only from the context filled above, not from
                // anything set here.
                return clazz.cast(new elravo_care_features_chat_realm_entity_MessageEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.ActivitySubbed.class)) {
                // Branches run in alphabetical order of the full class name, ignoring case. Here
                // that puts ActivitySubbed before AliasEntity, and AliasEntity before
                // AllTypeDiaryCollection. The order does not change which proxy is chosen, because
                // each test is an exact match. It only decides how many comparisons run first. A
                // class near the end of the chain is compared against every earlier one before it
                // is reached.
                return clazz.cast(new elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.AliasEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_AliasEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomID.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiarySymptomList.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.LanguageTranslation.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_MealEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.MealNutritionData.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.diary.realm.entity.StreakEntity.class)) {
                return clazz.cast(new elravo_care_features_diary_realm_entity_StreakEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.AuthorEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_AuthorEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.CareyCardEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ChapterEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_ChapterEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class)) {
                // The digit in the class name is kept as it is. DiaryConditionChildEntity2 maps to
                // a proxy ending in DiaryConditionChildEntity2RealmProxy, separate from the proxy
                // for DiaryConditionChildEntity in the branch above. The two names share a prefix,
                // but the Class comparison keeps them apart.
                return clazz.cast(new elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryConditionEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.FeedbackEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.IntentEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_IntentEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.LessonQuizEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.LevelEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_LevelEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MagazineEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_MagazineEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.MediaEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_MediaEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ModuleEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_ModuleEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.OptionsEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_OptionsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.ProgressEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_ProgressEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionaireEntity.class)) {
                // An example of the case-insensitive ordering: QuestionaireEntity comes before
                // QuestionEntity because "questiona" sorts before "questione". In plain character
                // order, where capital letters sort before lowercase ones, QuestionEntity would
                // come first.
                return clazz.cast(new elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_QuestionEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionProgressEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionSets.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_QuestionSetsRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class)) {
                // QuestionSets and QuestionsIdListEntity differ in the case of the s after
                // "Question". They are still separate classes, each with its own proxy, because
                // matching uses the Class object and not a case-folded name.
                return clazz.cast(new elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.home.realm.entity.TherapyEntity.class)) {
                return clazz.cast(new elravo_care_features_home_realm_entity_TherapyEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealData.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedMealEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedSymptomID.class)) {
                // Simple names can repeat across packages. LoggedSymptomID here and DiarySymptomID
                // in the diary branches are different classes, and a class with the same simple
                // name in a different package would also be different. Each is matched only by its
                // own Class object, and the package segments in the proxy name keep the proxy
                // names distinct too.
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class)) {
                return clazz.cast(new elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.AuthorDataBean.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.CategoryData.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_CategoryDataRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.ImageMediaBean.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineNewEntity.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressRealm.class)) {
                // The RealmProxy suffix is added even when the simple name already ends in Realm.
                // MagazineProgressRealm therefore maps to a proxy ending in
                // MagazineProgressRealmRealmProxy, and MagazineTrendingDataRealm maps the same way
                // further down.
                return clazz.cast(new elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineProgressResponseData.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.ProfileImageBean.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingAuthorData.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingImageMedia.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy());
            } else if (clazz.equals(elravo.care.features.magazine.entity.TrendingProfileImage.class)) {
                return clazz.cast(new elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.ClientEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.LanguageEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TargetEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class)) {
                return clazz.cast(new elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.network.response.ReminderModel.class)) {
                // Location in the package tree does not affect matching. ReminderModel and Time
                // sit in a network response package, not in a realm entity package, yet they are
                // handled exactly like the entity classes: exact Class equality, a new proxy, then
                // a cast.
                return clazz.cast(new elravo_care_features_settings_network_response_ReminderModelRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.network.response.Time.class)) {
                // Time is a common simple name. The test compares against this specific Class
                // object, so another class named Time from any other package does not reach this
                // branch. It falls through to the exception unless it has its own branch.
                return clazz.cast(new elravo_care_features_settings_network_response_TimeRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.BAIEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_BAIEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.CapsuleEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DosageEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_DosageEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DoseEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_DoseEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_DPIEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class)) {
                // Capital letters are copied into the proxy name as they appear.
                // DPIMULTIHALEREntity maps to a proxy ending in DPIMULTIHALEREntityRealmProxy, not
                // to a re-cased form. Among the DPI classes, case-insensitive order puts DPIEntity
                // first, then DPIMULTIHALER, DPIREVOLIZER and DPIROTAHALER.
                return clazz.cast(new elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.FileEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_FileEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.HospitalisationEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class)) {
                // ImageMediaBean in the magazine branches is a prefix of ImageMediaBeanMMenu, and
                // the two are in different packages. No prefix or suffix matching happens anywhere
                // in the chain, so each name reaches only its own branch and its own proxy.
                return clazz.cast(new elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.InjectableEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.InsulinEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MDIEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_MDIEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationsEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.NasalSprayEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.NebulizerEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.OintmentEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PrescriptionEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_PumpEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpMediaEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.PumpTimeEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.SyrupEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.TabletEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_TabletEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.realm.entity.UserPumpEntity.class)) {
                return clazz.cast(new elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy());
            } else if (clazz.equals(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class)) {
                // The deepest package in the chain. All of its dot-separated segments become
                // underscore-separated parts of the proxy name, so the proxy name grows with the
                // package depth. Placement follows the same ordering: settings.view comes after
                // settings.realm and before utils.
                return clazz.cast(new elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy());
            } else if (clazz.equals(elravo.care.utils.RealmString.class)) {
                // The last model branch. Because utils sorts after features, a RealmString request
                // is compared against every earlier model class before it matches here.
                return clazz.cast(new elravo_care_utils_RealmStringRealmProxy());
            } else {
                // Reached by any class without an exact branch above. Examples include a subclass
                // of a model, a proxy class passed in directly, or a model added to the project
                // without a branch here. getMissingProxyClassException returns the exception
                // rather than throwing it, which is why the throw keyword is needed. The finally
                // block still clears the context before the exception leaves.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit: after a proxy is returned, after the missing-proxy exception,
            // and after any failure from the cast, checkClass or a constructor. Without it, this
            // call's realm, row and column info would stay in the shared context after newInstance
            // ends.
            objectContext.clear();
        }
    }

}
