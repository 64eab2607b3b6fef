/*
 * Forwards each call to RealmUtilsKt unchanged, and keeps no state of its own. Some DAOs exist in
 * both the function and the extension form, some in only one, and getMessageDao and getProfileDao
 * are second names for existing factories.
 */
package elravo.care.utils

import io.realm.Realm

/**
 * The DAO factories of RealmUtilsKt in the forms Kotlin callers use: createXDao(realm) and, for
 * some, realm.createXDao(). Each call makes a fresh DAO on that Realm, to be used on its thread.
 */
fun createBaiDao(realm: Realm) = RealmUtilsKt.createBaiDao(realm)
fun createCapsuleDao(realm: Realm) = RealmUtilsKt.createCapsuleDao(realm)
fun createDiaryDao(realm: Realm) = RealmUtilsKt.createDiaryDao(realm)
fun createDpiDao(realm: Realm) = RealmUtilsKt.createDpiDao(realm)
fun createDpiRevolizerDao(realm: Realm) = RealmUtilsKt.createDpiRevolizerDao(realm)
fun createDpiRotahalerDao(realm: Realm) = RealmUtilsKt.createDpiRotahalerDao(realm)
fun createHomeFeedDao(realm: Realm) = RealmUtilsKt.createHomeFeedDao(realm)
fun createInsulinDao(realm: Realm) = RealmUtilsKt.createInsulinDao(realm)
fun createMedicationsDao(realm: Realm) = RealmUtilsKt.createMedicationsDao(realm)
fun createMessageDao(realm: Realm) = RealmUtilsKt.createMessageDao(realm)
fun createNebulizerDao(realm: Realm) = RealmUtilsKt.createNebulizerDao(realm)
fun createOintmentDao(realm: Realm) = RealmUtilsKt.createOintmentDao(realm)
fun createOnboardingDao(realm: Realm) = RealmUtilsKt.createOnboardingDao(realm)
fun createPrescriptionDao(realm: Realm) = RealmUtilsKt.createPrescriptionDao(realm)
fun createProfileDao(realm: Realm) = RealmUtilsKt.createProfileDao(realm)
fun createReminderDao(realm: Realm) = RealmUtilsKt.createReminderDao(realm)
fun createSyrupDao(realm: Realm) = RealmUtilsKt.createSyrupDao(realm)
fun createTabletDao(realm: Realm) = RealmUtilsKt.createTabletDao(realm)
fun createUserMedicationsDao(realm: Realm) = RealmUtilsKt.createUserMedicationsDao(realm)
fun createUserPumpsDao(realm: Realm) = RealmUtilsKt.createUserPumpsDao(realm)

/**
 * An extension on Realm compiles to a static method that takes the Realm, the same JVM signature
 * as createDiaryDao(realm) above. The distinct JVM name keeps the two apart; the same holds for
 * the other two annotated ones.
 */
@JvmName("createDiaryDaoOn")
fun Realm.createDiaryDao() = RealmUtilsKt.createDiaryDao(this)
/**
 * This and the other unannotated extensions have no top-level twin here, so no JVM name clash
 * needs avoiding.
 */
fun Realm.createDoctorDao() = RealmUtilsKt.createDoctorDao(this)
fun Realm.createDpiMultihalerDao() = RealmUtilsKt.createDpiMultihalerDao(this)
@JvmName("createHomeFeedDaoOn")
fun Realm.createHomeFeedDao() = RealmUtilsKt.createHomeFeedDao(this)
fun Realm.createInjectableDao() = RealmUtilsKt.createInjectableDao(this)
fun Realm.createMagazineDao() = RealmUtilsKt.createMagazineDao(this)
fun Realm.createMdiDao() = RealmUtilsKt.createMdiDao(this)
fun Realm.createNasalSprayDao() = RealmUtilsKt.createNasalSprayDao(this)
@JvmName("createReminderDaoOn")
fun Realm.createReminderDao() = RealmUtilsKt.createReminderDao(this)

/**
 * Same result as createMessageDao(realm), under the name some callers use.
 */
fun getMessageDao(realm: Realm) = RealmUtilsKt.createMessageDao(realm)

/**
 * Same result as createProfileDao(realm).
 */
fun getProfileDao(realm: Realm) = RealmUtilsKt.createProfileDao(realm)
