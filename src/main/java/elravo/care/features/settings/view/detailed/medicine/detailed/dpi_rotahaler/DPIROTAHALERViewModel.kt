package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler

import elravo.care.features.settings.mapper.toDpiRotahalerItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import livedata.createLiveData
import retrofit2.Response
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.DPIROTAHALERDao
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.data.DPIROTAHALERItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createDpiRotahalerDao
import elravo.care.utils.logError

class DPIROTAHALERViewModel(
  private val settingsRepo: SettingsRepo
) : ViewModel() {
  private var disposable = AndroidDisposable()
  private val _dpirotahalerLiveData = MutableLiveData<Resource<DPIROTAHALERItem>>()
  val activateBtnLD = MutableLiveData<Boolean>()
  private val _dpirotahalerListLD = MutableLiveData<DPIROTAHALERItem>()
  val resourceLiveData: LiveData<Resource<DPIROTAHALERItem>>
    get() = _dpirotahalerLiveData

  /**
   * Starts false so toggleActivate can negate it with !! without meeting a null value.
   */
  init {
    activateBtnLD.value = false
  }
  
  val count : Int
    get() = settingsRepo.getRatingCounter()

  /**
   * Loads the medicine with the given [id] from the local database.
   *
   * @param id The unique identifier of the medicine to load.
   * @return A LiveData object holding the loaded medicine.
   */
  fun loadMedicine(id: String): LiveData<DPIROTAHALERItem> {
    val visibility: MutableLiveData<DPIROTAHALERItem> = settingsRepo.createLiveData()
    
    
    // The lookup result is posted, so itemLiveData is filled in after this block has already
    // returned.
    val itemLiveData = Realm.getDefaultInstance().use { realm ->
      val dao: DPIROTAHALERDao = createDpiRotahalerDao(realm)
      val liveData = MutableLiveData<DPIROTAHALERItem>()
      Realm.getDefaultInstance().use { instance ->
        instance.executeTransaction(
          Realm.Transaction {
            val entity = MutableLiveData<DPIROTAHALEREntity>()
            dao.loadByTrackId(id, entity, it)
            liveData.postValue(entity.value?.toDpiRotahalerItem())
          })
      }
      liveData
    }
    // Loaded item flows into visibility, then through postMedicine into _dpirotahalerListLD, the
    // LiveData callers actually observe.
    itemLiveData.observeForever { visibility.value = it }
    visibility.observeForever { evt ->
      postMedicine(this, evt)
    }
    // Every load feeds this same shared LiveData, so observers see whichever medicine was loaded
    // last.
    return _dpirotahalerListLD
  }
  
  /**
   * Saves the medicine locally and then sends the update to the server.
   * @param id Identifier of the medicine
   * @param name Name of the medicine
   * @param volume Volume of the medicine
   * @param duration Duration of the medicine
   * @param medicine_type Type of the medicine
   * @param start_date_time Start date and time of the medication
   * @param entity The local entity of the medicine
   */
  fun saveMedicine(
    id: String,
    name: String,
    volume: String,
    duration: String,
    medicine_type: String,
    start_date_time: String,
    entity: DPIROTAHALEREntity
  ){
    // LOADING is posted before the local write so the screen can show progress while saving.
    _dpirotahalerLiveData.postValue(Resource(ResourceState.LOADING, null, null))
    
    // The server update starts only once the local DAO update emits its result.
    Realm.getDefaultInstance().use { realm ->
      DPIROTAHALERDao(realm).save(entity)
    }.observeForever { saved ->
      onConfirmUpdate(
        this,
        id,
        name,
        "",
        volume,
        "",
        "",
        "",
        "",
        duration,
        medicine_type,
        "",
        start_date_time,
        entity,
        saved)
    }
  }

  /**
   * Retrieves the activation status of a medication based on the given 'id'.
   * @param id The unique identifier of the medication.
   * @return A MutableLiveData<Boolean> representing the active status of the medication.
   */
  fun getActivateStatus(id: String): MutableLiveData<Boolean> {
    return settingsRepo.deleteLocalMedication(id)
  }

  /**
   * logs the view of medicine screen.
   * @param name unused.
   * @param attributes the attributes of this medicine.
   */
  fun logViewed(
    name: String,
    attributes: Map<String, Any?>?
  ){
    settingsRepo.logEvent("Medicine viewed", attributes)
  }

  fun refreshData(){
    settingsRepo.incrementRatingCounter()
  }

  fun toggleActivate() {
    // Relies on the false set in init; assigns value synchronously, so call it on the main thread.
    activateBtnLD.value = !activateBtnLD.value!!
  }

  override fun onCleared() {
    disposable.clear()
    super.onCleared()
  }

  companion object {
    // Method to set Error state
    fun setErrorState(viewModel: DPIROTAHALERViewModel) {
      viewModel._dpirotahalerLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    fun postMedicine(viewModel: DPIROTAHALERViewModel, evt: DPIROTAHALERItem?) {
      viewModel._dpirotahalerListLD.value = evt
    }

    fun onConfirmUpdate(
      viewModel: DPIROTAHALERViewModel,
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
      item: DPIROTAHALEREntity,
      b: Boolean?
    ) {
      // A false or null result skips both the SUCCESS post and the server call, leaving the screen on
      // LOADING.
      if (b == true) {
        // Local save finished
        viewModel._dpirotahalerLiveData.postValue(
          Resource(ResourceState.SUCCESS, null, null)
        )

        // Attempt to update medicine
        viewModel.disposable.add(
          viewModel.settingsRepo.updateMedicine(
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
              { evt ->
                onUpdateResponse(
                  viewModel,
                  item,
                  evt
                )
              },
              { setErrorState(viewModel) }
            )
        )
      }
    }


    internal fun onUpdateResponse(viewModel: DPIROTAHALERViewModel, item: DPIROTAHALEREntity, evt: Response<*>) {
      // A successful body swaps the local trackId for the server id and timestamps, linking the
      // local record to the server copy.
      if (evt.isSuccessful) {
        val res = evt.body() as MedicineResponse?
        if (res != null) {
          Realm.getDefaultInstance().use {
            createDpiRotahalerDao(it).updateFields(item.trackId, res.data.id.toString(), res.data.createdAt, res.data.updatedAt)
          }
        }

      } else {
        viewModel._dpirotahalerLiveData.postValue(Resource(ResourceState.ERROR, null, null))

      }
      // Runs after both success and failure; an exception while building or logging the event is
      // logged here instead of reaching the subscriber.
      try {
        val attributes = HashMap<String, Any?>()
        attributes["name"] = item.title
        attributes["type"] = item.type
        attributes["duration"] = item.durationValue
        attributes["start date"] = item.date
        viewModel.settingsRepo.logEvent("Medicine updated ", attributes)
      }
      catch (e: Exception){
        e.logError()
      }
    }
  }

}
