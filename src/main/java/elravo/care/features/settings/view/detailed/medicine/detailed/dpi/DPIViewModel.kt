/*
 * Backs the DPI screens with a save status, an activate-button flag and the loaded DPIItem. Saving
 * writes a DPIEntity through DPIDao. Once that emits non-null, the model posts SUCCESS and calls
 * settingsRepo.updateMedicine. A successful response writes the server id and timestamps back by
 * trackId. A failed one posts ERROR, and every response logs a "Medicine updated" event. Loading
 * reads the entity by trackId, maps it with toDpiItem and republishes it through _dpiListLD.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import app.profile.async.BooleanEmitterFactory
import retrofit2.Response
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.mapper.toDpiItem
import elravo.care.features.settings.realm.dao.DPIDao
import elravo.care.features.settings.realm.entity.DPIEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createDpiDao
import elravo.care.utils.logError

class DPIViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {

    /**
     * Collects the updateMedicine subscriptions so onCleared can clear them.
     */
    private var disposable = AndroidDisposable()
    /**
     * Save status: LOADING from saveDpi, SUCCESS once the local save emits, ERROR on an
     * unsuccessful response or a failed call.
     */
    private val _dpiLiveData = MutableLiveData<Resource<DPIItem>>()
    private val activateBtnLD = MutableLiveData<Boolean>()
    /**
     * Shared output of every loadDpiItem call, so each caller sees the latest loaded item.
     */
    private val _dpiListLD = MutableLiveData<DPIItem>()

    init {
        activateBtnLD.value = false
    }

    /**
     * Returns the repository's LiveData from deleteLocalMedication for this id.
     */
    fun observeActivated(id: String): MutableLiveData<Boolean> {
        return settingsRepo.deleteLocalMedication(id)
    }

    /**
     * Reads the repository's rating counter, which refreshSettings increments by one.
     */
    fun getDpiCount(): Int {
        return settingsRepo.getRatingCounter()
    }

    /**
     * The event name is fixed; only definedProperties is sent, and prop is not passed on.
     */
    fun trackViewed(prop: String, definedProperties: Map<String, Any?>?) {
        settingsRepo.logEvent("Medicine viewed", definedProperties)
    }

    fun refreshSettings() {
        settingsRepo.incrementRatingCounter()
    }

    val dpiLiveData: LiveData<Resource<DPIItem>>
        get() = _dpiLiveData

    fun postDpiItem(inputMedicineItem: DPIItem?) {
        _dpiListLD.value = inputMedicineItem
    }

    internal fun onDpiUpdated(inputMedicine: DPIEntity, value: Response<*>) {

        // A successful response with a null body writes nothing to Realm but still logs the event
        // below.
        if (value.isSuccessful) {
            val re = value.body() as MedicineResponse?
            re?.let {
                Realm.getDefaultInstance().use { realm ->
                    val dpiDao = createDpiDao(realm)
                    dpiDao.updateFields(inputMedicine.trackId, re.data.id.toString(), re.data.createdAt, re.data.updatedAt)
                }
            }

        } else {
            val it = Resource<DPIItem>(ResourceState.ERROR, null, null)
            it.let { i ->
                _dpiLiveData.postValue(i)
            }
        }
        // A failure while building or sending the event goes to logError instead of escaping the
        // subscribe callback.
        try {
            val properties = HashMap<String, Any?>()
            properties["name"] = inputMedicine.title
            properties["type"] = inputMedicine.type
            properties["duration"] = inputMedicine.durationValue
            properties["start date"] = inputMedicine.date
            settingsRepo.logEvent("Medicine updated ", properties)
        } catch (e: Exception) {
            logError(e)
        }
    }

    fun onDpiUpdateFailed() {

        _dpiLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    /**
     * Most arguments are passed straight to updateMedicine; item is only used afterwards to find
     * the local row and to fill the logged event.
     */
    fun onDpiConfirmed(id: String, name: String, color: String, volume: String, dosage: String, num_shots: String, num_units: String, pre_meal: String, duration: String, medicine_type: String, medicine_shape: String, start_date_time: String, item: DPIEntity, value: Boolean?) {
        // A null emission from the local save means no status is posted and no request is sent.
        if (value != null) {
            run {
                // SUCCESS is posted before the server call; its outcome can later post ERROR.
                val it = Resource<DPIItem>(ResourceState.SUCCESS, null, null)
                it.let { i ->
                    _dpiLiveData.postValue(i)
                }
                disposable.add(
                    settingsRepo.updateMedicine(id, name, color, volume, dosage, num_shots, num_units, pre_meal, duration, medicine_type, medicine_shape, start_date_time)
                        .subscribe({ value1 ->
                            onDpiUpdated(item, value1)
                        }) {
                            // Posts ERROR without logging the update event, unlike onDpiUpdated.
                            onDpiUpdateFailed()
                        }
                )
            }
        }
    }

    fun loadDpiItem(id: String): LiveData<DPIItem> {
        val retrieveStatusLiveData = MutableLiveData<DPIItem>()
        // The entity is read and mapped inside the inner use block, while both realms are still
        // open.
        val dpiItemLiveData = Realm.getDefaultInstance().use { daoRealm ->
            val entityRealmDao = createDpiDao(daoRealm)
            val itemLiveData = MutableLiveData<DPIItem>()
            Realm.getDefaultInstance().use { entityRealm ->
                val entityLiveData = MutableLiveData<DPIEntity>()
                entityRealm.executeTransaction {
                    entityRealmDao.loadByTrackId(id, entityLiveData, it)
                }
                // If loadByTrackId has set no value by now, itemLiveData stays empty and nothing
                // reaches _dpiListLD.
                entityLiveData.value?.let { itemLiveData.value = it.toDpiItem() }
            }
            itemLiveData
        }
        // itemLiveData feeds retrieveStatusLiveData by postValue, which then sets _dpiListLD, so
        // the item arrives on a later main-thread pass.
        dpiItemLiveData.observeForever {
            it.let { item ->
                retrieveStatusLiveData.postValue(item)
            }

        }
        retrieveStatusLiveData.observeForever {
            postDpiItem(it)
        }
        return _dpiListLD
    }


    /**
     * Posts LOADING first, then stores the entity locally before any server call.
     */
    fun saveDpi(id: String, name: String, volume: String, duration: String, medicine_type: String, start_date_time: String, entity: DPIEntity) {
        _dpiLiveData.postValue(Resource(ResourceState.LOADING, null, null))

        val status = Realm.getDefaultInstance().use { entityRealm ->
            val medicineDao = DPIDao(entityRealm)
            medicineDao.save(entity)
        }
        // Once stored locally, the entry is sent to the server without the fields a DPI does not use
        status.observeForever {
            onDpiConfirmed(id, name, "", volume, "", "", "", "", duration, medicine_type, "", start_date_time, entity, it)
        }

    }

    val isActivated: MutableLiveData<Boolean>
        get() = activateBtnLD

    fun toggleActivate() {
        val currentValue = activateBtnLD.value
        // The !! holds because init sets the value to false; each call flips it.
        activateBtnLD.value = !currentValue!!
    }

    /**
     * Clears pending subscriptions so their callbacks stop posting after the ViewModel is
     * destroyed.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
