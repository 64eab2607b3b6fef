package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import elravo.care.features.settings.realm.entity.NebulizationTypeEntity
import elravo.care.features.settings.realm.entity.NebulizerEntity

class NebulizerDao constructor(private val mRealm: Realm) {
    /**
     * Returns only records whose isDeleted is false. The value is set with setValue, so call this
     * on the main thread.
     */
    fun loadAllActive(): LiveData<List<NebulizerEntity>> {
        val activeLiveData = MutableLiveData<List<NebulizerEntity>>()
        mRealm.where(NebulizerEntity::class.java)
            .equalTo("isDeleted", false)
            .findAllAsync().let { results ->
                activeLiveData.value = mRealm.copyFromRealm(results)
            }
        return activeLiveData
    }

    /**
     * copyToRealmOrUpdate replaces a stored entity that has the same primary key. True is posted
     * only if the write does not throw.
     */
    fun save(nebulizerEntity: NebulizerEntity): MutableLiveData<Boolean> {
        val completedLiveData = MutableLiveData<Boolean>()

        mRealm.use { realm ->
            realm.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.copyToRealmOrUpdate(nebulizerEntity)
                    // postValue is used because the transaction body runs on a background thread,
                    // where setValue would throw.
                    completedLiveData.postValue(true)
                },
                // The result is already posted by the transaction
                Realm.Transaction.OnSuccess { }
            )
        }

        return completedLiveData
    }

    // Queries through the given realm, copies through this DAO's realm
    fun loadByTrackId(id: String, mutableLiveData: MutableLiveData<NebulizerEntity>, realm: Realm) {
        // Leaves the LiveData untouched when no record has this trackId.
        realm.where(NebulizerEntity::class.java)
            .equalTo("trackId", id)
            .findFirst()?.let { result ->
                mutableLiveData.value = mRealm.copyFromRealm(result)
            }
    }

    /**
     * masterReferenceId must be a decimal integer string such as "42". Otherwise toBigInteger
     * throws, the catch swallows it and nothing is written.
     */
    fun insert(
        masterReferenceId: String,
        currentVisal: String,
        mobileSerialNumber: String,
        entryDate: String
    ){
        mRealm.executeTransaction {

            // Save NebulizerEntity

            try {

                // Current time used as unique Track Id
                val randomCode = System.currentTimeMillis()

                // Get Current Date
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // GMT keeps createdAt in UTC whatever the device zone. For example, 14:30 local in
                // UTC+05:30 is stored as 09:00:00.
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                // createdAt and updatedAt both get this one string, so they are equal on insert.
                val currentDate = dateFormat.format(Date())

                // Create realmList for nebulization types
                val nebulizationTypeList = RealmList<NebulizationTypeEntity>()
                // One entry each for 0, 1 and 2. Their list order follows the order of the add
                // calls below.
                val nebulizationTypeEntity1 = NebulizationTypeEntity(0)
                val nebulizationTypeEntity2 = NebulizationTypeEntity(1)
                val nebulizationTypeEntity3 = NebulizationTypeEntity(2)
                nebulizationTypeList.add(nebulizationTypeEntity1)
                nebulizationTypeList.add(nebulizationTypeEntity2)
                nebulizationTypeList.add(nebulizationTypeEntity3)
                // Create Nebulizer Entity with unique id as timestamp and another unique number from MASTER TABLE.
                val nebulizer = NebulizerEntity(
                    timeStamp = randomCode.toBigInteger(),
                    masterReferenceId = masterReferenceId.toBigInteger(),
                    currentVisal = currentVisal,
                    mobileSerialNumber = mobileSerialNumber,
                    entryDate = entryDate,
                    createdAt = currentDate,
                    updatedAt = currentDate,
                    isDeleted = false,
                    nebulizationType = nebulizationTypeList
                )

                // Save this updated NebulizerEntity
                it.copyToRealmOrUpdate(nebulizer)

            } catch (e: Exception) {
                // The entry is skipped when it cannot be built
            }

        }
    }

}
