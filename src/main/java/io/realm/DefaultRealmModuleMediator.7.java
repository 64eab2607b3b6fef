/*
 * Builds a lookup from each model class this mediator covers to the object schema its proxy class
 * reports. The one method creates a new HashMap and adds one entry per model class. Each value
 * comes from the static getExpectedObjectSchemaInfo of a proxy class in package io.realm, and the
 * filled map is returned. No state is kept between calls: every call repeats all the lookups and
 * hands back a fresh map. The entries do not depend on one another, so their order in the source
 * has no effect on the result.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Realm module mediator: links each model class to its generated proxy's
 * expected object schema info.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the RealmProxyMediator method that reports expected schemas. The key set of the
     * returned map is the set of model classes this mediator answers for. A class without an entry
     * has no schema here: HashMap.get returns null for an absent key rather than throwing, so a
     * lookup for an unlisted class shows up only where that null is used. Adding a model class
     * therefore means adding its line below, with the matching proxy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity 131 equals the number of put calls that follow. HashMap rounds a requested
        // capacity up to the next power of two, so the table starts with 256 buckets. At the
        // default load factor of 0.75 it resizes only after 192 entries, so filling all 131
        // triggers no resize. Going past 192 entries would only cost a rehash, not change results.
        // The key type Class<? extends RealmModel> means each class literal must be a RealmModel
        // subtype, or the line will not compile.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(131);
        // Each line pairs a model class with a proxy whose name is the class's fully qualified
        // name with dots replaced by underscores and "RealmProxy" appended. For example,
        // elravo.care.eventManager.model.EventsEntity pairs with
        // elravo_care_eventManager_model_EventsEntityRealmProxy. Renaming or moving a model means
        // changing both halves of its line together, or the class is registered with a schema that
        // does not belong to it.
        map.put(elravo.care.eventManager.model.EventsEntity.class, io.realm.elravo_care_eventManager_model_EventsEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Each value comes from a static call on the proxy class, so no Realm instance or model
        // object is needed to fill the map. The calls run top to bottom, once per call of this
        // method. If any one of them throws, the exception leaves this method and the partly
        // filled local map is dropped, so a caller never sees a partial table. Putting the same
        // class twice would replace the earlier value, because HashMap.put overwrites an existing
        // key.
        map.put(elravo.care.features.chat.realm.entity.MessageEntity.class, io.realm.elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Entries from here through StreakEntity come from package
        // elravo.care.features.diary.realm.entity, so each proxy name starts with
        // elravo_care_features_diary_realm_entity_. For ActivitySubbed, that prefix plus the
        // simple name plus RealmProxy gives exactly the proxy used on this line.
        map.put(elravo.care.features.diary.realm.entity.ActivitySubbed.class, io.realm.elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.AliasEntity.class, io.realm.elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class, io.realm.elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.getExpectedObjectSchemaInfo());
        // The daily, monthly and weekly graph classes are separate classes, and each needs its own
        // entry. Lookups use the exact Class object as the key, so a related or similarly named
        // class does not share or inherit another class's schema entry.
        map.put(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        // DiarySymptomID and DiarySymptomList are separate keys with separate proxies. Listing one
        // does not cover the other, even though their names share a stem.
        map.put(elravo.care.features.diary.realm.entity.DiarySymptomID.class, io.realm.elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiarySymptomList.class, io.realm.elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class, io.realm.elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.LanguageTranslation.class, io.realm.elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.MealEntity.class, io.realm.elravo_care_features_diary_realm_entity_MealEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class, io.realm.elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.MealNutritionData.class, io.realm.elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class, io.realm.elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.diary.realm.entity.StreakEntity.class, io.realm.elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Entries from here through TherapyEntity come from
        // elravo.care.features.home.realm.entity. The prefix changes from diary to home, for
        // example elravo_care_features_home_realm_entity_AuthorEntityRealmProxy for AuthorEntity.
        map.put(elravo.care.features.home.realm.entity.AuthorEntity.class, io.realm.elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.CareyCardEntity.class, io.realm.elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.ChapterEntity.class, io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class, io.realm.elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.getExpectedObjectSchemaInfo());
        // A trailing digit stays part of the simple name, and RealmProxy goes after it:
        // DiaryConditionChildEntity2 becomes
        // elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy. It is a
        // different key and proxy from DiaryConditionChildEntity on the line above.
        map.put(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class, io.realm.elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.DiaryConditionEntity.class, io.realm.elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class, io.realm.elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.FeedbackEntity.class, io.realm.elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.IntentEntity.class, io.realm.elravo_care_features_home_realm_entity_IntentEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.LessonQuizEntity.class, io.realm.elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.LevelEntity.class, io.realm.elravo_care_features_home_realm_entity_LevelEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class, io.realm.elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.MagazineEntity.class, io.realm.elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.MediaEntity.class, io.realm.elravo_care_features_home_realm_entity_MediaEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.ModuleEntity.class, io.realm.elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.OptionsEntity.class, io.realm.elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class, io.realm.elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.ProgressEntity.class, io.realm.elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.getExpectedObjectSchemaInfo());
        // The proxy name repeats the simple name character for character, spelling included. Keep
        // the two halves identical when editing, or the proxy reference no longer names the class
        // the compiler expects.
        map.put(elravo.care.features.home.realm.entity.QuestionaireEntity.class, io.realm.elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.QuestionEntity.class, io.realm.elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.QuestionProgressEntity.class, io.realm.elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.QuestionSets.class, io.realm.elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class, io.realm.elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.home.realm.entity.TherapyEntity.class, io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Entries from here through LoggedWeightEntity come from
        // elravo.care.features.logging.realm.entity, so their proxies start with
        // elravo_care_features_logging_realm_entity_.
        map.put(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedMealData.class, io.realm.elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedMealEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.getExpectedObjectSchemaInfo());
        // LoggedSymptomID lives in the logging package while DiarySymptomID lives in the diary
        // package. They are distinct Class keys, each paired with the proxy whose prefix matches
        // its own package.
        map.put(elravo.care.features.logging.realm.entity.LoggedSymptomID.class, io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class, io.realm.elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Entries from here through TrendingProfileImage come from
        // elravo.care.features.magazine.entity, a package without a realm segment. Their prefix is
        // the shorter elravo_care_features_magazine_entity_. Copying the realm_entity prefix from
        // neighbouring groups would name a proxy that does not match these classes.
        map.put(elravo.care.features.magazine.entity.AuthorDataBean.class, io.realm.elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.CategoryData.class, io.realm.elravo_care_features_magazine_entity_CategoryDataRealmProxy.getExpectedObjectSchemaInfo());
        // ImageMediaBean here and ImageMediaBeanMMenu in the settings group are different classes
        // in different packages, each with its own entry and proxy, even though one name extends
        // the other.
        map.put(elravo.care.features.magazine.entity.ImageMediaBean.class, io.realm.elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class, io.realm.elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.MagazineNewEntity.class, io.realm.elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.getExpectedObjectSchemaInfo());
        // A simple name that already ends in Realm still gets RealmProxy appended, so
        // MagazineProgressRealm pairs with ..._MagazineProgressRealmRealmProxy. The doubled word
        // is what the rule produces, and the same holds for MagazineTrendingDataRealm two lines
        // down.
        map.put(elravo.care.features.magazine.entity.MagazineProgressRealm.class, io.realm.elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.MagazineProgressResponseData.class, io.realm.elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class, io.realm.elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.ProfileImageBean.class, io.realm.elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.TrendingAuthorData.class, io.realm.elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.TrendingImageMedia.class, io.realm.elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.magazine.entity.TrendingProfileImage.class, io.realm.elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.getExpectedObjectSchemaInfo());
        // Entries from here through TherapyLanguageEntity come from
        // elravo.care.features.onboarding.realm.entity, giving the prefix
        // elravo_care_features_onboarding_realm_entity_.
        map.put(elravo.care.features.onboarding.realm.entity.ClientEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.onboarding.realm.entity.LanguageEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.onboarding.realm.entity.TargetEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class, io.realm.elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.getExpectedObjectSchemaInfo());
        // ReminderModel and Time sit in elravo.care.features.settings.network.response, not a
        // realm.entity package. Both segments of network.response become underscores, giving
        // elravo_care_features_settings_network_response_ReminderModelRealmProxy. The package name
        // does not decide membership here; having an entry does.
        map.put(elravo.care.features.settings.network.response.ReminderModel.class, io.realm.elravo_care_features_settings_network_response_ReminderModelRealmProxy.getExpectedObjectSchemaInfo());
        // Every class here is written fully qualified, so no imports are needed and a short simple
        // name such as Time resolves only to the package spelled out on this line.
        map.put(elravo.care.features.settings.network.response.Time.class, io.realm.elravo_care_features_settings_network_response_TimeRealmProxy.getExpectedObjectSchemaInfo());
        // Entries from here through UserPumpEntity come from
        // elravo.care.features.settings.realm.entity, the largest group, with the prefix
        // elravo_care_features_settings_realm_entity_.
        map.put(elravo.care.features.settings.realm.entity.BAIEntity.class, io.realm.elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.CapsuleEntity.class, io.realm.elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class, io.realm.elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class, io.realm.elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class, io.realm.elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.DosageEntity.class, io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.DoseEntity.class, io.realm.elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Upper-case names keep their case in the proxy name, because only the dots change.
        // DPIEntity pairs with ..._DPIEntityRealmProxy, and the three DPI variants below follow
        // the same rule, for example DPIMULTIHALEREntity with ..._DPIMULTIHALEREntityRealmProxy.
        map.put(elravo.care.features.settings.realm.entity.DPIEntity.class, io.realm.elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class, io.realm.elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class, io.realm.elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class, io.realm.elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.FileEntity.class, io.realm.elravo_care_features_settings_realm_entity_FileEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.HospitalisationEntity.class, io.realm.elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.getExpectedObjectSchemaInfo());
        // ImageMediaBeanMMenu is keyed separately from the magazine ImageMediaBean. Its proxy
        // carries the settings prefix because the class lives in the settings realm entity
        // package.
        map.put(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class, io.realm.elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.InjectableEntity.class, io.realm.elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.InsulinEntity.class, io.realm.elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.MDIEntity.class, io.realm.elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class, io.realm.elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class, io.realm.elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.MedicationsEntity.class, io.realm.elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class, io.realm.elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.MedicineEntity.class, io.realm.elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class, io.realm.elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.NasalSprayEntity.class, io.realm.elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.NebulizerEntity.class, io.realm.elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.OintmentEntity.class, io.realm.elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.PrescriptionEntity.class, io.realm.elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class, io.realm.elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.getExpectedObjectSchemaInfo());
        // PumpEntity, PumpMediaEntity and PumpTimeEntity are three distinct keys, each needing its
        // own line. A schema for one is never used for another, since lookups compare Class
        // objects exactly.
        map.put(elravo.care.features.settings.realm.entity.PumpEntity.class, io.realm.elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.PumpMediaEntity.class, io.realm.elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.PumpTimeEntity.class, io.realm.elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.ReminderEntity.class, io.realm.elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class, io.realm.elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.SyrupEntity.class, io.realm.elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.TabletEntity.class, io.realm.elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class, io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(elravo.care.features.settings.realm.entity.UserPumpEntity.class, io.realm.elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.getExpectedObjectSchemaInfo());
        // A deeper package just adds more segments: the eight segments of
        // elravo.care.features.settings.view.detailed.reminder.data become eight underscore-joined
        // parts before AlarmEntity, then RealmProxy.
        map.put(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class, io.realm.elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.getExpectedObjectSchemaInfo());
        // RealmString sits directly under elravo.care.utils, so its proxy is
        // elravo_care_utils_RealmStringRealmProxy. It is the last of the 131 entries that the
        // capacity above was sized for.
        map.put(elravo.care.utils.RealmString.class, io.realm.elravo_care_utils_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        // The local map goes to the caller and no reference stays in this object. Changes a caller
        // makes to it cannot leak into later calls, each of which builds a new map.
        return map;
    }

}
