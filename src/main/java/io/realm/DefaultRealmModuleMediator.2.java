/*
 * Routes a Realm model object to the proxy routine for its class, which copies it into a Realm or
 * updates it there. copyOrUpdate first works out the model class, taking one step up to the
 * superclass when the object is already a RealmObjectProxy. It then walks a chain of
 * exact-equality class checks. The matching branch looks up that class's column info in the Realm
 * schema and casts it to the proxy's own ColumnInfo type. It hands that info, the object, the
 * update flag, the cache map and the import flags to the proxy's static copyOrUpdate. Nothing is
 * kept between calls, and a class with no branch ends in the exception built by
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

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

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the copied or updated object typed as E, through clazz.cast, which checks the result
     * against the model class at run time. Example: a plain MealEntity built with new has
     * getClass() equal to MealEntity.class and goes straight to the MealEntity branch. A
     * MealEntity proxy is a RealmObjectProxy, so its superclass, MealEntity.class, is used
     * instead, and the same branch is taken. A null object is not handled: instanceof gives false,
     * and object.getClass() then throws a NullPointerException before any branch runs.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each test uses equals on Class objects, not instanceof or isAssignableFrom, so only the
        // exact model class matches. A plain subclass of a listed model that is not a
        // RealmObjectProxy finds no branch and reaches the final else. Tests run top to bottom, so
        // classes near the end pay for every earlier comparison. The outcome never depends on that
        // order, because no two branches test the same class.
        if (clazz.equals(EventsEntity.class)) {
            // Pattern shared by every branch: realm.getSchema().getColumnInfo(EventsEntity.class)
            // yields this class's column info. The downcast to EventsEntityColumnInfo must
            // succeed, or a ClassCastException escapes before the proxy is called. The cache map
            // and the flags set are forwarded untouched; this method never reads or writes either
            // of them.
            return clazz.cast(elravo_care_eventManager_model_EventsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_eventManager_model_EventsEntityRealmProxy.EventsEntityColumnInfo) realm.getSchema().getColumnInfo(EventsEntity.class), (EventsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MessageEntity.class)) {
            // The (MessageEntity) object cast cannot fail here, because clazz was taken from the
            // object itself: either its own class or, for a proxy, its direct superclass.
            return clazz.cast(elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.MessageEntityColumnInfo) realm.getSchema().getColumnInfo(MessageEntity.class), (MessageEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ActivitySubbed.class)) {
            // clazz.cast on the proxy's return value checks at run time that it is an
            // ActivitySubbed. The unchecked cast on clazz above is what lets that result be
            // returned as E.
            return clazz.cast(elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.ActivitySubbedColumnInfo) realm.getSchema().getColumnInfo(ActivitySubbed.class), (ActivitySubbed) object, update, cache, flags));
        }
        else if (clazz.equals(AliasEntity.class)) {
            // This method keeps no copy of the column info, so every call that reaches the
            // AliasEntity branch asks the schema for it again.
            return clazz.cast(elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.AliasEntityColumnInfo) realm.getSchema().getColumnInfo(AliasEntity.class), (AliasEntity) object, update, cache, flags));
        }
        else if (clazz.equals(AllTypeDiaryCollection.class)) {
            // The update flag arrives exactly as the caller passed it. Whether existing data is
            // replaced or new data written is decided inside the proxy, not in this branch.
            return clazz.cast(elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.AllTypeDiaryCollectionColumnInfo) realm.getSchema().getColumnInfo(AllTypeDiaryCollection.class), (AllTypeDiaryCollection) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryActivityDailyGraphEntity.class)) {
            // Daily, monthly and weekly activity graph entities are three unrelated classes as far
            // as this chain is concerned. Each equals test matches only its own class, so each
            // period needs its own branch.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.DiaryActivityDailyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryActivityDailyGraphEntity.class), (DiaryActivityDailyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryActivityMonthlyGraphEntity.class)) {
            // Monthly activity graph objects land here only by exact class; a daily or weekly
            // activity object never falls through to this branch.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.DiaryActivityMonthlyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryActivityMonthlyGraphEntity.class), (DiaryActivityMonthlyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryActivityWeeklyGraphEntity.class)) {
            // Closes the activity graph trio. Like its siblings, it hands the object, update flag,
            // cache and flags to its own proxy, never to a shared one.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.DiaryActivityWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class), (DiaryActivityWeeklyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryBloodPressureDailyGraphEntity.class)) {
            // Blood pressure graph objects follow the same daily, monthly and weekly split as the
            // activity ones. Each is routed to the proxy named after its own class.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.DiaryBloodPressureDailyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryBloodPressureDailyGraphEntity.class), (DiaryBloodPressureDailyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryBloodPressureMonthlyGraphEntity.class)) {
            // The ColumnInfo type cast here belongs to the monthly blood pressure proxy; pairing
            // it with the daily or weekly proxy's info would fail the cast.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.DiaryBloodPressureMonthlyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryBloodPressureMonthlyGraphEntity.class), (DiaryBloodPressureMonthlyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryBloodPressureWeeklyGraphEntity.class)) {
            // Weekly blood pressure entries reach this branch only after every earlier test has
            // failed, at the cost of one Class comparison per earlier branch.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.DiaryBloodPressureWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryBloodPressureWeeklyGraphEntity.class), (DiaryBloodPressureWeeklyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryBloodSugarDailyGraphEntity.class)) {
            // The schema lookup and the proxy call both name DiaryBloodSugarDailyGraphEntity, and
            // they must agree for the ColumnInfo cast to hold.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.DiaryBloodSugarDailyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryBloodSugarDailyGraphEntity.class), (DiaryBloodSugarDailyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryBloodSugarMonthlyGraphEntity.class)) {
            // The object passed on is the caller's own instance, plain or proxy; the mediator
            // makes no copy of its own before delegating.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.DiaryBloodSugarMonthlyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryBloodSugarMonthlyGraphEntity.class), (DiaryBloodSugarMonthlyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryBloodSugarWeeklyGraphEntity.class)) {
            // Whatever the proxy returns for a weekly blood sugar entity is returned as is after
            // clazz.cast; the mediator neither wraps it nor checks it further.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.DiaryBloodSugarWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryBloodSugarWeeklyGraphEntity.class), (DiaryBloodSugarWeeklyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryConsolidatedEntity.class)) {
            // The cache map is the same instance the caller passed, so any entry a proxy adds to
            // it stays in the caller's map after this method returns.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.DiaryConsolidatedEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryConsolidatedEntity.class), (DiaryConsolidatedEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryFiltersEntity.class)) {
            // A subclass of DiaryFiltersEntity that is not a proxy would fail this equals test and
            // end in the missing-proxy exception.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.DiaryFiltersEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryFiltersEntity.class), (DiaryFiltersEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryGraphEntity.class)) {
            // DiaryGraphEntity is a separate class from the period-specific graph entities around
            // it. Equality on Class keeps them apart even if one extended another.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.DiaryGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryGraphEntity.class), (DiaryGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryMealDailyGraphEntity.class)) {
            // Meal graphs split again into daily, monthly and weekly classes, and the daily one is
            // routed here with its matching column info.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.DiaryMealDailyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryMealDailyGraphEntity.class), (DiaryMealDailyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryMealMonthlyGraphEntity.class)) {
            // Passing the flags set through lets the caller's import options reach the monthly
            // meal graph proxy without the mediator reading any of them.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.DiaryMealMonthlyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryMealMonthlyGraphEntity.class), (DiaryMealMonthlyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryMealWeeklyGraphEntity.class)) {
            // The cast of the returned value to E relies on clazz being exactly
            // DiaryMealWeeklyGraphEntity.class at this point.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.DiaryMealWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryMealWeeklyGraphEntity.class), (DiaryMealWeeklyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryPeakGraphEntity.class)) {
            // Only one peak graph class appears in this chain, so a single branch covers it rather
            // than a daily, monthly and weekly trio.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.DiaryPeakGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryPeakGraphEntity.class), (DiaryPeakGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiarySymptomID.class)) {
            // DiarySymptomID and LoggedSymptomID are distinct classes with distinct proxies; an
            // object of one is never sent to the other's routine.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.DiarySymptomIDColumnInfo) realm.getSchema().getColumnInfo(DiarySymptomID.class), (DiarySymptomID) object, update, cache, flags));
        }
        else if (clazz.equals(DiarySymptomList.class)) {
            // getColumnInfo returns the general ColumnInfo type, which becomes
            // DiarySymptomListColumnInfo only through this cast.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.DiarySymptomListColumnInfo) realm.getSchema().getColumnInfo(DiarySymptomList.class), (DiarySymptomList) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryWaterDailyGraphEntity.class)) {
            // Water graph entities form another daily, monthly and weekly trio. The daily one is
            // checked first, though order does not change which branch matches.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.DiaryWaterDailyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryWaterDailyGraphEntity.class), (DiaryWaterDailyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryWaterMonthlyGraphEntity.class)) {
            // The realm argument is passed on unchanged, so the monthly water proxy works against
            // the same Realm whose schema supplied the column info.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.DiaryWaterMonthlyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryWaterMonthlyGraphEntity.class), (DiaryWaterMonthlyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryWaterWeeklyGraphEntity.class)) {
            // Like every branch, this one returns directly, so no later test runs once it matches.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.DiaryWaterWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryWaterWeeklyGraphEntity.class), (DiaryWaterWeeklyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryWeightDailyGraphEntity.class)) {
            // Daily weight graph objects are matched here, starting the last of the period-split
            // diary graph trios.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.DiaryWeightDailyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryWeightDailyGraphEntity.class), (DiaryWeightDailyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryWeightMonthlyGraphEntity.class)) {
            // The column info handed over is the one the schema holds for this exact class, not
            // for any sibling weight graph class.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.DiaryWeightMonthlyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryWeightMonthlyGraphEntity.class), (DiaryWeightMonthlyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryWeightWeeklyGraphEntity.class)) {
            // Weekly weight graph objects are the last of the diary graph classes in this chain.
            return clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.DiaryWeightWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryWeightWeeklyGraphEntity.class), (DiaryWeightWeeklyGraphEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LanguageTranslation.class)) {
            // LanguageTranslation and MealLanguageTranslation share a suffix but not a class; each
            // equality test admits only its own.
            return clazz.cast(elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.LanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(LanguageTranslation.class), (LanguageTranslation) object, update, cache, flags));
        }
        else if (clazz.equals(MealEntity.class)) {
            // MealEntity objects, plain or proxy, arrive here; the example in the method comment
            // traces both paths to this branch.
            return clazz.cast(elravo_care_features_diary_realm_entity_MealEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_MealEntityRealmProxy.MealEntityColumnInfo) realm.getSchema().getColumnInfo(MealEntity.class), (MealEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MealLanguageTranslation.class)) {
            // MealLanguageTranslation objects go to their own proxy, apart from the
            // LanguageTranslation branch above.
            return clazz.cast(elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.MealLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MealLanguageTranslation.class), (MealLanguageTranslation) object, update, cache, flags));
        }
        else if (clazz.equals(MealNutritionData.class)) {
            // The mediator supplies only the realm, the column info and the caller's arguments;
            // the nutrition data proxy does the rest.
            return clazz.cast(elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.MealNutritionDataColumnInfo) realm.getSchema().getColumnInfo(MealNutritionData.class), (MealNutritionData) object, update, cache, flags));
        }
        else if (clazz.equals(PeakFlowPersonalBestEntity.class)) {
            // PeakFlowPersonalBestEntity is routed separately from LoggedPeakFlowEntity and
            // DiaryPeakGraphEntity, each of which has its own branch.
            return clazz.cast(elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.PeakFlowPersonalBestEntityColumnInfo) realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class), (PeakFlowPersonalBestEntity) object, update, cache, flags));
        }
        else if (clazz.equals(StreakEntity.class)) {
            // StreakEntity closes the diary group. The group boundary has no effect on matching,
            // since each test stands alone.
            return clazz.cast(elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.StreakEntityColumnInfo) realm.getSchema().getColumnInfo(StreakEntity.class), (StreakEntity) object, update, cache, flags));
        }
        else if (clazz.equals(AuthorEntity.class)) {
            // AuthorEntity, AuthorDataBean and TrendingAuthorData are three separate classes here,
            // each routed to its own proxy despite their similar names.
            return clazz.cast(elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.AuthorEntityColumnInfo) realm.getSchema().getColumnInfo(AuthorEntity.class), (AuthorEntity) object, update, cache, flags));
        }
        else if (clazz.equals(CareyCardEntity.class)) {
            // The CareyCardEntity proxy receives the caller's cache map by reference, not as a
            // copy.
            return clazz.cast(elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.CareyCardEntityColumnInfo) realm.getSchema().getColumnInfo(CareyCardEntity.class), (CareyCardEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ChapterEntity.class)) {
            // If the proxy ever returned an object of another type, the clazz.cast on the result
            // would throw ClassCastException instead of returning it.
            return clazz.cast(elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.ChapterEntityColumnInfo) realm.getSchema().getColumnInfo(ChapterEntity.class), (ChapterEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryConditionChildEntity.class)) {
            // DiaryConditionChildEntity and DiaryConditionChildEntity2 are different classes, each
            // with its own proxy and column info.
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.DiaryConditionChildEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryConditionChildEntity.class), (DiaryConditionChildEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryConditionChildEntity2.class)) {
            // The second condition child class gets separate column info from the schema; swapping
            // the ColumnInfo types between these two branches would break the cast.
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.DiaryConditionChildEntity2ColumnInfo) realm.getSchema().getColumnInfo(DiaryConditionChildEntity2.class), (DiaryConditionChildEntity2) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryConditionEntity.class)) {
            // DiaryConditionEntity is distinct from both condition child classes above and is
            // matched only by its own Class object.
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.DiaryConditionEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryConditionEntity.class), (DiaryConditionEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DiaryHeaderEntity.class)) {
            // Header objects pass through with the update flag exactly as received; this branch
            // supplies no defaults.
            return clazz.cast(elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.DiaryHeaderEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryHeaderEntity.class), (DiaryHeaderEntity) object, update, cache, flags));
        }
        else if (clazz.equals(FeedbackEntity.class)) {
            // The flags set goes to the FeedbackEntity proxy as supplied; this method does not
            // check it for null or for content.
            return clazz.cast(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class), (FeedbackEntity) object, update, cache, flags));
        }
        else if (clazz.equals(IntentEntity.class)) {
            // IntentEntity objects reach this branch only after every diary check and every
            // earlier home check has failed.
            return clazz.cast(elravo_care_features_home_realm_entity_IntentEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_IntentEntityRealmProxy.IntentEntityColumnInfo) realm.getSchema().getColumnInfo(IntentEntity.class), (IntentEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LessonQuizEntity.class)) {
            // The proxy's result is returned directly, so an exception thrown inside the
            // LessonQuizEntity proxy reaches the caller unchanged.
            return clazz.cast(elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(LessonQuizEntity.class), (LessonQuizEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LevelEntity.class)) {
            // The mediator does no work on the object's fields; it only pairs the LevelEntity
            // object with the schema's column info for LevelEntity.
            return clazz.cast(elravo_care_features_home_realm_entity_LevelEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_LevelEntityRealmProxy.LevelEntityColumnInfo) realm.getSchema().getColumnInfo(LevelEntity.class), (LevelEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MagazineCollectionEntity.class)) {
            // MagazineCollectionEntity is distinct from MagazineEntity just below and from the
            // magazine package classes further down, and each has its own branch.
            return clazz.cast(elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.MagazineCollectionEntityColumnInfo) realm.getSchema().getColumnInfo(MagazineCollectionEntity.class), (MagazineCollectionEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MagazineEntity.class)) {
            // MagazineEntity and MagazineNewEntity are separate classes with separate proxies, so
            // each needs its own exact-match branch.
            return clazz.cast(elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.MagazineEntityColumnInfo) realm.getSchema().getColumnInfo(MagazineEntity.class), (MagazineEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MediaEntity.class)) {
            // MediaEntity shares no branch with ImageMediaBean, TrendingImageMedia or
            // PumpMediaEntity; equality on Class keeps all four apart.
            return clazz.cast(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), (MediaEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ModuleEntity.class)) {
            // ModuleEntity is a model class like the others and has no tie to the @RealmModule
            // annotation on this mediator.
            return clazz.cast(elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.ModuleEntityColumnInfo) realm.getSchema().getColumnInfo(ModuleEntity.class), (ModuleEntity) object, update, cache, flags));
        }
        else if (clazz.equals(OptionsEntity.class)) {
            // The realm used for the schema lookup is the same one handed to the proxy, which
            // keeps the column info and the target Realm consistent.
            return clazz.cast(elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.OptionsEntityColumnInfo) realm.getSchema().getColumnInfo(OptionsEntity.class), (OptionsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(PatientProgramDataEntity.class)) {
            // clazz.cast returns the PatientProgramDataEntity result typed as E; casting does not
            // copy the object.
            return clazz.cast(elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.PatientProgramDataEntityColumnInfo) realm.getSchema().getColumnInfo(PatientProgramDataEntity.class), (PatientProgramDataEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ProgressEntity.class)) {
            // ProgressEntity is distinct from QuestionProgressEntity and MagazineProgressRealm;
            // each class with progress in its name reaches only its own branch.
            return clazz.cast(elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.ProgressEntityColumnInfo) realm.getSchema().getColumnInfo(ProgressEntity.class), (ProgressEntity) object, update, cache, flags));
        }
        else if (clazz.equals(QuestionaireEntity.class)) {
            // QuestionaireEntity is tested before QuestionEntity. Because matching is by equality,
            // not by name or inheritance, the order of these two does not matter.
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.QuestionaireEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionaireEntity.class), (QuestionaireEntity) object, update, cache, flags));
        }
        else if (clazz.equals(QuestionEntity.class)) {
            // QuestionEntity objects go to their own proxy and column info, whatever the similarly
            // named classes around them do.
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class), (QuestionEntity) object, update, cache, flags));
        }
        else if (clazz.equals(QuestionProgressEntity.class)) {
            // getSchema is called inside each branch rather than before the chain, so each call
            // does exactly one lookup, and only for the class that matched.
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.QuestionProgressEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionProgressEntity.class), (QuestionProgressEntity) object, update, cache, flags));
        }
        else if (clazz.equals(QuestionSets.class)) {
            // QuestionSets objects reach their proxy with the caller's update flag; no branch in
            // this chain overrides that flag for its class.
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.QuestionSetsColumnInfo) realm.getSchema().getColumnInfo(QuestionSets.class), (QuestionSets) object, update, cache, flags));
        }
        else if (clazz.equals(QuestionsIdListEntity.class)) {
            // Without this branch, QuestionsIdListEntity objects would find no match, reach the
            // final else and throw.
            return clazz.cast(elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.QuestionsIdListEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionsIdListEntity.class), (QuestionsIdListEntity) object, update, cache, flags));
        }
        else if (clazz.equals(TherapyEntity.class)) {
            // TherapyEntity is separate from TherapyLanguageEntity in the onboarding group; this
            // branch is the last of the home classes.
            return clazz.cast(elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.TherapyEntityColumnInfo) realm.getSchema().getColumnInfo(TherapyEntity.class), (TherapyEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedActivityEntity.class)) {
            // LoggedActivityEntity opens the logging group. Each logged type goes to its own
            // proxy, apart from the diary graph classes on similar subjects.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.LoggedActivityEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedActivityEntity.class), (LoggedActivityEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedBloodPressureEntity.class)) {
            // Logged blood pressure records go to their own proxy; they share no branch with the
            // blood pressure graph entities above.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.LoggedBloodPressureEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedBloodPressureEntity.class), (LoggedBloodPressureEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedBloodSugarEntity.class)) {
            // Column info is looked up for LoggedBloodSugarEntity itself, not for any blood sugar
            // graph class.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.LoggedBloodSugarEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class), (LoggedBloodSugarEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedLabReportsEntity.class)) {
            // The mediator neither validates nor inspects the lab report record before delegating
            // it.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.LoggedLabReportsEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedLabReportsEntity.class), (LoggedLabReportsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedMealData.class)) {
            // LoggedMealData and LoggedMealEntity differ only in suffix; exact Class equality
            // sends each to its own proxy.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.LoggedMealDataColumnInfo) realm.getSchema().getColumnInfo(LoggedMealData.class), (LoggedMealData) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedMealEntity.class)) {
            // LoggedMealEntity objects reach this branch one comparison after LoggedMealData, and
            // neither class can match the other's test.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.LoggedMealEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedMealEntity.class), (LoggedMealEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedPeakFlowEntity.class)) {
            // The ColumnInfo downcast names this proxy's nested type, so the schema's info for
            // LoggedPeakFlowEntity must be of that type.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.LoggedPeakFlowEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedPeakFlowEntity.class), (LoggedPeakFlowEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedSymptomEntity.class)) {
            // LoggedSymptomID, tested next, is a different class with a different proxy from
            // LoggedSymptomEntity.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.LoggedSymptomEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedSymptomEntity.class), (LoggedSymptomEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedSymptomID.class)) {
            // Only LoggedSymptomID objects reach this proxy; an instance of DiarySymptomID never
            // matches here.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.LoggedSymptomIDColumnInfo) realm.getSchema().getColumnInfo(LoggedSymptomID.class), (LoggedSymptomID) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedWaterEntity.class)) {
            // The returned object is whatever the LoggedWaterEntity proxy produced, cast to E.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.LoggedWaterEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedWaterEntity.class), (LoggedWaterEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LoggedWeightEntity.class)) {
            // LoggedWeightEntity closes the logging group; all ten earlier logging checks have
            // failed by the time it matches.
            return clazz.cast(elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.LoggedWeightEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedWeightEntity.class), (LoggedWeightEntity) object, update, cache, flags));
        }
        else if (clazz.equals(AuthorDataBean.class)) {
            // AuthorDataBean opens the magazine group. It is neither AuthorEntity nor
            // TrendingAuthorData, and only its own Class object matches.
            return clazz.cast(elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.AuthorDataBeanColumnInfo) realm.getSchema().getColumnInfo(AuthorDataBean.class), (AuthorDataBean) object, update, cache, flags));
        }
        else if (clazz.equals(CategoryData.class)) {
            // A CategoryData subclass instance that is not a proxy would not match here and would
            // throw at the final else.
            return clazz.cast(elravo_care_features_magazine_entity_CategoryDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_CategoryDataRealmProxy.CategoryDataColumnInfo) realm.getSchema().getColumnInfo(CategoryData.class), (CategoryData) object, update, cache, flags));
        }
        else if (clazz.equals(ImageMediaBean.class)) {
            // ImageMediaBean here is the magazine class; ImageMediaBeanMMenu in the settings group
            // is a different class with its own branch.
            return clazz.cast(elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.ImageMediaBeanColumnInfo) realm.getSchema().getColumnInfo(ImageMediaBean.class), (ImageMediaBean) object, update, cache, flags));
        }
        else if (clazz.equals(MagazineAllArticleRealmData.class)) {
            // MagazineAllArticleRealmData objects are delegated with the column info the realm's
            // schema holds for that exact class.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.MagazineAllArticleRealmDataColumnInfo) realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class), (MagazineAllArticleRealmData) object, update, cache, flags));
        }
        else if (clazz.equals(MagazineNewEntity.class)) {
            // MagazineNewEntity is matched here and nowhere else; MagazineEntity objects took the
            // earlier branch in the home group.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.MagazineNewEntityColumnInfo) realm.getSchema().getColumnInfo(MagazineNewEntity.class), (MagazineNewEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MagazineProgressRealm.class)) {
            // MagazineProgressRealm and MagazineProgressResponseData are separate models; the
            // second is tested next and cannot catch objects of the first.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.MagazineProgressRealmColumnInfo) realm.getSchema().getColumnInfo(MagazineProgressRealm.class), (MagazineProgressRealm) object, update, cache, flags));
        }
        else if (clazz.equals(MagazineProgressResponseData.class)) {
            // MagazineProgressResponseData has its own proxy even though it sits in the same
            // package as MagazineProgressRealm.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.MagazineProgressResponseDataColumnInfo) realm.getSchema().getColumnInfo(MagazineProgressResponseData.class), (MagazineProgressResponseData) object, update, cache, flags));
        }
        else if (clazz.equals(MagazineTrendingDataRealm.class)) {
            // The update flag is forwarded as passed; whether it is true or false is the caller's
            // choice alone.
            return clazz.cast(elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.MagazineTrendingDataRealmColumnInfo) realm.getSchema().getColumnInfo(MagazineTrendingDataRealm.class), (MagazineTrendingDataRealm) object, update, cache, flags));
        }
        else if (clazz.equals(ProfileImageBean.class)) {
            // ProfileImageBean and TrendingProfileImage are distinct classes, so each profile
            // image model has its own branch.
            return clazz.cast(elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.ProfileImageBeanColumnInfo) realm.getSchema().getColumnInfo(ProfileImageBean.class), (ProfileImageBean) object, update, cache, flags));
        }
        else if (clazz.equals(TrendingAuthorData.class)) {
            // TrendingAuthorData objects go to their own proxy, separate from both other author
            // classes.
            return clazz.cast(elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.TrendingAuthorDataColumnInfo) realm.getSchema().getColumnInfo(TrendingAuthorData.class), (TrendingAuthorData) object, update, cache, flags));
        }
        else if (clazz.equals(TrendingImageMedia.class)) {
            // TrendingImageMedia is matched by exact class; no branch falls back to a broader
            // media type.
            return clazz.cast(elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.TrendingImageMediaColumnInfo) realm.getSchema().getColumnInfo(TrendingImageMedia.class), (TrendingImageMedia) object, update, cache, flags));
        }
        else if (clazz.equals(TrendingProfileImage.class)) {
            // TrendingProfileImage closes the magazine group and, like every branch, returns at
            // once when it matches.
            return clazz.cast(elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.copyOrUpdate(realm, (elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.TrendingProfileImageColumnInfo) realm.getSchema().getColumnInfo(TrendingProfileImage.class), (TrendingProfileImage) object, update, cache, flags));
        }
        else if (clazz.equals(ClientEntity.class)) {
            // ClientEntity opens the onboarding group; its proxy gets the same realm whose schema
            // supplied its column info.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.ClientEntityColumnInfo) realm.getSchema().getColumnInfo(ClientEntity.class), (ClientEntity) object, update, cache, flags));
        }
        else if (clazz.equals(LanguageEntity.class)) {
            // LanguageEntity is distinct from LanguageTranslation, MealLanguageTranslation and
            // TherapyLanguageEntity, and each has a separate branch.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.LanguageEntityColumnInfo) realm.getSchema().getColumnInfo(LanguageEntity.class), (LanguageEntity) object, update, cache, flags));
        }
        else if (clazz.equals(OnBoardingDisplayEntity.class)) {
            // OnBoardingDisplayEntity objects are delegated whole; the mediator reads and changes
            // none of their fields.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.OnBoardingDisplayEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingDisplayEntity.class), (OnBoardingDisplayEntity) object, update, cache, flags));
        }
        else if (clazz.equals(OnBoardingFlowDataEntity.class)) {
            // OnBoardingFlowDataEntity and OnBoardingTempFlowEntity are separate classes, so a
            // temp flow object cannot match this equality test.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.OnBoardingFlowDataEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class), (OnBoardingFlowDataEntity) object, update, cache, flags));
        }
        else if (clazz.equals(OnBoardingTempFlowEntity.class)) {
            // The temp flow class has its own proxy and column info; it is not treated as a
            // variant of the flow data class above.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.OnBoardingTempFlowEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingTempFlowEntity.class), (OnBoardingTempFlowEntity) object, update, cache, flags));
        }
        else if (clazz.equals(PolicyMemberEntity.class)) {
            // The caller's cache map goes to the PolicyMemberEntity proxy by reference, not as a
            // copy.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.PolicyMemberEntityColumnInfo) realm.getSchema().getColumnInfo(PolicyMemberEntity.class), (PolicyMemberEntity) object, update, cache, flags));
        }
        else if (clazz.equals(TargetEntity.class)) {
            // An exception thrown inside the TargetEntity proxy leaves this method at once and
            // reaches the caller unwrapped.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.TargetEntityColumnInfo) realm.getSchema().getColumnInfo(TargetEntity.class), (TargetEntity) object, update, cache, flags));
        }
        else if (clazz.equals(TherapyLanguageEntity.class)) {
            // TherapyLanguageEntity ends the onboarding group; TherapyEntity objects matched the
            // earlier home-group branch instead.
            return clazz.cast(elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.TherapyLanguageEntityColumnInfo) realm.getSchema().getColumnInfo(TherapyLanguageEntity.class), (TherapyLanguageEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ReminderModel.class)) {
            // ReminderModel sits in a network response package yet is routed here as a Realm model
            // with its own proxy; ReminderEntity and ReminderTimeEntity have separate branches.
            return clazz.cast(elravo_care_features_settings_network_response_ReminderModelRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_network_response_ReminderModelRealmProxy.ReminderModelColumnInfo) realm.getSchema().getColumnInfo(ReminderModel.class), (ReminderModel) object, update, cache, flags));
        }
        else if (clazz.equals(Time.class)) {
            // Time here is the class imported from
            // elravo.care.features.settings.network.response, not any platform Time type. Only an
            // instance of that exact class matches this branch.
            return clazz.cast(elravo_care_features_settings_network_response_TimeRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_network_response_TimeRealmProxy.TimeColumnInfo) realm.getSchema().getColumnInfo(Time.class), (Time) object, update, cache, flags));
        }
        else if (clazz.equals(BAIEntity.class)) {
            // BAIEntity opens the settings entity group and is matched like the rest, by its exact
            // Class object.
            return clazz.cast(elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.BAIEntityColumnInfo) realm.getSchema().getColumnInfo(BAIEntity.class), (BAIEntity) object, update, cache, flags));
        }
        else if (clazz.equals(CapsuleEntity.class)) {
            // CapsuleEntity goes to its own proxy; similar settings classes that follow, such as
            // TabletEntity and SyrupEntity, each have their own branch.
            return clazz.cast(elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.CapsuleEntityColumnInfo) realm.getSchema().getColumnInfo(CapsuleEntity.class), (CapsuleEntity) object, update, cache, flags));
        }
        else if (clazz.equals(CareGiverDetailsEntity.class)) {
            // CareGiverDetailsEntity objects are delegated with the realm and the schema's column
            // info; the mediator adds no checks on their content.
            return clazz.cast(elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.CareGiverDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(CareGiverDetailsEntity.class), (CareGiverDetailsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ComorbilitiesEntity.class)) {
            // Nothing is changed by the mediator before the proxy runs, so if the
            // ComorbilitiesEntity proxy throws, the mediator itself has written nothing.
            return clazz.cast(elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.ComorbilitiesEntityColumnInfo) realm.getSchema().getColumnInfo(ComorbilitiesEntity.class), (ComorbilitiesEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DoctorDetailsEntity.class)) {
            // DoctorDetailsEntity objects reach their proxy only after every earlier group has
            // been ruled out.
            return clazz.cast(elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.DoctorDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(DoctorDetailsEntity.class), (DoctorDetailsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DosageEntity.class)) {
            // DosageEntity and DoseEntity, tested next, are different classes with different
            // proxies and column info.
            return clazz.cast(elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.DosageEntityColumnInfo) realm.getSchema().getColumnInfo(DosageEntity.class), (DosageEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DoseEntity.class)) {
            // DoseEntity objects never match the DosageEntity test above, because equality on
            // Class ignores how alike two names are.
            return clazz.cast(elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.DoseEntityColumnInfo) realm.getSchema().getColumnInfo(DoseEntity.class), (DoseEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DPIEntity.class)) {
            // DPIEntity is separate from the three DPI-prefixed classes after it; a
            // DPIMULTIHALEREntity object does not match this test.
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.DPIEntityColumnInfo) realm.getSchema().getColumnInfo(DPIEntity.class), (DPIEntity) object, update, cache, flags));
        }
        else if (clazz.equals(DPIMULTIHALEREntity.class)) {
            // DPIMULTIHALEREntity has its own proxy. Even if it extended DPIEntity, the equality
            // tests would still route it here rather than to the branch above.
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.DPIMULTIHALEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIMULTIHALEREntity.class), (DPIMULTIHALEREntity) object, update, cache, flags));
        }
        else if (clazz.equals(DPIREVOLIZEREntity.class)) {
            // DPIREVOLIZEREntity objects go to their proxy with the caller's update flag and
            // import flags untouched.
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.DPIREVOLIZEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIREVOLIZEREntity.class), (DPIREVOLIZEREntity) object, update, cache, flags));
        }
        else if (clazz.equals(DPIROTAHALEREntity.class)) {
            // DPIROTAHALEREntity is the last DPI-prefixed class, and its ColumnInfo cast names its
            // own nested type.
            return clazz.cast(elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.DPIROTAHALEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class), (DPIROTAHALEREntity) object, update, cache, flags));
        }
        else if (clazz.equals(FileEntity.class)) {
            // This branch refers to FileEntity only by class name, so fields added to FileEntity
            // affect its proxy and column info, not this line.
            return clazz.cast(elravo_care_features_settings_realm_entity_FileEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_FileEntityRealmProxy.FileEntityColumnInfo) realm.getSchema().getColumnInfo(FileEntity.class), (FileEntity) object, update, cache, flags));
        }
        else if (clazz.equals(HospitalisationEntity.class)) {
            // The mediator's only per-class work is the schema lookup and the casts; everything
            // else for HospitalisationEntity happens in its proxy.
            return clazz.cast(elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.HospitalisationEntityColumnInfo) realm.getSchema().getColumnInfo(HospitalisationEntity.class), (HospitalisationEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ImageMediaBeanMMenu.class)) {
            // ImageMediaBeanMMenu is a settings-group class separate from the magazine
            // ImageMediaBean, with its own column info.
            return clazz.cast(elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.ImageMediaBeanMMenuColumnInfo) realm.getSchema().getColumnInfo(ImageMediaBeanMMenu.class), (ImageMediaBeanMMenu) object, update, cache, flags));
        }
        else if (clazz.equals(InjectableEntity.class)) {
            // InjectableEntity objects come here; InsulinEntity, tested next, has its own proxy.
            return clazz.cast(elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.InjectableEntityColumnInfo) realm.getSchema().getColumnInfo(InjectableEntity.class), (InjectableEntity) object, update, cache, flags));
        }
        else if (clazz.equals(InsulinEntity.class)) {
            // InsulinEntity objects are matched exactly and are never routed through the
            // InjectableEntity branch above.
            return clazz.cast(elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.InsulinEntityColumnInfo) realm.getSchema().getColumnInfo(InsulinEntity.class), (InsulinEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MDIEntity.class)) {
            // MDIEntity objects use the column info the schema holds for MDIEntity, cast to that
            // proxy's nested ColumnInfo type.
            return clazz.cast(elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.MDIEntityColumnInfo) realm.getSchema().getColumnInfo(MDIEntity.class), (MDIEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MedicalHistoryEntity.class)) {
            // MedicalHistoryEntity and MedicalPreviousConditionEntity are distinct classes, each
            // with its own proxy.
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.MedicalHistoryEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalHistoryEntity.class), (MedicalHistoryEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MedicalPreviousConditionEntity.class)) {
            // MedicalPreviousConditionEntity objects reach only this branch; history objects
            // matched the test just above.
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.MedicalPreviousConditionEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalPreviousConditionEntity.class), (MedicalPreviousConditionEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MedicationsEntity.class)) {
            // MedicationsEntity is distinct from UserMedicationsEntity and MedicationTimeEntity;
            // exact equality sends each to its own proxy.
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.MedicationsEntityColumnInfo) realm.getSchema().getColumnInfo(MedicationsEntity.class), (MedicationsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MedicationTimeEntity.class)) {
            // MedicationTimeEntity is tested after MedicationsEntity; swapping the two would not
            // change which branch any object reaches.
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.MedicationTimeEntityColumnInfo) realm.getSchema().getColumnInfo(MedicationTimeEntity.class), (MedicationTimeEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MedicineEntity.class)) {
            // MedicineEntity and MedicineMenuEntity are separate classes, so a menu object cannot
            // match this test.
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.MedicineEntityColumnInfo) realm.getSchema().getColumnInfo(MedicineEntity.class), (MedicineEntity) object, update, cache, flags));
        }
        else if (clazz.equals(MedicineMenuEntity.class)) {
            // MedicineMenuEntity objects go to their own proxy with the same cache map instance
            // the caller passed.
            return clazz.cast(elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.MedicineMenuEntityColumnInfo) realm.getSchema().getColumnInfo(MedicineMenuEntity.class), (MedicineMenuEntity) object, update, cache, flags));
        }
        else if (clazz.equals(NasalSprayEntity.class)) {
            // NasalSprayEntity objects are delegated whole, and the value returned is typed back
            // to E through clazz.cast.
            return clazz.cast(elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.NasalSprayEntityColumnInfo) realm.getSchema().getColumnInfo(NasalSprayEntity.class), (NasalSprayEntity) object, update, cache, flags));
        }
        else if (clazz.equals(NebulizerEntity.class)) {
            // NebulizerEntity follows the shared steps in order: schema lookup, ColumnInfo cast,
            // object cast, proxy call and result cast.
            return clazz.cast(elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.NebulizerEntityColumnInfo) realm.getSchema().getColumnInfo(NebulizerEntity.class), (NebulizerEntity) object, update, cache, flags));
        }
        else if (clazz.equals(OintmentEntity.class)) {
            // The downcast of object to OintmentEntity cannot fail once clazz equals
            // OintmentEntity.class, since a proxy extends its model class.
            return clazz.cast(elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.OintmentEntityColumnInfo) realm.getSchema().getColumnInfo(OintmentEntity.class), (OintmentEntity) object, update, cache, flags));
        }
        else if (clazz.equals(PrescriptionEntity.class)) {
            // This branch does not consult the flags set for PrescriptionEntity; it only forwards
            // it.
            return clazz.cast(elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.PrescriptionEntityColumnInfo) realm.getSchema().getColumnInfo(PrescriptionEntity.class), (PrescriptionEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ProfileDetailsEntity.class)) {
            // ProfileDetailsEntity is its own class, apart from ProfileImageBean and
            // TrendingProfileImage in the magazine group.
            return clazz.cast(elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.ProfileDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(ProfileDetailsEntity.class), (ProfileDetailsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(PumpEntity.class)) {
            // PumpEntity is distinct from UserPumpEntity, PumpMediaEntity and PumpTimeEntity, and
            // each class with pump in its name has its own branch.
            return clazz.cast(elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.PumpEntityColumnInfo) realm.getSchema().getColumnInfo(PumpEntity.class), (PumpEntity) object, update, cache, flags));
        }
        else if (clazz.equals(PumpMediaEntity.class)) {
            // PumpMediaEntity objects go to their own proxy rather than to the MediaEntity proxy
            // in the home group.
            return clazz.cast(elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.PumpMediaEntityColumnInfo) realm.getSchema().getColumnInfo(PumpMediaEntity.class), (PumpMediaEntity) object, update, cache, flags));
        }
        else if (clazz.equals(PumpTimeEntity.class)) {
            // PumpTimeEntity objects are matched exactly, separate from MedicationTimeEntity and
            // ReminderTimeEntity.
            return clazz.cast(elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.PumpTimeEntityColumnInfo) realm.getSchema().getColumnInfo(PumpTimeEntity.class), (PumpTimeEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ReminderEntity.class)) {
            // ReminderEntity objects come here, not to the ReminderModel branch above, since the
            // two are different classes.
            return clazz.cast(elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.ReminderEntityColumnInfo) realm.getSchema().getColumnInfo(ReminderEntity.class), (ReminderEntity) object, update, cache, flags));
        }
        else if (clazz.equals(ReminderTimeEntity.class)) {
            // ReminderTimeEntity objects use their own column info; the Time branch above handles
            // only the imported Time class.
            return clazz.cast(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.ReminderTimeEntityColumnInfo) realm.getSchema().getColumnInfo(ReminderTimeEntity.class), (ReminderTimeEntity) object, update, cache, flags));
        }
        else if (clazz.equals(SyrupEntity.class)) {
            // SyrupEntity objects go to their proxy with the same realm the schema lookup used.
            return clazz.cast(elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.SyrupEntityColumnInfo) realm.getSchema().getColumnInfo(SyrupEntity.class), (SyrupEntity) object, update, cache, flags));
        }
        else if (clazz.equals(TabletEntity.class)) {
            // The arguments here must match the TabletEntity proxy's copyOrUpdate parameter list;
            // a change there needs the matching change in this call.
            return clazz.cast(elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.TabletEntityColumnInfo) realm.getSchema().getColumnInfo(TabletEntity.class), (TabletEntity) object, update, cache, flags));
        }
        else if (clazz.equals(UserMedicationsEntity.class)) {
            // UserMedicationsEntity objects reach only this branch; MedicationsEntity objects
            // matched earlier.
            return clazz.cast(elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.UserMedicationsEntityColumnInfo) realm.getSchema().getColumnInfo(UserMedicationsEntity.class), (UserMedicationsEntity) object, update, cache, flags));
        }
        else if (clazz.equals(UserPumpEntity.class)) {
            // UserPumpEntity closes the settings entity group; PumpEntity objects never reach it.
            return clazz.cast(elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.UserPumpEntityColumnInfo) realm.getSchema().getColumnInfo(UserPumpEntity.class), (UserPumpEntity) object, update, cache, flags));
        }
        else if (clazz.equals(AlarmEntity.class)) {
            // AlarmEntity comes from a view package rather than an entity package, yet it is
            // routed exactly like the other models.
            return clazz.cast(elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.AlarmEntityColumnInfo) realm.getSchema().getColumnInfo(AlarmEntity.class), (AlarmEntity) object, update, cache, flags));
        }
        else if (clazz.equals(RealmString.class)) {
            // RealmString is the last class checked, so it pays for every earlier comparison; a
            // miss here leads straight to the exception below.
            return clazz.cast(elravo_care_utils_RealmStringRealmProxy.copyOrUpdate(realm, (elravo_care_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) object, update, cache, flags));
        }
        else {
            // getMissingProxyClassException builds an exception for clazz and this line throws it,
            // so an unlisted class never yields a result. A class gets here when no branch above
            // names it, such as a new model class with no branch in this chain, or a plain
            // subclass of a listed model.
            throw getMissingProxyClassException(clazz);
        }
    }

}
