/*
 * Keeps the insulin screen's state. It loads a stored entry by track id, saves edits to Realm,
 * sends them to the server through the repository, and writes the server's id and timestamps back
 * to Realm. Loaded items reach _insulinLD through observer chains, while save progress appears on
 * insulinLiveData as LOADING, SUCCESS or ERROR resources.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.async.BooleanEmitterFactory
import app.chat.callbacks.SettingsLiveDataObserver
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.InsulinDao
import elravo.care.features.settings.realm.entity.InsulinEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.MedicineTypeObserver
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.data.InsulinItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createInsulinDao
import elravo.care.utils.logError

class InsulinViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {

    /**
     * Holds the server update subscriptions that saveInsulin starts.
     */
    private var disposable = AndroidDisposable()

    private val _insulinLD = MutableLiveData<InsulinItem>()

    /**
     * Save status only, since every posted Resource has null data.
     */
    private val _insulinLiveData = MutableLiveData<Resource<InsulinItem>>()

    val insulinLiveData: LiveData<Resource<InsulinItem>>
        get() = _insulinLiveData

    /**
     * Starts as false, so the non-null assertion in toggleActivateBtn holds unless a caller sets
     * null.
     */
    val activateBtnLD = MutableLiveData(false)

    /**
     * Sets the value directly, so it must run on the main thread; InsulinObserver2 with kind 4
     * calls it.
     */
    fun publishInsulin(insulinItem: InsulinItem?) {
        _insulinLD.value = insulinItem
    }

    fun publishError() {
        _insulinLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    /**
     * On success it stores the returned id and timestamps on the entity with the same track id,
     * and a null body is skipped. Any unsuccessful reply posts ERROR. The analytics event is
     * logged in both cases, and an exception while logging is only recorded.
     */
    internal fun onUpdateResponse(
        item: InsulinEntity,
        response: Response<*>
    ) {
        if (response.isSuccessful) {
            (response.body() as MedicineResponse?)?.let { response ->
                Realm.getDefaultInstance().use { realm ->
                    createInsulinDao(realm).updateFields(
                        item.trackId, response.data.id.toString(), response.data.createdAt,
                        response.data.updatedAt
                    )

                }
            }
        } else {
            publishError()
        }
        try {
            val map: HashMap<String, Any?> = HashMap()
            map["name"] = item.title
            map["type"] = item.type
            map["duration"] = item.durationValue
            map["start date"] = item.date
            settingsRepo.logEvent("Medicine updated ", map)
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Reads the entity by track id inside a transaction into a new LiveData, which
     * SettingsLiveDataObserver with kind 11 watches together with resultLD. Values that resultLD
     * emits go to publishInsulin through InsulinObserver2 with kind 4.
     */
    fun loadInsulin(id: String): LiveData<InsulinItem> {
        val resultLD = BooleanEmitterFactory.allProduct(settingsRepo)
        val realmObject: MutableLiveData<InsulinEntity> =
            Realm.getDefaultInstance().use { realm ->
                createInsulinDao(realm).run {
                    val realmObject: MutableLiveData<InsulinEntity> =
                        MutableLiveData<InsulinEntity>()
                    Realm.getDefaultInstance().use { it ->
                        it.executeTransaction {
                            loadByTrackId(id, realmObject, it)
                        }
                    }
                    realmObject
                }
            }
        // Both realms are closed before the observers are attached.
        realmObject.observeForever(
            SettingsLiveDataObserver(
                resultLD,
                11
            )
        )
        resultLD.observeForever(InsulinObserver2(this@InsulinViewModel, 4))

        return _insulinLD
    }

    /**
     * Posts LOADING, saves the entity locally and gives every field to a MedicineTypeObserver with
     * kind 7. The arguments follow saveInsulin's parameter order, with empty strings for volume,
     * dosage, pre-meal and shape.
     */
    fun updateInsulin(
        id: String,
        name: String,
        color: String,
        num_shots: String,
        num_units: String,
        duration: String,
        medicine_type: String,
        start_date_time: String,
        entity: InsulinEntity
    ) {
        _insulinLiveData.postValue(Resource(ResourceState.LOADING, null, null))

        Realm.getDefaultInstance().use { realm ->
            InsulinDao(realm).save(entity)
        }.observeForever(
            MedicineTypeObserver(
                this,
                id,
                name,
                color,
                "",
                "",
                num_shots,
                num_units,
                "",
                duration,
                medicine_type,
                "",
                start_date_time,
                entity,
                7
            )
        )
    }


    /**
     * A null result does nothing. Any non-null result posts SUCCESS, but only true sends the
     * update to the server. Replies go to onUpdateResponse, and errors go to InsulinErrorConsumer.
     */
    fun saveInsulin(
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
        item: InsulinEntity,
        it: Boolean?
    ) {
        if (it != null) {
            val success = it
            _insulinLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
            if (success) {
                disposable.add(
                    settingsRepo.updateMedicine(
                        id, name, color, volume, dosage, num_shots, num_units,
                        pre_meal, duration, medicine_type, medicine_shape, start_date_time
                    )
                        .subscribe({ successResponse ->
                            onUpdateResponse(item, successResponse)
                        }, InsulinErrorConsumer(this))
                )
            }
        }
    }

    /**
     * Returns the repository's rating counter, which refreshSettings increases.
     */
    fun getStoredCount(): Int {
        return settingsRepo.getRatingCounter()
    }

    fun trackViewEvent(eventName: String, pramMap: Map<String, Any?>?) {
        settingsRepo.logEvent(eventName, pramMap)
    }

    fun refreshSettings() {
        settingsRepo.incrementRatingCounter()
    }

    fun toggleActivateBtn() {
        activateBtnLD.value = !activateBtnLD.value!!
    }
}
