/*
 * Holds the reminder screens' state and sits between them, the settings, home and chat
 * repositories, and the local Realm store. Create, update and category requests run as Rx
 * subscriptions collected in one AndroidDisposable, which onCleared clears. The companion
 * functions take the view model as a parameter and read its private LiveData. They post SUCCESS or
 * ERROR Resource values, raise the repo's reminderChangedEvent and save reminders locally. Realm
 * lookups open default Realm instances inside use blocks. Their results come back through new
 * MutableLiveData objects that are chained together with observers registered by observeForever.
 */
package elravo.care.features.settings.view.detailed.reminder

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.callbacks.SettingsLiveDataObserver
import app.settings.callbacks.ReminderLiveDataObserver
import callbacks.ResultRelayObserver
import dagger.Lazy
import dbtasks.IdTransaction
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmList
import org.joda.time.DateTime
import relays.LiveDataRelayObserver
import retrofit2.Response
import app.progress.ReminderTimeDeleteTransaction as ReminderTransaction
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyAdapterItem
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyLogResponse
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.network.response.ReminderData
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.ReminderResponse
import elravo.care.features.settings.realm.dao.ReminderDao
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.settings.view.detailed.reminder.data.SnoozeResponse
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Event
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createReminderDao
import elravo.care.utils.getCalendar
import elravo.care.utils.toJson
import java.util.ArrayList

/**
 * Each repository is wrapped in dagger Lazy, so it is built on the first get() call. Every member
 * calls get() at the point of use.
 */
