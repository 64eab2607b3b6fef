/*
 * Applies one Realm write chosen by a numeric transaction code. Codes 0 to 13 re-key a stored
 * medication record of one of fourteen entity types from one track id to another. Every other code
 * records that a module is completed and advances the patient's program. The constructor values
 * change meaning by code: the two Any parameters carry date strings for the medication codes and
 * Ref.BooleanRef flags for the progress code. Progress advancement walks program, level, module,
 * chapter and lesson/quiz records, treating a null or empty progress_status as not started, and
 * marks the first such item at each depth as ongoing.
 */
package app.progress

import io.realm.Realm
import java.util.Calendar
import kotlin.jvm.internal.Ref
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.settings.realm.entity.BAIEntity
import elravo.care.features.settings.realm.entity.CapsuleEntity
import elravo.care.features.settings.realm.entity.DPIEntity
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity
import elravo.care.features.settings.realm.entity.InjectableEntity
import elravo.care.features.settings.realm.entity.InsulinEntity
import elravo.care.features.settings.realm.entity.MDIEntity
import elravo.care.features.settings.realm.entity.NasalSprayEntity
import elravo.care.features.settings.realm.entity.NebulizerEntity
import elravo.care.features.settings.realm.entity.OintmentEntity
import elravo.care.features.settings.realm.entity.SyrupEntity
import elravo.care.features.settings.realm.entity.TabletEntity
import elravo.care.utils.formatIsoDate
import elravo.care.utils.parseIsoDateFallback
import elravo.care.utils.reportException

/**
 * For codes 0-13, uuxid is the current track id and levelId the new one, and both Any values must
 * be Strings (the updatedAt text, then the createdAt text), or the casts throw ClassCastException.
 * For any other code, uuxid names the completed module and levelId its level, and both Any values
 * must be Ref.BooleanRef. execute sets these flags to true to report level or program completion,
 * since a Realm.Transaction returns nothing.
 */
