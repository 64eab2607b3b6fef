/*
 * Manages BAI medicine records for the UI, keeping the Realm copy and the server copy in step.
 * saveBaiItem first saves the entity locally, then updateMedicine sends it to the repository, and
 * handleMedicineResponse writes the server's id and timestamps back into Realm. Save progress is
 * reported through baiLiveData, and fetchBaiItem sends a loaded record through the shared
 * _baiListLD. The repository subscriptions are collected in disposable and dropped in onCleared.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai

import elravo.care.features.settings.mapper.toBaiItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.BAIDao
import elravo.care.features.settings.realm.entity.BAIEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.data.BAIItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createBaiDao
import elravo.care.utils.logError

/**
 * ViewModel for BAI medication logic.
 * Calls repository for creating, updating, deleting, fetching data, etc.
 */
class BAIViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {

    /**
     * Holds the subscriptions made in updateMedicine, so onCleared can cancel any reply still
     * pending.
     */
    private var disposable = AndroidDisposable()



    /**
     * Carries state only, with data and message always null: LOADING from saveBaiItem, SUCCESS
     * after the local save, and ERROR on a failed or errored server call.
     */
    private val _baiLiveData = MutableLiveData<Resource<BAIItem>>()
    val baiLiveData: LiveData<Resource<BAIItem>>
        get() = _baiLiveData



    // LiveData for Button state
    val activateBtnLD = MutableLiveData<Boolean>()
    /**
     * Seeds false so that toggleActivateBtn can read the value with !!.
     */
    init {
        activateBtnLD.value = false
    }


    /**
     * The record is loaded synchronously inside a Realm transaction, then passed through two
     * intermediate LiveData objects into _baiListLD.
     */
    fun fetchBaiItem(id: String): LiveData<BAIItem> {
        val resultLiveData = MutableLiveData<BAIItem>()

        val liveData = Realm.getDefaultInstance().use { realm ->
            val dao = createBaiDao(realm)
            val sourceLiveData = MutableLiveData<BAIItem>()
            Realm.getDefaultInstance().use { realmInstance ->
                realmInstance.executeTransaction {
                    val entity = MutableLiveData<BAIEntity>()
                    dao.loadByTrackId(id, entity, it)
                    // If loadByTrackId leaves entity empty, sourceLiveData stays unset and nothing
                    // reaches _baiListLD.
                    entity.value?.let { found -> sourceLiveData.value = found.toBaiItem() }
                }
            }
            sourceLiveData
        }

        // sourceLiveData already holds its value here, so observeForever delivers it at once:
        // first to resultLiveData, then through postBaiItem to _baiListLD.
        liveData.observeForever { resultLiveData.value = it }
        resultLiveData.observeForever { postBaiItem(this, it) }

        // Callers get the shared _baiListLD, so every fetch overwrites the item that earlier
        // callers observe.
        return _baiListLD
    }

    private val _baiListLD = MutableLiveData<BAIItem>()


    /**
     * Creates a BAI record in Realm, then sends it to the server and stores the server's id locally.
     */
    fun saveBaiItem(
        id: String, name: String, volume: String, duration: String, medicine_type: String, start_date_time: String, baiEntity: BAIEntity,
    ) {
        // Show a loading state
        _baiLiveData.postValue(Resource(ResourceState.LOADING, null, null))

        // Whatever value dao.save later emits is passed to updateMedicine as connected. Only a
        // non-null value leads to the server call.
        val baiCreatedLd = Realm.getDefaultInstance().use { realm ->
            val dao = BAIDao(realm)
            dao.save(baiEntity)
        }
        baiCreatedLd.observeForever { saved ->
            updateMedicine(this, id, name, "", volume, "", "", "", "", duration, medicine_type, "", start_date_time, baiEntity, saved)
        }
    }
    // ---------------------------------------


    companion object {
        fun handleMedicineResponse(
            vm: BAIViewModel,
            baiEntity: BAIEntity,
            response: Response<*>
        ) {
            // A successful response with a null body changes nothing, and the SUCCESS posted
            // earlier stands.
            if (response.isSuccessful) {
                val resp = response.body() as MedicineResponse?
                resp?.apply {
                    val newId = data.id.toString()
                    val createdAt = data.createdAt
                    val updatedAt = data.updatedAt
                    Realm.getDefaultInstance().use { realm ->
                        val baiDao = createBaiDao(realm)
                        // Looks up the local record by trackId and replaces its id and timestamps
                        // with the values from the server.
                        baiDao.updateFields(baiEntity.trackId, newId, createdAt, updatedAt)
                    }
                }
            } else {
                vm._baiLiveData.postValue(Resource(ResourceState.ERROR, null, null))
            }
            // The event is logged for both outcomes. An exception from logging is caught and
            // logged, so it cannot escape the subscriber.
            try {
                val eventMap = HashMap<String, Any?>()
                eventMap["name"] = baiEntity.title
                eventMap["type"] = baiEntity.type
                eventMap["duration"] = baiEntity.durationValue
                eventMap["start date"] = baiEntity.reminderTime
                vm.settingsRepo.logEvent("Medicine added", eventMap)
            } catch (e: Exception) {
                logError(e)
            }
        }

        fun onUpdateError(baiViewModel: BAIViewModel) {
            baiViewModel._baiLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }

        /**
         * Uses value, not postValue, so it must run on the main thread, as the observer in
         * fetchBaiItem does.
         */
        fun postBaiItem(baiViewModel: BAIViewModel, baiItem: BAIItem) {
            baiViewModel._baiListLD.value = baiItem
        }

        fun updateMedicine(baiViewModel: BAIViewModel, id: String,
                           name: String,
                           color: String,
                           volume: String,
                           dosage: String,
                           num_shots: String,
                           num_units: String,
                           pre_meal: String,
                           duration: String,
                           medicine_type: String,
                           medicine_shape: String,
                           start_date_time: String,
                           baiEntity: BAIEntity,
                           connected: Boolean?) {
            // A null result leaves LOADING as the last state. Because SUCCESS is posted before the
            // request, observers can see SUCCESS followed by ERROR.
            if (connected != null) {
                // 1. Report that the local save succeeded
                baiViewModel._baiLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))

                // 2. Call updateMedicine, handle success/error
                baiViewModel.disposable.add(
                    baiViewModel.settingsRepo.updateMedicine(id, name, color, volume, dosage, num_shots, num_units,
                        pre_meal, duration, medicine_type, medicine_shape, start_date_time)
                        .subscribe(
                            { handleMedicineResponse(baiViewModel, baiEntity, it) },
                            { onUpdateError(baiViewModel) }
                        )
                )
            }
        }
    }

    val medicineCount: Int
        get() = settingsRepo.getRatingCounter()


    fun checkActivated(id: String): MutableLiveData<Boolean> {
        return settingsRepo.deleteLocalMedication(id)
    }


    // ----------------------------
    //  Button / UI
    // ----------------------------
    fun toggleActivateBtn() {
        // Relies on the false seeded in init; if the value were set to null, the !! would throw.
        // Starting from false, the first call gives true.
        val current = activateBtnLD.value!!
        activateBtnLD.value = !current
    }

    fun logMedicineViewed(name: String, params: Map<String, Any?>?) {
        settingsRepo.logEvent("Medicine viewed", params)
    }
    fun syncSettings() {
        settingsRepo.incrementRatingCounter()
    }

    /**
     * Clears the disposables before calling super, so no pending repository reply calls back into
     * this ViewModel afterwards.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
