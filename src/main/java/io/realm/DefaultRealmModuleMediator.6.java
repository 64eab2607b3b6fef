/*
 * Builds a stored Realm object of whichever model class the caller names, reading its fields from
 * a streamed JSON value. The one method first runs the check inherited from RealmProxyMediator on
 * the class. It then compares the class against each supported model in turn and passes the Realm
 * and the JsonReader unchanged to that model's proxy class. The proxy does all reading and object
 * creation; this class only picks the proxy and casts the result back to the requested type. A
 * class that matches no branch reaches the exception from getMissingProxyClassException, so a call
 * either returns an object or throws, never null.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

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
 * Package-private, so only code in io.realm, where the mediator and every proxy it calls live, can
 * name it directly. The dispatch reads no fields of its own, so nothing carries over from one call
 * to the next and the branches depend only on the arguments.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Generic over E so the caller gets its own model type back without casting. The realm and
     * reader go straight to the chosen proxy; how far the reader advances and what is written to
     * the Realm is decided there. No branch catches IOException, so a read failure inside a proxy
     * reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before any comparison, so a class rejected by the inherited check never reaches a
        // proxy or the final throw.
        checkClass(clazz);
        //noinspection unchecked
        if (clazz.equals(StreakEntity.class)) {
            // Matching uses Class.equals, which is true only for the very same Class object. A
            // subclass of StreakEntity, including a Realm proxy subclass, matches no branch. So
            // does a superclass or an interface. All of these fall through to the throw at the
            // end.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_StreakEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryMealMonthlyGraphEntity.class)) {
            // Branches are tested top to bottom and the first match returns. While each class
            // appears once, the order never changes which proxy is chosen, only how many
            // comparisons run. DiaryMealMonthlyGraphEntity is found on the second test. A class
            // near the bottom is compared against every class above it first. If a class were
            // listed twice, only its first branch could ever run.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MediaEntity.class)) {
            // Class.cast checks at runtime that the proxy's result is an instance of the requested
            // class, and throws ClassCastException if it is not. The outer (E) cast adds no
            // further check, because clazz.cast already yields E.
            return (E) clazz.cast(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(RealmString.class)) {
            // Proxy names follow one rule: take the model's package with dots turned into
            // underscores, then the simple class name, then RealmProxy. For example,
            // elravo.care.utils.RealmString maps to elravo_care_utils_RealmStringRealmProxy.
            // Keeping the package in the name lets two models with the same simple name in
            // different packages have distinct proxies. RealmString sits in a utils package rather
            // than under features, yet it is dispatched exactly like the feature models.
            return (E) clazz.cast(elravo_care_utils_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MedicineMenuEntity.class)) {
            // MedicineMenuEntity here and MedicineEntity further down are separate classes. Exact
            // equality means a request for one can never be answered by the other's proxy.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicineMenuEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedActivityEntity.class)) {
            // Each branch adds nothing of its own to the call. The proxy's createUsingJsonStream
            // alone decides which JSON names it reads, which it skips and how it fills the new
            // object.
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryBloodPressureDailyGraphEntity.class)) {
            // Blood pressure graphs come as daily, weekly and monthly classes, each with its own
            // branch spread through the chain. A stream requested as one period type is never
            // routed to another period's proxy.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureDailyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(PeakFlowPersonalBestEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ImageMediaBeanMMenu.class)) {
            // ImageMediaBeanMMenu in settings and ImageMediaBean in magazine differ only by a
            // suffix. They still cannot collide, because matching compares Class objects rather
            // than names. Their proxy names stay distinct as well, since the package segments
            // differ.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryWaterDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterDailyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedLabReportsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryConditionChildEntity2.class)) {
            // DiaryConditionChildEntity2 and DiaryConditionChildEntity are unrelated as far as
            // dispatch goes. The trailing digit is part of the simple name and carries into the
            // proxy name unchanged.
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(QuestionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MDIEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MDIEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiarySymptomList.class)) {
            // DiarySymptomList and DiarySymptomID below belong to the diary package.
            // LoggedSymptomID and LoggedSymptomEntity belong to logging. Each of the four reaches
            // a different proxy.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DoseEntity.class)) {
            // DoseEntity and DosageEntity, a few branches down, are separate settings models with
            // separate proxies. Passing one class never creates the other.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DoctorDetailsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LanguageEntity.class)) {
            // LanguageEntity and TherapyLanguageEntity, both in onboarding, are matched
            // separately. The shared word in their names has no effect, because no string
            // comparison takes place.
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_LanguageEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedBloodSugarEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedSymptomID.class)) {
            // LoggedSymptomID and DiarySymptomID share the ending of their simple names but not
            // their class. Neither branch can catch a request meant for the other.
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MealLanguageTranslation.class)) {
            // MealLanguageTranslation and LanguageTranslation sit in the same diary package. They
            // are told apart only by their Class objects, so the order of these two branches does
            // not matter.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(TrendingAuthorData.class)) {
            // TrendingAuthorData, AuthorDataBean and AuthorEntity are three distinct classes
            // across magazine and home. Each is routed to its own proxy.
            return (E) clazz.cast(elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MedicalHistoryEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MagazineProgressResponseData.class)) {
            // MagazineProgressResponseData and MagazineProgressRealm share a package and a prefix
            // but keep separate branches and proxies.
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MealEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_MealEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(InsulinEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_InsulinEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MagazineCollectionEntity.class)) {
            // MagazineCollectionEntity and MagazineEntity in home, and MagazineNewEntity in
            // magazine, are three different targets. A caller must pass the exact class whose JSON
            // shape it holds.
            return (E) clazz.cast(elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryConditionChildEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiarySymptomID.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MedicationsEntity.class)) {
            // MedicationsEntity, UserMedicationsEntity and MedicationTimeEntity each appear once
            // in the chain. Only the class passed in decides which of the three proxies reads the
            // stream.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicationsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(CapsuleEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_CapsuleEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(InjectableEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_InjectableEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryMealWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealWeeklyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MagazineAllArticleRealmData.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryConditionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MessageEntity.class)) {
            // MessageEntity is the only model imported from the chat package. It is dispatched the
            // same way as every other model in the chain.
            return (E) clazz.cast(elravo_care_features_chat_realm_entity_MessageEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(AuthorDataBean.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_AuthorDataBeanRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MagazineNewEntity.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineNewEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LevelEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_LevelEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(HospitalisationEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DPIROTAHALEREntity.class)) {
            // DPIROTAHALEREntity is one of four DPI settings models, along with DPIEntity,
            // DPIMULTIHALEREntity and DPIREVOLIZEREntity. The upper-case parts of their names pass
            // into the proxy names unchanged, because building a proxy name changes only the dots.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MagazineEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryActivityMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(TherapyEntity.class)) {
            // TherapyEntity in home and TherapyLanguageEntity in onboarding are separate. The
            // package decides the proxy name, not the shared word in the simple name.
            return (E) clazz.cast(elravo_care_features_home_realm_entity_TherapyEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(CareyCardEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LanguageTranslation.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_LanguageTranslationRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(OnBoardingFlowDataEntity.class)) {
            // OnBoardingFlowDataEntity, OnBoardingDisplayEntity and OnBoardingTempFlowEntity each
            // reach their own onboarding proxy. They are matched independently, wherever they sit
            // in the chain.
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ProgressEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_ProgressEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedBloodPressureEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ComorbilitiesEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DosageEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DosageEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(IntentEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_IntentEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(PrescriptionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(AllTypeDiaryCollection.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(PumpTimeEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(PolicyMemberEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(TrendingProfileImage.class)) {
            // TrendingProfileImage and ProfileImageBean are both magazine models. Exact matching
            // keeps a request for one from reaching the other's proxy.
            return (E) clazz.cast(elravo_care_features_magazine_entity_TrendingProfileImageRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryWeightDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightDailyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(SyrupEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryHeaderEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_DiaryHeaderEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryFiltersEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(QuestionProgressEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(TargetEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_TargetEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedMealData.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(QuestionSets.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(AuthorEntity.class)) {
            // AuthorEntity is the home-package author model. Its proxy name begins with
            // elravo_care_features_home, which keeps it apart from the magazine author proxies.
            return (E) clazz.cast(elravo_care_features_home_realm_entity_AuthorEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(EventsEntity.class)) {
            // EventsEntity sits outside the features tree, in eventManager.model. The mixed-case
            // segment eventManager is kept as written in its proxy name, because only the dots are
            // replaced.
            return (E) clazz.cast(elravo_care_eventManager_model_EventsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(Time.class)) {
            // Time comes from a network.response package rather than a realm entity package.
            // Dispatch does not depend on the package, only on the Class object. Any other class
            // named Time, such as one from the Java library, would not match this branch.
            return (E) clazz.cast(elravo_care_features_settings_network_response_TimeRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryBloodSugarMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarMonthlyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ProfileDetailsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(OnBoardingDisplayEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingDisplayEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryActivityWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryBloodPressureMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MagazineProgressRealm.class)) {
            // MagazineProgressRealm already ends in Realm, so its proxy name holds Realm twice,
            // once from the class name and once from the RealmProxy suffix.
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryActivityDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryActivityDailyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MedicalPreviousConditionEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedPeakFlowEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedMealEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryMealDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryMealDailyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(NebulizerEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(UserMedicationsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MealNutritionData.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(FeedbackEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryBloodSugarWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarWeeklyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryBloodPressureWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodPressureWeeklyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MagazineTrendingDataRealm.class)) {
            // MagazineTrendingDataRealm ends in Realm as well, which gives the doubled
            // RealmRealmProxy ending in its proxy name.
            return (E) clazz.cast(elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ProfileImageBean.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_ProfileImageBeanRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(OptionsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ClientEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(PumpEntity.class)) {
            // PumpEntity, UserPumpEntity, PumpMediaEntity and PumpTimeEntity are four separate
            // settings models. Each of them, not a shared parent, must be passed to reach its own
            // proxy.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PumpEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ReminderModel.class)) {
            // ReminderModel, like Time, lives in network.response. It is distinct from
            // ReminderEntity and ReminderTimeEntity, which are in settings realm entity and have
            // branches of their own.
            return (E) clazz.cast(elravo_care_features_settings_network_response_ReminderModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(TabletEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_TabletEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ActivitySubbed.class)) {
            // ActivitySubbed is matched by its exact class like every other diary model. Its name
            // has no Entity suffix, and no naming pattern is needed for a class to be dispatched.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_ActivitySubbedRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryWeightWeeklyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightWeeklyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DPIEntity.class)) {
            // DPIEntity is the plain DPI model. A request for it never reaches any of the three
            // longer-named DPI proxies.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(PumpMediaEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ModuleEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_ModuleEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MedicineEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicineEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(TherapyLanguageEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_TherapyLanguageEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(AliasEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(CareGiverDetailsEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_CareGiverDetailsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DPIMULTIHALEREntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIMULTIHALEREntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedWeightEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(UserPumpEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(QuestionsIdListEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ImageMediaBean.class)) {
            // ImageMediaBean is the magazine-package model, not ImageMediaBeanMMenu from settings.
            // The package part of the proxy name shows which one a branch serves.
            return (E) clazz.cast(elravo_care_features_magazine_entity_ImageMediaBeanRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ChapterEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_ChapterEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(CategoryData.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_CategoryDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedSymptomEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(QuestionaireEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(AlarmEntity.class)) {
            // AlarmEntity has the deepest package in the chain, under
            // settings.view.detailed.reminder.data. Every segment of that package appears in its
            // proxy name.
            return (E) clazz.cast(elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(NasalSprayEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_NasalSprayEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(BAIEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_BAIEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(FileEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_FileEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryConsolidatedEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LoggedWaterEntity.class)) {
            return (E) clazz.cast(elravo_care_features_logging_realm_entity_LoggedWaterEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryWaterMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterMonthlyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryWaterWeeklyGraphEntity.class)) {
            // The water graphs, like the meal, activity, weight, blood pressure and blood sugar
            // graphs, exist as separate daily, weekly and monthly classes. Each of these has its
            // own branch.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWaterWeeklyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(TrendingImageMedia.class)) {
            return (E) clazz.cast(elravo_care_features_magazine_entity_TrendingImageMediaRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ReminderTimeEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(OnBoardingTempFlowEntity.class)) {
            return (E) clazz.cast(elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryBloodSugarDailyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryPeakGraphEntity.class)) {
            // DiaryPeakGraphEntity has no daily, weekly or monthly form in the chain. It is
            // matched once, like DiaryGraphEntity.
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DiaryWeightMonthlyGraphEntity.class)) {
            return (E) clazz.cast(elravo_care_features_diary_realm_entity_DiaryWeightMonthlyGraphEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(LessonQuizEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(PatientProgramDataEntity.class)) {
            return (E) clazz.cast(elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(DPIREVOLIZEREntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_DPIREVOLIZEREntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(MedicationTimeEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(OintmentEntity.class)) {
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_OintmentEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(ReminderEntity.class)) {
            // ReminderEntity is the last branch, so a request for it is compared against every
            // class above before it matches. Moving branches changes only how many comparisons
            // run, never which proxy answers.
            return (E) clazz.cast(elravo_care_features_settings_realm_entity_ReminderEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached only when no branch matched. getMissingProxyClassException builds the exception
        // from clazz, and the throw ends the call. Any model class added to the schema needs its
        // own branch above, or its JSON will always end here.
        throw getMissingProxyClassException(clazz);
    }

}