class ProgressTransaction(@JvmField val uuxid : String , @JvmField val levelId : String , @JvmField val is_level_completed : Any , @JvmField val is_patient_program_completed : Any , @JvmField val transaction: Int) : Realm.Transaction {
    // Cases 0-13 move a medication entry from the old track id to the new one;
    // the default case marks a module completed and starts the next module, level or therapy step
    override fun execute(realm: Realm) {
        // The fourteen medication cases run the same steps and differ only in the entity class
        // queried.
        when(transaction){
            0 -> {
                // Only the first record with a matching trackId is moved; when none exists, the
                // case writes and deletes nothing.
                val existing = realm.where(BAIEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                // copyFromRealm gives an unmanaged copy whose fields can be edited and written
                // back through copyToRealmOrUpdate, while the managed original stays available for
                // the delete below.
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    // updatedAt and localUpdate both get the first date string; createdAt gets the
                    // second.
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    // The field values were already copied into the detached object, so deleting
                    // the original afterwards loses none of them.
                    realm.copyToRealmOrUpdate(detached)
                }
                // With equal old and new ids, the original is kept and the case only rewrites its
                // dates. With different ids, the old record is removed, so the entry remains only
                // under the new id.
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for CapsuleEntity records.
            1 -> {
                val existing = realm.where(CapsuleEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for DPIEntity records.
            2 -> {
                val existing = realm.where(DPIEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for DPIMULTIHALEREntity records.
            3 -> {
                val existing = realm.where(DPIMULTIHALEREntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for DPIREVOLIZEREntity records.
            4 -> {
                val existing = realm.where(DPIREVOLIZEREntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for DPIROTAHALEREntity records.
            5 -> {
                val existing = realm.where(DPIROTAHALEREntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for InjectableEntity records.
            6 -> {
                val existing = realm.where(InjectableEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for InsulinEntity records.
            7 -> {
                val existing = realm.where(InsulinEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for MDIEntity records.
            8 -> {
                val existing = realm.where(MDIEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for NasalSprayEntity records.
            9 -> {
                val existing = realm.where(NasalSprayEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for NebulizerEntity records.
            10 -> {
                val existing = realm.where(NebulizerEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for OintmentEntity records.
            11 -> {
                val existing = realm.where(OintmentEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for SyrupEntity records.
            12 -> {
                val existing = realm.where(SyrupEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            // Same re-keying as case 0, for TabletEntity records.
            13 -> {
                val existing = realm.where(TabletEntity::class.java).equalTo("trackId", this.uuxid)
                    .findFirst()
                val detached = existing?.let { realm.copyFromRealm(it) }
                if (detached != null) {
                    detached.trackId = this.levelId
                    detached.updatedAt = this.is_level_completed as String
                    detached.createdAt = this.is_patient_program_completed as String
                    detached.localUpdate = this.is_level_completed
                    realm.copyToRealmOrUpdate(detached)
                }
                if (this.uuxid != this.levelId && existing != null) {
                    existing.deleteFromRealm()
                }
            }
            else -> {
                // When no module has this uuxid, the safe calls skip its status writes, but the
                // level scan below still runs.
                val database_entity =
                    realm.where(ModuleEntity::class.java).equalTo("uuxid", this.uuxid).findFirst()

                // Setting a non-empty status here matters: it keeps this module out of the
                // not-started scan of its level further down.
                database_entity?.progress_is_completed = true
                database_entity?.progress_status = "completed"
                try {
                    val properties: MutableMap<String, String> = HashMap()
                    properties["id"] = database_entity?.id ?: ""
                    properties["name"] = database_entity?.title ?: ""
                    val segment = ElravoAnalytics()
                    // Every analytics call sits in its own try, so a failing event is passed to
                    // reportException and the Realm writes continue. Each event is issued before
                    // the transaction ends.
                    segment.trackEvent("Module completed", properties, true)
                } catch (e: Exception) {
                    reportException(e)
                }
                // The completed module's unlock date is the base for the next module's unlock
                // date. A missing date becomes the empty string handed to parseIsoDateFallback.
                val completed_unlock_date = database_entity?.x_unlock_date ?: ""

                val level_database_entity =
                    realm.where(LevelEntity::class.java).equalTo("uuxid", this.levelId)
                        .findFirst()

                // Picks the first module of the level whose progress_status is null or empty. A
                // null result, including when the level itself is missing, is treated as the level
                // being finished.
                val data = level_database_entity?.module_data?.where()?.isNull("progress_status")?.or()
                    ?.equalTo("progress_status", "")?.findFirst()

                if (data == null) {
                    (is_level_completed as Ref.BooleanRef).element = true
                    level_database_entity?.progress_status = "completed"
                    level_database_entity?.progress_is_completed = true
                    try {
                        val properties: MutableMap<String, String> = HashMap()
                        properties["id"] = this.levelId
                        // A null level or title throws here inside the try. The event is then
                        // skipped and the exception reported, while the status writes above stay
                        // in place.
                        properties["name"] = level_database_entity!!.title!!
                        val segment = ElravoAnalytics()
                        segment.trackEvent("Level completed", properties, true)
                    } catch (e: Exception) {
                        reportException(e)
                    }

                    // The first stored PatientProgramDataEntity is the program that gets advanced.
                    val program_database_entity =
                        realm.where(PatientProgramDataEntity::class.java).findFirst()

                    // Same not-started scan, one level up. This shadows the module-scan result, so
                    // inside this branch data is a level. Null means every level already has a
                    // status.
                    val data = program_database_entity?.level_data?.where()?.isNull("progress_status")
                        ?.or()?.equalTo("progress_status", "")?.findFirst()

                    if (data == null) {
                        (is_patient_program_completed as Ref.BooleanRef).element = true
                        program_database_entity?.therapy_data?.progress_status = "completed"
                        program_database_entity?.therapy_data?.progress_is_completed = true
                    } else {
                        // The first unstarted level becomes the current one.
                        data!!.progress_status = "ongoing"
                        try {
                            val properties: MutableMap<String, String> = HashMap()
                            properties["id"] = data!!.id
                            properties["name"] = data!!.title
                            val segment = ElravoAnalytics()
                            segment.trackEvent("Level started", properties, true)

                        } catch (e: Exception) {
                            reportException(e)
                        }

                        // The new level must contain an unstarted module with a non-null
                        // unlock_time. Otherwise the !! below throws outside any try, and the
                        // exception leaves execute.
                        val next_module_data = data!!.module_data.where()?.isNull("progress_status")
                            ?.or()?.equalTo("progress_status", "")?.findFirst()

                        val cal = Calendar.getInstance()

                        cal.time = parseIsoDateFallback(completed_unlock_date)
                        // Worked example: with Calendar's default lenient mode, a base of 10:00:30
                        // and unlock_time 90 sets SECOND to 120, which normalises to 10:02:00. The
                        // offset is counted from the previous module's unlock date, not from the
                        // current time.
                        val get_current_seconds = cal.get(Calendar.SECOND)
                        cal.set(
                            Calendar.SECOND,
                            (get_current_seconds + next_module_data!!.unlock_time!!.toInt())
                        )

                        next_module_data!!.progress_status = "ongoing"
                        // The computed date is stored as ISO text and is also sent as the time to
                        // unlock in the event below.
                        next_module_data!!.x_unlock_date = formatIsoDate(cal.getTime())

                        try {
                            val properties: MutableMap<String, String> = HashMap()
                            properties["id"] = next_module_data!!.id
                            properties["name"] = next_module_data!!.title
                            properties["time to unlock"] = next_module_data!!.x_unlock_date ?: ""
                            val segment = ElravoAnalytics()
                            segment.trackEvent("Module started", properties, true)

                        } catch (e: Exception) {
                            reportException(e)
                        }

                        // Inside the new module, the first unstarted chapter and then its first
                        // unstarted lesson or quiz become ongoing. Each step is skipped when
                        // nothing unstarted remains.
                        val next_chapter_data = next_module_data.chapter_data?.where()?.isNull("progress_status")
                            ?.or()?.equalTo("progress_status", "")?.findFirst()

                        if (next_chapter_data != null) {
                            next_chapter_data.progress_status = "ongoing"
                        }

                        // The Chapter started event fires even when no chapter was found, with an
                        // empty id and name.
                        try {
                            val properties: MutableMap<String, String> = HashMap()
                            properties["id"] = next_chapter_data?.id ?: ""
                            properties["name"] = next_chapter_data?.title ?: ""
                            val segment = ElravoAnalytics()
                            segment.trackEvent("Chapter started", properties, true)
                        } catch (e: Exception) {
                            reportException(e)
                        }

                        val next_section_data = next_chapter_data?.lesson_quiz_data?.where()?.isNull("progress_status")?.
                        or()?.equalTo("progress_status", "")?.findFirst()

                        if (next_section_data != null) {
                            next_section_data.progress_status = "ongoing"
                        }
                    }
                }
                else {
                    // Same unlock-date arithmetic as the new-level path. Here the next module is
                    // the unstarted one already found in the same level.
                    val cal = Calendar.getInstance()
                    cal.time = parseIsoDateFallback(completed_unlock_date)
                    val get_current_seconds = cal.get(Calendar.SECOND)
                    cal.set(
                        Calendar.SECOND,
                        (get_current_seconds + data!!.unlock_time!!.toInt())
                    )

                    data!!.progress_status = "ongoing"
                    data!!.x_unlock_date = formatIsoDate(cal.getTime())
                    try {
                        val properties: MutableMap<String, String> = HashMap()
                        properties["id"] = data!!.id ?: ""
                        properties["name"] = data!!.title ?: ""
                        val segment = ElravoAnalytics()
                        segment.trackEvent("Module started", properties, true)
                    } catch (e: Exception) {
                        reportException(e)
                    }

                    // The chapter and lesson/quiz steps mirror the new-level path: the first
                    // unstarted item at each depth becomes ongoing.
                    val c = data.chapter_data.where()?.isNull("progress_status")?.or()
                        ?.equalTo("progress_status", "")?.findFirst()

                    if (c != null) {
                        c.progress_status = "ongoing"
                    }

                    try {
                        val properties: MutableMap<String, String> = HashMap()
                        properties["id"] = c?.id ?: ""
                        properties["name"] = c?.title ?: ""
                        val segment = ElravoAnalytics()
                        // As in the new-level path, this event is sent with empty fields when no
                        // chapter was found.
                        segment.trackEvent("Chapter started", properties, true)
                    } catch (e: Exception) {
                        reportException(e)
                    }

                    // A null chapter leaves s null, so no lesson or quiz is touched.
                    val s = c?.lesson_quiz_data?.where()?.isNull("progress_status")?.or()
                        ?.equalTo("progress_status", "")?.findFirst()
                    if (s != null) {
                        s.progress_status = "ongoing"
                    }
                }
            }
        }
    }
}
