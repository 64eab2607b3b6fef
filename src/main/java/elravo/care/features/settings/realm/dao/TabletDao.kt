/*
 * Reads, saves and updates tablet records in Realm by trackId. Lookups copy records out of Realm,
 * from mRealm for the list or from a caller-supplied Realm in fetchTabletByTrackId. New or changed
 * tablets are saved through an async transaction that reports to a returned LiveData, and quantity
 * changes run in a blocking transaction.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.TabletEntity

class TabletDao(private val mRealm: Realm) {
    companion object {
        /**
         * When no tablet has this trackId, nothing is written and the LiveData keeps its old
         * value.
         */
        @JvmStatic
        fun fetchTabletByTrackId(trackId: String, tablet: MutableLiveData<TabletEntity>, ref: TabletDao, realm: Realm) {
            val realResult = realm.where(TabletEntity::class.java).equalTo("trackId", trackId).findFirst()
            realResult?.let {
                tablet.value = ref.mRealm.copyFromRealm(realResult)
            }
        }
    }

    fun getTablets(): LiveData<List<TabletEntity>> {

        val retVal = MutableLiveData<List<TabletEntity>>()

        // Only tablets whose isDeleted flag is false are listed.
        val results = mRealm.where(TabletEntity::class.java).equalTo("isDeleted", false).findAll()
        results?.let {
            retVal.value = mRealm.copyFromRealm(it)
        }
        return retVal
    }

    fun saveTablet(tabletEntity: TabletEntity): MutableLiveData<Boolean> {

        val liveData = MutableLiveData<Boolean>()

        // let keeps mRealm open after the async save is queued, so the DAO can still be used
        // afterwards.
        mRealm.let {
            it.executeTransactionAsync(
                EntityUpsertTransaction(tabletEntity, liveData, 21),
                RealmSuccessCallback.CALLBACK_11
            )
        }
        return liveData
    }

    fun updateTablet(trackId: String, quantity: String, date: String, dateTimeStamp: String) {
        // Runs on the calling thread until the transaction completes; note that date and
        // dateTimeStamp reach the transaction in swapped order relative to the parameters here.
        mRealm.executeTransaction(
            ProgressTransaction(
                trackId,
                quantity,
                dateTimeStamp,
                date,
                13
            )
        )
    }
}
