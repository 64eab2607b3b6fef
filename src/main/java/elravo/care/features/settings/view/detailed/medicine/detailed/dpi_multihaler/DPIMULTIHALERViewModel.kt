/*
 * Backs the DPI multihaler detail screen. It reads one stored entry from Realm into a LiveData,
 * saves edits locally and then sends them to the server through SettingsRepo. Saving runs through
 * saveMedicine, the DAO's save result, updateAfterConfirm and the repo's network call, and ends in
 * handleUpdateResponse or postError. Each step reports its status on one Resource LiveData, and
 * onCleared clears the network subscriptions.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler

import elravo.care.features.settings.mapper.toDpiMultihalerItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.DPIMULTIHALERDao
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.data.DPIMULTIHALERItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createDpiMultihalerDao
import elravo.care.utils.reportException

class DPIMULTIHALERViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {
    /**
     * Status stream for the save flow; every post carries only a ResourceState, with the other two
     * arguments null.
     */
    private val _dpimultihalerLiveData =
        MutableLiveData<Resource<DPIMULTIHALERItem>>()
    private val activateBtnLD: MutableLiveData<Boolean> =
        MutableLiveData()
    private val _dpimultihalerListLD: MutableLiveData<DPIMULTIHALERItem> =
        MutableLiveData()
    private var disposable = AndroidDisposable()

    init {
        // Gives the flag a non-null value so the !! in toggleActivate cannot fail.
        activateBtnLD.value =
            false
    }

    /**
     * Reads the counter that logScreenView increments, so each screen view adds one.
     */
    fun getMedicineCount(): Int =
        settingsRepo.getRatingCounter()

    fun getDpimultihalerLiveData(): LiveData<Resource<DPIMULTIHALERItem>> {
        return _dpimultihalerLiveData
    }

    fun loadItem(id: String): LiveData<DPIMULTIHALERItem> {
        val itemLiveData = MutableLiveData<DPIMULTIHALERItem>()
        val sourceLiveData = MutableLiveData<DPIMULTIHALERItem>()
        // Load data using Realm Dao
        Realm.getDefaultInstance().use { dao ->
            val dpimultihalerDao =
                dao.createDpiMultihalerDao()
            Realm.getDefaultInstance().use { transaction ->
                transaction.executeTransaction {
                    val entity = MutableLiveData<DPIMULTIHALEREntity>()
                    // entity.value is read right after this call, so only a value the DAO sets
                    // during the call gets mapped; if none is set, null is passed on.
                    dpimultihalerDao.loadByTrackId(id, entity, it)
                    sourceLiveData.value = entity.value?.toDpiMultihalerItem()
                }
            }
        }
        // sourceLiveData already holds a value, so observeForever delivers it at once. The chain
        // from sourceLiveData to itemLiveData to postListItem therefore fills the returned
        // LiveData before loadItem returns. Setting value directly means this must run on the main
        // thread.
        sourceLiveData.observeForever { itemLiveData.value = it }
        itemLiveData.observeForever { postListItem(it) }
        return  _dpimultihalerListLD
    }

    fun saveMedicine(
        id: String,
        name: String,
        volume: String,
        duration: String,
        medicineType: String,
        startDateTime: String,
        entity: DPIMULTIHALEREntity,
    ) {
        // LOADING is posted before the local save; SUCCESS or ERROR follows from
        // updateAfterConfirm or from the network result.
        _dpimultihalerLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        // Save medicine using Realm Dao
        val saveResultLiveData =
            Realm.getDefaultInstance().use { DPIMULTIHALERDao(it).save(entity) }
        // Only the fields this screen edits are forwarded; color, dosage, shot and unit counts,
        // pre-meal and shape go as empty strings.
        saveResultLiveData.observeForever { isActive ->
            updateAfterConfirm(id, name, "", volume, "", "", "", "", duration, medicineType, "", startDateTime, entity, isActive)
        }
    }

    internal fun handleUpdateResponse(
        dpimultihaler: DPIMULTIHALEREntity,
        response: Response<MedicineResponse>,
    ) {
        if (response.isSuccessful) {
            // A successful response without a body changes nothing locally and posts no status.
            response.body()?.let { updateResponse ->
                val oldId = dpimultihaler.trackId
                val newId = updateResponse.data.id.toString()
                val createdAt = updateResponse.data.createdAt
                val updatedAt = updateResponse.data.updatedAt
                // Replace the local track id with the server id and timestamps
                Realm.getDefaultInstance().use {
                    // Looks up the row by its old trackId, gives it the server's id and stores the
                    // server's timestamps.
                    it.createDpiMultihalerDao().updateFields(oldId, newId, createdAt, updatedAt)
                }
            }
        } else {
            _dpimultihalerLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }
        // The analytics event is logged whether or not the response succeeded, and any exception
        // it throws is reported instead of rethrown.
        try {
            val params = hashMapOf("name" to dpimultihaler.title, "type" to dpimultihaler.type, "duration" to dpimultihaler.durationValue, "start date" to dpimultihaler.date)
            settingsRepo.logEvent("Medicine updated ", params)
        } catch (e: Exception) {
            reportException(e)
        }
    }

    fun updateAfterConfirm(id: String, name: String, color: String, volume: String, dosage: String, numShots: String, numUnits: String, preMeal: String, duration: String, medicineType: String, medicineShape: String, startDateTime: String, dpimultihaler: DPIMULTIHALEREntity, isActive: Boolean?) {
        // A null save result ends the flow here with no status posted; true and false both
        // continue. SUCCESS is posted before the network call starts, so an ERROR may follow it.
        isActive?.let { active ->
            _dpimultihalerLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
            // Kept in disposable so onCleared can dispose it; a network result goes to
            // handleUpdateResponse and a failure to postError.
            disposable.add(
                settingsRepo.updateMedicine(
                    id, name, color, volume,
                    dosage, numShots, numUnits, preMeal,
                    duration, medicineType, medicineShape, startDateTime,
                ).subscribe(
                    { handleUpdateResponse(dpimultihaler, it) },
                    { postError() },
                ),
            )
        }
    }

    fun isMedicineActive(id: String): MutableLiveData<Boolean> {
        return settingsRepo.deleteLocalMedication(id)
    }

    fun getActivateBtnLD(): MutableLiveData<Boolean> {
        return activateBtnLD
    }

    fun toggleActivate() {
        activateBtnLD.value = !activateBtnLD.value!!
    }

    fun logScreenView() {
        settingsRepo.incrementRatingCounter()
    }

    fun logViewed(
        eventName: String,
        params: Map<String, Any?>?,
    ) {
        settingsRepo.logEvent("Medicine viewed", params)
    }
    fun postListItem(newValue: DPIMULTIHALERItem?) {
        // Uses value, not postValue, so it must be called on the main thread.
        _dpimultihalerListLD.value = newValue
    }

    fun postError() {
        _dpimultihalerLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