class ReminderViewModel(
  val settingsRepo: Lazy<SettingsRepo>,
  private var homeRepo: Lazy<HomeRepo>,
  private var chatRepo: Lazy<ChatRepo>
) : ViewModel() {

  /**
   * Collects the subscriptions from createReminder, updateReminder and loadCategories so that
   * onCleared can release them together.
   */
  private var disposable: AndroidDisposable = AndroidDisposable()
  /**
   * init sets this to false, so the Boolean cast in toggleActivateButton never meets a null value.
   */
  private val activateBtnLD = MutableLiveData<Boolean>()
  /**
   * Written only by the companion functions, which use postValue, so they may run off the main
   * thread. Screens observe the read-only reminderLiveData instead.
   */
  private val _reminderLiveData = MutableLiveData<Resource<ReminderData>>()
  val reminderLiveData: LiveData<Resource<ReminderData>> = _reminderLiveData
  private val categoryListAsPerTherapy = MutableLiveData<List<DiaryConditionEntity>>()
  private val reminderListLD = MutableLiveData<ArrayList<ReminderAdapterItem>>()
  private val tag = "ReminderViewModel"
  private val TAG = "ReminderViewModel"
  private var currentDate: Long = getCalendar().timeInMillis
  /**
   * Read from the home repo's preferences on every access and not cached.
   */
  val isSubscribed: Boolean
    get() = homeRepo.get().getPref().isSubscribed
  val clientId: String?
    get() = homeRepo.get().getPref().clientId

  val syncStatus: MutableLiveData<Boolean>
    get() = settingsRepo.get().getSettingsCompleteData()


  /**
   * Copies the RealmList into an ArrayList. The list's toString form is what gets sent as days: a
   * list holding a and b becomes "[a, b]".
   */
  private fun copyToArrayList(realmList: RealmList<String>): ArrayList<String> {
    val listString = ArrayList<String>()
    for (`object` in realmList) {
      listString.add(`object`)
    }
    return listString
  }

  init {
    activateBtnLD.setValue(false)
  }


  /**
   * Starts the local save before the server request. time and days must be non-null, because the
   * !! operators throw after the local save has started but before any request is built.
   */
  fun updateReminder(reminder: ReminderModel) {
    settingsRepo.get().saveReminderLocal(reminder)
      .observeForever(ReminderStateObserver(this,1))

    disposable.add(
      settingsRepo.get().updateReminder(
        reminder.id,
        reminder.name,
        reminder.type,
        reminder.sub_type,
        reminder.time!!.toJson(),
        reminder.meal_type,
        reminder.dosage_name,
        reminder.dosage_unit,
        reminder.dosage_value,
        copyToArrayList(
          reminder.days!!
        ).toString(),
        reminder.medicine_shape,
        reminder.start_date
      )
        .subscribe(
          ReminderUpdateConsumer(this,reminder,1),
          ReminderViewModelConsumer(this,1)
        )
    )
  }

  /**
   * Sends the same fields as updateReminder but without an id, and starts no local save first.
   * onReminderSaved later applies the server's id and created_at.
   */
  fun createReminder(reminder: ReminderModel) {
    disposable.add(
      settingsRepo.get().addReminder(
        reminder.name,
        reminder.type,
        reminder.sub_type,
        reminder.time!!.toJson(),
        reminder.meal_type,
        reminder.dosage_name,
        reminder.dosage_unit,
        reminder.dosage_value,
        copyToArrayList(
          reminder.days!!
        ).toString(),
        reminder.medicine_shape,
        reminder.start_date
      )
        .subscribe(
          ReminderUpdateConsumer(this,reminder,0),
          ReminderViewModelConsumer(this,0)
        )
    )
  }

  /**
   * The transaction runs on a second default Realm opened inside the first. use closes each
   * instance when its block ends, even if an exception is thrown.
   */
  fun deleteReminder(reminderId: String) {
    Realm.getDefaultInstance().use {
      createReminderDao(it)
      // The transaction runs on its own Realm instance
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(IdTransaction(reminderId, 8))
      }
    }
  }

  val client: MutableLiveData<ClientEntity?>
    get() = homeRepo.get().getClientEntity()

  fun getAlarmData(uuid: String): MutableLiveData<AlarmEntity> {
    return settingsRepo.get().getReminderAlarm(uuid)
  }

  val medicineMenu: MutableLiveData<ArrayList<MedicineMenuEntity>>
    get() = settingsRepo.get().allMedicines

  val newMessage: LiveData<Event<MessageEntity>>
    get() = chatRepo.get().getObservePermissionMessages()

  /**
   * Passes the entity to saveAlarm unchanged, so the caller must already have set its state.
   */
  fun disableAlarm(alarmEntity: AlarmEntity): MutableLiveData<Boolean> {
    return settingsRepo.get()
      .saveAlarm(alarmEntity)
  }

  fun snoozeReminder(reminder_id_data_fk: String, snoozeTime: String): MutableLiveData<SnoozeResponse> {
    return settingsRepo.get().snoozeReminder(reminder_id_data_fk, snoozeTime)
  }

  /**
   * The transaction receives updated. result is fed from it through a ResultRelayObserver
   * registered with observeForever, so the caller gets a new LiveData on every call.
   */
  fun getAlarmsByReminder(
    longId: Long,
    reminderId: String
  ): MutableLiveData<Boolean> {
    val result = MutableLiveData<Boolean>()
    val alarmsUpdated = Realm.getDefaultInstance().use {
      val updated = MutableLiveData<Boolean>()
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(ReminderTransaction(longId, reminderId, updated as MutableLiveData<Any?>))
      }
      updated
    }
    alarmsUpdated.observeForever(ResultRelayObserver(result, 0))
    return result
  }

  /**
   * Realm reminders go through SettingsLiveDataObserver into a local LiveData, which
   * ReminderStateObserver then watches. Both observers are registered forever on LiveData objects
   * created anew for each call.
   */
  fun refreshAlarms() {
    val reminders = MutableLiveData<ArrayList<ReminderAdapterItem>>()
    val reminderList = Realm.getDefaultInstance().use {
      createReminderDao(it).getAllReminders()
    }
    reminderList.observeForever(SettingsLiveDataObserver(reminders as MutableLiveData<Any?>, 25))
    reminders.observeForever(ReminderStateObserver(this,0))
  }

  /**
   * The transaction receives the LiveData created here together with a dao built on the outer
   * instance. The caller observes the returned object to get the reminder.
   */
  fun getReminderById(uuid: Long): MutableLiveData<ReminderModel> {
    return Realm.getDefaultInstance().use {
      val dao = createReminderDao(it)
      val reminder = MutableLiveData<ReminderModel>()
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(ReminderTransaction(uuid, reminder as MutableLiveData<Any?>, dao, 0))
      }
      reminder
    }
  }

  fun queryReminder(
    model: ReminderModel,
    uuid: String?,
    isDayMode: Boolean
  ): MutableLiveData<ReminderModel> {
    return Realm.getDefaultInstance().use {
      createReminderDao(it).updateReminder(model, uuid, isDayMode)
    }
  }

  /**
   * Both the result and the error go to ReminderViewModelConsumer, distinguished only by the codes
   * 2 and 3.
   */
  fun loadCategories() {
    disposable.add(
      homeRepo.get().getDiaryConditionsSingle().subscribe(
        ReminderViewModelConsumer(this,2),
        ReminderViewModelConsumer(this,3)
      )
    )
  }

  /**
   * ReminderLiveDataObserver receives the medicine reminders from Realm along with today, offset
   * and context. It writes into the returned LiveData.
   */
  fun loadMedicationSurvey(offset: Int, today: DateTime,  context: Context): MutableLiveData<ArrayList<MedicationSurveyAdapterItem>> {
    val observable = MutableLiveData<ArrayList<MedicationSurveyAdapterItem>>()
    val medicationSurvey = Realm.getDefaultInstance().use {
      ReminderDao(it).getMedicineReminders()
    }
    medicationSurvey.observeForever(ReminderLiveDataObserver(today,offset, context,observable as MutableLiveData<Any?>))
    return observable
  }

  fun submitMedicationSurvey(medicationSurveyList: ArrayList<MedicationSurveyAdapterItem>, clientId: String): Single<Response<MedicationSurveyLogResponse>>{
    return homeRepo.get().postMedicationSurvey(medicationSurveyList, clientId)
  }

  /**
   * Returns the mutable object itself, so callers can also write to the list. The same applies to
   * the two getters below.
   */
  fun getReminderListLD(): MutableLiveData<ArrayList<ReminderAdapterItem>> {
    return reminderListLD
  }

  fun getCategoryListAsPerTherapyLD(): MutableLiveData<List<DiaryConditionEntity>> {
    return categoryListAsPerTherapy
  }

  fun getActivateBtnLD(): MutableLiveData<Boolean> {
    return activateBtnLD
  }


  fun trackEvent(eventValue: String, properties: Map<String,Any?>?)
  {
    settingsRepo.get().logEvent(eventValue, properties)
  }


  /**
   * Depends on init having set a value. setValue must be called on the main thread.
   */
  fun toggleActivateButton(){
    val flag = activateBtnLD.value as Boolean
    activateBtnLD.setValue(!flag)
  }

  override fun onCleared() {
    disposable.clear()
  }

  companion object {
    /**
     * Handles a create reply. On success it raises reminderChangedEvent, copies the server id and
     * created_at onto the reminder, posts SUCCESS with the returned data and saves the reminder
     * locally.
     */
    fun onReminderSaved(
      viewModel: ReminderViewModel,
      reminder: ReminderModel,
      response: Response<*>
    ) {
      // A non-successful response publishes an ERROR state.
      if (response.isSuccessful) {
        viewModel.settingsRepo.get().reminderChangedEvent.postValue(Event(true))
        // The cast is unchecked, so a body of any other type throws. A successful reply with no
        // body only raises the event.
        val resp = response.body() as ReminderResponse?
        if (resp != null) {
          // The model gets the server id before saveReminderLocal, so the local copy carries it.
          reminder.id = resp.data.id.toLong()
          reminder.created_at = resp.data!!.created_at
          viewModel._reminderLiveData.postValue(
            Resource(
              ResourceState.SUCCESS,
              resp.data,
              null
            )
          )
          viewModel.settingsRepo
            .get()
            .saveReminderLocal(reminder)
            .observeForever(ReminderStateObserver(viewModel,2))
        }
      } else {
        onReminderFailure(viewModel, null)
      }
    }

    /**
     * Both error paths post an ERROR Resource with no data. The throwable is not read.
     */
    fun onReminderError(viewModel: ReminderViewModel, t: Throwable?) {
      viewModel._reminderLiveData.postValue(
        Resource(
          ResourceState.ERROR,
          null,
          null
        )
      )
    }

    fun onReminderFailure(viewModel: ReminderViewModel, error: Throwable?) {
      viewModel._reminderLiveData.postValue(
        Resource(
          ResourceState.ERROR,
          null,
          null
        )
      )
    }

    /**
     * A null list is only logged, and observers keep whatever value they had before.
     */
    fun setCategoryList(viewModel: ReminderViewModel, t: List<DiaryConditionEntity>?) {
      if (t != null) {
        viewModel.categoryListAsPerTherapy.postValue(t)
      } else {
        Log.e(viewModel.tag, "Category list is empty")
      }
    }

    /**
     * A null list is dropped without a log entry, unlike in setCategoryList.
     */
    fun setReminderList(viewModel: ReminderViewModel,t: ArrayList<ReminderAdapterItem>?) {
      if (t != null) {
        viewModel.reminderListLD.postValue(t)
      }
    }

    /**
     * On success it raises reminderChangedEvent, posts SUCCESS without data, re-saves the reminder
     * with the server's created_at when a body exists, and re-reads the reminder by id from Realm.
     */
    fun onReminderUpdated(viewModel: ReminderViewModel,reminder: ReminderModel,response: Response<*>) {
      if (response.isSuccessful) {
        viewModel.settingsRepo.get().reminderChangedEvent.postValue(Event(true))
        viewModel._reminderLiveData.postValue(
          Resource(
            ResourceState.SUCCESS,
            null,
            null
          )
        )
        // The form rebuilt the reminder without its created_at (the survey reads it): the reply's is kept.
        (response.body() as ReminderResponse?)?.let {
          reminder.created_at = it.data.created_at
          viewModel.settingsRepo.get().saveReminderLocal(reminder)
        }
        val id = reminder.id
        val result = MutableLiveData<ReminderModel>()
        val reminderData = Realm.getDefaultInstance().use {
          val dao = createReminderDao(it)
          val data = MutableLiveData<ReminderModel>()
          Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(ReminderTransaction(id, data as MutableLiveData<Any?>, dao, 1))
          }
          data
        }
        reminderData.observeForever(LiveDataRelayObserver(result, 10))
      } else {
        onReminderFailure(viewModel, null)
      }
    }
    /**
     * Only logs under the view model's tag. Nothing is posted to observers.
     */
    fun logError(viewModel: ReminderViewModel, throwable: Throwable?) {
      Log.e(viewModel.tag, "Error $throwable")
    }
  }
}
