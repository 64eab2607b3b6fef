package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import elravo.care.features.settings.realm.entity.NasalSprayEntity
import elravo.care.features.settings.realm.entity.NoseTypeEntity

class NasalSprayDao constructor(private val mRealm: Realm) {
    /**
     * Returns only records whose isDeleted is false. The value is set with setValue, so call this
     * on the main thread.
     */
    fun loadAllActive(): LiveData<List<NasalSprayEntity>> {
        val activeLiveData = MutableLiveData<List<NasalSprayEntity>>()
        mRealm.where(NasalSprayEntity::class.java)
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
    fun save(nasalSprayEntity: NasalSprayEntity): MutableLiveData<Boolean> {
        val completedLiveData = MutableLiveData<Boolean>()

        mRealm.use { realm ->
            realm.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.copyToRealmOrUpdate(nasalSprayEntity)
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
    fun loadByTrackId(id: String, mutableLiveData: MutableLiveData<NasalSprayEntity>, realm: Realm) {
        // Leaves the LiveData untouched when no record has this trackId.
        realm.where(NasalSprayEntity::class.java)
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

            // Save NasalSprayEntity

            try {

                // Current time used as unique Track Id
                val randomCode = System.currentTimeMillis()

                // Get Current Date
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // GMT keeps createdAt in UTC whatever the device zone. For example, 14:30 local in
                // UTC+05:30 is stored as 09:00:00.
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                val currentDate = dateFormat.format(Date())

                // Create realmList for nose types
                val noseTypeList = RealmList<NoseTypeEntity>()
                // One entry each for 0, 1 and 2. Their list order follows the order of the add
                // calls below.
                val noseTypeEntity1 = NoseTypeEntity(0)
                val noseTypeEntity2 = NoseTypeEntity(1)
                val noseTypeEntity3 = NoseTypeEntity(2)
                noseTypeList.add(noseTypeEntity1)
                noseTypeList.add(noseTypeEntity2)
                noseTypeList.add(noseTypeEntity3)
                // Create Nasal Spray Entity with unique id as timestamp and another unique number from MASTER TABLE.
                val nasalSpray = NasalSprayEntity(
                    timeStamp = randomCode.toBigInteger(),
                    masterReferenceId = masterReferenceId.toBigInteger(),
                    currentVisal = currentVisal,
                    mobileSerialNumber = mobileSerialNumber,
                    entryDate = entryDate,
                    createdAt = currentDate,
                    updatedAt = currentDate,
                    isDeleted = false,
                    noseType = noseTypeList
                )

                // Save this updated NasalSprayEntity
                it.copyToRealmOrUpdate(nasalSpray)

            } catch (e: Exception) {
                // The entry is skipped when it cannot be built
            }

        }
    }
}
