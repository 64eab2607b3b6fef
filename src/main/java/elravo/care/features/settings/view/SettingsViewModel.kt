/*
 * Backs the settings screens by turning Realm data and server responses into LiveData and reminder
 * alarms, and by passing view requests on to the home, settings, chat and onboarding repositories.
 * At construction it observes one source per medicine type, maps each emission into view items and
 * merges the fourteen per-type lists into medicineResult. Twelve of these sources are Realm DAO
 * queries; multihaler and capsule differ in ways noted at their blocks. Pump, medication and
 * medical-history responses become ReminderModel objects, which scheduleReminderAlarms turns into
 * saved AlarmEntity rows before a refresh broadcast goes to the reminder receiver. Prescription
 * uploads, language changes and phone updates report their results through LiveData fields held
 * here. The observers registered through observeUntilCleared, the Rx disposable and the coachmark
 * observer are released in onCleared.
 */
package elravo.care.features.settings.view

import elravo.care.R
import elravo.care.features.settings.view.mchi.data.StepsGraphDataResponse
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import retrofit2.Response
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.onboarding.network.response.language.Language
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.mapper.toSyrupItem
import elravo.care.features.settings.mapper.toNebulizerItem
import elravo.care.features.settings.mapper.toMdiItem
import elravo.care.features.settings.mapper.toDpiItem
import elravo.care.features.settings.mapper.toDpiRevolizerItem
import elravo.care.features.settings.mapper.toDpiRotahalerItem
import elravo.care.features.settings.mapper.toNasalSprayItem
import elravo.care.features.settings.mapper.toBaiItem
import elravo.care.features.settings.mapper.toInjectableItem
import elravo.care.features.settings.mapper.toInsulinItem
import elravo.care.features.settings.mapper.toOintmentItem
import elravo.care.features.settings.mapper.toTabletItem
import elravo.care.features.settings.mapper.toCapsuleItem
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.Time
import elravo.care.features.settings.realm.dao.BAIDao
import elravo.care.features.settings.realm.dao.CapsuleDao
import elravo.care.features.settings.realm.dao.DPIDao
import elravo.care.features.settings.realm.dao.DPIREVOLIZERDao
import elravo.care.features.settings.realm.dao.DPIROTAHALERDao
import elravo.care.features.settings.realm.dao.InjectableDao
import elravo.care.features.settings.realm.dao.InsulinDao
import elravo.care.features.settings.realm.dao.MDIDao
import elravo.care.features.settings.realm.dao.MedicalHistoryDao
import elravo.care.features.settings.realm.dao.MedicationsDao
import elravo.care.features.settings.realm.dao.NasalSprayDao
import elravo.care.features.settings.realm.dao.NebulizerDao
import elravo.care.features.settings.realm.dao.OintmentDao
import elravo.care.features.settings.realm.dao.ProfileDao
import elravo.care.features.settings.realm.dao.PumpsDao
import elravo.care.features.settings.realm.dao.SyrupDao
import elravo.care.features.settings.realm.dao.TabletDao
import elravo.care.features.settings.realm.dao.UserMedicationsDao
import elravo.care.features.settings.realm.dao.UserPumpsDao
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.realm.entity.MedicationsEntity
import elravo.care.features.settings.realm.entity.PrescriptionEntity
import elravo.care.features.settings.realm.entity.PumpEntity
import elravo.care.features.settings.realm.entity.UserMedicationsEntity
import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.features.settings.view.data.medication.MedicationDataModel
import elravo.care.features.settings.view.data.medication.MedicationsDataResponse
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse
import elravo.care.features.settings.view.data.pump.PumpDataModel
import elravo.care.features.settings.view.data.pump.PumpsDataResponse
import elravo.care.features.settings.view.data.pump.SaveUserPumpDataResponse
import elravo.care.features.settings.view.data.pump.UserPumpsDataResponse
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.features.settings.view.detailed.solmeLia.data.SavedAEDataResponse
import elravo.care.features.settings.view.detailed.medicine.data.MedicineItem
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.data.BAIItem
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.data.CapsuleItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.data.DPIMULTIHALERItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.data.DPIREVOLIZERItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.data.DPIROTAHALERItem
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.data.InjectableItem
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.data.InsulinItem
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.data.MDIItem
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.data.NasalSprayItem
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.data.NebulizerItem
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.data.OintmentItem
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.data.SyrupItem
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.data.TabletItem
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.mchi.data.MCHIDMPDataResponse
import elravo.care.features.settings.view.mchi.data.OverallPatientProgressDataResponse
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Event
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.SingleLiveEvent
import elravo.care.utils.createHomeFeedDao
import elravo.care.utils.createMedicationsDao
import elravo.care.utils.createOnboardingDao
import elravo.care.utils.createPrescriptionDao
import elravo.care.utils.createUserMedicationsDao
import elravo.care.utils.createUserPumpsDao
import elravo.care.utils.formatHourMinute
import elravo.care.utils.formatLongDate
import elravo.care.utils.parseIsoDateTime
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.recordException

/**
 * Each repository arrives as a dagger Lazy, so it is created on its first get() call and the same
 * instance is returned after that. The second init block calls settingsRepo.get() while the view
 * model is being constructed, so the settings repository always exists from then on. The other
 * repositories are created only when a method first uses them.
 */
