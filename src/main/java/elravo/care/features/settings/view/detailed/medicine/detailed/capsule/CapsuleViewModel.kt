/*
 * Backs a capsule screen. It loads a capsule from the local Realm store by track id and reports
 * the progress of a save as LOADING, SUCCESS or ERROR through getCapsuleLiveData. A save runs in
 * this order: updateCapsule writes to the local store, onSaveConfirmed runs once that save reports
 * a result, settingsRepo.updateMedicine sends the change to the server, and onUpdateResponse
 * writes the server id and timestamps back to the local record and logs an event. The class also
 * keeps an activate-button flag that starts false, and passes counter, status and event calls on
 * to the repository.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.realm.Realm

import java.util.HashMap

import app.settings.callbacks.SettingsLiveDataObserver

import retrofit2.Response

import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.CapsuleDao
import elravo.care.features.settings.realm.entity.CapsuleEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.data.CapsuleItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createCapsuleDao
import elravo.care.utils.logException

class CapsuleViewModel(
    private val settingsRepo: SettingsRepo
) : ViewModel() {
    /**
     * Every call to getCapsuleList writes into this one LiveData, so an observer sees the result
     * of each load.
     */
    private val _capsuleListLD = MutableLiveData<CapsuleItem>()
    private val activateBtnLD = MutableLiveData<Boolean>()
    private val _capsuleLiveData = MutableLiveData<Resource<CapsuleItem>>()
    /**
     * Holds the subscriptions to the server update calls.
     */
    private var disposable = AndroidDisposable()

    init {
        activateBtnLD.value = false
    }

    fun getCapsuleList(id: String): LiveData<CapsuleItem>{
        val capsuleLiveData = MutableLiveData<CapsuleItem>()

        // The dao is given the result LiveData to fill and loads the entity inside a Realm
        // transaction.
        val entityLiveData = Realm.getDefaultInstance()
            .use { defaultRealm ->
                val capsuleDao = createCapsuleDao(defaultRealm)
                val result = MutableLiveData<CapsuleEntity>()
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        capsuleDao.loadByTrackId(id, result, it)
                    }
                }
                result
            }
        // Entity updates pass through SettingsLiveDataObserver into capsuleLiveData. The next
        // observer then copies them into _capsuleListLD, so the caller receives a CapsuleItem
        // rather than the entity.
        @Suppress("UNCHECKED_CAST")
        entityLiveData.observeForever(SettingsLiveDataObserver(capsuleLiveData as MutableLiveData<Any?>, 6))
        // The cast requires SettingsLiveDataObserver to post a CapsuleItem. Any other type throws
        // ClassCastException.
        capsuleLiveData.observeForever { postCapsuleItem(it as CapsuleItem) }
        return _capsuleListLD
    }

    fun postCapsuleItem(result: CapsuleItem) {
        // This uses setValue, so it must run on the main thread, as LiveData requires.
        _capsuleListLD.value = result
    }

    fun updateCapsule(
        id: String,
        name: String,
        color: String,
        volume: String,
        dosage: String,
        pre_meal: String,
        duration: String,
        medicine_type: String,
        start_date_time: String,
        entity: CapsuleEntity
    ) {
        // LOADING is posted before the local save, so observers can show progress while the save
        // runs.
        _capsuleLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        val localDb = Realm.getDefaultInstance()
            .use { realm -> CapsuleDao(realm).save(entity) }
        // Each value that the save's LiveData emits runs onSaveConfirmed. The fields num_shots,
        // num_units and medicine_shape are passed as empty strings.
        localDb.observeForever {
            onSaveConfirmed(this, id, name, color, volume, dosage, "", "", pre_meal, duration, medicine_type, "", start_date_time, entity, it)
        }
    }

    companion object{
        /**
         * Posts ERROR with no data. It is used both when the local save returns false and when the
         * server call fails.
         */
        fun onErrorResponse(viewModel: CapsuleViewModel) {
            viewModel._capsuleLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }

        fun onSaveConfirmed(
            viewModel: CapsuleViewModel,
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
            entity: CapsuleEntity,
            b: Boolean?
        ) {
            // A null save result posts nothing. SUCCESS is posted and the update goes to the
            // server only when the save returned true; false posts ERROR.
            b?.let { success ->
                if (!success) {
                    onErrorResponse(viewModel)
                    return@let
                }
                viewModel._capsuleLiveData.postValue(
                    Resource(
                        ResourceState.SUCCESS,
                        null,
                        null
                    )
                )
                if (success) {
                    // The subscription is added to disposable. The error branch posts ERROR.
                    viewModel.disposable.add(
                        viewModel.settingsRepo.updateMedicine(
                            id, name, color, volume, dosage, num_shots, num_units, pre_meal, duration, medicine_type, medicine_shape, start_date_time
                        ).subscribe(
                            { onUpdateResponse(viewModel, entity, it) },
                            { onErrorResponse(viewModel) }
                        )
                    )
                }
            }
        }

        internal fun onUpdateResponse(
            viewModel: CapsuleViewModel,
            entity: CapsuleEntity,
            response: Response<*>
        ) {
            // The local record gets the server id only when the HTTP response succeeds and has a
            // body. SUCCESS was already posted in onSaveConfirmed, so a failed response leads to
            // ERROR being posted after SUCCESS.
            if (response.isSuccessful) {
                val model = response.body() as MedicineResponse?
                model?.let {
                    // Replace the local track id with the server id and timestamps
                    Realm.getDefaultInstance().use { realm ->
                        createCapsuleDao(realm).updateFields(
                            entity.trackId,
                            it.data.id.toString(), it.data.createdAt, it.data.updatedAt
                        )
                    }
                }
            } else {
                viewModel._capsuleLiveData.postValue(
                    Resource(
                        ResourceState.ERROR,
                        null,
                        null
                    )
                )
            }
            // The event is logged whether or not the server call succeeded. Any exception from
            // building the map or from logging is passed to logException and is not rethrown.
            try {
                val map = HashMap<String, Any>()
                map["name"] = entity.title
                map["type"] = entity.type
                map["duration"] = entity.durationValue
                map["start date"] = entity.date
                viewModel.settingsRepo.logEvent("Medicine updated ", map)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    fun getCapsuleLiveData(): LiveData<Resource<CapsuleItem>> = _capsuleLiveData

    /**
     * Returns the repository's rating counter, and syncCapsules increments that same counter.
     */
    fun getCapsuleCount() = settingsRepo.getRatingCounter()

    fun syncCapsules() {
        settingsRepo.incrementRatingCounter()
    }

    fun getActivateStatus(id: String): MutableLiveData<Boolean> = settingsRepo.deleteLocalMedication(id)

    fun toggleActivateBtn() {
        activateBtnLD.let {
            // The !! relies on init setting the value to false. Each call flips the value, so
            // false becomes true and then false again.
            it.value = !it.value!!
        }
    }

    fun getActivateBtnLD() = activateBtnLD

    fun trackViewEvent(eventName: String, properties: Map<String, Any?>?) {
        settingsRepo.logEvent(
            eventName,
            properties
        )
    }
}
