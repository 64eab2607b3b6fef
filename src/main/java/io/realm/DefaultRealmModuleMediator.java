/*
 * Builds, once when the class is loaded, a fixed read-only registry of every model class this
 * Realm mediator covers. The static block fills a local hash set with class literals grouped by
 * feature package, then publishes it through the single constant, so the registry is complete
 * before any other code can read it. To add or drop a model, edit the list in the static block;
 * nothing else here counts or orders the entries.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The class is package-private, so only code inside the io.realm package can name it directly, and
 * it inherits its mediator contract from RealmProxyMediator rather than declaring its own methods
 * here.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Assigned exactly once, at the end of the static block; the bounded wildcard type means every
     * class literal added must be a RealmModel subtype, or the file does not compile.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity hint equals the 131 entries below; HashMap rounds it up to 256 buckets,
        // whose resize threshold at the default 0.75 load factor is 192, so all 131 adds finish
        // without a rehash and roughly 60 more could be added before one occurs.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(131);
        // A HashSet keeps no insertion order, so iterating MODEL_CLASSES will not follow this
        // listing, and listing the same class twice would leave a single entry. The first two
        // entries come from the event manager and chat packages, counting 2 of the 131.
        modelClasses.add(elravo.care.eventManager.model.EventsEntity.class);
        modelClasses.add(elravo.care.features.chat.realm.entity.MessageEntity.class);
        // The diary group runs through the StreakEntity line and holds 33 classes; each measured
        // metric has separate daily, weekly and monthly graph classes, and each of the three must
        // be listed on its own line to be included.
        modelClasses.add(elravo.care.features.diary.realm.entity.ActivitySubbed.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.AliasEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.AllTypeDiaryCollection.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryActivityDailyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryActivityMonthlyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryBloodPressureDailyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryBloodPressureMonthlyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryBloodPressureWeeklyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryBloodSugarDailyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryBloodSugarMonthlyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryBloodSugarWeeklyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryFiltersEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryMealDailyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryMealMonthlyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryMealWeeklyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryPeakGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiarySymptomID.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiarySymptomList.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryWaterDailyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryWaterMonthlyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryWaterWeeklyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryWeightDailyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryWeightMonthlyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.DiaryWeightWeeklyGraphEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.LanguageTranslation.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.MealEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.MealLanguageTranslation.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.MealNutritionData.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity.class);
        modelClasses.add(elravo.care.features.diary.realm.entity.StreakEntity.class);
        // The home group runs through TherapyEntity and holds 24 classes, bringing the running
        // total to 59.
        modelClasses.add(elravo.care.features.home.realm.entity.AuthorEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.CareyCardEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.ChapterEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.DiaryConditionChildEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.DiaryConditionChildEntity2.class);
        modelClasses.add(elravo.care.features.home.realm.entity.DiaryConditionEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.DiaryHeaderEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.FeedbackEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.IntentEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.LessonQuizEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.LevelEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.MagazineCollectionEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.MagazineEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.MediaEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.ModuleEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.OptionsEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.PatientProgramDataEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.ProgressEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.QuestionaireEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.QuestionEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.QuestionProgressEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.QuestionSets.class);
        modelClasses.add(elravo.care.features.home.realm.entity.QuestionsIdListEntity.class);
        modelClasses.add(elravo.care.features.home.realm.entity.TherapyEntity.class);
        // The logging group holds 11 classes, one per logged kind plus the meal data and symptom
        // ID helpers, bringing the running total to 70.
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedActivityEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedBloodPressureEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedLabReportsEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedMealData.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedMealEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedPeakFlowEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedSymptomID.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedWaterEntity.class);
        modelClasses.add(elravo.care.features.logging.realm.entity.LoggedWeightEntity.class);
        // The magazine group holds 12 classes, bringing the running total to 82; these live in an
        // entity package without a realm subpackage, yet are registered the same way as the rest.
        modelClasses.add(elravo.care.features.magazine.entity.AuthorDataBean.class);
        modelClasses.add(elravo.care.features.magazine.entity.CategoryData.class);
        modelClasses.add(elravo.care.features.magazine.entity.ImageMediaBean.class);
        modelClasses.add(elravo.care.features.magazine.entity.MagazineAllArticleRealmData.class);
        modelClasses.add(elravo.care.features.magazine.entity.MagazineNewEntity.class);
        modelClasses.add(elravo.care.features.magazine.entity.MagazineProgressRealm.class);
        modelClasses.add(elravo.care.features.magazine.entity.MagazineProgressResponseData.class);
        modelClasses.add(elravo.care.features.magazine.entity.MagazineTrendingDataRealm.class);
        modelClasses.add(elravo.care.features.magazine.entity.ProfileImageBean.class);
        modelClasses.add(elravo.care.features.magazine.entity.TrendingAuthorData.class);
        modelClasses.add(elravo.care.features.magazine.entity.TrendingImageMedia.class);
        modelClasses.add(elravo.care.features.magazine.entity.TrendingProfileImage.class);
        // The onboarding group holds 8 classes, bringing the running total to 90.
        modelClasses.add(elravo.care.features.onboarding.realm.entity.ClientEntity.class);
        modelClasses.add(elravo.care.features.onboarding.realm.entity.LanguageEntity.class);
        modelClasses.add(elravo.care.features.onboarding.realm.entity.OnBoardingDisplayEntity.class);
        modelClasses.add(elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity.class);
        modelClasses.add(elravo.care.features.onboarding.realm.entity.OnBoardingTempFlowEntity.class);
        modelClasses.add(elravo.care.features.onboarding.realm.entity.PolicyMemberEntity.class);
        modelClasses.add(elravo.care.features.onboarding.realm.entity.TargetEntity.class);
        modelClasses.add(elravo.care.features.onboarding.realm.entity.TherapyLanguageEntity.class);
        // These 2 classes sit in a network response package, but a class becomes part of this
        // registry only by being listed here, whatever its package is named; the running total
        // becomes 92.
        modelClasses.add(elravo.care.features.settings.network.response.ReminderModel.class);
        modelClasses.add(elravo.care.features.settings.network.response.Time.class);
        // The settings entity group is the largest, holding 37 classes through UserPumpEntity, and
        // brings the running total to 129; its medication, dosage, device and reminder classes are
        // each registered individually.
        modelClasses.add(elravo.care.features.settings.realm.entity.BAIEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.CapsuleEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.CareGiverDetailsEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.ComorbilitiesEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.DoctorDetailsEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.DosageEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.DoseEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.DPIEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.DPIROTAHALEREntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.FileEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.ImageMediaBeanMMenu.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.InjectableEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.InsulinEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.MDIEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.MedicalHistoryEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.MedicationsEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.MedicationTimeEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.MedicineEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.MedicineMenuEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.NasalSprayEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.NebulizerEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.OintmentEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.PrescriptionEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.ProfileDetailsEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.PumpEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.PumpMediaEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.PumpTimeEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.ReminderEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.ReminderTimeEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.SyrupEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.TabletEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.UserMedicationsEntity.class);
        modelClasses.add(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        // Another class from outside a realm-named package, taken from a settings view data
        // package; like the rest it must extend RealmModel to satisfy the set's element type, and
        // it brings the running total to 130.
        modelClasses.add(elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity.class);
        // The last entry, from the shared utils package, brings the set to 131 classes, which
        // matches the capacity hint passed to the HashSet above.
        modelClasses.add(elravo.care.utils.RealmString.class);
        // Wrapping the set makes any add or remove on MODEL_CLASSES throw
        // UnsupportedOperationException. Because the local set goes out of scope when the block
        // ends, the wrapper holds the only remaining reference to it, so the registry cannot
        // change afterward. Assigning the field last means it is never seen half-filled, and the
        // JVM's class initialization rules let every thread that uses this class see the full set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
