/*
 * Backs the tablet screens by loading a tablet from Realm into LiveData, saving edits locally and
 * then to the server, and exposing button and status state. Saving is a chain: updateTablet posts
 * LOADING and writes the entity locally, onSaveResult reacts to that write by calling the server,
 * and onUpdateResponse stores the server id and logs an event. tabletLiveData carries the status
 * of that chain, and activateBtn is a toggle that starts at false.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import app.profile.async.BooleanEmitterFactory
import app.settings.callbacks.SettingsLiveDataObserver
import retrofit2.Response
import app.progress2.MultiCallback as TabletEntityLoader
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.TabletDao
import elravo.care.features.settings.realm.entity.TabletEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.data.TabletItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createTabletDao
import elravo.care.utils.logException

class TabletViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {

    /**
     * Collects the server update subscriptions started in onSaveResult.
     */
    private var disposable: AndroidDisposable = AndroidDisposable()

    /**
     * Starts at false in init, which toggleActivateBtn relies on when it negates the current
     * value.
     */
    private val activateBtnLD = MutableLiveData<Boolean>()
    val activateBtn: MutableLiveData<Boolean>
        get() = activateBtnLD

    /**
     * Filled only by postTabletItem and returned by loadTablet, so every loadTablet call hands
     * back this same instance.
     */
    private val _tabletListLD = MutableLiveData<TabletItem>()

    private val _tabletLiveData = MutableLiveData<Resource<MedicineResponse>>()
    val tabletLiveData: MutableLiveData<Resource<MedicineResponse>>
        get() = _tabletLiveData

    init {
        activateBtnLD.value = false
    }

    val reminderCount: Int
        get() = settingsRepo.getRatingCounter()

    fun isMedicineActive(id: String): MutableLiveData<Boolean> {
        return settingsRepo.deleteLocalMedication(id)
    }

    fun resetSession() {
        settingsRepo.incrementRatingCounter()
    }

    fun logViewed(id: String, properties: Map<String, Any?>?) {
        settingsRepo.logEvent(
            "Medicine viewed",
            properties
        )
    }

    /**
     * Runs a Realm transaction that fills a fresh LiveData for this id, forwards its values
     * through SettingsLiveDataObserver into a boolean emitter, and relays the emitter's values
     * into _tabletListLD. The returned LiveData stays empty until that relay fires, and a value
     * that is not a TabletItem makes the cast throw.
     */
    fun loadTablet(id: String): LiveData<TabletItem> {

        val booleanEmitter = BooleanEmitterFactory.allProduct(settingsRepo)

        Realm.getDefaultInstance().use {
            val dao = createTabletDao(it)
            MutableLiveData<TabletItem>().run {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction(
                        TabletEntityLoader(
                            id,
                            this,
                            dao,
                            16
                        )
                    )
                }
                this.observeForever(SettingsLiveDataObserver(booleanEmitter, 9))
            }
        }
        booleanEmitter.observeForever { postTabletItem(it as TabletItem) }
        return this._tabletListLD
    }

    fun updateTablet(
        id: String,
        name: String,
        color: String,
        volume: String,
        dosage: String,
        pre_meal: String,
        duration: String,
        medicine_type: String,
        medicine_shape: String,
        start_date_time: String,
        tabletItem: TabletEntity
    ) {
        // Observers see LOADING now, then SUCCESS or ERROR from onSaveResult, and possibly a later
        // ERROR from the server call.
        _tabletLiveData.postValue(Resource(ResourceState.LOADING, null, null))

        val saved = Realm.getDefaultInstance().use { TabletDao(it).saveTablet(tabletItem) }
        // onSaveResult ignores null results, so only a true or false value moves the flow on.
        // Shots and units are sent as empty strings for tablets.
        saved.observeForever {
            onSaveResult(
                id, name, color, volume, dosage, "", "",
                pre_meal, duration, medicine_type, medicine_shape, start_date_time, tabletItem,
                it
            )
        }
    }

    fun onSaveResult(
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
        tabletItem: TabletEntity,
        success: Boolean?
    ) {

        // SUCCESS is posted as soon as the local save succeeds, before the server answers, so a
        // failed request later replaces it with ERROR.
        if (success != null && success) {
            _tabletLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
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
                    start_date_time
                )
                    .subscribe(
                        { onUpdateResponse(tabletItem, it) },
                        { postError() }
                    )
            )
        } else if (success != null) {
            _tabletLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }
    }

    fun postError() {
        _tabletLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    fun postTabletItem(tabletItem: TabletItem) {
        // Uses setValue, so it must be called on the main thread, as the observeForever callback
        // in loadTablet is.
        _tabletListLD.value = tabletItem
    }

    fun onUpdateResponse(tabletEntity: TabletEntity, response: Response<MedicineResponse>) {
        // A successful response with a null body changes nothing locally. A 401 failure posts no
        // error, and any other failure posts ERROR.
        if (response.isSuccessful) {
            response.body()?.let { res ->
                // Replace the local tracking id with the id assigned by the server
                Realm.getDefaultInstance().use {
                    createTabletDao(it).updateTablet(
                        tabletEntity.trackId,
                        res.data.id.toString(),
                        res.data.createdAt,
                        res.data.updatedAt
                    )
                }
            }
        } else if (response.code() != 401) {
            _tabletLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }
        // The analytics event is logged for every response, successful or not. Any exception while
        // building or sending it is only logged, not posted.
        try {
            val eventValues = HashMap<String, Any>()
            eventValues["name"] = tabletEntity.title
            eventValues["type"] = tabletEntity.type
            eventValues["duration"] = tabletEntity.durationValue
            eventValues["start date"] = tabletEntity.date
            settingsRepo.logEvent("Medicine updated ", eventValues)
        } catch (e: Exception) {
            logException(e)
        }
    }

    fun toggleActivateBtn() {
        // Negates the current value with setValue, so it must run on the main thread. The !! holds
        // because init already set a value.
        activateBtnLD.value = !activateBtnLD.value!!
    }
}
