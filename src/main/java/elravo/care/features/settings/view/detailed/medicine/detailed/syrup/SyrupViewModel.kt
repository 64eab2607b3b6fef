/*
 * Holds LiveData state for syrup screens and moves a syrup through local Realm storage and the
 * settings repository. updateSyrup posts LOADING, saves locally and observes the save result.
 * updateSyrupAfterConfirm posts SUCCESS and sends the update to the server, and
 * handleUpdateResponse writes the server id back into Realm and logs an event. The companion
 * functions take the view model as an argument, so other classes can reach its private LiveData
 * and disposable.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.realm.Realm

import java.util.HashMap

import retrofit2.Response

import app.profile.async.BooleanEmitterFactory
import app.chat.callbacks.SettingsLiveDataObserver
import app.progress2.MultiCallback

import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.realm.dao.SyrupDao
import elravo.care.features.settings.realm.entity.SyrupEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.MedicineTypeObserver
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.ResponseConsumer
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.data.SyrupItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createSyrupDao
import elravo.care.utils.logException

class SyrupViewModel(private val settingsRepo: SettingsRepo) : ViewModel() {

  private var disposable = AndroidDisposable()

  /**
   * Starts false in init, and toggleActivateBtn flips it.
   */
  val activateBtnLD: MutableLiveData<Boolean>

  private val _syrupListLD: MutableLiveData<SyrupItem>

  /**
   * Every post here passes null for both other Resource arguments, so observers learn LOADING,
   * SUCCESS or ERROR but never get an item.
   */
  private val _syrupLiveData: MutableLiveData<Resource<SyrupItem>>

  val syrupCount: Int
    get() = settingsRepo.getRatingCounter()

  val syrupLiveData: LiveData<Resource<SyrupItem>>
    get() = _syrupLiveData

  init {
    _syrupLiveData = MutableLiveData<Resource<SyrupItem>>()
    activateBtnLD = MutableLiveData<Boolean>()
    _syrupListLD = MutableLiveData<SyrupItem>()
    // Must be non-null before the first toggleActivateBtn call, whose !! would otherwise throw.
    activateBtnLD.value = false
  }

  companion object {

    // Runs once the local save has finished and sends the change to the server.
    @JvmStatic
    fun updateSyrupAfterConfirm(
      viewModel: SyrupViewModel,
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
      item: SyrupEntity,
      saved: Boolean?
    ) {
      // A null flag skips everything, while any non-null value, false included, posts SUCCESS and
      // starts the server call.
      if (saved != null) {
        // SUCCESS goes out before the request is made, so it reports the local save, not the
        // server result.
        viewModel._syrupLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
        val compositeDisposable = viewModel.disposable
        // Success goes to ResponseConsumer with mode 4, and errors go to SyrupErrorConsumer.
        compositeDisposable.add(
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
          ).subscribe(
            ResponseConsumer(viewModel, item, 4),
            SyrupErrorConsumer(
              viewModel
            )
          )
        )
      }
    }

    @JvmStatic
    fun postSyrupItem(viewModel: SyrupViewModel, item: SyrupItem) {
      // Uses setValue, so callers must be on the main thread; this is the only place _syrupListLD
      // gets a value.
      viewModel._syrupListLD.value = item
    }

    @JvmStatic
    fun postErrorState(viewModel: SyrupViewModel) {
      viewModel._syrupLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    // Stores the server's id and timestamps for the locally saved syrup.
    @JvmStatic
    fun handleUpdateResponse(
      viewModel: SyrupViewModel,
      item: SyrupEntity,
      response: Response<MedicineResponse>
    ) {
      // A failed response posts ERROR, and a successful one with a null body changes nothing; the
      // event below is logged in every case.
      if (response.isSuccessful) {
        val data = response.body()
        if (data != null) {
          val trackId = item.trackId
          val newId = data.data.id.toString()
          val createdAt = data.data.createdAt
          val updatedAt = data.data.updatedAt

          // The row is found by its local trackId and gets the server id and timestamps; use
          // closes the Realm afterwards.
          Realm.getDefaultInstance().use { realm -> createSyrupDao(realm)
            .updateSyrup(trackId, newId, createdAt, updatedAt)
          }
        }
      } else {
        viewModel._syrupLiveData.postValue(Resource(ResourceState.ERROR, null, null))
      }

      // Logging errors are caught and reported, so they never break response handling.
      try {
        val hashMap = HashMap<String, Any?>()
        hashMap.put("name", item.title)
        hashMap.put("type", item.type)
        hashMap.put("duration", item.durationValue)
        hashMap.put("start date", item.date)
        viewModel.settingsRepo.logEvent("Medicine updated ", hashMap)
      } catch (e2: Exception) {
        logException(e2)
      }
    }
  }

  /**
   * A transaction runs MultiCallback with mode 15 against entityLD, and entityLD and localListLD
   * are then observed forever. The returned _syrupListLD is filled only through postSyrupItem.
   */
  fun loadSyrupList(id: String): LiveData<SyrupItem> {
    val localListLD = BooleanEmitterFactory.allProduct(settingsRepo)
    val syrupEntityLD = Realm.getDefaultInstance().use { realm ->
      val syrupDao = createSyrupDao(realm)
      val entityLD = MutableLiveData<SyrupEntity>()
      Realm.getDefaultInstance().use { realm1 -> realm1.executeTransaction(
        MultiCallback(
          id,
          entityLD,
          syrupDao,
          15
        )
      )
      }
      entityLD
    }
    syrupEntityLD.observeForever(SettingsLiveDataObserver(localListLD, 26))
    localListLD.observeForever(SyrupObserver(this, 1))
    return _syrupListLD
  }

  fun updateSyrup(id: String, name: String, volume: String, duration: String, medicine_type: String, start_date_time: String, entity: SyrupEntity) {
    _syrupLiveData.postValue(
      Resource(ResourceState.LOADING, null, null))
    val syrupEntityResult = Realm.getDefaultInstance().use { realm ->
      SyrupDao(realm)
      .saveSyrup(entity)
    }
    // The arguments follow updateSyrupAfterConfirm's parameter order, with color, dosage,
    // num_shots, num_units, pre_meal and medicine_shape passed as empty strings.
    syrupEntityResult.observeForever(
      MedicineTypeObserver(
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
        entity, 12
      )
    )
  }

  fun deleteMedicine(id: String): MutableLiveData<Boolean> {
    return settingsRepo.deleteLocalMedication(id)
  }

  fun  logView(eventName: String, map: Map<String, Any?>?) {
    settingsRepo.logEvent(eventName, map)
  }

  fun sync() {
    settingsRepo.incrementRatingCounter()
  }

  fun toggleActivateBtn() {
    val bool = activateBtnLD.value
    // Starting from the initial false, the first call sets true and the next sets false again.
    activateBtnLD.value = !bool!!
  }
}
