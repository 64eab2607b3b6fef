/*
 * Backs the MDI medicine screen by loading a stored MDI record from Realm into LiveData, saving
 * edits locally and then to the server, and holding an activate-button flag. A save runs saveMdi,
 * then handleSaveResult once the local save reports back, then handleUpdateResponse with the
 * server reply, which swaps the local track id for the server id. Progress goes out as LOADING,
 * SUCCESS or ERROR on the Resource LiveData, and server calls sit in a disposable cleared in
 * onCleared.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import retrofit2.Response
import app.profile.async.BooleanEmitterFactory
import app.chat.callbacks.SettingsLiveDataObserver
import app.progress2.MultiCallback as MDIQueryTransaction
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.MDIDao
import elravo.care.features.settings.realm.entity.MDIEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.data.MDIItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createMdiDao
import elravo.care.utils.log

class MDIViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {

    /**
     * Save progress for the screen; only the state is ever set, while the data and message parts
     * stay null.
     */
    private val _mdiLiveData = MutableLiveData<Resource<MDIItem>>()
    private val activateBtnLD = MutableLiveData<Boolean>()
    private val _mdiListLD = MutableLiveData<MDIItem>()
    private var disposable = AndroidDisposable()

    /**
     * toggleActivateBtn negates the value with !!, which throws if nothing is held, so the button
     * state starts at false here.
     */
    init {
        activateBtnLD.setValue(false)
    }

    /**
     * Uses setValue, so it must run on the main thread, as it does when called from the forever
     * observer in loadMdi.
     */
    fun postListItem(mdiItem: MDIItem) {
        _mdiListLD.setValue(mdiItem)
    }

    /**
     * Fills entityLiveData inside a Realm transaction, feeds it through a SettingsLiveDataObserver
     * into the emitter LiveData and forwards each emission to _mdiListLD; every call adds two more
     * forever observers and returns the same _mdiListLD.
     */
    fun loadMdi(id: String): LiveData<MDIItem> {
        val mdiLiveData = BooleanEmitterFactory.allProduct(settingsRepo)
        val liveData = Realm.getDefaultInstance().use {
            val mdiDao = it.createMdiDao()

            val entityLiveData = MutableLiveData<MDIEntity>()
            Realm.getDefaultInstance().use {
                val mdiEntityTransaction =
                    MDIQueryTransaction(id, entityLiveData, mdiDao, 9)
                it.executeTransaction(mdiEntityTransaction)
            }
            entityLiveData
        }

        // Observed only after both Realm instances are closed
        liveData.observeForever(SettingsLiveDataObserver(mdiLiveData, 23))

        mdiLiveData.observeForever { postListItem(it as MDIItem) }

        return _mdiListLD
    }

    fun saveMdi(
        id: String,
        name: String,
        volume: String,
        duration: String,
        medicine_type: String,
        start_date_time: String,
        entity: MDIEntity
    ) {
        // Observers see LOADING first, until the local save emits.
        _mdiLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        // The LiveData returned by dao.save is observed after the Realm instance closes; once it
        // emits, fields an MDI record lacks go to the server as empty strings.
        Realm.getDefaultInstance().use {
            val dao = MDIDao(it)
            dao.save(entity)
        }.observeForever {
            handleSaveResult(
                mid = id,
                name = name,
                color = "",
                volume = volume,
                dosage = "",
                num_shots = "",
                num_units = "",
                pre_meal = "",
                medicine_duration = duration,
                medicine_type = medicine_type,
                medicine_shape = "",
                start_date_time = start_date_time,
                mdiEntity = entity,
                aBoolean = it
            )
        }
    }

    fun handleSaveResult(
        mid: String,
        name: String,
        color: String,
        volume: String,
        dosage: String,
        num_shots: String,
        num_units: String,
        pre_meal: String,
        medicine_duration: String,
        medicine_type: String,
        medicine_shape: String,
        start_date_time: String,
        mdiEntity: MDIEntity,
        aBoolean: Boolean?
    ) {
        // A null result leaves the state at LOADING and skips the server call; SUCCESS is posted
        // before the server answers, so a later failure is seen as SUCCESS then ERROR.
        if (aBoolean != null) {
            _mdiLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
            disposable.add(
                settingsRepo.updateMedicine(
                    mid,
                    name,
                    color,
                    volume,
                    dosage,
                    num_shots,
                    num_units,
                    pre_meal,
                    medicine_duration,
                    medicine_type,
                    medicine_shape,
                    start_date_time
                ).subscribe({ handleUpdateResponse(mdiEntity, it) }, { postError() })
            )
        }
    }

    fun postError() {
        _mdiLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    /**
     * On a successful reply with a body the local record is rekeyed from its trackId to the server
     * id; a successful empty body changes nothing, and a failed reply posts ERROR.
     */
    fun handleUpdateResponse(mdiEntity: MDIEntity, t: Response<*>) {
        if (t.isSuccessful) {
            val itemResponse = t.body() as MedicineResponse?
            if (itemResponse != null) {
                saveUploadId(
                    mdiEntity.trackId,
                    itemResponse.data.id.toString(),
                    itemResponse.data.createdAt,
                    itemResponse.data.updatedAt
                )
            }
        } else {
            _mdiLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }

        // The analytics event is sent whatever the reply was, and any exception from it is only
        // logged so it cannot break the save flow.
        try {
            settingsRepo.logEvent(
                "Medicine updated ", hashMapOf(
                    "name" to mdiEntity.title,
                    "type" to mdiEntity.type,
                    "duration" to mdiEntity.durationValue,
                    "start date" to mdiEntity.date
                )
            )
        } catch (e: Exception) {
            e.log()
        }
    }

    /**
     * Rewrites the stored record found by oldId with the server id and timestamps, in its own
     * Realm instance closed afterwards.
     */
    private fun saveUploadId(
        oldId: String,
        newId: String,
        createdAt: String,
        updatedAt: String
    ) =
        Realm.getDefaultInstance().use {
            val mdiDao = it.createMdiDao()
            mdiDao.updateFields(oldId, newId, createdAt, updatedAt)
        }

    fun isMdiActivated(id: String): MutableLiveData<Boolean> = settingsRepo.deleteLocalMedication(id)

    fun getActivateBtnLD(): MutableLiveData<Boolean> =
        activateBtnLD

    fun getMdiLiveData(): LiveData<Resource<MDIItem>> = _mdiLiveData

    fun getMdiCount(): Int = settingsRepo.getRatingCounter()

    fun trackView(screen: String, values: Map<String, Any?>?) {
        settingsRepo.logEvent("Medicine viewed", values)
    }

    fun refresh() = settingsRepo.incrementRatingCounter()

    /**
     * Flips the stored flag; it needs the main thread because of setValue and relies on init
     * having set a value.
     */
    fun toggleActivateBtn() =
        activateBtnLD.setValue(!activateBtnLD.value!!)

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
