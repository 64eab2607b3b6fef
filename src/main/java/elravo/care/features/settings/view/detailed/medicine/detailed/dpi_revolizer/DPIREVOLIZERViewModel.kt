/*
 * Backs the revolizer medicine screens by loading one stored entry by id, saving edits to Realm
 * and then to the server, and exposing load state and an activation flag. Saving runs in stages.
 * save posts LOADING and writes locally. onSaveConfirmed then posts SUCCESS and starts the update
 * request, and handleUpdateResponse stores the server's id and timestamps or posts ERROR.
 * Companion functions take the ViewModel as a parameter so outside callbacks can reach its private
 * LiveData and disposable.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.realm.Realm

import retrofit2.Response

import app.profile.async.BooleanEmitterFactory
import app.settings.callbacks.SettingsLiveDataObserver
import app.progress2.MultiCallback as GetRelatedData

import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.DPIREVOLIZERDao
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.MedicineTypeObserver
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.data.DPIREVOLIZERItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createDpiRevolizerDao
import elravo.care.utils.logException

class DPIREVOLIZERViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {
    /**
     * Holds the update subscriptions started in onSaveConfirmed and is cleared in onCleared.
     */
    private var disposable = AndroidDisposable()
    private val _dpirevolizerLiveData = MutableLiveData<Resource<DPIREVOLIZERItem>>()
    /**
     * Starts as false in init, which is why toggleActivate can unwrap its value with !!.
     */
    private val activateBtnLD = MutableLiveData<Boolean>()

    init {
        activateBtnLD.value = false
    }

    /**
     * The LiveData returned by loadItemById. Only postListItem sets it, using setValue, so that
     * call must run on the main thread.
     */
    private val _dpirevolizerListLD = MutableLiveData<DPIREVOLIZERItem>()

    fun loadItemById(id: String): LiveData<DPIREVOLIZERItem> {
        val storedValue = BooleanEmitterFactory.allProduct(settingsRepo)

        // The transaction fills the inner MutableLiveData for id through GetRelatedData. That
        // LiveData becomes result.
        val result = Realm.getDefaultInstance().use { realm ->
            val createDpiDao = createDpiRevolizerDao(realm)
            MutableLiveData<DPIREVOLIZEREntity?>().apply {
                Realm.getDefaultInstance().use { realm1 ->
                    realm1.executeTransaction(GetRelatedData(id, this, createDpiDao, 5))
                }
            }
        }
        // Both observers are registered with observeForever, so they stay attached without a
        // lifecycle owner.
        result.observeForever(SettingsLiveDataObserver(storedValue, 8))
        storedValue.observeForever(DPIREVOLIZERObserver(this, 0))

        return _dpirevolizerListLD
    }

    fun save(
        id: String,
        name: String,
        volume: String,
        duration: String,
        medicine_type: String,
        start_date_time: String,
        entity: DPIREVOLIZEREntity
    ) {
        // postValue lets save start from any thread. Observers see LOADING before the local write
        // finishes.
        _dpirevolizerLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        val insertResult = Realm.getDefaultInstance().use {
            DPIREVOLIZERDao(it).save(entity)
        }
        // The arguments follow onSaveConfirmed's parameter order. Empty strings fill color,
        // dosage, num_shots, num_units, pre_meal and medicine_shape.
        insertResult.observeForever(
            MedicineTypeObserver(this, id, name, "", volume, "", "", "", "", duration, medicine_type,
                "", start_date_time, entity, 4)
        )
    }

    /**
     * Returns the repository's LiveData from deleteLocalMedication for this id.
     */
    fun isActivated(id: String): MutableLiveData<Boolean> = settingsRepo.deleteLocalMedication(id)
    val getActivateBtnLD: MutableLiveData<Boolean> get() = activateBtnLD

    val getDpirevolizerLiveData: LiveData<Resource<DPIREVOLIZERItem>>
        get() = _dpirevolizerLiveData

    val itemCount: Int
        get() = settingsRepo.getRatingCounter()

    fun logViewed(events: String, message: Map<String, Any?>?) {
        settingsRepo.logEvent("Medicine viewed", message)
    }

    fun clearCache() {
        // Bumps the counter that itemCount reads back.
        settingsRepo.incrementRatingCounter()
    }

    fun toggleActivate() {
        // Uses setValue, so it must be called on the main thread.
        activateBtnLD.value = !activateBtnLD.value!!
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    companion object {
        fun handleUpdateResponse(
            viewmodel: DPIREVOLIZERViewModel,
            item: DPIREVOLIZEREntity,
            body: Response<*>,
        ) {
            // A successful response with a null body skips the local update, and no state is
            // posted.
            if (body.isSuccessful) {
                val response = body.body() as MedicineResponse?
                response?.let {
                    Realm.getDefaultInstance().use {
                        // The local record is found by trackId and gets the server id as a string
                        // (for example 42 becomes "42") plus its createdAt and updatedAt.
                        createDpiRevolizerDao(it).updateFields(
                            item.trackId,
                            response.data.id.toString(),
                            response.data.createdAt,
                            response.data.updatedAt
                        )
                    }
                }
            } else {
                // SUCCESS was already posted in onSaveConfirmed, so observers can see ERROR after
                // SUCCESS.
                viewmodel._dpirevolizerLiveData.postValue(Resource(ResourceState.ERROR, null, null))
            }

            // The event is logged whatever the outcome. An exception while building or sending it
            // is passed to logException rather than propagating.
            try {
                val events = HashMap<String, Any?>()
                events["name"] = item.title
                events["type"] = item.type
                events["duration"] = item.durationValue
                events["start date"] = item.date
                viewmodel.settingsRepo.logEvent("Medicine updated ", events)
            } catch (e: Exception) {
                logException(e)
            }
        }

        fun postListItem(viewmodel: DPIREVOLIZERViewModel, item: DPIREVOLIZERItem) {
            viewmodel._dpirevolizerListLD.value = item
        }

        /**
         * Uses postValue, so it can be called from a background thread.
         */
        fun postError(viewmodel: DPIREVOLIZERViewModel) {
            viewmodel._dpirevolizerLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }

        fun onSaveConfirmed(
            viewmodel: DPIREVOLIZERViewModel,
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
            item: DPIREVOLIZEREntity,
            it: Boolean?
        ) {
            // Nothing happens for null. Any non-null value, including false, posts SUCCESS and
            // sends the update.
            it?.let {
                viewmodel._dpirevolizerLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
                // Errors from the request go to DPIREVOLIZERErrorConsumer. Successful responses go
                // to handleUpdateResponse.
                val dispose = viewmodel.settingsRepo.updateMedicine(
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
                ).subscribe(
                    { response ->
                        handleUpdateResponse(viewmodel, item, response)
                    },
                    DPIREVOLIZERErrorConsumer(viewmodel)
                )

                // Keeping the subscription lets onCleared clear it along with the others.
                viewmodel.disposable.add(dispose)
            }
        }
    }
}
