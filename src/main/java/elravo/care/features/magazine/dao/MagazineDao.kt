/*
 * Reads and writes magazine data in the Realm handed to the constructor: all-article records,
 * trending items, and per-article progress entries found by magazine_id_data_fk. Each read queries
 * mRealm, detaches the result with copyFromRealm and hands it back in a new LiveData, so observers
 * never hold live Realm objects. List and article saves queue executeTransactionAsync and report
 * through a Boolean LiveData. Progress edits run as synchronous transactions whose errors are
 * swallowed. getMagazineProgress relies on the companion helper to create a missing progress entry
 * inside a transaction before publishing it.
 */
package elravo.care.features.magazine.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.magazine.realm.MagazineProgressUpdateTransaction
import io.realm.Realm
import kotlin.jvm.internal.Ref
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData
import elravo.care.features.magazine.entity.MagazineProgressResponseData
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm

/**
 * Every synchronous query and executeTransaction call goes through mRealm, and Realm instances are
 * thread-confined, so these calls have to run on the thread that opened it.
 */
class MagazineDao(private val mRealm: Realm) {

    companion object {
        // Creates a default progress entry when none is stored yet and publishes the stored entry.
        internal fun createProgressAndNotify(
            magazineId: Int,
            entity: Ref.ObjectRef<MutableLiveData<MagazineProgressResponseData>>,
            dao: MagazineDao,
            realm: Realm
        ) {
            // Runs inside the transaction started by getMagazineProgress, so this lookup and the
            // write below use that transaction's realm.
            var obj = realm.where(MagazineProgressResponseData::class.java)
                .equalTo("magazine_id_data_fk", magazineId)
                .findFirst()
            if (obj == null) {
                // createObject takes magazineId as the primary key value. The new entry starts
                // with no helpful answer and a like count of 0.
                obj = realm.createObject(MagazineProgressResponseData::class.java, magazineId)
                obj?.is_helpful = null
                obj?.like_count = 0
            }
            realm.insertOrUpdate(obj)
            // The write is committed before the re-read below, so the query through dao.mRealm
            // finds the entry that was just created.
            realm.commitTransaction()

            // Replaces the caller's LiveData through the shared Ref, so getMagazineProgress
            // returns this instance, which carries the stored entry.
            entity.element = MutableLiveData()
            val trackedObj = dao.mRealm.where(MagazineProgressResponseData::class.java)
                .equalTo("magazine_id_data_fk", magazineId)
                .findFirst()
            // setValue delivers the value at once and must run on the main thread.
            // executeTransaction runs this code on the caller's thread.
            entity.element!!.value = (dao.mRealm.copyFromRealm(trackedObj))
        }
    }

    fun getFirstAllArticle(): LiveData<MagazineAllArticleRealmData> {
        // postValue hands the detached copy to the main thread later, so the value arrives after
        // this returns. With no stored record, the LiveData stays empty.
        val liveData = MutableLiveData<MagazineAllArticleRealmData>()
        val firstAllArticle =
            mRealm.where(MagazineAllArticleRealmData::class.java).findFirst()
        val live=firstAllArticle?.let { mRealm.copyFromRealm(it!!) }
        if (live != null) {
            liveData.postValue(live)
        }
        return liveData
    }

    // Falls back to creating the progress entry when reading the stored one fails.
    fun getMagazineProgress(magazineId: Int): MutableLiveData<MagazineProgressResponseData>? {
        // Ref.ObjectRef lets the transaction lambda below replace the LiveData that this method
        // returns.
        val entity = Ref.ObjectRef<MutableLiveData<MagazineProgressResponseData>>()
        try {
            entity.element = MutableLiveData()
            val trackedObj = mRealm.where(MagazineProgressResponseData::class.java)
                .equalTo("magazine_id_data_fk", magazineId)
                .findFirst()
            // When no entry matches, findFirst gives null and copyFromRealm rejects it with an
            // exception, so the catch branch creates the entry. This path uses setValue, so
            // callers must be on the main thread.
            entity.element!!.value = (mRealm.copyFromRealm(trackedObj))
        } catch (e: Exception) {
            try {
                val trackStatusTransaction = Realm.Transaction { realm ->
                    createProgressAndNotify(magazineId, entity, this, realm)
                }
                mRealm.executeTransaction(trackStatusTransaction)
            } catch (e: Exception) {
                e.message
            }
        }
        // If both attempts fail, the caller still gets the LiveData set at the start, with no
        // value in it.
        return entity.element
    }
    fun getTrendingList(): LiveData<List<MagazineTrendingDataRealm>> {
        val liveData = MutableLiveData<List<MagazineTrendingDataRealm>>()
        val trendingList =
            mRealm.where(MagazineTrendingDataRealm::class.java).findAll()
        // Copies every stored trending item into a detached list. An empty table posts an empty
        // list, not nothing.
        liveData.postValue(mRealm.copyFromRealm(trendingList))
        return liveData
    }

