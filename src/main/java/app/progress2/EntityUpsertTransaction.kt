/*
 * Writes or reads one of several stored record types inside a Realm write transaction, choosing
 * the operation by an integer kind. A caller builds the transaction with an entity (or, for read
 * kinds, a holder for the result) plus a resultHolder, and Realm then calls execute with an open
 * write realm. Most kinds share one upsert. It finds the stored row by trackId, keeps that row's
 * creation and update stamps, stamps localUpdate with the current time, writes the incoming object
 * and posts a Boolean to the caller's LiveData. Read kinds hand back detached copies, so the
 * results stay usable after the realm closes.
 */
package app.progress2

import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import kotlin.jvm.internal.Ref
import elravo.care.features.home.realm.dao.HomeFeedDao
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.realm.dao.MedicalHistoryDao
import elravo.care.features.settings.realm.entity.BAIEntity
import elravo.care.features.settings.realm.entity.CapsuleEntity
import elravo.care.features.settings.realm.entity.CareGiverDetailsEntity
import elravo.care.features.settings.realm.entity.DPIEntity
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity
import elravo.care.features.settings.realm.entity.InjectableEntity
import elravo.care.features.settings.realm.entity.InsulinEntity
import elravo.care.features.settings.realm.entity.MDIEntity
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.realm.entity.NasalSprayEntity
import elravo.care.features.settings.realm.entity.NebulizerEntity
import elravo.care.features.settings.realm.entity.OintmentEntity
import elravo.care.features.settings.realm.entity.SyrupEntity
import elravo.care.features.settings.realm.entity.TabletEntity
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.utils.getNowIsoString

/**
 * The fields are read only inside execute, and kind decides which types entity and resultHolder
 * are cast to there. A mismatched pair fails with ClassCastException at that cast.
 */
