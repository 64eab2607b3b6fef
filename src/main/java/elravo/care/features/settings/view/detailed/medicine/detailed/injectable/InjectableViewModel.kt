/*
 * Loads and updates an injectable medicine record, keeping the Realm copy and the server in step.
 * updateInjectable saves the entity locally, then passes the save result to updateMedicineAPI,
 * which sends the update through SettingsRepo. onUpdateResponse writes the server id and
 * timestamps back to Realm and logs an analytics event. The screen follows progress through
 * injectableLiveData as LOADING, then SUCCESS or ERROR. activateBtnLD holds a button flag that
 * starts false and is flipped by toggleActivateBtn, and subscriptions made through settingsRepo
 * are collected in disposable.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable

import elravo.care.features.settings.mapper.toInjectableItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.realm.Realm
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.InjectableDao
import elravo.care.features.settings.realm.entity.InjectableEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.data.InjectableItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createInjectableDao
import elravo.care.utils.logException
import retrofit2.Response

class InjectableViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {

  private var disposable = AndroidDisposable()
  private val _injectableLiveData = MutableLiveData<Resource<InjectableItem?>>()

  val activateBtnLD = MutableLiveData<Boolean>()

  init {
    // Starting at false gives the non-null assertion in toggleActivateBtn a value to negate from
    // its first call.
    activateBtnLD.value = false
  }

  fun loadInjectable(id: String): LiveData<InjectableItem?> {
    val liveData = MutableLiveData<InjectableItem?>()
    val itemLiveData = Realm.getDefaultInstance().use { realm ->
      val dao = realm.createInjectableDao()
      val injectableLiveData = MutableLiveData<InjectableItem?>()
      Realm.getDefaultInstance().use { transactionRealm ->
        transactionRealm.executeTransaction {
          val entity = MutableLiveData<InjectableEntity>()
          dao.loadByTrackId(id, entity, it)
          // entity.value is read as soon as loadByTrackId returns, so only a value set by then is
          // mapped; otherwise null is posted.
          injectableLiveData.postValue(entity.value?.toInjectableItem())
        }
      }
      injectableLiveData
    }

    // Forwards each value into the LiveData returned to the caller; postValue delivers it later on
    // the main thread.
    itemLiveData.observeForever {
      liveData.postValue(it)
    }
    return liveData
  }

  fun updateInjectable(id: String, name: String, volume: String, duration: String, medicine_type: String, start_date_time: String, entity: InjectableEntity) {
    // LOADING goes out before the local save starts, and updateMedicineAPI posts the state that
    // follows.
    _injectableLiveData.postValue(Resource(ResourceState.LOADING, null, null))
    val insertData = Realm.getDefaultInstance().use {
      val dao = InjectableDao(it)
      dao.save(entity)
    }

    // The first non-null value the save emits triggers the API step, then the observer is removed.
    // A null value is ignored there.
    insertData.observeForever(object : Observer<Boolean?> {
      override fun onChanged(saved: Boolean?) {
        if (saved != null) insertData.removeObserver(this)
        // Only name, volume, duration, medicine_type and start_date_time reach the request. Color,
        // dosage, num_shots, num_units, pre_meal and medicine_shape are sent as empty strings.
        updateMedicineAPI(id, name, "", volume, "", "", "", "", duration, medicine_type, "", start_date_time, entity, saved)
      }
    })
  }

  fun updateMedicineAPI(id: String, name: String, color: String, volume: String, dosage: String, num_shots: String, num_units: String, pre_meal: String, duration: String, medicine_type: String, medicine_shape: String, start_date_time: String, item: InjectableEntity, saved: Boolean?) {
    // SUCCESS is posted for a save result of true, before any network reply; false posts ERROR.
    // A later ERROR can still follow SUCCESS.
    if (saved != null) {
      if (saved) {
        _injectableLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
        // A thrown network error posts ERROR, while any reply, successful or not, goes to
        // onUpdateResponse.
        disposable.add(settingsRepo.updateMedicine(id, name, color, volume, dosage, num_shots, num_units, pre_meal, duration, medicine_type, medicine_shape, start_date_time).subscribe({ response -> onUpdateResponse(item, response) }, {
          _injectableLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }))
      } else {
        _injectableLiveData.postValue(Resource(ResourceState.ERROR, null, null))
      }
    }
  }

  /** The server answer to an injectable update (CallbackDispatcher 28). */
  internal fun onUpdateResponse(item: InjectableEntity, response: Response<*>) {
    if (response.isSuccessful) {
      // A successful reply with a null body skips the id update and posts no state.
      val medicineResponse = response.body() as MedicineResponse?
      if (medicineResponse != null) {
        // Replace the locally stored id with the one assigned by the server
        val oldId = item.trackId
        val newId = medicineResponse.data.id.toString()
        val createdAt = medicineResponse.data.createdAt
        val updatedAt = medicineResponse.data.updatedAt
        Realm.getDefaultInstance().use { realm ->
          with(realm.createInjectableDao()) {
            // Rewrites the record found by oldId so that later trackId lookups use the id from the
            // server.
            this.updateFields(oldId, newId, createdAt, updatedAt)
          }
        }
      }
    }
    else {
      _injectableLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }
    // This runs for every reply, successful or not.
    try {
      val properties: HashMap<String, Any> = HashMap()
      // A null field makes !! throw; the catch logs the exception and no event is sent, so the
      // failure stays inside this block.
      properties["name"] = item.title!!
      properties["type"] = item.type!!
      properties["duration"] = item.durationValue!!
      properties["start date"] = item.date!!

      settingsRepo.logEvent(
          "Medicine updated ",
          properties
      )
    } catch (e: Exception) {
      logException(e)
    }
  }

  val injectableLiveData: LiveData<Resource<InjectableItem?>>
    get() = _injectableLiveData

  /**
   * Reads the repo's rating counter, which refreshSettings raises by one per call.
   */
  val storedCount : Int get() = settingsRepo.getRatingCounter()

  fun trackViewed(medicineType: String, properties: Map<String, Any?>?) {
    settingsRepo.logEvent("Medicine viewed", properties)
  }

  fun refreshSettings() {
    settingsRepo.incrementRatingCounter()
  }

  fun toggleActivateBtn(){
    val enabled = activateBtnLD.value
    // Throws if the value is null. The value is set synchronously, so this must be called on the
    // main thread.
    activateBtnLD.value = !enabled!!
  }
}