    fun getTrendingById(magazineId: Int): LiveData<MagazineTrendingDataRealm> {
        val liveData = MutableLiveData<MagazineTrendingDataRealm>()
        val magazineArticle =
            mRealm.where(MagazineTrendingDataRealm::class.java).equalTo("id", magazineId)
                .findFirst()
        if (magazineArticle != null) {
            liveData.postValue(mRealm.copyFromRealm(magazineArticle))
        } else {
            // An unknown id posts a freshly constructed item rather than leaving the LiveData
            // empty, so observers always receive a value.
            liveData.postValue(MagazineTrendingDataRealm())
        }
        return liveData
    }

    fun saveAllArticleAsync(data: MagazineAllArticleRealmData): MutableLiveData<Boolean> {
        val booleanLiveData = MutableLiveData<Boolean>()
        // This Realm stays open once the write is queued, and the async write runs on Realm's own
        // background instance. Only success posts true; a failed write leaves the LiveData empty.
        mRealm.let { realm ->
            realm.executeTransactionAsync(Realm.Transaction {
                // insertOrUpdate replaces a stored record that has the same primary key instead of
                // failing on it.
                it.insertOrUpdate(data)
            }, Realm.Transaction.OnSuccess { booleanLiveData.postValue(true) })
        }
        return booleanLiveData
    }

    fun saveProgressListAsync(list: ArrayList<MagazineProgressResponseData>): MutableLiveData<Boolean> {
        list.toString()
        val booleanLiveData = MutableLiveData<Boolean>()
        // This follows the same pattern as saveAllArticleAsync: the Realm stays open after queuing,
        // and true is posted only on success.
        mRealm.let { realm ->
            realm.executeTransactionAsync(
                Realm.Transaction { it.insertOrUpdate(list) },
                Realm.Transaction.OnSuccess { booleanLiveData.postValue(true) }
            )
        }
        return booleanLiveData
    }

    fun saveTrendingListAsync(list: ArrayList<MagazineTrendingDataRealm>): MutableLiveData<Boolean> {
        val booleanLiveData = MutableLiveData<Boolean>()
        // This follows the same pattern as saveAllArticleAsync: the Realm stays open after queuing,
        // and true is posted only on success.
        mRealm.let { realm ->
            realm.executeTransactionAsync(
                Realm.Transaction { it.insertOrUpdate(list) },
                Realm.Transaction.OnSuccess { booleanLiveData.postValue(true) }
            )
        }
        return booleanLiveData
    }

    fun updateHelpfulText(magazineId: Int, s: String) {
        try {
            val xx = Realm.Transaction { realm ->
                val progress = realm.where(MagazineProgressResponseData::class.java)
                    .equalTo("magazine_id_data_fk", magazineId)
                    .findFirst()
                // With no entry for magazineId, the ?. skips the assignment, so nothing is stored.
                // Any failure is swallowed.
                progress?.is_helpful = s
            }
            mRealm.executeTransaction(xx)
        } catch (ex: Exception) {
        }
    }

    /**
     * Stores the user's clap count for the article as given, creating its progress entry when
     * none exists. Any error is dropped.
     */
    fun updateLikeCount(magazineId: Int, likeCount: Int) {
        try {
            mRealm.executeTransaction(MagazineProgressUpdateTransaction(magazineId, likeCount, 1))
        } catch (ex: Exception) {
        }
    }

    fun incrementLikeCount(magazineId: Int, likeCount: Int) {
        try {
            var xx = Realm.Transaction { realm ->
                val progress = realm.where(MagazineProgressResponseData::class.java)
                    .equalTo("magazine_id_data_fk", magazineId)
                    .findFirst()
                // Stores the caller's count plus one, not the stored count plus one: passing 4
                // saves 5 whatever was stored. A missing entry is left unwritten, and errors are
                // dropped.
                progress?.like_count = likeCount + 1
            }
            mRealm.executeTransaction(xx)
        } catch (ex: Exception) {
        }
    }

    fun decrementLikeCount(magazineId: Int, likeCount: Int) {
        try {
            var xx = Realm.Transaction { realm ->
                val progress = realm.where(MagazineProgressResponseData::class.java)
                    .equalTo("magazine_id_data_fk", magazineId)
                    .findFirst()
                // Mirrors incrementLikeCount, computed from the caller's value alone: passing 4
                // saves 3.
                progress?.like_count = likeCount - 1
            }
            mRealm.executeTransaction(xx)
        } catch (ex: Exception) {
        }
    }

}