class EntityUpsertTransaction(
    val entity: Any,
    val resultHolder: Any, // MutableLiveData, HomeFeedDao or MedicalHistoryDao, depending on kind
    val kind: Int // selects the write; any kind not listed handles a TabletEntity
) : Realm.Transaction {

    /**
     * Shortcut for kind 1, which replaces the stored program data. The dao is kept only as
     * resultHolder, and execute does not use it for that kind.
     */
    constructor(homeFeedDao: HomeFeedDao, entity: PatientProgramDataEntity) : this(entity, homeFeedDao, 1)

    /**
     * Realm calls this inside a write transaction, so every query and write in one call happens
     * together. Results go back through postValue, which may be called from any thread and
     * delivers to observers on the main thread.
     */
    override fun execute(realm: Realm) {
        // Each branch casts entity and resultHolder to its own types. Kinds 0, 1 and 13 ignore
        // resultHolder, and kinds 0 and 13 carry their output holder in entity instead.
        when (kind) {
            // Reads the stored program into the ref.
            0 -> (entity as Ref.ObjectRef<PatientProgramDataEntity?>).element =
                realm.where(PatientProgramDataEntity::class.java).findFirst()?.let { realm.copyFromRealm(it) }
            1 -> {
                val entity = this.entity as PatientProgramDataEntity
                // Deleting every stored program row first means the passed object replaces all
                // program data rather than merging with it. Nothing is posted for this kind.
                realm.delete(PatientProgramDataEntity::class.java)
                realm.insertOrUpdate(entity)
            }
            // Replaces the medical history. The first stored row is deleted, then the new object
            // is written and true is posted. With no stored row, this is just an insert.
            12 -> {
                val entity = this.entity as MedicalHistoryEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(MedicalHistoryEntity::class.java).findFirst()
                existing?.deleteFromRealm()
                realm.insertOrUpdate(entity)
                isSuccess.postValue(true)
            }
            // Reads the stored medical history into the LiveData.
            13 -> (entity as MutableLiveData<MedicalHistoryEntity?>).postValue(
                realm.where(MedicalHistoryEntity::class.java).findFirst()?.let { realm.copyFromRealm(it) })
            // Upsert keyed by trackId. Example: a stored row exists and is not marked deleted, so
            // the incoming object takes its createdAt and updatedAt, gets localUpdate set to now,
            // overwrites the row, and true is posted if that createdAt is non-empty. No stored row
            // means a straight insert and true. A stored row with isDeleted set leaves everything
            // as it is and posts nothing, so an observer waiting on isSuccess gets no value.
            10 -> {
                val entity = this.entity as InsulinEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(InsulinEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                   if(!existing.isDeleted){
                       // Copying the stored stamps keeps insertOrUpdate from replacing them with
                       // whatever the incoming object holds. Only localUpdate marks this edit.
                       entity.createdAt = existing.createdAt
                       entity.updatedAt = existing.updatedAt
                       entity.localUpdate = getNowIsoString()
                       realm.insertOrUpdate(entity)
                       // The result reflects the stored createdAt, not the write. A stored row
                       // without createdAt text reports false even though the update was still
                       // made.
                       isSuccess.postValue(existing.createdAt.isNotEmpty())
                   }

                } else {
                    // New trackId: the object is written with the stamps it already carries, and
                    // no localUpdate is set here.
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for InjectableEntity rows. A match marked deleted is
            // skipped with no post.
            9 -> {
                val entity = this.entity as InjectableEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(InjectableEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for SyrupEntity rows.
            20 -> {
                val entity = this.entity as SyrupEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(SyrupEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for DPIEntity rows. A deleted match writes and posts
            // nothing.
            5 -> {
                val entity = this.entity as DPIEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(DPIEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }

                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for DPIMULTIHALEREntity rows.
            6 -> {
                val entity = this.entity as DPIMULTIHALEREntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(DPIMULTIHALEREntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for DPIREVOLIZEREntity rows.
            7 -> {
                val entity = this.entity as DPIREVOLIZEREntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(DPIREVOLIZEREntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for DPIROTAHALEREntity rows.
            8 -> {
                val entity = this.entity as DPIROTAHALEREntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(DPIROTAHALEREntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for NebulizerEntity rows. A deleted match writes and
            // posts nothing.
            15 -> {
                val entity = this.entity as NebulizerEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(NebulizerEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for MDIEntity rows.
            11 -> {
                val entity = this.entity as MDIEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(MDIEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for BAIEntity rows.
            2 -> {
                val entity = this.entity as BAIEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(BAIEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for CapsuleEntity rows. The posted value follows the
            // stored createdAt, not the write.
            3 -> {
                val entity = this.entity as CapsuleEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(CapsuleEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                   if(!existing.isDeleted){
                       entity.createdAt = existing.createdAt
                       entity.updatedAt = existing.updatedAt
                       entity.localUpdate = getNowIsoString()
                       realm.insertOrUpdate(entity)
                       isSuccess.postValue(existing.createdAt.isNotEmpty())
                   }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for NasalSprayEntity rows.
            14 -> {
                val entity = this.entity as NasalSprayEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(NasalSprayEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // Same trackId upsert as kind 10, for OintmentEntity rows. A deleted match writes and
            // posts nothing.
            16 -> {
                val entity = this.entity as OintmentEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(OintmentEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if (!existing.isDeleted) {
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
            // The caregiver upsert differs from the trackId ones. It matches on id, has no
            // isDeleted check, and posts true after every write whether or not a row existed.
            4 -> {
                val entity = this.entity as CareGiverDetailsEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(CareGiverDetailsEntity::class.java)
                    .equalTo("id", entity.id)
                    .findFirst()
                if (existing != null) {
                    // Keeps the stored created_at and updated_at and stamps localUpdate, as the
                    // trackId upserts do with their camel-case fields.
                    entity.created_at = existing.created_at
                    entity.updated_at = existing.updated_at
                    entity.localUpdate = getNowIsoString()
                    realm.insertOrUpdate(entity)
                } else {
                    realm.insertOrUpdate(entity)
                }
                isSuccess.postValue(true)
            }
            // Writes the reminder as given, with no lookup and no carrying over of stamps.
            // insertOrUpdate replaces any row that shares its primary key, and then true is
            // posted.
            17 -> {
                val entity = this.entity as ReminderModel
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                realm.insertOrUpdate(entity)
                isSuccess.postValue(true)
            }
            // Here entity is the alarm id as a String. A match is posted as a detached copy so the
            // observer can read it after this realm closes. No match posts nothing, so the
            // LiveData keeps its previous value.
            18 -> {
                val id = this.entity as String
                val alarmLiveData = resultHolder as MutableLiveData<AlarmEntity>
                val existing = realm.where(AlarmEntity::class.java)
                    .equalTo("id", id)
                    .findFirst()
                if (existing != null) {
                    alarmLiveData.postValue(realm.copyFromRealm(existing))
                }
            }
            // Plain write of the alarm, like kind 17, always followed by true.
            19 -> {
                val entity = this.entity as AlarmEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                realm.insertOrUpdate(entity)
                isSuccess.postValue(true)
            }
            else -> {
                // Fallback for every unlisted kind: the TabletEntity upsert by trackId, with the
                // same steps as kind 10. An unknown kind paired with any other entity type fails
                // at this cast.
                val entity = this.entity as TabletEntity
                val isSuccess = resultHolder as MutableLiveData<Boolean>
                val existing = realm.where(TabletEntity::class.java)
                    .equalTo("trackId", entity.trackId)
                    .findFirst()
                if (existing != null) {
                    if(!existing.isDeleted){
                        entity.createdAt = existing.createdAt
                        entity.updatedAt = existing.updatedAt
                        entity.localUpdate = getNowIsoString()
                        realm.insertOrUpdate(entity)
                        isSuccess.postValue(existing.createdAt.isNotEmpty())
                    }
                } else {
                    realm.insertOrUpdate(entity)
                    isSuccess.postValue(true)
                }
            }
        }
    }
}
