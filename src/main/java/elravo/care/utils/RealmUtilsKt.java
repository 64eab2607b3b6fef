/*
 * Factory functions that wrap a given Realm in a data-access object, one static method per class,
 * covering the chat, diary, home, magazine, onboarding and settings features. Each call builds a
 * new object around the Realm it receives, and nothing is cached, so two calls yield two instances
 * sharing that Realm. Opening and closing the Realm stays with the caller. A Realm instance is
 * confined to the thread that opened it, so each returned object must be used on that thread and
 * not after the Realm is closed.
 */
package elravo.care.utils;

import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.chat.realm.dao.MessageDao;
import elravo.care.features.diary.realm.dao.DiaryDao;
import elravo.care.features.home.realm.dao.HomeFeedDao;
import elravo.care.features.magazine.dao.MagazineDao;
import elravo.care.features.onboarding.realm.dao.OnboardingDao;
import elravo.care.features.settings.realm.dao.BAIDao;
import elravo.care.features.settings.realm.dao.CapsuleDao;
import elravo.care.features.settings.realm.dao.CareGiverDao;
import elravo.care.features.settings.realm.dao.DPIDao;
import elravo.care.features.settings.realm.dao.DPIMULTIHALERDao;
import elravo.care.features.settings.realm.dao.DPIREVOLIZERDao;
import elravo.care.features.settings.realm.dao.DPIROTAHALERDao;
import elravo.care.features.settings.realm.dao.DoctorDao;
import elravo.care.features.settings.realm.dao.InjectableDao;
import elravo.care.features.settings.realm.dao.InsulinDao;
import elravo.care.features.settings.realm.dao.MDIDao;
import elravo.care.features.settings.realm.dao.MedicationsDao;
import elravo.care.features.settings.realm.dao.NasalSprayDao;
import elravo.care.features.settings.realm.dao.NebulizerDao;
import elravo.care.features.settings.realm.dao.OintmentDao;
import elravo.care.features.settings.realm.dao.PrescriptionDao;
import elravo.care.features.settings.realm.dao.ProfileDao;
import elravo.care.features.settings.realm.dao.ReminderDao;
import elravo.care.features.settings.realm.dao.SyrupDao;
import elravo.care.features.settings.realm.dao.TabletDao;
import elravo.care.features.settings.realm.dao.UserMedicationsDao;
import elravo.care.features.settings.realm.dao.UserPumpsDao;

/**
 * Holds only static factories and no state, so calls are independent and may come in any order.
 */
public final class RealmUtilsKt {
    /**
     * Each factory passes the Realm straight to the constructor, and the returned object works on
     * that Realm.
     */
    @NotNull
    public static final UserPumpsDao createUserPumpsDao(@NotNull Realm realm) {
        return new UserPumpsDao(realm);
    }

    /**
     * Factory names camel-case the class acronyms, e.g. BAIDao comes from createBaiDao and MDIDao
     * from createMdiDao.
     */
    @NotNull
    public static final BAIDao createBaiDao(@NotNull Realm realm) {
        return new BAIDao(realm);
    }

    @NotNull
    public static final CapsuleDao createCapsuleDao(@NotNull Realm realm) {
        return new CapsuleDao(realm);
    }

    @NotNull
    public static final CareGiverDao createCareGiverDao(@NotNull Realm realm) {
        return new CareGiverDao(realm);
    }

    /**
     * DPIDao and the three DPI variant classes after it are separate types, each needing its own
     * factory call on the same Realm.
     */
    @NotNull
    public static final DPIDao createDpiDao(@NotNull Realm realm) {
        return new DPIDao(realm);
    }

    @NotNull
    public static final DPIMULTIHALERDao createDpiMultihalerDao(@NotNull Realm realm) {
        return new DPIMULTIHALERDao(realm);
    }

    @NotNull
    public static final DPIREVOLIZERDao createDpiRevolizerDao(@NotNull Realm realm) {
        return new DPIREVOLIZERDao(realm);
    }

    @NotNull
    public static final DPIROTAHALERDao createDpiRotahalerDao(@NotNull Realm realm) {
        return new DPIROTAHALERDao(realm);
    }

    /**
     * DiaryDao comes from the diary feature package; most other factories here build settings
     * classes, and all take the Realm the same way.
     */
    @NotNull
    public static final DiaryDao createDiaryDao(@NotNull Realm realm) {
        return new DiaryDao(realm);
    }

    @NotNull
    public static final DoctorDao createDoctorDao(@NotNull Realm realm) {
        return new DoctorDao(realm);
    }

    @NotNull
    public static final HomeFeedDao createHomeFeedDao(@NotNull Realm realm) {
        return new HomeFeedDao(realm);
    }

    @NotNull
    public static final InjectableDao createInjectableDao(@NotNull Realm realm) {
        return new InjectableDao(realm);
    }

    @NotNull
    public static final InsulinDao createInsulinDao(@NotNull Realm realm) {
        return new InsulinDao(realm);
    }

    @NotNull
    public static final MDIDao createMdiDao(@NotNull Realm realm) {
        return new MDIDao(realm);
    }

    /**
     * MagazineDao sits in a dao package directly under the magazine feature, without the realm
     * segment the other imports have.
     */
    @NotNull
    public static final MagazineDao createMagazineDao(@NotNull Realm realm) {
        return new MagazineDao(realm);
    }

    @NotNull
    public static final MedicationsDao createMedicationsDao(@NotNull Realm realm) {
        return new MedicationsDao(realm);
    }

    /**
     * MessageDao comes from the chat feature's realm.dao package.
     */
    @NotNull
    public static final MessageDao createMessageDao(@NotNull Realm realm) {
        return new MessageDao(realm);
    }

    @NotNull
    public static final NasalSprayDao createNasalSprayDao(@NotNull Realm realm) {
        return new NasalSprayDao(realm);
    }

    @NotNull
    public static final NebulizerDao createNebulizerDao(@NotNull Realm realm) {
        return new NebulizerDao(realm);
    }

    @NotNull
    public static final OintmentDao createOintmentDao(@NotNull Realm realm) {
        return new OintmentDao(realm);
    }

    @NotNull
    public static final OnboardingDao createOnboardingDao(@NotNull Realm realm) {
        return new OnboardingDao(realm);
    }

    @NotNull
    public static final PrescriptionDao createPrescriptionDao(@NotNull Realm realm) {
        return new PrescriptionDao(realm);
    }

    @NotNull
    public static final ProfileDao createProfileDao(@NotNull Realm realm) {
        return new ProfileDao(realm);
    }

    @NotNull
    public static final ReminderDao createReminderDao(@NotNull Realm realm) {
        return new ReminderDao(realm);
    }

    @NotNull
    public static final SyrupDao createSyrupDao(@NotNull Realm realm) {
        return new SyrupDao(realm);
    }

    @NotNull
    public static final TabletDao createTabletDao(@NotNull Realm realm) {
        return new TabletDao(realm);
    }

    /**
     * UserMedicationsDao and MedicationsDao are separate classes, so choose the factory by the
     * type needed.
     */
    @NotNull
    public static final UserMedicationsDao createUserMedicationsDao(@NotNull Realm realm) {
        return new UserMedicationsDao(realm);
    }
}