@Suppress("UNCHECKED_CAST")
class SettingsViewModel constructor(
    private var homeRepo: Lazy<HomeRepo>,
    private var settingsRepo: Lazy<SettingsRepo>,
    private var chatRepo: Lazy<ChatRepo>,
    private var onBoardingRepo: Lazy<OnboardingRepo>
) : ViewModel() {

    /**
     * Holds the AE answers between setAeQuestionsData and submitAeQuestions or updateSolmeLia. It
     * is sent as is, null included.
     */
    private var aeQuestionsData: ArrayList<AEFieldResponse.Data>? = null
    /**
     * Holds the Rx subscriptions started here: the language send, the delayed refresh and the
     * phone update. They are collected in one place so that onCleared can clear them together.
     */
    private var disposable: AndroidDisposable = AndroidDisposable()
    private var currentDate: Long = System.currentTimeMillis()
    private val _viewState = MutableLiveData<InfoViewState>()
    private val eligibleMemberActivationLiveData = MutableLiveData<Boolean>()
    private val animateProgressView = MutableLiveData<Boolean>()
    private val reminderListNew = MutableLiveData<ArrayList<ReminderAdapterItem>>()

    private val _widgetData = SingleLiveEvent<Resource<List<Any>>>()

    private val _languageData = MutableLiveData<Resource<List<Language>>>()
    private val fileListGallery = ArrayList<FileItem>()
    private val fileListCamera = ArrayList<FileItem>()
    private val galleryFileLocationList = ArrayList<String>()

    init {
        // The state is set at construction, so an observer attached to _viewState receives this
        // value straight away, because LiveData hands its current value to each new observer.
        _viewState.value = InfoViewState(true, 6)
    }

    /**
     * The merged list of all medicine types. Whenever any per-type field changes, it is rebuilt in
     * full by buildMedicineList.
     */
    private val medicineResult = MediatorLiveData<ArrayList<MedicineItem>>()
    private val _syrupLD = MutableLiveData<ArrayList<SyrupItem>>()
    private val _nebulizerLD = MutableLiveData<ArrayList<NebulizerItem>>()
    private val _mdiLD = MutableLiveData<ArrayList<MDIItem>>()
    private val _dpiLD = MutableLiveData<ArrayList<DPIItem>>()

    private val _dpirevolizerLD = MutableLiveData<ArrayList<DPIREVOLIZERItem>>()
    private val _dpimultihalerLD = MutableLiveData<ArrayList<DPIMULTIHALERItem>>()
    private val _dpirotahalerLD = MutableLiveData<ArrayList<DPIROTAHALERItem>>()

    private val _nasalsprayLD = MutableLiveData<ArrayList<NasalSprayItem>>()
    private val _baiLD = MutableLiveData<ArrayList<BAIItem>>()
    private val _injectableLD = MutableLiveData<ArrayList<InjectableItem>>()
    private val _insulinLD = MutableLiveData<ArrayList<InsulinItem>>()
    private val _ointmentLD = MutableLiveData<ArrayList<OintmentItem>>()
    private val _tabletLD = MutableLiveData<ArrayList<TabletItem>>()
    private val _capsuleLD = MutableLiveData<ArrayList<CapsuleItem>>()

    private val _reminderListLD = MutableLiveData<ArrayList<Any>>()

    /**
     * Each entry removes one observer that was added with observeForever. onCleared runs them all,
     * so the DAO sources stop calling into this view model once it is cleared.
     */
    private val foreverObserverReleases = ArrayList<() -> Unit>()

    /**
     * Registers the observer with no lifecycle owner and records the matching removeObserver call.
     * Use this for any source that should stop delivering when the view model is cleared.
     */
    private fun <T> observeUntilCleared(source: LiveData<T>, observer: Observer<T>) {
        source.observeForever(observer)
        foreverObserverReleases.add { source.removeObserver(observer) }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must
     * therefore stay below the LiveData fields it assigns and the foreverObserverReleases list it
     * fills, or those fields would still be null when it runs.
     */
    init {
        // Each medicine type is read from its DAO and forwarded into its own LiveData
        val syrupResult = MutableLiveData<ArrayList<SyrupItem>>()
        // Every medicine type follows the same pattern. The DAO's LiveData is taken from a Realm
        // opened only for the query and is observed forever through observeUntilCleared. Each
        // emission is mapped entity by entity into a new ArrayList of items, and that list is then
        // copied into the per-type field that buildMedicineList reads. An empty query result gives
        // an empty list, so that type adds nothing to the merged list.
        Realm.getDefaultInstance().use { realm ->
            SyrupDao(realm).getSyrups()
        }.let { source -> observeUntilCleared(source, Observer { syrupResult.value = ArrayList(it.map { entity -> entity.toSyrupItem() }) }) }
        // Forwards each value of syrupResult to _syrupLD. Setting a MutableLiveData value notifies
        // observeForever observers during the same call, so _syrupLD changes in step with the DAO
        // emission.
        syrupResult.observeForever { data ->
            _syrupLD.value = data
        }

        val _nebulizerResult = MutableLiveData<ArrayList<NebulizerItem>>()
        // Nebulizer, MDI, nasal spray and ointment are read with loadAllActive, syrup and tablet
        // with getSyrups and getTablets, and the other DAO-backed types with findAllActive. The
        // mapping step after the query is the same for all of them.
        Realm.getDefaultInstance().use { realm ->
            NebulizerDao(realm).loadAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _nebulizerResult.value = ArrayList(it.map { entity -> entity.toNebulizerItem() }) }) }
        _nebulizerResult.observeForever { data ->
            _nebulizerLD.value = data
        }

        val _mdiResult = MutableLiveData<ArrayList<MDIItem>>()
        Realm.getDefaultInstance().use { realm ->
            MDIDao(realm).loadAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _mdiResult.value = ArrayList(it.map { entity -> entity.toMdiItem() }) }) }
        _mdiResult.observeForever { data ->
            _mdiLD.value = data
        }

        val _dpiResult = MutableLiveData<ArrayList<DPIItem>>()
        Realm.getDefaultInstance().use { realm ->
            DPIDao(realm).findAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _dpiResult.value = ArrayList(it.map { entity -> entity.toDpiItem() }) }) }
        _dpiResult.observeForever { data ->
            _dpiLD.value = data
        }

        val _dpirevolizerResult = MutableLiveData<ArrayList<DPIREVOLIZERItem>>()
        Realm.getDefaultInstance().use { realm ->
            DPIREVOLIZERDao(realm).findAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _dpirevolizerResult.value = ArrayList(it.map { entity -> entity.toDpiRevolizerItem() }) }) }
        _dpirevolizerResult.observeForever { data ->
            _dpirevolizerLD.value = data
        }

        // Multihaler items arrive from the repository already in item form, so they go straight
        // into _dpimultihalerLD without a mapping step or a separate result field.
        observeUntilCleared(settingsRepo.get().getDpiMultihalerItems(), Observer { data ->
            _dpimultihalerLD.value = data
        })
        observeUntilCleared(settingsRepo.get().getDpiMultihalerItems(), Observer { data ->
            _dpimultihalerLD.value = data
        })

        // Rotahaler items follow the DAO pattern used above: an active-items query, then mapping
        // with toDpiRotahalerItem.
        val _dpirotahalerResult = MutableLiveData<ArrayList<DPIROTAHALERItem>>()
        Realm.getDefaultInstance().use { realm ->
            DPIROTAHALERDao(realm).findAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _dpirotahalerResult.value = ArrayList(it.map { entity -> entity.toDpiRotahalerItem() }) }) }
        _dpirotahalerResult.observeForever { data ->
            _dpirotahalerLD.value = data
        }

        val _nasalResult = MutableLiveData<ArrayList<NasalSprayItem>>()
        Realm.getDefaultInstance().use { realm ->
            NasalSprayDao(realm).loadAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _nasalResult.value = ArrayList(it.map { entity -> entity.toNasalSprayItem() }) }) }
        _nasalResult.observeForever { data ->
            _nasalsprayLD.value = data
        }

        val _baiResult = MutableLiveData<ArrayList<BAIItem>>()
        Realm.getDefaultInstance().use { realm ->
            BAIDao(realm).findAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _baiResult.value = ArrayList(it.map { entity -> entity.toBaiItem() }) }) }
        _baiResult.observeForever { data ->
            _baiLD.value = data
        }

        val _injectableResult = MutableLiveData<ArrayList<InjectableItem>>()
        Realm.getDefaultInstance().use { realm ->
            InjectableDao(realm).findAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _injectableResult.value = ArrayList(it.map { entity -> entity.toInjectableItem() }) }) }
        _injectableResult.observeForever { data ->
            _injectableLD.value = data
        }

        val _insulinResult = MutableLiveData<ArrayList<InsulinItem>>()
        Realm.getDefaultInstance().use { realm ->
            InsulinDao(realm).findAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _insulinResult.value = ArrayList(it.map { entity -> entity.toInsulinItem() }) }) }
        _insulinResult.observeForever { data ->
            _insulinLD.value = data
        }

        val _ointmentResult = MutableLiveData<ArrayList<OintmentItem>>()
        Realm.getDefaultInstance().use { realm ->
            OintmentDao(realm).loadAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _ointmentResult.value = ArrayList(it.map { entity -> entity.toOintmentItem() }) }) }
        _ointmentResult.observeForever { data ->
            _ointmentLD.value = data
        }

        val _tabletLDResult = MutableLiveData<ArrayList<TabletItem>>()
        Realm.getDefaultInstance().use { realm ->
            TabletDao(realm).getTablets()
        }.let { source -> observeUntilCleared(source, Observer { _tabletLDResult.value = ArrayList(it.map { entity -> entity.toTabletItem() }) }) }
        _tabletLDResult.observeForever { data ->
            _tabletLD.value = data
        }

        // Capsule is the last DAO-backed type. After this block every per-type field has a
        // forwarding observer, so the mediator sources registered next can change.
        val _capsuleResult = MutableLiveData<ArrayList<CapsuleItem>>()
        Realm.getDefaultInstance().use { realm ->
            CapsuleDao(realm).findAllActive()
        }.let { source -> observeUntilCleared(source, Observer { _capsuleResult.value = ArrayList(it.map { entity -> entity.toCapsuleItem() }) }) }
        _capsuleResult.observeForever { data ->
            _capsuleLD.value = data
        }

        // A MediatorLiveData observes its sources only while it has an active observer of its own.
        // A change in any one type rebuilds the whole list from the current values of all fourteen
        // fields, so the other types keep their latest items.
        medicineResult.addSource(_syrupLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_injectableLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_insulinLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_ointmentLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_tabletLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_capsuleLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_dpirevolizerLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_dpiLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_mdiLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_nasalsprayLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_baiLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_nebulizerLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_dpimultihalerLD) {
            medicineResult.value = buildMedicineList()
        }
        medicineResult.addSource(_dpirotahalerLD) {
            medicineResult.value = buildMedicineList()
        }
    }

    private val _prescriptionLiveData = MutableLiveData<Resource<ArrayList<String>>>()

    /**
     * Turns one hospitalisation entry into a reminder. The id is its 1-based position in the
     * response, and start_date is the next doctor visit.
     */
    private fun buildHospitalisationReminder(
        index: Long,
        hospital: MedicalHistoryDataResponse.Data.HospitalisationsData,
        context: Context,
    ): ReminderModel {
        val reminder = ReminderModel()
        reminder.id = index
        reminder.name = context.getString(R.string.hospitalisation_follow_up)
        reminder.type = ReminderType.HOSPITALISATION.getValue()
        reminder.sub_type = ""
        // A non-empty interval makes scheduleReminderAlarms use the interval branch for the repeat
        // text. "-1" therefore produces the R.string.Days text formatted with "-1" instead of
        // meal-day text.
        reminder.customDayInterval = "-1"

        val nextVisit = hospital.next_doctor_visit
        val times = RealmList<Time>()
        // With no next visit the time list stays empty. scheduleReminderAlarms then saves no alarm
        // for this reminder, but it still cancels any alarm with the same id.
        if (nextVisit != null) {
            val time = Time()
            // The same "00:00" value goes into i and t. i becomes the AlarmEntity id, and t is the
            // 24-hour time that gets parsed.
            time.i = "00:00"
            time.e = true
            time.t = "00:00"
            times.add(time)
        }

        reminder.time = times
        reminder.start_date = hospital.next_doctor_visit
        return reminder
    }

    /**
     * Concatenates the current value of every per-type field in a fixed order: syrup, injectable,
     * insulin, ointment, tablet, capsule, nebulizer, MDI, DPI, nasal spray, BAI, revolizer,
     * multihaler and rotahaler. A field that has never been set is skipped, so the list grows as
     * the sources emit.
     */
    private fun buildMedicineList(): ArrayList<MedicineItem> {
        val items = ArrayList<MedicineItem>()
        _syrupLD.value?.let { items.addAll(it) }
        _injectableLD.value?.let { items.addAll(it) }
        _insulinLD.value?.let { items.addAll(it) }
        _ointmentLD.value?.let { items.addAll(it) }
        _tabletLD.value?.let { items.addAll(it) }
        _capsuleLD.value?.let { items.addAll(it) }
        _nebulizerLD.value?.let { items.addAll(it) }
        _mdiLD.value?.let { items.addAll(it) }
        _dpiLD.value?.let { items.addAll(it) }
        _nasalsprayLD.value?.let { items.addAll(it) }
        _baiLD.value?.let { items.addAll(it) }
        _dpirevolizerLD.value?.let { items.addAll(it) }
        _dpimultihalerLD.value?.let { items.addAll(it) }
        _dpirotahalerLD.value?.let { items.addAll(it) }

        return items
    }


    /**
     * Replaces every alarm of one reminder. It cancels by the reminder id, then saves one
     * AlarmEntity for each entry in reminder.time. It also sets reminder.days to all seven days on
     * the object passed in.
     */
    private fun scheduleReminderAlarms(reminder: ReminderModel, context: Context) {
        // Cancelling first means that scheduling the same reminder again replaces its alarms
        // instead of adding to them.
        deleteReminderById(reminder.id.toInt())

        // reminder.time must not be null. The !! here sits outside any try, so a null list throws
        // out of this method, and out of the caller's loop unless the caller catches it.
        reminder.time!!.forEach { reminderTime ->
            var parsedDt: DateTime? = null
            var parsedTime: LocalTime? = null
            try {
                // The time text is parsed as an ISO local time. Text such as "08:30" parses, while
                // text such as "8:30 PM" throws, leaves both values null and skips that entry.
                parsedTime = LocalTime(reminderTime.t)
                parsedDt = DateTime().withTime(LocalTime(reminderTime.t))
            } catch (ignored: Exception) { }

            // Times that cannot be parsed are skipped
            if (parsedDt == null || parsedTime == null) return@forEach

            // The repeat text is built before reminder.days is replaced below, so meal-day text
            // reflects the reminder's own days. A custom interval of "3" gives the R.string.Days
            // text formatted with "3". Any failure gives an empty string.
            val repeatName = try {
                if (reminder.customDayInterval.isNullOrEmpty()) {
                    buildMealDaysText(reminder.meal_type, reminder.days, context)
                } else {
                    context.resources?.getString(
                        R.string.Days,
                        reminder.customDayInterval
                    ) ?: ""
                }
            } catch (e: Exception) {
                ""
            }

            try {
                // The reminder's days are overwritten with "1" to "7" before the alarm is built.
                // The loop further down therefore sets every weekday flag, and the caller's
                // ReminderModel keeps the seven-day list afterwards.
                val days = RealmList<String>()
                reminder.days = days
                days.addAll(listOf("1", "2", "3", "4", "5", "6", "7"))

                val alarm = AlarmEntity().apply {
                    // The !! on i, e and t throw when a value is null. The catch below swallows
                    // the error, so only that time entry is lost and the loop goes on to the next
                    // one.
                    setId(reminderTime.i!!)
                    setReminderId(reminder.id)
                    setEnable(reminderTime.e!!)
                    setTimeTwentyFour(reminderTime.t!!)
                    setReminderType(reminder.type)
                    setReminderName(buildReminderDetails(reminder))
                    setReminderRepeatName(repeatName)
                    setCustomDayInterval(reminder.customDayInterval)
                    setReminderStartDate(reminder.start_date)
                    // Every time entry of one reminder gets the same request code, reminder.id
                    // converted with toInt. That is the value passed to deleteReminderById at the
                    // start.
                    setRequestCode(reminder.id.toInt())
                }

                val activeDays = reminder.days!!
                // Day strings "1" to "7" map to Monday through Sunday. Null entries are skipped,
                // and any other string sets no flag.
                for (i in 0 until activeDays.size) {
                    val day = activeDays[i] ?: continue
                    when (day) {
                        "1" -> alarm.setMon(true)
                        "2" -> alarm.setTue(true)
                        "3" -> alarm.setWed(true)
                        "4" -> alarm.setThu(true)
                        "5" -> alarm.setFri(true)
                        "6" -> alarm.setSat(true)
                        "7" -> alarm.setSun(true)
                    }
                }

                // The LiveData returned by saveAlarm is not observed here, so this method does not
                // wait for the save to finish.
                saveAlarm(alarm)

            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Stores the saved pump, then schedules its infusion-set-change reminder under the pump's
     * server id and asks the reminder receiver to refresh.
     */
    fun saveUserPumpReminder(
        response: SaveUserPumpDataResponse,
        context: Context
    ) {
        val repo = settingsRepo.get()
        Realm.getDefaultInstance().use { db ->
            UserPumpsDao(db).saveUserPumps(repo.toUserPumpEntities(response))
        }

        val reminderModel = ReminderModel()

        reminderModel.id = response.data.id
        // The title is followed by " - " and the localized infusion-set-change text. For example,
        // a pump titled "A" gets "A - " followed by that text.
        reminderModel.name = response.data.title + " - " + context.getString(R.string.infusion_set_change)
        reminderModel.type = ReminderType.PUMP.getValue()
        reminderModel.sub_type = ""
        reminderModel.customDayInterval = response.data.custom_days.toString()

        // Map the 'time' field from List<SaveUserPumpDataResponse.Time> to RealmList<Time>
        val model_times: List<SaveUserPumpDataResponse.Time>? = response.data.time
        val model = RealmList<Time>()
        DateTimeFormat.forPattern("HH:mm")

        // A null time list leaves the RealmList empty. In that case no alarm is saved, but
        // scheduleReminderAlarms still cancels the old alarm for this pump id.
        model_times?.forEach { t ->
            val within = Time().apply {
                i = t.i.toString()
                e = t.e
                this.t = t.t
            }
            model.add(within)
        }
        reminderModel.time = model
        // The pump's created_at becomes the reminder start date stored on each alarm.
        reminderModel.start_date = response.data.created_at

        scheduleReminderAlarms(reminderModel, context)
        sendReminderRefreshBroadcast(context)
    }

    /**
     * Passes the converted list of server pumps to deleteUserPumps, then reschedules a reminder
     * for each pump in the response. One refresh broadcast is sent at the end.
     */
    fun syncUserPumpReminders(
        response: UserPumpsDataResponse,
        context: Context
    ) {
        val repo = settingsRepo.get()
        Realm.getDefaultInstance().use {
            // The DAO call runs before any scheduling, so the stored pumps are handled before
            // alarms are rebuilt from the same response.
            UserPumpsDao(it).deleteUserPumps(repo.toUserPumpEntityList(response))
        }

        response.data.forEach {
            val reminderModel = ReminderModel()

            // A null entry gets id 0, so its alarms are cancelled and saved under request code 0.
            reminderModel.id = it?.id ?: 0L
            reminderModel.name = it?.title + " - " + context.getString(R.string.infusion_set_change)
            reminderModel.type = ReminderType.PUMP.getValue()
            reminderModel.sub_type = ""

            // Map the 'time' field from List<UserPumpsDataResponse.Time> to RealmList<Time>
            val model_times: List<UserPumpsDataResponse.Time>? = it?.time
            val model = RealmList<Time>()
            DateTimeFormat.forPattern("HH:mm")

            model_times?.forEach { t ->
                val within = Time().apply {
                    i = t.i.toString()
                    e = t.e
                    this.t = t.t
                }
                model.add(within)
            }
            reminderModel.time = model
            reminderModel.customDayInterval = it?.custom_days.toString()
            reminderModel.start_date = it?.created_at

            scheduleReminderAlarms(reminderModel, context)

        }
        // The broadcast is sent once, after every pump has been scheduled, instead of once per
        // pump.
        sendReminderRefreshBroadcast(context)
    }


    /**
     * Reports through _widgetData: LOADING at once, then SUCCESS for a 2xx reply, or ERROR for a
     * non-2xx reply or a stream error.
     */
    fun fetchLanguage(languageId: String) {
        // postValue is used because the subscribe below sets no observeOn, so its callbacks may
        // run off the main thread.
        _widgetData.postValue(Resource(ResourceState.LOADING, null, null))
        disposable.add(
            settingsRepo.get().sendSelectedLanguage(languageId)
                .subscribe(
                    { response -> handleWidgetResponse(response) },
                    { error -> handleWidgetError(error) }
                )
        )
    }

    /**
     * Returns the DAO's LiveData for all pumps. The Realm opened here is closed by use when the
     * method returns.
     */
    fun getPumpEntities(): MutableLiveData<List<PumpEntity>> {
        Realm.getDefaultInstance().use { realm ->
            val text = PumpsDao(realm)
            return text.getAllPumps()
        }
    }

    /**
     * Builds a medication ReminderModel from a saved medication without scheduling it.
     */
    fun toMedicationReminder(data: SaveUserMedicationDataResponse.Data): ReminderModel {
        val repo = settingsRepo.get()
        val medications = ReminderModel()

        // A reminder_id_data_fk of "42" gives id 42. A null or non-numeric value gives id 0.
        medications.id = data.reminder_id_data_fk?.toLongOrNull() ?: 0L
        medications.name = data.title + " - " + data.medication_route_type
        medications.type = ReminderType.MEDICATION.getValue()
        medications.sub_type = ""
        medications.dosage_name = data.dose_unit
        medications.dosage_value = data.dose
        medications.customDayInterval = data.custom_days

        // Days come as comma-separated text. "1,3,x" gives [1, 3]. An entry with spaces, such as "
        // 2", fails toInt and is dropped.
        val daysString = data.days?.split(",")
        val days = ArrayList<Int>()
        daysString?.forEach {
            try {
                days.add(it.toInt())
            } catch (_: Exception) {
            }
        }

        medications.days = toRealmWeekDays(days)

        // A custom day interval repeats on every day of the week
        if (!medications.customDayInterval.isNullOrEmpty()) {
            medications.days = toRealmWeekDays(arrayListOf(1, 2, 3, 4, 5, 6, 7))
        }
        var index = 0
        val times = ArrayList<ReminderTimeItem>()
        if (data.time != null) {
            try {
                data.time!!.forEach {
                    // index is refreshed from getPendingAssessmentCount for every time entry, so
                    // each requestCode is that count plus one. With a count of 4, every entry gets
                    // 5 unless the count changes in between.
                    index = repo.getPendingAssessmentCount()
                    val timeModel = ReminderTimeItem()
                    // The track id is the current epoch milliseconds as text, so entries built in
                    // the same millisecond share a value.
                    timeModel.trackId = System.currentTimeMillis().toString()
                    timeModel.timeText = it.t

                    val parse = parseLocalTime2(it.t)
                    // The parsed hour and minute are placed on today's date. Seconds and
                    // milliseconds come from the current moment, so time holds a full epoch-millis
                    // value for today.
                    val updatedTime = DateTime.now().withHourOfDay(parse.hourOfDay).withMinuteOfHour(parse.minuteOfHour)
                    timeModel.id = it.i
                    timeModel.time24Format = formatHourMinute(parse)
                    timeModel.time = updatedTime.millis.toString()
                    timeModel.requestCode = index + 1
                    times.add(timeModel)
                }
            } catch (ex: Exception) {
            }
        }

        medications.time = toRealmTimes(times)
        medications.start_date = data.medication_start_date
        medications.end_date = data.medication_end_date
        return medications
    }

    /**
     * Passes the flag to updateVerified for that customer and returns the LiveData that the DAO
     * gives back.
     */
    fun getMemberEligibility(customer_id: String, bool: Boolean): LiveData<Boolean> {
        val text = Realm.getDefaultInstance().use { realm ->
            createOnboardingDao(realm).updateVerified(customer_id, bool)
        }
        return text
    }


    /**
     * Appends to the same list that getFileListCamera and getCameraFiles return.
     */
    fun addCameraFile(file: FileItem) {
        fileListCamera.add(file)
    }

    /**
     * Posts LOADING, then starts one upload per file. Each upload's result goes to
     * handleFileUploadResult, which posts SUCCESS only after the last file is done.
     */
    fun submitPrescriptionFiles(prescription: PrescriptionEntity) {
        _prescriptionLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        prescription.fileList.forEach { file ->
            settingsRepo.get().uploadFile(file).observeForever { resource ->
                handleFileUploadResult(file, prescription, resource)
            }
        }
    }


    /**
     * True only when the verified policy member list is neither null nor empty.
     */
    fun isPatientStored(): Boolean {
        val isPatientStored = Realm.getDefaultInstance().use { onboard ->
            createOnboardingDao(onboard).getVerifiedPolicyMembers()
        }

        if (isPatientStored.isNullOrEmpty()) {
            return false
        } else {
            return true
        }
    }


    /**
     * Builds the rows of the subscription section. The branch depends on whether the profile is
     * complete and whether a patient plan exists. Null therapy names and activation codes appear
     * as empty text.
     */
    fun buildSettingsItems(context: Context): ArrayList<SettingsItem> {

        val items = ArrayList<SettingsItem>()

        val isProfileActive = settingsRepo.get().isProfileComplete()
        if (isProfileActive) {
            // A complete profile with a plan gives status active, therapy, code and payment. Start
            // date, activated and renewal rows follow, each one only when its value is present.
            // For example, a plan with only valid_till and no stored start date gives five rows.
            if (settingsRepo.get().getPatientPlan() != null) {
                val statusItem = SettingsItem()
                statusItem.title = context.getString(R.string.title_status)
                statusItem.subTitle = context.getString(R.string.subscription_active)
                items.add(statusItem)

                val therapyItem = SettingsItem()
                therapyItem.title = context.getString(R.string.title_therapy)
                therapyItem.subTitle = settingsRepo.get().getTherapyName() ?: ""
                items.add(therapyItem)

                val codeItem = SettingsItem()
                codeItem.title = context.getString(R.string.title_code)
                codeItem.subTitle = settingsRepo.get().getActivationCode() ?: ""
                items.add(codeItem)

                val paymentItem = SettingsItem()
                paymentItem.title = context.getString(R.string.payment)
                paymentItem.subTitle = context.getString(R.string.value_paid)
                items.add(paymentItem)

                // The value from getStoredPatientName is shown under the start-date title. It is
                // parsed as an ISO date-time and then formatted as a long date.
                val therapyStartDate = settingsRepo.get().getStoredPatientName()
                if (therapyStartDate?.isNotEmpty() == true) {
                    val startDateItem = SettingsItem()
                    startDateItem.title = context.getString(R.string.title_start_date)
                    startDateItem.subTitle = formatLongDate(parseIsoDateTime(therapyStartDate))
                    items.add(startDateItem)
                }

                // Payment and renewal dates are read from a fresh getPatientPlan call each time.
                // Each row is added only when its field is non-null.
                if (settingsRepo.get().getPatientPlan()?.payment_created_at != null) {
                    val isoString = settingsRepo.get().getPatientPlan()?.payment_created_at
                    val dateItem = SettingsItem()
                    dateItem.title = context.getString(R.string.title_activated)
                    dateItem.subTitle = if (isoString != null) formatLongDate(parseIsoDateTime(isoString)) else ""
                    items.add(dateItem)
                }

                if (settingsRepo.get().getPatientPlan()?.valid_till != null) {
                    val isoString = settingsRepo.get().getPatientPlan()?.valid_till
                    val dateItem = SettingsItem()
                    dateItem.title = context.getString(R.string.title_renewal_date)
                    dateItem.subTitle = if (isoString != null) formatLongDate(parseIsoDateTime(isoString)) else ""
                    items.add(dateItem)
                }

            } else {
                // With a complete profile but no plan, the status shows as expired. The payment,
                // activated and renewal rows are left out.
                val statusItem = SettingsItem()
                statusItem.title = context.getString(R.string.title_status)
                statusItem.subTitle = context.getString(R.string.profile_subscr_expired)
                items.add(statusItem)

                val therapyItem = SettingsItem()
                therapyItem.title = context.getString(R.string.title_therapy)
                therapyItem.subTitle = settingsRepo.get().getTherapyName() ?: ""
                items.add(therapyItem)

                val codeItem = SettingsItem()
                codeItem.title = context.getString(R.string.title_code)
                codeItem.subTitle = settingsRepo.get().getActivationCode() ?: ""
                items.add(codeItem)

                val therapyStartDate = settingsRepo.get().getStoredPatientName()
                if (therapyStartDate?.isNotEmpty() == true) {
                    val startDateItem = SettingsItem()
                    startDateItem.title = context.getString(R.string.title_start_date)
                    startDateItem.subTitle = formatLongDate(parseIsoDateTime(therapyStartDate))
                    items.add(startDateItem)
                }

            }

        } else {

            // An incomplete profile shows status active with therapy, code and the optional start
            // date, without checking the plan.
            val statusItem = SettingsItem()
            statusItem.title = context.getString(R.string.title_status)
            statusItem.subTitle = context.getString(R.string.subscription_active)
            items.add(statusItem)

            val therapyItem = SettingsItem()
            therapyItem.title = context.getString(R.string.title_therapy)
            therapyItem.subTitle = settingsRepo.get().getTherapyName() ?: ""
            items.add(therapyItem)

            val codeItem = SettingsItem()
            codeItem.title = context.getString(R.string.title_code)
            codeItem.subTitle = settingsRepo.get().getActivationCode() ?: ""
            items.add(codeItem)

            val therapyStartDate = settingsRepo.get().getStoredPatientName()
            if (therapyStartDate?.isNotEmpty() == true) {
                val startDateItem = SettingsItem()
                startDateItem.title = context.getString(R.string.title_start_date)
                startDateItem.subTitle = formatLongDate(parseIsoDateTime(therapyStartDate))
                items.add(startDateItem)
            }

        }
        return items
    }

    /**
     * Deletes every stored ClientEntity in one transaction, then resets each cached client,
     * policy, customer, contact and therapy preference to empty and sets member activated to
     * false.
     */
    fun clearUserSession() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(ClientEntity::class.java).findAll().deleteAllFromRealm()
            }
        }
        homeRepo.get().getPref().setCachedProgram("")
        homeRepo.get().getPref().setCachedClientName("")
        homeRepo.get().getPref().setCachedClientLogo("")
        homeRepo.get().getPref().setCachedClientCode("")
        homeRepo.get().getPref().setCachedClientId("")
        homeRepo.get().getPref().setCachedPolicyNumber("")
        homeRepo.get().getPref().setCachedPolicyId("")
        homeRepo.get().getPref().setCachedCustomerId("")
        homeRepo.get().getPref().setCachedCorporateId("")
        homeRepo.get().getPref().setCachedCampaign("")
        homeRepo.get().getPref().setCachedCountryCode("")
        homeRepo.get().getPref().setCachedMobileNumber("")
        homeRepo.get().getPref().setCachedTherapy("")
        homeRepo.get().getPref().setCachedMemberActivated(false)
        homeRepo.get().getPref().setCachedScheme("")
    }


    /**
     * A complete profile with a plan that has a non-empty valid_till gives the valid-till text
     * with the formatted date. A complete profile with an empty date or no plan gives expired. An
     * incomplete profile gives active.
     */
    fun getSubscriptionStatusText(context: Context): String {
        return try {
            val plan = settingsRepo.get().getPatientPlan()
            if (settingsRepo.get().isProfileComplete()) {
                if (plan != null) {
                    if (plan.valid_till.isNotEmpty()) {
                        context.getString(R.string.subscription_valid_till, formatLongDate(parseIsoDateTime(plan.valid_till)))
                    } else {
                        context.getString(R.string.profile_subscr_expired)
                    }
                } else {
                    context.getString(R.string.profile_subscr_expired)
                }
            } else {
                context.getString(R.string.subscription_active)
            }
        } catch (e: Exception) {
            // A failure such as an unparsable date is recorded, and the caller gets an empty
            // string instead of an exception.
            e.recordException()
            ""
        }
    }

    /**
     * Deletes every stored user medication whose id field equals id, inside one transaction. When
     * no row matches, nothing is deleted.
     */
    fun deleteUserMedicationById(id: Long) {
        Realm.getDefaultInstance().use {
            createUserMedicationsDao(it)
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transactionRealm ->
                    transactionRealm.where(UserMedicationsEntity::class.java)
                        .equalTo("id", id)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }

    /**
     * Returns the DAO's LiveData for that medication id. The Realm is closed when use returns.
     */
    fun getUserMedication(id: Long): MutableLiveData<UserMedicationsEntity> {
        Realm.getDefaultInstance().use { realm ->
            return createUserMedicationsDao(realm).getUserMedicationById(id)
        }
    }

    /**
     * Same as deleteUserMedicationById, for UserPumpEntity rows.
     */
    fun deleteUserPumpById(id: Long) {
        Realm.getDefaultInstance().use {
            createUserPumpsDao(it)
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transactionRealm ->
                    transactionRealm.where(UserPumpEntity::class.java)
                        .equalTo("id", id)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }

    fun getUserMedicationsList(): MutableLiveData<List<UserMedicationsEntity>> {
        Realm.getDefaultInstance().use { realm ->
            return createUserMedicationsDao(realm).getAllUserMedications()
        }
    }

    fun getUserPump(id: Long): MutableLiveData<UserPumpEntity> {
        Realm.getDefaultInstance().use { realm ->
            return createUserPumpsDao(realm).getUserPumpById(id)
        }
    }

    fun getUserPumpsList(): MutableLiveData<List<UserPumpEntity>> {
        Realm.getDefaultInstance().use { realm ->
            return createUserPumpsDao(realm).getAllUserPumps()
        }
    }

    /**
     * The stored value is lower-cased before being compared with "add". "ADD" and "Add" give true,
     * "add " with a trailing space gives false, and a null value gives false.
     */
    fun hasMedicationAddAccess(): Boolean {
        val access = homeRepo.get().getPref().getMedication_access()
        return access?.lowercase(Locale.getDefault()).equals("add", ignoreCase = false)
    }

    /**
     * Same rule as hasMedicationAddAccess: any casing of "add" is true and null is false.
     */
    fun hasPumpAddAccess(): Boolean {
        val access = homeRepo.get().getPref().getPump_access()
        return access?.lowercase(Locale.getDefault()).equals("add", ignoreCase = false)
    }

    fun getClientLiveData(): MutableLiveData<ClientEntity?> {
        return homeRepo.get().getClientEntity()
    }

    /**
     * True when the prescription DAO counts at least one stored row. The Realm is closed before
     * the result is returned.
     */
    fun hasStoredItems(): Boolean {
        return Realm.getDefaultInstance().use { realm ->
            val dao = createPrescriptionDao(realm)
            val size = dao.count()
            size > 0
        }
    }

    /**
     * Waits 300 ms on the computation scheduler, then posts the flag to animateProgressView on the
     * main thread. Clearing the disposable in onCleared stops a pending timer from posting.
     */
    fun refreshAfterDelay(animationIsRequired: Boolean) {
        disposable.add(
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .flatMap { Observable.just(it) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { animateProgressView.postValue(animationIsRequired) }
        )
    }

    /**
     * The intent names ReminderAlarmsBroadcastReceiver as its component, so only that receiver is
     * started, with the refresh action.
     */
    fun sendReminderRefreshBroadcast(context: Context) {
        val intent = Intent(context, ReminderAlarmsBroadcastReceiver::class.java)
        intent.action = "elravo.care.reminders.ACTION_REQUEST_REFRESH"
        context.sendBroadcast(intent)
    }

    /**
     * Uses the same foreign key that toMedicationReminder turns into the reminder id. A null or
     * non-numeric key cancels nothing.
     */
    fun removeMedicationReminder(data: SaveUserMedicationDataResponse.Data) {
        data.reminder_id_data_fk?.toIntOrNull()?.let { id ->
            settingsRepo.get().cancelReminderAlarm(id)
        }
    }

    /**
     * Stores the medical history, then rebuilds all hospitalisation alarms from the response and
     * sends one refresh broadcast.
     */
    fun saveMedicalHistoryReminders(
        response: MedicalHistoryDataResponse,
        context: Context
    ) {
        val repo = settingsRepo.get()

        Realm.getDefaultInstance().use {
            // The history is saved before the null check, so it is stored even when the response
            // has no data.
            MedicalHistoryDao(it).save(repo.toMedicalHistoryEntity(response))
        }

        if (response.data != null) {
            try {
                var index: Long = 0
                if (response.data == null) {
                    return
                }

                // Hospitalisation reminders are rebuilt from scratch
                Realm.getDefaultInstance().use {
                    it.executeTransaction { transactionRealm ->
                        transactionRealm.where(AlarmEntity::class.java)
                            .equalTo("reminderType", ReminderType.HOSPITALISATION.getValue())
                            .findAll()
                            .deleteAllFromRealm()
                    }
                }

                // index starts at 0 and is incremented before each build, so two hospitalisations
                // become reminders 1 and 2 with request codes 1 and 2.
                response.data!!.hospitalisations.forEach {
                    index++
                    val reminderModel = buildHospitalisationReminder(
                        index = index,
                        hospital = it,
                        context = context
                    )

                    scheduleReminderAlarms(reminderModel, context)
                }

                // The broadcast is inside the try. If any earlier step throws, the error is
                // swallowed and no refresh is sent.
                sendReminderRefreshBroadcast(context)
            } catch (_: Exception) {}
        }
    }

    /** Keeps the medical history the server accepted, for the history screens. */
    fun saveMedicalHistoryOnDevice(entity: MedicalHistoryEntity): MutableLiveData<Boolean> {
        Realm.getDefaultInstance().use {
            return MedicalHistoryDao(it).save(entity)
        }
    }

    /**
     * Converts the server medication catalogue to entities through the repository and saves them
     * with MedicationsDao.
     */
    fun saveMedications(response: MedicationsDataResponse) {
        val repo = settingsRepo.get()

        Realm.getDefaultInstance().use {
            MedicationsDao(it).saveMedications(repo.toMedicationsEntities(response))
        }
    }

    /**
     * Passes the key, value and isText flag to ProfileDao.updateSettings and returns that
     * LiveData.
     */
    fun updateProfile(
        key: String,
        value: String,
        isText: Boolean
    ): MutableLiveData<Boolean> {
        Realm.getDefaultInstance().use { realm ->
            val text = ProfileDao(realm)
            return text.updateSettings(key, value, isText)
        }
    }

    /**
     * The value is set synchronously to a detached copy of the first stored entity (the screens edit it
     * and save it back), or to null when none is stored.
     */
    fun getMedicalHistoryLiveData(): MutableLiveData<MedicalHistoryEntity> {
        Realm.getDefaultInstance().use {
            val data = MutableLiveData<MedicalHistoryEntity>()

            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { _ ->
                    data.value = it.where(MedicalHistoryEntity::class.java).findFirst()?.let { e -> it.copyFromRealm(e) }
                }
            }
            return data
        }
    }

    fun setLanguage(languageId: String) {
        onBoardingRepo.get().pref.setLanguageId(languageId)
        onBoardingRepo.get().pref.applyLanguage()
    }

    fun isProfileActive(): Boolean = settingsRepo.get().isProfileComplete()

    /**
     * Removes the observer added by the most recent setCoachmarksEnabled call. It is null until
     * the first call.
     */
    private var coachmarksRelease: (() -> Unit)? = null

    /**
     * Turns the app tour on (every tour shows again) or off (every tour counts as seen), then
     * sends the tour progress to the server. onDone gets whether it was sent.
     */
    fun setCoachmarksEnabled(enabled: Boolean, onDone: (Boolean?) -> Unit) {
        // An empty value marks every tour as unseen. The comma-separated list of tour names marks
        // them all as seen.
        homeRepo.get().getPref().setCoachmarks(
            if (enabled) "" else "home,magazine,coach,diary,profile,medication_toggle,lesson_feedback"
        )
        // Any earlier observer is removed before a new one is added. Repeated toggles therefore
        // leave one observer and call only the latest onDone.
        coachmarksRelease?.invoke()
        val progress = chatRepo.get().getCoachMarkProgress()
        val observer = Observer<Boolean> { onDone(it) }
        progress.observeForever(observer)
        coachmarksRelease = { progress.removeObserver(observer) }
    }

    /**
     * Returns the same repository source that setCoachmarksEnabled observes, getCoachMarkProgress.
     */
    fun getChatConnectionState(): MutableLiveData<Boolean> {
        return chatRepo.get().getCoachMarkProgress()
    }

    fun getMedicationsList(): MutableLiveData<List<MedicationsEntity>> {
        Realm.getDefaultInstance().use { realm ->
            return createMedicationsDao(realm).getAllMedications()
        }
    }

    /**
     * The theme name and the mode flag are saved as two separate preference writes.
     */
    fun saveTheme(theme: String, mode: Boolean) {
        onBoardingRepo.get().pref.setTheme(theme)
        onBoardingRepo.get().pref.setThemeMode(mode)
    }

    fun getMedication(id: Long): MutableLiveData<MedicationsEntity> {
        Realm.getDefaultInstance().use { realm ->
            return createMedicationsDao(realm).getMedicationById(id)
        }
    }

    /**
     * Converts the server list of user medications to entities through the repository and saves
     * them with UserMedicationsDao.
     */
    fun saveUserMedications(response: UserMedicationsDataResponse) {
        val repo = settingsRepo.get()

        Realm.getDefaultInstance().use {
            UserMedicationsDao(it).saveUserMedications(repo.toUserMedicationEntityList(response))
        }
    }

    fun getChatEvents(): LiveData<Event<MessageEntity>> {
        return chatRepo.get().getObservePermissionMessages()
    }

    /**
     * This method and the other Single-returning calls below hand back the repository stream
     * without subscribing. The caller subscribes and chooses threads, and these streams are not
     * added to disposable.
     */
    fun fetchAeFields(): Single<Response<AEFieldResponse>> {
        return settingsRepo.get().getAeFields()
    }

    fun submitPumpData(pumpModel: PumpDataModel): Single<Response<SaveUserPumpDataResponse>> {
        return settingsRepo.get().saveUserPump(pumpModel)
    }

    fun getPolicyMembers(): LiveData<List<PolicyMemberEntity>> {
        return settingsRepo.get().getPolicyMembers()
    }

    fun getPrescriptionResult(): LiveData<Resource<ArrayList<String>>> {
        return _prescriptionLiveData
    }

    /**
     * Sends whatever setAeQuestionsData last stored, including null when it was never called.
     */
    fun submitAeQuestions(): Single<Response<Any>> {
        return settingsRepo.get().saveSolmeLia(aeQuestionsData)
    }


    fun getProfileDetails(): LiveData<ProfileDetails> {
        return settingsRepo.get().getProfileDetails()
    }

    /** Profile updates that turn the profile tab to Settings (not the patient's own saves, nor the profile already stored). */
    fun getProfileUpdates(): LiveData<ProfileDetails> = settingsRepo.get().profileUpdates

    fun getProfileInfo(): LiveData<ProfileDetails> {
        return settingsRepo.get().getProfileInfo()
    }


    fun getPumpAccess(): String? {
        return homeRepo.get().getPref().getPump_access()
    }

    fun getCachedValueTwo(): String? {
        return homeRepo.get().getPref().getCachedValueTwo()
    }

    fun getCachedValueThree(): String? {
        return homeRepo.get().getPref().getCachedValueThree()
    }

    /**
     * Returns the repository's pump-updated event LiveData itself, so every caller observes the
     * same instance.
     */
    fun getBooleanEvents(): MutableLiveData<Event<Boolean>> {
        return settingsRepo.get().observerPumpUpdatedMessage
    }

    fun getCachedValueFour(): String? {
        return homeRepo.get().getPref().getCachedValueFour()
    }

    fun getMedicationAccess(): String? {
        return homeRepo.get().getPref().getMedication_access()
    }

    fun getSettingsString(): String? {
        return settingsRepo.get().getServerVersion()
    }

    fun getPendingCount(): Int {
        return settingsRepo.get().getPendingAssessmentCount()
    }

    /**
     * Stores the caller's list reference, not a copy. Changes the caller makes later are included
     * in submitAeQuestions or updateSolmeLia.
     */
    fun setAeQuestionsData(data: ArrayList<AEFieldResponse.Data>?) {
        aeQuestionsData = data
    }

    fun setPreferenceFlag(flag: Boolean) {
        settingsRepo.get().analyticsTracking(flag)
    }

    fun enableProfileFlag(flag: Boolean) {
        settingsRepo.get().pref.setProfileFlagEnabled(flag)
    }

    fun isProfileFlagEnabled(): Boolean {
        return settingsRepo.get().pref.isProfileFlagEnabled()
    }

    fun checkHistoryFlag(): Boolean {
        return settingsRepo.get().pref.getShowHistory()
    }

    fun getMedicationCount(): Int {
        return settingsRepo.get().policyMemberCount
    }

    fun getReminderCount(): Int {
        return settingsRepo.get().getUnverifiedMemberCount()
    }

    fun getClientId(): String? {
        return settingsRepo.get().pref.getClientId()
    }

    fun getCaregiverDetails(): LiveData<CareGiverDetails> {
        return settingsRepo.get().getCareGiverDetails()
    }

    fun isSyncPending(): Boolean {
        return settingsRepo.get().isSyncPending()
    }

    fun getDoctorDetails(): LiveData<DoctorDetails> {
        return settingsRepo.get().getDoctorDetails()
    }

    /**
     * Returns the repository's observerAlarmChanges LiveData itself.
     */
    fun getSettingsEvents(): MutableLiveData<Event<Boolean>> {
        return settingsRepo.get().observerAlarmChanges
    }

    /**
     * Returns the repository's observerMedicationUpdatedMessage LiveData itself.
     */
    fun getMedicationEvents(): MutableLiveData<Event<Boolean>> {
        return settingsRepo.get().observerMedicationUpdatedMessage
    }

    fun isHomeFlagSet(): Boolean {
        return homeRepo.get().getPref().isHomeFlagSet()
    }

    fun getWidgetData(): LiveData<Resource<List<Any>>> {
        return _widgetData
    }

    fun clearCachedFlag() {
        homeRepo.get().getPref().clearCachedFlag()
    }


    fun clearCachedValue() {
        homeRepo.get().getPref().clearCachedValue()
    }

    fun requestPatientPolicy(startDate: String, endDate: String, patientId: String): Single<Response<StepsGraphDataResponse>> {
        return settingsRepo.get().getStepsGraph(startDate, endDate, patientId)
    }

    fun submitPumpUpdate(pumpModel: PumpDataModel): Single<Response<SaveUserPumpDataResponse>> {
        return settingsRepo.get().updateUserPump(pumpModel)
    }

    /**
     * Sends the OTP for an insured member's number. The member is named by customerId and the
     * policy number goes in its header; the patient-id header stays empty here.
     */
    fun requestTwilioAuth(countryCode: String, phoneNo: String, customerId: String?, policyNumber: String?): MutableLiveData<TwilioAuthData> {
        // The null argument fills the patient-id slot, between customerId and policyNumber.
        return onBoardingRepo.get().requestMemberOtp(countryCode, phoneNo, customerId, null, policyNumber)
    }

    /** Checks the OTP typed for that number; see requestTwilioAuth for the headers sent. */
    fun requestTwilioVerify(
        code: String,
        countryCode: String,
        phoneNo: String,
        customerId: String?,
        policyNumber: String?
    ): MutableLiveData<TwilioVerifyData> {
        return onBoardingRepo.get().verifyMemberOtp(countryCode, phoneNo, code, customerId, null, policyNumber)
    }

    /**
     * Saves the caller's own number once it has been verified here; skipOtp tells the server no
     * further OTP is needed. The result is true for a 2xx reply.
     */
    fun updatePhoneNumber(countryCode: String, phoneNo: String, skipOtp: Boolean): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // skip_otp is sent as the text "true" or "false". On success the country code is stored
        // with exactly one leading plus, so "91" and "+91" both become "+91".
        val params = mapOf("country_code" to countryCode, "phone" to phoneNo, "skip_otp" to skipOtp.toString())
        disposable.add(
            settingsRepo.get().updateProfile(params)
                .subscribe({
                    // The stored profile gets the number as the server now holds it (verified with skipOtp).
                    if (it.isSuccessful) settingsRepo.get().storePhone("+" + countryCode.removePrefix("+"), phoneNo, skipOtp)
                    result.value = it.isSuccessful
                }, { result.value = false })
        )
        return result
    }

    fun updateUserSettings(props: String, map: Map<String, Any?>?) {
        settingsRepo.get().logEvent(props, map)
    }

    fun checkPolicy(customer_id: String, policy_number: String): Single<Response<SaveUserMedicationDataResponse>> {
        return settingsRepo.get().checkPolicy(customer_id, policy_number)
    }

    fun fetchPumps(): Single<Response<PumpsDataResponse>> {
        return settingsRepo.get().getPumps()
    }

    fun fetchUserMedications(): Single<Response<UserMedicationsDataResponse>> {
        return settingsRepo.get().getUserMedicationsFromServer()
    }

    fun fetchUserPumps(): Single<Response<UserPumpsDataResponse>> {
        return settingsRepo.get().getUserPumpsFromServer()
    }

    fun getAlarmEntities(): ArrayList<AlarmEntity> {
        return settingsRepo.get().getAllAlarms()
    }

    /**
     * scheduleReminderAlarms calls this before saving, with the reminder id converted with toInt.
     */
    fun deleteReminderById(id: Int) {
        settingsRepo.get().cancelReminderAlarm(id)
    }

    fun deleteMedication(id: Long): Single<Response<Void>> {
        return settingsRepo.get().deleteUserMedication(id)
    }

    /**
     * Unlike the other delete and save calls, this returns an Observable instead of a Single.
     */
    fun deletePump(pumpModel: PumpDataModel): Observable<Response<Void>> {
        return settingsRepo.get().deleteUserPump(pumpModel)
    }

    fun getAlarmLiveData(id: String): MutableLiveData<AlarmEntity> {
        return settingsRepo.get().reminderAlarm(id)
    }

    fun getAnimateProgress(): MutableLiveData<Boolean> {
        return animateProgressView
    }

    /**
     * getFileListCamera and getCameraFiles return the same list instance, so changes through one
     * are visible through the other.
     */
    fun getFileListCamera(): ArrayList<FileItem> {
        return fileListCamera
    }

    fun getCameraFiles(): ArrayList<FileItem> {
        return fileListCamera
    }

    /**
     * getFileListGallery and getGalleryFiles return the same list instance.
     */
    fun getFileListGallery(): ArrayList<FileItem> {
        return fileListGallery
    }

    fun getGalleryFiles(): ArrayList<FileItem> {
        return fileListGallery
    }

    /**
     * Returns the live list itself, so callers add and remove locations directly.
     */
    fun getGalleryFileLocationList(): ArrayList<String> {
        return galleryFileLocationList
    }

    /**
     * Returns the Lazy wrapper itself. A caller's get() returns the same instance this view model
     * uses.
     */
    fun getHomeRepo(): Lazy<HomeRepo> {
        return homeRepo
    }

    fun getSettingsRepo(): Lazy<SettingsRepo> {
        return settingsRepo
    }

    fun savePumpsFromResponse(service: PumpsDataResponse) {
        settingsRepo.get().savePumps(service)
    }

    fun getMedicalHistoryData(): Single<Response<MedicalHistoryDataResponse>> {
        return settingsRepo.get().getMedicalHistory()
    }

    fun saveMedicalHistory(data: MedicalHistoryEntity): Single<Response<MedicalHistoryDataResponse>> {
        return settingsRepo.get().saveMedicalHistory(data)
    }

    /**
     * Returns the repository's save LiveData. scheduleReminderAlarms calls this without observing
     * the result.
     */
    fun saveAlarm(entity: AlarmEntity): MutableLiveData<Boolean> {
        return settingsRepo.get().saveAlarm(entity)
    }

    fun fetchSolmeLia(linkedAeQuestionsId: String): Single<Response<SavedAEDataResponse>> {
        return settingsRepo.get().getSavedAeData(linkedAeQuestionsId)
    }

    fun saveMedication(medicationDataModel: MedicationDataModel): Single<Response<SaveUserMedicationDataResponse>> {
        return settingsRepo.get().saveUserMedication(medicationDataModel)
    }

    fun updateMedication(medicationDataModel: MedicationDataModel): Single<Response<SaveUserMedicationDataResponse>> {
        return settingsRepo.get().updateUserMedication(medicationDataModel)
    }

    fun updateMedicationEntity(data: UserMedicationsEntity): Single<Response<SaveUserMedicationDataResponse>> {
        return settingsRepo.get().updateUserMedicationEntity(data)
    }

    fun saveMedicationResponse(response: SaveUserMedicationDataResponse) {
        settingsRepo.get().saveUserMedicationResponse(response)
    }

    fun fetchMedications(): Single<Response<MedicationsDataResponse>> {
        return settingsRepo.get().getMedications()
    }

    fun getLoadingFlag(): MutableLiveData<Boolean> {
        return settingsRepo.get().getLiveDataReminderListFromServer()
    }

    fun fetchMchiData(patientId: String): Single<Response<MCHIDMPDataResponse>> {
        return settingsRepo.get().getMchiDmpData(patientId)
    }

    /**
     * The reward progress of the patient's policy.
     */
    fun fetchOverallProgress(): Single<Response<OverallPatientProgressDataResponse>> {
        return settingsRepo.get().getOverallPatientProgress()
    }

    fun updateSolmeLia(id: Long): Single<Response<Any>> {
        return settingsRepo.get().updateSolmeLia(aeQuestionsData, id)
    }

    /**
     * Any 2xx reply posts SUCCESS with no data. Any other reply posts ERROR with a fixed message.
     */
    private fun handleWidgetResponse(itemResponse: Response<*>) {
        if (itemResponse.isSuccessful) {
            _widgetData.postValue(Resource(ResourceState.SUCCESS, null, null))
        } else {
            _widgetData.postValue(Resource(ResourceState.ERROR, null, "Something went wrong!"))
        }
    }

    /**
     * The throwable is not inspected, so every stream error gives the same fixed message as a
     * failed reply.
     */
    private fun handleWidgetError(error: Throwable) {
        _widgetData.postValue(Resource(ResourceState.ERROR, null, "Something went wrong!"))
    }

    /**
     * Handles one result from a file upload. The file is updated in place from the server
     * response, and the prescription result is posted only when no file in the list is still
     * waiting.
     */
    fun handleFileUploadResult(
        file: FileEntity,
        prescription: PrescriptionEntity,
        resource: Resource<*>?
    ) {
        // A null resource changes nothing.
        if (resource != null) {
            when (resource.status) {
                ResourceState.SUCCESS -> {
                    (resource.data as FileEntity?)?.let { response ->
                        file.trackId = response.trackId
                        file.updatedAt = response.updatedAt
                        file.createdAt = response.createdAt

                        // Publish the ids only once every file of the prescription is uploaded
                        val files = prescription.fileList.any { it.createdAt == "" }
                        // A file counts as pending only while its createdAt is exactly the empty
                        // string. With three files, nothing is posted until the third reply
                        // arrives, and then the three track ids are posted in fileList order.
                        if (!files) {
                            val prescriptionIdsList = arrayListOf<String>()
                            prescription.fileList.forEach { prescriptionIdsList.add(it.trackId) }
                            _prescriptionLiveData.postValue(
                                Resource(
                                    ResourceState.SUCCESS,
                                    prescriptionIdsList,
                                    null
                                )
                            )
                        }
                    }
                }

                // ERROR posts ERROR with no data, and so does every other status besides SUCCESS.
                // A SUCCESS with null data posts nothing.
                ResourceState.ERROR -> _prescriptionLiveData.postValue(
                    Resource(
                        ResourceState.ERROR,
                        null,
                        null
                    )
                )

                else -> _prescriptionLiveData.postValue(
                    Resource(
                        ResourceState.ERROR,
                        null,
                        null
                    )
                )
            }
        }
    }

    /**
     * Returns the stored reference itself, so edits by the caller change what will be sent.
     */
    fun getAeQuestionsData(): ArrayList<AEFieldResponse.Data>? {
        return aeQuestionsData
    }

    /**
     * Clears the Rx subscriptions, removes each observer recorded by observeUntilCleared, and
     * removes the latest coachmark observer, if any.
     */
    override fun onCleared() {
        disposable.clear()
        foreverObserverReleases.forEach { it() }
        coachmarksRelease?.invoke()
    }
}
