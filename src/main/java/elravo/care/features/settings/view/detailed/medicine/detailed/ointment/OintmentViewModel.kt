/*
 * Backs the ointment screens by loading an ointment from Realm, saving edits locally, sending them
 * to the server and reporting progress as LOADING, SUCCESS or ERROR resources on ointmentLiveData.
 * updateOintment stores the entity and watches the save result. handleAddConfirmation sends the
 * update through settingsRepo.updateMedicine, and handleUpdateResponse writes the server's id and
 * timestamps back into Realm. Every observeForever registration and Rx subscription made here is
 * held in observerRemovals or disposable, and onCleared releases both together. activateBtnLD is a
 * separate on/off flag that starts false.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.callbacks.SettingsLiveDataObserver
import app.profile.async.BooleanEmitterFactory
import app.progress2.MultiCallback
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.OintmentDao
import elravo.care.features.settings.realm.entity.OintmentEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.MedicineTypeObserver
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.ResponseConsumer
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.data.OintmentItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createOintmentDao
import elravo.care.utils.logError

class OintmentViewModel(private val settingsRepo: SettingsRepo) :
    ViewModel()
{

    /**
     * Holds the updateMedicine subscriptions so that onCleared can clear them.
     */
    private var disposable = AndroidDisposable()

    private val _ointmentLiveData = MutableLiveData<Resource<OintmentItem>>()
    val ointmentLiveData: LiveData<Resource<OintmentItem>> get() = _ointmentLiveData

    /**
     * Set to false in init, so the !! in toggleActivateBtn finds a value from the start.
     */
    private val activateBtnLD = MutableLiveData<Boolean>()


    /**
     * loadOintmentItem returns this LiveData, and only postOintmentItem sets it. Because that uses
     * setValue, postOintmentItem must run on the main thread.
     */
    private val _ointmentListLD = MutableLiveData<OintmentItem>()

    /**
     * Each observeForever call adds a lambda here that removes its observer. Such observers are
     * bound to no lifecycle, so they stay attached until onCleared runs these lambdas.
     */
    private val observerRemovals = mutableListOf<() -> Unit>()


    init {
        activateBtnLD.value = false
    }


    fun getActivateBtnLD(): MutableLiveData<Boolean> {
        return activateBtnLD
    }


    fun postOintmentItem(ointmentItem: OintmentItem) {
        _ointmentListLD.value = ointmentItem
    }

    /**
     * Uses postValue, so it can be called from a background thread, unlike postOintmentItem.
     */
    fun postError() {
        _ointmentLiveData.postValue(
            Resource(
                ResourceState.ERROR,
                null,
                null,
            ),
        )
    }


    fun handleUpdateResponse(
        item: OintmentEntity,
        response: Response<MedicineResponse>,
    ) {
        // A successful response with no body changes nothing locally, and a failed one posts
        // ERROR. In both cases the update event is still logged below.
        if (response.isSuccessful) {
            val ointmentResponse = response.body()
            ointmentResponse?.let {
                // Swap the local track id for the id assigned by the server
                val oldId = item.trackId
                val newId = ointmentResponse.data.id.toString()
                val createdAt = ointmentResponse.data.createdAt
                val updatedAt = ointmentResponse.data.updatedAt
                // use closes the Realm instance once the ids and timestamps have been rewritten.
                Realm.getDefaultInstance().use { realm ->
                    createOintmentDao(realm).updateFields(oldId, newId, createdAt, updatedAt)
                }
            }
        } else {
            postError()
        }
        // Any exception while building or sending the analytics event is only logged, so it cannot
        // break the update handling above.
        try {
            val props = HashMap<String, Any?>()
            props["name"] = item.title
            props["type"] = item.type
            props["duration"] = item.durationValue
            props["start date"] = item.date
            settingsRepo.logEvent("Medicine updated ", props)
        } catch (e: Exception) {
            logError(e)
        }
    }

    fun handleAddConfirmation(
        id: String,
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
        item: OintmentEntity,
        b: Boolean?,
    ) {
        // A null result returns here without posting anything. True and false both post SUCCESS,
        // but only true sends the server update.
        val response = b ?: return
        val ointmentResponse: Resource<OintmentItem> = Resource(ResourceState.SUCCESS, null, null)
        _ointmentLiveData.postValue(ointmentResponse)
        if (response) {
            // The subscription is kept in disposable. The response consumer receives this
            // ViewModel, the entity and the value 3, and errors go to OintmentErrorConsumer.
            disposable.add(
                settingsRepo.updateMedicine(
                    id,
                    name,
                    color,
                    volume,
                    dosage,
                    num_shots,
                    num_units,
                    pre_meal,
                    duration,
                    medicine_type,
                    medicine_shape,
                    start_date_time,
                ).subscribe(ResponseConsumer(this, item, 3), OintmentErrorConsumer(this)),
            )
        }
    }


    /**
     * Callers receive _ointmentListLD rather than the LiveData filled by the transaction, so they
     * see an item only once postOintmentItem is called.
     */
    fun loadOintmentItem(id: String): LiveData<OintmentItem> {
        val mediatorLiveData = BooleanEmitterFactory.allProduct(settingsRepo)
        // The outer Realm instance backs the dao, and the transaction runs on a second instance.
        // Both are closed before the observers below are attached.
        val ointmentResponse = Realm.getDefaultInstance().use {
            val dao = createOintmentDao(it)
            val liveData = MutableLiveData<OintmentItem?>()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction(
                    MultiCallback(id, liveData, dao, 12),
                )
            }
            liveData
        }
        val responseObserver = SettingsLiveDataObserver(
            mediatorLiveData,
            22,
        )
        // Each call attaches two more forever-observers and queues their removal, so repeated
        // calls stack registrations until onCleared.
        ointmentResponse.observeForever(responseObserver)
        observerRemovals.add { ointmentResponse.removeObserver(responseObserver) }
        val changeObserver = OintmentChangeObserver(this, 1)
        mediatorLiveData.observeForever(changeObserver)
        observerRemovals.add { mediatorLiveData.removeObserver(changeObserver) }
        return _ointmentListLD
    }


    fun updateOintment(
        id: String,
        name: String,
        duration: String,
        medicine_type: String,
        start_date_time: String,
        entity: OintmentEntity,
    ) {
        // LOADING is posted before the local save starts, so the screen can show progress while
        // the save runs.
        _ointmentLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        val liveData = Realm.getDefaultInstance().use { realm ->
            OintmentDao(realm).save(entity)
        }
        // Only id, name, duration, type, start date and the entity are passed on. The color,
        // volume, dosage, shot, unit, meal and shape arguments go as empty strings.
        val typeObserver =
            MedicineTypeObserver(
                this,
                id,
                name,
                "",
                "",
                "",
                "",
                "",
                "",
                duration,
                medicine_type,
                "",
                start_date_time,
                entity,
                11,
            )
        liveData.observeForever(typeObserver)
        observerRemovals.add { liveData.removeObserver(typeObserver) }
    }

    /**
     * Observers are removed first and the list is then emptied, so a later run cannot call the
     * same removal twice. After that the subscriptions are cleared.
     */
    override fun onCleared() {
        observerRemovals.forEach { it() }
        observerRemovals.clear()
        disposable.clear()
        super.onCleared()
    }

    /**
     * Reads the repository's rating counter, which refresh increments. Neither method touches the
     * ointment data.
     */
    fun getMedicineCount(): Int {
        return settingsRepo.getRatingCounter()
    }

    fun trackView(
        screenName: String,
        properties: Map<String, Any?>?,
    ) {
        settingsRepo.logEvent("Medicine viewed", properties)
    }

    fun refresh() {
        settingsRepo.incrementRatingCounter()
    }

    fun toggleActivateBtn() {
        // Flips the flag between true and false, relying on the non-null value set in init.
        activateBtnLD.value = activateBtnLD.value!!.not()
    }
}
