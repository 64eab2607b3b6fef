/*
 * Backs the nasal spray screens: it loads a stored item from Realm, saves edits locally and then
 * sends them to the server, and exposes the results as LiveData. A save moves _nasalsprayLiveData
 * from LOADING to SUCCESS or ERROR. The companion functions take the view model explicitly and
 * write those states, and after a server reply they also write the server ids to Realm.
 * SettingsRepo comes through a dagger Lazy, so it is created on the first get() and reused after
 * that.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.Lazy
import app.profile.async.BooleanEmitterFactory
import io.realm.Realm
import java.util.HashMap
import app.chat.callbacks.SettingsLiveDataObserver
import retrofit2.Response
import app.progress2.MultiCallback
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.NasalSprayDao
import elravo.care.features.settings.realm.entity.NasalSprayEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.MedicineTypeObserver
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.ResponseConsumer
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.data.NasalSprayItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createNasalSprayDao
import elravo.care.utils.reportError

class NasalSprayViewModel(private val settingsRepo: Lazy<SettingsRepo>) : ViewModel() {
    /**
     * Collects the server update subscriptions started in onUpdateValidated.
     */
    private var disposable: AndroidDisposable = AndroidDisposable()
    /**
     * Status of a save or update, posted as LOADING, SUCCESS or ERROR with both other Resource
     * arguments null.
     */
    private val _nasalsprayLiveData = MutableLiveData<Resource<NasalSprayItem>>()
    /**
     * Activate toggle state, which init sets to false so toggleActivateButton has a value for its
     * !! to read.
     */
    private val activateBtnLD = MutableLiveData<Boolean>()
    /**
     * Holds the item produced by loadItem and is written only through postItem.
     */
    private val _nasalsprayListLD = MutableLiveData<NasalSprayItem>()


    init {
        activateBtnLD.value = false
    }

    /**
     * Returns _nasalsprayListLD at once, and it fills in after the Realm lookup for id has passed
     * through itemLD. Each call attaches a new pair of forever observers, and nothing in this
     * class removes them.
     */
    fun loadItem(id: String): LiveData<NasalSprayItem> {
        val itemLD = BooleanEmitterFactory.allProduct(settingsRepo.get())
        // Both Realm instances close when their use blocks end, and only the result LiveData
        // outlives them.
        val entityLD = Realm.getDefaultInstance().use { realm ->
            val nasalsprayDao = realm.createNasalSprayDao()
            val result = MutableLiveData<NasalSprayEntity>()
            Realm.getDefaultInstance().use { transactionRealm ->
                transactionRealm.executeTransaction(MultiCallback(id, result, nasalsprayDao, 10))
            }
            result
        }
        // The stored entity is mapped into itemLD, which in turn feeds _nasalsprayListLD
        entityLD.observeForever(SettingsLiveDataObserver(itemLD, 9))
        itemLD.observeForever(NasalSprayObserver(this, 1))

        return _nasalsprayListLD
    }

    fun toggleActivateButton() {
        // Uses setValue, so call this on the main thread; the !! throws only if a caller sets null
        // through the mutable reference that getActivateBtnLiveData returns.
        val toggle = activateBtnLD.value!!
        activateBtnLD.value = !toggle
    }

    fun isActivated(id: String): MutableLiveData<Boolean> {
        // Delegates to the repository's local medication delete for id and returns its status
        // LiveData as it is.
        val responseStatus: MutableLiveData<Boolean> = settingsRepo.get().deleteLocalMedication(id)
        return responseStatus
    }

    /**
     * Increments the repository's rating counter, which getStoredCount reads back.
     */
    fun syncData() {
        settingsRepo.get().incrementRatingCounter()
    }

    fun getActivateBtnLiveData(): MutableLiveData<Boolean> {
        return activateBtnLD;
    }

    fun getNasalSprayLiveData(): LiveData<Resource<NasalSprayItem>> {
        return _nasalsprayLiveData
    }

    fun getStoredCount(): Int {
        return settingsRepo.get().getRatingCounter()
    }

    fun saveNasalSpray(
        id: String, name: String, num_shots: String, duration: String,
        medicine_type: String, start_date_time: String, entity: NasalSprayEntity
    ) {
        // postValue lets this run off the main thread, but observers may see only the last of
        // several quick posts.
        _nasalsprayLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        val responseStatus = Realm.getDefaultInstance().use { realm ->
            val activityDao = NasalSprayDao(realm)
            // The save result becomes the LiveData watched by MedicineTypeObserver with kind 9.
            // Its arguments follow the parameter order of onUpdateValidated, with color, volume,
            // dosage, num_units, pre_meal and medicine_shape left blank.
            activityDao.save(entity)
        }
        // Fields a nasal spray does not use are sent as empty strings
        responseStatus.observeForever(
            MedicineTypeObserver(
                this,
                id,
                name,
                "",
                "",
                "",
                num_shots,
                "",
                "",
                duration,
                medicine_type,
                "",
                start_date_time,
                entity,
                9
            )
        )
    }

    fun trackViewed(eventLog: String, eventValue: Map<String, Any?>?) {
        // The event name is fixed, and eventValue, which may be null, is passed on unchanged.
        settingsRepo.get().logEvent("Medicine viewed", eventValue)
    }

    /**
     * Companion functions can reach the view model's private members, so each one takes the
     * instance it should act on.
     */
    companion object {
        fun postItem(instance: NasalSprayViewModel, item: NasalSprayItem) {
            // Uses setValue, so this must be called on the main thread.
            instance._nasalsprayListLD.value = item
        }

        // Stores the server ids of an updated medicine locally and logs the update
        fun onMedicineUpdated(
            instance: NasalSprayViewModel,
            item: NasalSprayEntity,
            response: Response<*>
        ) {
            // There are three outcomes: a success with a body rewrites the local ids, a success
            // with a null body changes nothing, and a failure posts ERROR; SUCCESS is never posted
            // here.
            if (response.isSuccessful) {
                val responseModel = response.body() as MedicineResponse?
                if (responseModel != null) {
                    val oldId = item.trackId
                    // The row is found by the old trackId, and the id's toString form, createdAt
                    // and updatedAt from the server are written to it.
                    val newId = responseModel.data.id.toString()
                    val createdAt = responseModel.data.createdAt
                    val updatedAt = responseModel.data.updatedAt
                    Realm.getDefaultInstance().use { realm ->
                        realm.createNasalSprayDao().updateFields(oldId, newId, createdAt, updatedAt)
                    }
                }
            } else {
                instance._nasalsprayLiveData.postValue(Resource(ResourceState.ERROR, null, null))
            }
            // Logging runs for every outcome, and any exception it throws is reported instead of
            // reaching the caller.
            try {
                val eventValue: MutableMap<String, Any?> = HashMap()
                eventValue["name"] = item.title
                eventValue["type"] = item.type
                eventValue["duration"] = item.durationValue
                eventValue["start date"] = item.date
                instance.settingsRepo.get().logEvent("Medicine updated ", eventValue)
            } catch (e: Exception) {
                e.reportError()
            }
        }

        fun onUpdateFailed(instance: NasalSprayViewModel) {
            instance._nasalsprayLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }

        // Sends the locally saved medicine to the server once the save has completed
        fun onUpdateValidated(
            instance: NasalSprayViewModel,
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
            item: NasalSprayEntity,
            responseModel: Boolean?
        ) {
            // With a null or false result neither SUCCESS nor the server update is sent, so observers keep
            // seeing LOADING.
            if (responseModel == true) {
                // SUCCESS is posted before the server request is subscribed, so it reflects the
                // local save and not the server's answer.
                instance._nasalsprayLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
                // The subscription is kept in disposable, and ResponseConsumer with kind 1
                // receives the response while NasalSprayErrorConsumer receives any error.
                instance.disposable.add(
                    instance.settingsRepo.get()
                        .updateMedicine(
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
                            start_date_time
                        )
                        .subscribe(ResponseConsumer(instance, item, 1), NasalSprayErrorConsumer(instance))
                )
            }
        }
    }
}
