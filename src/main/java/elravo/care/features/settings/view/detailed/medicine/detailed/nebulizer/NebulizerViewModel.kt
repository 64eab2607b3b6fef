/*
 * Backs the nebulizer screen: it loads one nebulizer for display, saves edits to Realm and then to
 * the server, and reports progress as LOADING, SUCCESS or ERROR. The update path runs through
 * several steps. updateNebulizer posts LOADING and saves locally. onActivateResult posts SUCCESS
 * and sends the fields to settingsRepo. onNebulizerUpdated then swaps the local id for the server
 * id or posts ERROR. The companion functions take the view model as a parameter and write its
 * private LiveData directly.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.realm.Realm

import retrofit2.Response

import app.chat.callbacks.SettingsLiveDataObserver
import app.profile.async.BooleanEmitterFactory
import app.progress2.MultiCallback

import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.NebulizerDao
import elravo.care.features.settings.realm.entity.NebulizerEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.MedicineTypeObserver
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.data.NebulizerItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createNebulizerDao
import elravo.care.utils.logException

class NebulizerViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {
    /**
     * Collects the server update subscriptions started in onActivateResult.
     */
    private var disposable = AndroidDisposable()
    private val _nebulizerLiveData = MutableLiveData<Resource<NebulizerItem>>()
    private val activateBtnLD = MutableLiveData<Boolean>()
    private val _nebulizerListLD = MutableLiveData<NebulizerItem>()


    /**
     * Gives the button state a non-null start value so the !! in toggleActivateBtn cannot fail.
     */
    init {
        activateBtnLD.value = false
    }

    /**
     * Runs a Realm transaction that fills a local LiveData for this id, then chains observers onto
     * it. It returns the shared _nebulizerListLD, not the local one, so callers see only what
     * postNebulizerItem writes there.
     */
    fun getNebulizerById(id: String): LiveData<NebulizerItem> {
        val itemLiveData = BooleanEmitterFactory.allProduct(settingsRepo)
        val liveData = MutableLiveData<NebulizerItem>()
        Realm.getDefaultInstance().use { realm ->
            val nebulizerDao = createNebulizerDao(realm)
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction(MultiCallback(id, liveData, nebulizerDao, 11))
            }
        }
        liveData.observeForever(SettingsLiveDataObserver(itemLiveData, 24))
        itemLiveData.observeForever(NebulizerChangeObserver(this, 1))
        return _nebulizerListLD
    }

    fun updateNebulizer(
        id: String, name: String,
        volume: String,
        duration: String,
        medicineType: String,
        startDateTime: String,
        item: NebulizerEntity
    ) {
        // postValue lets the LOADING state be sent from any thread, and it reaches the UI before
        // the local save begins.
        _nebulizerLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        val savedLiveData = Realm.getDefaultInstance().use { NebulizerDao(it).save(item) }
        // The arguments follow the order of onActivateResult's parameters, with blanks for color,
        // dosage, shot count, unit count, pre-meal and shape.
        savedLiveData.observeForever(MedicineTypeObserver(this, id, name, "", volume,
                    "", "", "", "", duration, medicineType, "", startDateTime, item, 10))
    }
    fun isActivated(id: String) = settingsRepo.deleteLocalMedication(id)
    fun getActivateBtnLD() = activateBtnLD
    /**
     * This reads the same repo counter that clearSettings increments.
     */
    fun getSavedCount(): Int = settingsRepo.getRatingCounter()
    fun getNebulizerLiveData(): LiveData<Resource<NebulizerItem>> = _nebulizerLiveData

    fun trackViewed(event: String, args: Map<String, Any?>?) {
        settingsRepo.logEvent(event, args)
    }
    fun clearSettings() {
        settingsRepo.incrementRatingCounter()
    }
    fun toggleActivateBtn() {
        // setValue is used here, so this must run on the main thread.
        activateBtnLD.value = !activateBtnLD.value!!
    }

    companion object {
        fun onActivateResult(
            viewModel: NebulizerViewModel,
            id: String,
            name: String,
            color: String,
            volume: String,
            dosage: String,
            numShots: String,
            numUnits: String,
            preMeal: String,
            duration: String,
            medicineType: String,
            medicineShape: String,
            startDateTime: String,
            item: NebulizerEntity,
            aBoolean: Boolean?
        ) {
            // Any non-null result, true or false, continues. A null result leaves every state
            // unchanged.
            if (aBoolean != null) {
                // SUCCESS is posted before the server call finishes, so a later ERROR from
                // postError can follow it.
                viewModel._nebulizerLiveData.postValue(
                    Resource(ResourceState.SUCCESS, null, null)
                )
                viewModel.disposable.add(viewModel.settingsRepo.updateMedicine(
                    id, name, color,
                    volume, dosage,
                    numShots, numUnits,
                    preMeal, duration, medicineType,
                    medicineShape, startDateTime
                ).subscribe({ response ->
                    onNebulizerUpdated(viewModel, item,
                        response)
                }, { postError(viewModel) })
                )
            }
        }
        fun postNebulizerItem(viewModel: NebulizerViewModel, nebulizerItem: NebulizerItem) {
            // This uses setValue rather than postValue, so callers must be on the main thread.
            viewModel._nebulizerListLD.value = nebulizerItem
        }

        fun postError(viewModel: NebulizerViewModel) {
            viewModel._nebulizerLiveData.postValue(
                Resource(ResourceState.ERROR, null, null)
            )
        }
        fun onNebulizerUpdated(
            viewModel: NebulizerViewModel,
            item: NebulizerEntity,
            response: Response<*>
        ) {
            // An unsuccessful response posts ERROR. A successful response with a null body posts
            // nothing and changes no stored ids.
            if (response.isSuccessful) {
                val nebulizerResponse = response.body() as MedicineResponse?
                if (nebulizerResponse != null) {
                    // Replace the local id with the one assigned by the server
                    val oldId = item.trackId
                    // For example, a server id of 42 becomes "42" and replaces item.trackId in
                    // Realm, along with the server's timestamps.
                    val newId = nebulizerResponse.data.id.toString()
                    val createdAt = nebulizerResponse.data.createdAt
                    val updatedAt = nebulizerResponse.data.updatedAt
                    Realm.getDefaultInstance().use {
                        createNebulizerDao(it).updateFields(oldId, newId, createdAt, updatedAt)
                    }
                }
            } else {
                postError(viewModel)
            }
            // The analytics event is sent whether or not the server call succeeded. Any exception
            // while building or logging it is caught here so it does not escape the subscriber.
            try {
                val map = HashMap<String, Any?>()
                map["name"] = item.title
                map["type"] = item.type
                map["duration"] = item.durationValue
                map["start date"] = item.date
                viewModel.settingsRepo.logEvent("Medicine updated ", map)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }
}
