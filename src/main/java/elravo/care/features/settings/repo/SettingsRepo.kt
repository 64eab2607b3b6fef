/*
 * Every server call sends the access token from preferences, and most also send the signed-in
 * user's id as patient_id_data_fk. Because onIo observes on the main thread, steps chained after
 * it (the doOnSuccess blocks that post update events, the profile store in postProfileRequest) can
 * set LiveData values directly. withRealm opens and closes the default Realm around one block, so
 * managed objects are detached with copyFromRealm before they leave it. Results reach screens in
 * two ways: a LiveData made for a single call, or shared fields that the methods and the static
 * companion callbacks set. A file upload is spread over uploadFile, uploadFileToAws and
 * savePrescriptionDocument, which are joined by observers on intermediate LiveData.
 */
package elravo.care.features.settings.repo

import elravo.care.features.settings.view.mchi.data.StepsGraphDataResponse
import android.app.DownloadManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks3.TaggedObserver
import app.progress2.MultiCallback
import app.settings.callbacks.SettingsRepoCallback
import app.settings.callbacks.SettingsTrackingConsumer
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.diary.view.MultiActionObserver
import elravo.care.features.home.data.GetPermissionsResponse
import elravo.care.features.onboarding.network.response.activation.ActivationData
import elravo.care.features.onboarding.network.response.activation.PatientPlanData
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.mapper.toCareGiverDetails
import elravo.care.features.settings.mapper.toDpiMultihalerItem
import elravo.care.features.settings.mapper.toProfileDetails
import elravo.care.features.settings.network.response.CaregiverResponse
import elravo.care.features.settings.network.response.DoctorInfoResponse
import elravo.care.features.settings.network.response.DoctorMappingResponse
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.network.response.PrescriptionResponse
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.ReminderResponse
import elravo.care.features.settings.network.response.ResourceUrlResponse
import elravo.care.features.settings.network.response.SettingsCompleteDataResponse
import elravo.care.features.settings.realm.dao.CareGiverDao
import elravo.care.features.settings.realm.dao.DPIMULTIHALERDao
import elravo.care.features.settings.realm.dao.MedicalHistoryDao
import elravo.care.features.settings.realm.dao.ProfileDao
import elravo.care.features.settings.realm.dao.PumpsDao
import elravo.care.features.settings.realm.dao.UserMedicationsDao
import elravo.care.features.settings.realm.dao.UserPumpsDao
import elravo.care.features.settings.realm.entity.CareGiverDetailsEntity
import elravo.care.features.settings.realm.entity.ComorbilitiesEntity
import elravo.care.features.settings.realm.entity.DoctorDetailsEntity
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.realm.entity.HospitalisationEntity
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.realm.entity.MedicationsEntity
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.realm.entity.PrescriptionEntity
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.features.settings.realm.entity.PumpEntity
import elravo.care.features.settings.realm.entity.PumpMediaEntity
import elravo.care.features.settings.realm.entity.PumpTimeEntity
import elravo.care.features.settings.realm.entity.UserMedicationsEntity
import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.features.settings.view.data.medication.MedicationDataModel
import elravo.care.features.settings.view.data.medication.MedicationsDataResponse
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse
import elravo.care.features.settings.view.data.pump.PumpDataModel
import elravo.care.features.settings.view.data.pump.PumpsDataResponse
import elravo.care.features.settings.view.data.pump.SaveUserPumpDataResponse
import elravo.care.features.settings.view.data.pump.UserPumpsDataResponse
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.data.DPIMULTIHALERItem
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.SnoozeResponse
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.features.settings.view.detailed.solmeLia.data.SavedAEDataResponse
import elravo.care.features.settings.view.mchi.data.MCHIDMPDataResponse
import elravo.care.features.settings.view.mchi.data.OverallPatientProgressDataResponse
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.Event
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.SingleLiveEvent
import elravo.care.utils.createOnboardingDao
import elravo.care.utils.createReminderDao
import elravo.care.utils.logException

/**
 * The settings screens' access to the server and to the settings data kept in Realm. Server calls
 * return the Rx source with the request on the IO scheduler and the result on the main thread;
 * Realm work returns the DAO's LiveData.
 */
class SettingsRepo(
    private val api: ApiInterface,
    val pref: ElravoPreferences,
    private val crashLog: ElravoCrashLog,
    private val rxSchedulers: AppRxSchedulers,
    private val downloadManager: DownloadManager,
    private val analytics: ElravoAnalytics
) {
    /**
     * Collects the subscriptions the repository starts on its own instead of returning the source
     * to a caller: downloads, reminder answers, the medicine menu, the settings sync and
     * prescription deletes.
     */
    private val disposable = AndroidDisposable()

    /** "trackId:status" of the last download step, for the prescription screens. */
    val downloadStatusLiveData = MutableLiveData<String>()

    /** True once a settings sync has been stored, false when it failed. */
    @get:JvmName("getSettingsCompleteDataLiveData")
    val settingsCompleteData = MutableLiveData<Boolean>()

    /**
     * An event, made anew by each refreshProfile: a sign-in after a sign-out does not get the last one's result
     * again, nor a result that no screen took.
     */
    var completeProfile = SingleLiveEvent<CompleteProfileResult>()
        /**
         * Only refreshProfile replaces this object. A screen must observe completeProfile after it
         * calls refreshProfile, because observers attached to an earlier instance get no later
         * results.
         */
        private set

    /** Fired when a reminder or its alarms change, so the lists reload. */
    val reminderChangedEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Returns the same object as reminderChangedEvent, so observers of either one see the events
     * that cancelReminderAlarm posts.
     */
    val observerAlarmChanges: MutableLiveData<Event<Boolean>>
        get() = reminderChangedEvent
    /**
     * saveUserMedication posts here only for a 2xx reply. updateUserMedication,
     * updateUserMedicationEntity and deleteUserMedication post for any reply that arrives,
     * including HTTP errors, because Retrofit delivers those as a Response.
     */
    val observerMedicationUpdatedMessage = MutableLiveData<Event<Boolean>>()
    /**
     * saveUserPump, updateUserPump and deleteUserPump post here for any reply that arrives,
     * whatever its HTTP status. The event is set on the main thread because the posting step comes
     * after onIo.
     */
    val observerPumpUpdatedMessage = MutableLiveData<Event<Boolean>>()

    /**
     * When no access token is stored, this is an empty string and the request is still sent with
     * it.
     */
    private val token: String
        get() = pref.getAccessToken() ?: ""

    /**
     * Runs the request on the IO scheduler and delivers on the main thread. Any operator chained
     * after this call, for example doOnSuccess, therefore runs on the main thread and may call
     * setValue.
     */
    private fun <T> Single<T>.onIo(): Single<T> =
        subscribeOn(rxSchedulers.ioScheduler()).observeOn(rxSchedulers.mainScheduler())

    /**
     * Does the same as the Single version for Observable sources. deleteUserPump's doOnNext
     * depends on it to set its event on the main thread.
     */
    private fun <T> Observable<T>.onIo(): Observable<T> =
        subscribeOn(rxSchedulers.ioScheduler()).observeOn(rxSchedulers.mainScheduler())

    /**
     * use closes the Realm instance even if the block throws. Realm objects read inside the block
     * become invalid after it returns, which is why callers copy them out first.
     */
    private fun <T> withRealm(block: (Realm) -> T): T = Realm.getDefaultInstance().use(block)

    // ---- analytics ----

    fun logEvent(eventName: String, params: Map<String, Any?>?) {
        analytics.trackEvent(eventName, params, true)
    }

    fun trackEvent(eventName: String, params: Map<String, Any?>?) = logEvent(eventName, params)

    /** Stores whether the insured members' verification nudge is still to be shown. */
    fun analyticsTracking(flag: Boolean) {
        pref.setProfileFlagEnabled(flag)
    }

    // ---- profile and plan ----

    val patientIdString: String?
        get() = pref.getUserId().toString()

    /**
     * A null or empty stored string gives null without parsing. Malformed JSON is logged and also
     * gives null, so callers only ever see a plan or null and never an exception.
     */
    fun getPatientPlan(): PatientPlanData? = try {
        pref.getPatient_plan_data()?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<PatientPlanData>(it, PatientPlanTypeToken().type) }
    } catch (e: Exception) {
        logException(e)
        null
    }

    fun isProfileComplete(): Boolean = pref.getUserSignupComplete()

    fun getActivationCode(): String? = pref.getActivation_code()

    fun getTherapyName(): String? = pref.getTherapyName()

    /** The therapy start date as the server sent it (ISO). */
    fun getStoredPatientName(): String? = pref.getTherapyStartDate()

    fun getServerVersion(): String? = pref.getServer_version()

    /**
     * Each read opens Realm and counts again, so keep the value in a local variable rather than
     * reading the property in a loop.
     */
    val policyMemberCount: Int
        get() = withRealm { createOnboardingDao(it).countPolicyMembers() }

    fun getUnverifiedMemberCount(): Int =
        withRealm { createOnboardingDao(it).countUnverifiedPolicyMembers() }

    fun getPolicyMembers(): LiveData<List<PolicyMemberEntity>> =
        withRealm { createOnboardingDao(it).getAllPolicyMembers() }

    /**
     * Finds the profile by the signed-in user's id and detaches it so it survives closing Realm.
     * The value is set synchronously, so an observer gets it when it starts observing. With no
     * stored profile the LiveData never gets a value.
     */
    private fun loadProfile(): MutableLiveData<ProfileDetails> {
        val result = MutableLiveData<ProfileDetails>()
        withRealm { realm ->
            realm.where(ProfileDetailsEntity::class.java).equalTo("id", pref.getUserId()).findFirst()
                ?.let { result.value = realm.copyFromRealm(it).toProfileDetails() }
        }
        return result
    }

    /**
     * This method and its three siblings below each return a new snapshot from loadProfile. A
     * later save does not update a LiveData returned earlier, so screens call one of them again to
     * refresh.
     */
    fun getProfileDetails(): LiveData<ProfileDetails> = loadProfile()

    /** Stores the profile the server sent over the stored one (or a new one), as TaggedObserver tag 8 fills it. */
    fun storeProfile(data: ActivationData) {
        // Looks the profile up by the id in data, not by the stored user id. When there is no
        // match, it starts from a new ProfileDetails that carries only that id.
        val details = withRealm { realm ->
            realm.where(ProfileDetailsEntity::class.java).equalTo("id", data.id).findFirst()
                ?.let { realm.copyFromRealm(it).toProfileDetails() }
        } ?: ProfileDetails(id = data.id)
        // A null name or dob from the server becomes an empty string and overwrites the stored
        // value.
        details.name = data.name ?: ""
        details.dob = data.dob ?: ""
        // The write is delegated to TaggedObserver. Its onChanged is called directly here instead
        // of through a LiveData.
        TaggedObserver(this, data, 8).onChanged(details)
    }

    fun getProfileInfo(): LiveData<ProfileDetails> = loadProfile()

    fun getProfileDetailsSnapshot(): LiveData<ProfileDetails?> = loadProfile()

    fun getProfileDetailsLive(): LiveData<ProfileDetails?> = loadProfile()

    /**
     * For example, a weight of "72.8" is stored as 72, because toInt truncates. Text that does not
     * parse, such as an empty string, leaves the stored weight unchanged. The profile is saved
     * either way.
     */
    fun saveProfile(entity: ProfileDetailsEntity): MutableLiveData<Boolean> {
        // The current weight is also kept where activity calories read it (as at onboarding).
        entity.weight.toDoubleOrNull()?.let { pref.setUserWeight(it.toInt()) }
        return withRealm { ProfileDao(it).save(entity) }
    }

    /**
     * Profile updates that turn the profile tab to Settings (ProfileNavigationFragment). A patient's own save
     * (updateProfileInDb) is none: it leaves the patient on You, where the stored profile shows on return.
     */
    val profileUpdates = MutableLiveData<ProfileDetails>()

    /**
     * Goes through saveProfile, so it also updates the stored weight and does not post
     * profileUpdates.
     */
    fun updateProfileInDb(entity: ProfileDetailsEntity): MutableLiveData<Boolean> = saveProfile(entity)

    /**
     * Sends every field each time, with empty values included. linkedMapOf keeps this key order in
     * the request. The phone value comes from entity.number.
     */
    private fun profileFields(entity: ProfileDetailsEntity): Map<String, String> = linkedMapOf(
        "name" to entity.name, "email" to entity.email, "gender" to entity.gender,
        "dob" to entity.dob, "country_code" to entity.countryCode, "phone" to entity.number,
        "height" to entity.height, "height_unit" to entity.heightUnit,
        "weight" to entity.weight, "weight_unit" to entity.weightUnit,
        "diet" to entity.diet, "mother_tongue" to entity.mother_tongue,
        "edd" to entity.edd, "lmp" to entity.lmp
    )

    fun updateProfile(entity: ProfileDetailsEntity): Single<Response<Any>> =
        updateProfile(profileFields(entity))

    /**
     * Every profile update, whatever the fields, goes to the same endpoint with the user id passed
     * beside the map.
     */
    fun updateProfile(params: Map<String, String>): Single<Response<Any>> =
        api.updateProfile(token, params, pref.getUserId()).onIo()

    fun updateProfileDetails(entity: ProfileDetailsEntity): Single<Response<Any>> = updateProfile(entity)

    /** Puts the number the patient saved, and whether it is verified, in the stored profile. */
    fun storePhone(isdCode: String, phoneNo: String, verified: Boolean) =
        withRealm { it.executeTransaction(app.realm.RealmUpdateTransaction(isdCode, phoneNo, verified)) }

    /** Links the e-mail a social sign-in returned to the profile, and stores the profile the server answers with. */
    fun postProfileRequest(loginMode: String?, emailId: String, loginToken: String): Single<Response<Any>> =
        updateProfile(mapOf("login_mode" to (loginMode ?: ""), "email" to emailId, "login_token" to loginToken)).doOnSuccess { response ->
            val data = (response.body() as? Map<*, *>)?.get("data") ?: return@doOnSuccess
            // The untyped body is read as a map, and its data part is converted to ActivationData
            // by a Gson round trip. A reply without data, or a non-2xx reply, stores nothing.
            // Because this runs after onIo, the Realm work in storeProfile runs on the main
            // thread.
            if (response.isSuccessful) storeProfile(Gson().fromJson(Gson().toJson(data), ActivationData::class.java))
        }

    /** Asks the server for the completed profile and posts the outcome to completeProfile. */
    fun refreshProfile(): Single<*> {
        // The event is replaced before the request is built, and the error handler reads the field
        // when an error arrives. If a second call starts before the first finishes, the first
        // call's failure lands in the newest event.
        completeProfile = SingleLiveEvent()
        // The patient id goes both in the body map and as a separate argument. The returned Single
        // does nothing until the caller subscribes. Both the map step and the error handler run on
        // the main thread, after onIo.
        return api.getCompleteProfile(token, mapOf("patient_id" to pref.getUserId().toString()), pref.getUserId())
            .onIo()
            .map(SettingsRepoCallback(this, 1))
            .doOnError { completeProfile.value = CompleteProfileResult(false, false) }
    }

    // ---- caregiver and doctor ----

    val caregiver: LiveData<CareGiverDetails?>
        get() = getCareGiverDetails() as LiveData<CareGiverDetails?>

    /**
     * Without this name, the JVM getter of this property would be getDoctorDetails() and clash
     * with the function of the same name below.
     */
    @get:JvmName("getDoctorDetailsLiveData")
    val doctorDetails: LiveData<DoctorDetails?>
        get() = getDoctorDetails() as LiveData<DoctorDetails?>

    /**
     * Reads only the first stored caregiver and returns a one-time snapshot. When no caregiver is
     * stored, the LiveData never gets a value.
     */
    fun getCareGiverDetails(): LiveData<CareGiverDetails> {
        val result = MutableLiveData<CareGiverDetails>()
        withRealm { realm ->
            realm.where(CareGiverDetailsEntity::class.java).findFirst()?.let {
                val e = realm.copyFromRealm(it)
                // The arguments are positional, so their order must match the parameter order of
                // CareGiverDetails.
                result.value = CareGiverDetails(e.id, e.name, e.countryCode, e.number, e.gender,
                    e.email, e.relation, e.flag, e.created_at, e.updated_at, e.localUpdate)
            }
        }
        return result
    }

    fun getDoctorDetails(): LiveData<DoctorDetails> {
        val result = MutableLiveData<DoctorDetails>()
        withRealm { realm ->
            realm.where(DoctorDetailsEntity::class.java).findFirst()?.let {
                val e = realm.copyFromRealm(it)
                // typeLocalisations is the JSON string that doctorEntity wrote. The arguments are
                // positional, so their order must follow the parameters of DoctorDetails.
                result.value = DoctorDetails(e.id, e.name, e.email, e.updated_at, e.gender, e.speciality,
                    e.code, e.degree, e.type, e.typeLocalisations, e.hospitalName, e.hospitalAddress)
            }
        }
        return result
    }

    fun saveCaregiver(details: CareGiverDetails): MutableLiveData<Boolean> {
        val entity = CareGiverDetailsEntity().apply {
            id = details.id; name = details.name; relation = details.relation; email = details.email
            flag = details.flag; countryCode = details.countryCode; number = details.number
            gender = details.gender; created_at = details.created_at; updated_at = details.updated_at
            // Every local save stamps localUpdate with the current time as a Joda ISO string,
            // whatever the caregiver's server timestamps say.
            localUpdate = DateTime.now().toString()
        }
        // The preference is written before the Realm save, so it holds the new id even if the save
        // then fails.
        pref.setCaregiverID(details.id)
        return withRealm { CareGiverDao(it).save(entity) }
    }

    /** Swaps the local id of the stored caregiver for the one the server gave it. */
    fun updateCaregiverId(oldId: String, newId: String) {
        // Changes the Realm row first and the preference second. The preference is still updated
        // if the DAO finds no caregiver with oldId.
        withRealm { CareGiverDao(it).changeId(oldId, newId) }
        pref.setCaregiverID(newId)
    }

    /**
     * Add and update send the same map. Update passes the caregiver's server id separately.
     */
    private fun caregiverFields(
        name: String, gender: String, relation: String, email: String, countryCode: String, phone: String
    ) = mapOf(
        "patient_id_data_fk" to pref.getUserId().toString(), "name" to name, "gender" to gender,
        "relation" to relation, "email" to email, "country_code" to countryCode, "phone" to phone
    )

    fun addCaregiver(
        name: String, gender: String, relation: String, email: String, countryCode: String, phone: String
    ): Single<Response<CaregiverResponse>> =
        api.addCaregiver(token, caregiverFields(name, gender, relation, email, countryCode, phone)).onIo()

    fun updateCaregiver(
        id: String, name: String, gender: String, relation: String, email: String, countryCode: String,
        phone: String
    ): Single<Response<CaregiverResponse>> =
        api.updateCaregiver(token, caregiverFields(name, gender, relation, email, countryCode, phone), id).onIo()

    /** Sends a medicine's edited details to the server (the medicine screens save to Realm first). */
    fun updateMedicine(
        id: String, name: String, color: String, volume: String, dosage: String, numShots: String,
        numUnits: String, preMeal: String, duration: String, medicineType: String, medicineShape: String,
        startDateTime: String
    ): Single<Response<MedicineResponse>> =
        api.updateMedicine(
            token, mapOf(
                "name" to name, "color" to color, "volume" to volume, "dosage" to dosage, "num_shots" to numShots,
                "num_units" to numUnits, "pre_meal" to preMeal, "duration" to duration,
                "medicine_type" to medicineType, "medicine_shape" to medicineShape, "start_date_time" to startDateTime
            ), id.toLong()
        ).onIo()

    /** Looks the doctor up by the code the patient entered; the server answers with the doctor. */
    fun fetchDoctor(userCode: String): Single<Response<DoctorMappingResponse?>> =
        api.assignDoctor(token, mapOf("patient_id_data_fk" to pref.getUserId().toString(), "user_code" to userCode))
            .onIo()

    /** Maps the patient to the doctor; a patient who has a doctor already is re-mapped. */
    fun assignDoctor(userCode: String, doctorId: String): Single<Response<DoctorMappingResponse>> {
        val fields = mapOf(
            "patient_id_data_fk" to pref.getUserId().toString(), "user_code" to userCode, "doctor_id" to doctorId
        )
        // A stored doctor id chooses reassign over assign. fetchDoctor calls the assign endpoint
        // too, but without doctor_id.
        val call = if (pref.getDoctorID().isNullOrEmpty()) api.assignDoctor(token, fields)
        else api.reassignDoctor(token, fields)
        return call.onIo()
    }

    /**
     * Both outcomes are set synchronously: false only for a null reply, otherwise true once
     * storeDoctor has returned.
     */
    fun saveDoctorInfo(info: DoctorInfoResponse?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        if (info == null) {
            result.value = false
            return result
        }
        storeDoctor(doctorEntity(info))
        result.value = true
        return result
    }

    /**
     * The Long id becomes a string, and every null field becomes an empty string.
     */
    private fun doctorEntity(info: DoctorInfoResponse) = DoctorDetailsEntity().apply {
        id = info.id.toString(); name = info.name ?: ""; email = info.email ?: ""
        gender = info.gender ?: ""; code = info.code ?: ""; speciality = info.speciality ?: ""
        degree = info.degree ?: ""; type = info.hospitalType ?: ""
        // A null list is stored as "[]", so readers of typeLocalisations always get a JSON array.
        typeLocalisations = Gson().toJson(info.hospitalTypeLocalisations ?: arrayListOf<Any>())
        hospitalName = info.hospitalName ?: ""; hospitalAddress = info.hospitalAddress ?: ""
        updated_at = info.updatedAt ?: ""
    }

    /** Keeps one linked doctor: the stored one is replaced. */
    private fun storeDoctor(entity: DoctorDetailsEntity) {
        // The preference is set before the transaction, so it holds the new id even if the Realm
        // write throws.
        pref.setDoctorID(entity.id)
        withRealm { realm ->
            realm.executeTransaction {
                // Deleting every stored doctor and inserting the new one happen in one
                // transaction, so exactly one doctor remains, even when the new doctor has a
                // different id. If the transaction fails, the old rows stay.
                it.where(DoctorDetailsEntity::class.java).findAll().deleteAllFromRealm()
                it.copyToRealmOrUpdate(entity)
            }
        }
    }

    // ---- prescriptions and files ----

    /**
     * Uploads a file in three steps: a signed upload URL from the server, the bytes to that URL,
     * then the document record. The result gets one value: SUCCESS with the file and its server
     * trackId, or ERROR.
     */
    fun uploadFile(file: FileEntity): MutableLiveData<Resource<FileEntity>> {
        // The caller gets this LiveData before any request has run. It gets its single value
        // later, on the main thread.
        val result = MutableLiveData<Resource<FileEntity>>()
        val urlData = MutableLiveData<ResourceUrlResponse>()
        // file_name is the last part of the local path: "/a/b/scan.pdf" gives "scan.pdf".
        val fields = mapOf(
            "file_name" to File(file.location).name, "mime" to file.mime,
            "upload_type" to file.uploadType, "patient_id_data_fk" to pref.getUserId().toString()
        )
        api.getResourceURL(token, fields).onIo().subscribe(ResourceUrlObserver(urlData))
        // The next steps run when urlData gets its value, through this forever-observer tagged 5.
        urlData.observeForever(MultiActionObserver(result, this, Ref.ObjectRef<Any>(), file, 5))
        return result
    }

    /**
     * Subscribing and observing are both on the IO scheduler, so every callback of the download
     * runs off the main thread. That is why logDownloadStatus uses postValue.
     */
    fun downloadFile(trackId: String, url: String, mime: String, name: String) {
        disposable.add(
            api.downloadFile(url)
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.ioScheduler())
                .doOnSubscribe(SettingsTrackingConsumer(this, trackId, 1))
                .subscribe(MultiCallback(this, name, trackId, 7), SettingsTrackingConsumer(this, trackId, 0))
        )
    }

    /** Keeps the status of each download by trackId, and posts "trackId:status". */
    fun logDownloadStatus(trackId: String, status: String) {
        // The statuses of all downloads are kept as one JSON map in preferences. A missing or
        // unreadable map starts over as an empty one.
        val statuses: HashMap<String, String> = try {
            Gson().fromJson(pref.getDownloadHashMap(), StringMapTypeToken().type) ?: HashMap()
        } catch (e: Exception) {
            HashMap()
        }
        // A trackId that is already present is overwritten, so only the latest status of each
        // download is kept.
        statuses[trackId] = status
        pref.setDownloadHashMap(Gson().toJson(statuses))
        // postValue works from the download threads. For example, trackId "42" with "Downloading"
        // posts "42:Downloading".
        downloadStatusLiveData.postValue("$trackId:$status")
    }

    fun postDownloadStatus(trackId: String) = logDownloadStatus(trackId, "Downloading")

    /**
     * fileTrackIds is passed through unchanged as prescription_ids. Add and update send the same
     * fields.
     */
    private fun prescriptionFields(fileTrackIds: String, entity: PrescriptionEntity) = mapOf(
        "patient_id_data_fk" to pref.getUserId().toString(), "title" to entity.title,
        "test_date" to entity.testDate, "prescription_ids" to fileTrackIds
    )

    fun addPrescription(fileTrackIds: String, entity: PrescriptionEntity): Single<Response<PrescriptionResponse>> =
        api.addPrescriptionToServer(token, prescriptionFields(fileTrackIds, entity)).onIo()

    /**
     * trackId must be the server's numeric id. toInt throws at call time, before any request, if
     * it is not numeric.
     */
    fun updatePrescription(fileTrackIds: String, entity: PrescriptionEntity): Single<Response<PrescriptionResponse>> =
        api.updatePrescriptionToServer(token, prescriptionFields(fileTrackIds, entity), entity.trackId.toInt()).onIo()

    /**
     * The write is synchronous. If the transaction throws, the exception reaches the caller and
     * the LiveData gets no value.
     */
    fun savePrescriptionLocal(entity: PrescriptionEntity): MutableLiveData<Boolean> {
        val done = MutableLiveData<Boolean>()
        withRealm { realm -> realm.executeTransaction { it.copyToRealmOrUpdate(entity) } }
        done.value = true
        return done
    }

    /** Records the uploaded file as a document of the patient, once its bytes were stored. */
    fun savePrescriptionDocument(
        file: FileEntity?, urlResponse: ResourceUrlResponse?, result: MutableLiveData<*>?, uploaded: Boolean?
    ) {
        // The cast assumes result is the Resource LiveData created in uploadFile.
        @Suppress("UNCHECKED_CAST")
        val out = result as MutableLiveData<Resource<FileEntity>>
        // Every failure of an earlier step ends here. A missing file or URL reply, or an upload
        // outcome that is false or null, sets ERROR with "upload failed".
        if (file == null || urlResponse == null || uploaded != true) {
            out.value = Resource(ResourceState.ERROR, null, "upload failed")
            return
        }
        // The server path from the URL step is copied into the file before the record is sent, so
        // FileUploadObserver receives the file with its path set.
        file.path = urlResponse.data.path
        // An empty name falls back to the local file name. size is the local file's length in
        // bytes, which File.length reports as 0 when the file no longer exists.
        val fields = mapOf(
            "patient_id_data_fk" to pref.getUserId().toString(), "title" to file.name.ifEmpty { File(file.location).name },
            "path" to file.path, "mime" to file.mime, "size" to File(file.location).length().toString(),
            "media_type" to file.mime, "upload_type" to file.uploadType, "uploaded_from" to file.uploadFrom
        )
        // The final SUCCESS or ERROR of the upload is set by FileUploadObserver when this reply
        // arrives.
        api.savePrescriptionDocumentTODBServer(token, fields).onIo().subscribe(FileUploadObserver(out, file))
    }

    // ---- medical history ----

    fun getMedicalHistory(): Single<Response<MedicalHistoryDataResponse>> =
        api.getMedicalHistoryFromServer(token, pref.getUserId().toString()).onIo()

    /**
     * Each nested list goes as a JSON string with its own count. For example, two comorbidities
     * give comorbidities_count "2" and comorbidities as a JSON array of two objects with name and
     * date_of_diagnosis. Null scalar fields are sent as empty strings.
     */
    fun saveMedicalHistory(entity: MedicalHistoryEntity): Single<Response<MedicalHistoryDataResponse>> {
        val gson = Gson()
        val fields = linkedMapOf(
            "patient_id_data_fk" to pref.getUserId().toString(),
            "sub_type" to (entity.sub_type ?: ""),
            "is_subtype_other" to entity.is_subtype_other.toString(),
            "functional_class" to (entity.functional_class?.toString() ?: ""),
            "date_of_diagnosis" to (entity.date_of_diagnosis ?: ""),
            "allergies" to (entity.allergies ?: ""),
            "general_symptoms" to (entity.general_symptoms ?: ""),
            "comorbidities_count" to entity.comorbidities.size.toString(),
            "comorbidities" to gson.toJson(entity.comorbidities.map {
                mapOf("name" to it.name, "date_of_diagnosis" to it.date_of_diagnosis)
            }),
            "previous_conditions_count" to entity.previous_conditions.size.toString(),
            "previous_conditions" to gson.toJson(entity.previous_conditions.map {
                mapOf("name" to it.name, "date_of_diagnosis" to it.date_of_diagnosis, "end_date" to it.end_date)
            }),
            "hospitalisations_count" to entity.hospitalisations.size.toString(),
            "hospitalisations" to gson.toJson(entity.hospitalisations.map {
                mapOf(
                    "reason" to it.reason, "type" to it.type, "procedures" to it.procedures,
                    "stay_details" to it.stay_details, "duration_from" to it.duration_from,
                    "duration_to" to it.duration_to, "next_doctor_visit" to it.next_doctor_visit
                )
            })
        )
        return api.sendMedicalHistoryToServer(token, fields).onIo()
    }

    /**
     * A reply without data gives an entity built from an empty Data. The counts are copied from
     * the server rather than computed from the lists, so they can differ from the list sizes.
     */
    fun toMedicalHistoryEntity(response: MedicalHistoryDataResponse): MedicalHistoryEntity {
        val d = response.data ?: MedicalHistoryDataResponse.Data()
        return MedicalHistoryEntity().apply {
            sub_type = d.sub_type; is_subtype_other = d.is_subtype_other
            functional_class = d.functional_class; date_of_diagnosis = d.date_of_diagnosis
            allergies = d.allergies; general_symptoms = d.general_symptoms
            comorbidities_count = d.comorbidities_count
            previous_conditions_count = d.previous_conditions_count
            hospitalisations_count = d.hospitalisations_count
            d.comorbidities.forEach { c ->
                comorbidities.add(ComorbilitiesEntity().apply { name = c.name; date_of_diagnosis = c.date_of_diagnosis })
            }
            d.previous_conditions.forEach { c ->
                previous_conditions.add(MedicalPreviousConditionEntity().apply {
                    name = c.name; date_of_diagnosis = c.date_of_diagnosis; end_date = c.end_date
                })
            }
            d.hospitalisations.forEach { h ->
                hospitalisations.add(HospitalisationEntity().apply {
                    reason = h.reason; type = h.type; procedures = h.procedures; stay_details = h.stay_details
                    duration_from = h.duration_from; duration_to = h.duration_to
                    next_doctor_visit = h.next_doctor_visit
                })
            }
        }
    }

    // ---- therapy medications ----

    fun getMedications(): Single<Response<MedicationsDataResponse>> =
        api.getAllMedications(token, mapOf("language_data_fk" to (pref.getLanguageId() ?: ""))).onIo()

    /**
     * Only converts the catalogue reply; nothing here stores it.
     */
    fun toMedicationsEntities(response: MedicationsDataResponse): List<MedicationsEntity> =
        response.data.map { d ->
            MedicationsEntity().apply {
                id = d.id; title = d.title; route_of_administration = d.route_of_administration
                drug_concentration = d.drug_concentration; medication_unit = d.medication_unit
            }
        }

    fun getUserMedicationsFromServer(): Single<Response<UserMedicationsDataResponse>> =
        api.getUserMedicationsFromServer(token, mapOf("patient_id_data_fk" to pref.getUserId().toString())).onIo()

    /**
     * custom_days is empty unless the interval is custom. days is joined with commas, so [1, 3, 5]
     * becomes "1,3,5". time is a JSON array of {e, i, t} objects.
     */
    private fun medicationFields(model: MedicationDataModel): Map<String, String> {
        val fields = linkedMapOf(
            "patient_id_data_fk" to pref.getUserId().toString(),
            "medication_id_fk" to model.medicationIdFk.toString(),
            "reminder_is_active" to model.reminderIsActive.toString(),
            "custom_days" to (if (model.isCustomInterval) model.customDays.toString() else ""),
            "days" to (model.days ?: arrayListOf()).joinToString(","),
            "time" to Gson().toJson((model.time ?: arrayListOf()).map { mapOf("e" to it.e, "i" to it.i, "t" to it.t) })
        )
        // Each item that has a server key adds one field. For a date picker the value is the ISO
        // date, or empty when no date is set. Otherwise it is the typed text, then the selected
        // value's server key, then its display text, then an empty string.
        model.arrMedicationItems.forEach { item ->
            val key = item.serverKeyForValue
            if (key.isEmpty()) return@forEach
            val value = when {
                item.inputType == elravo.care.widgets.bottomsheet.BottomSheetData.InputType.DatePicker ->
                    if (item.selectDateMillis > 0) DateTime(item.selectDateMillis).toString() else ""
                !item.selectedValueEditable.isNullOrEmpty() -> item.selectedValueEditable ?: ""
                else -> item.selectedValue?.valueServerKey ?: item.selectedValue?.valueToShow ?: ""
            }
            // Items write into the same map as the fixed fields, so a later item with the same key
            // replaces both earlier items and fixed fields.
            fields[key] = value
            // The unit goes under the key plus "_unit". For example, key "dose" with unit "mg"
            // adds dose_unit = "mg".
            item.selectedUnit?.valueToShow?.let { fields[key + "_unit"] = it }
        }
        return fields
    }

    /**
     * Posts the update event only for a 2xx reply, on the main thread.
     */
    fun saveUserMedication(model: MedicationDataModel): Single<Response<SaveUserMedicationDataResponse>> =
        api.saveUserMedicationToServer(token, medicationFields(model)).onIo()
            .doOnSuccess { if (it.isSuccessful) observerMedicationUpdatedMessage.value = Event(true) }

    fun updateUserMedication(model: MedicationDataModel): Single<Response<SaveUserMedicationDataResponse>> =
        api.updateUserMedicationOnServer(token, medicationFields(model), model.medicationIdUserMedication).onIo()
            .doOnSuccess { observerMedicationUpdatedMessage.value = Event(true) }

    /** Sends a stored medication back as it is, e.g. after its reminder was switched on or off. */
    fun updateUserMedicationEntity(entity: UserMedicationsEntity): Single<Response<SaveUserMedicationDataResponse>> {
        // The stored values are sent back as they are. Null text fields become empty strings, and
        // custom_days is sent as its Long text or as empty.
        val fields = linkedMapOf(
            "patient_id_data_fk" to pref.getUserId().toString(),
            "medication_id_fk" to entity.medication_id_fk.toString(),
            "medication_route_type" to entity.medication_route_type,
            "flow_rate" to (entity.flow_rate ?: ""), "flow_rate_unit" to (entity.flow_rate_unit ?: ""),
            "dose" to (entity.dose ?: ""), "dose_unit" to (entity.dose_unit ?: ""),
            "drug_concentration" to (entity.drug_concentration ?: ""),
            "drug_concentration_unit" to (entity.drug_concentration_unit ?: ""),
            "number_of_breaths" to (entity.number_of_breaths ?: ""), "meal_type" to (entity.meal_type ?: ""),
            "days" to (entity.days ?: ""), "custom_days" to (entity.custom_days?.toString() ?: ""),
            "medication_start_date" to (entity.medication_start_date ?: ""),
            "medication_end_date" to (entity.medication_end_date ?: ""),
            "reminder_is_active" to entity.reminder_is_active.toString(),
            "time" to Gson().toJson(entity.time.map { mapOf("e" to it.e, "i" to it.i, "t" to it.t) })
        )
        return api.updateUserMedicationOnServer(token, fields, entity.id).onIo()
            .doOnSuccess { observerMedicationUpdatedMessage.value = Event(true) }
    }

    fun deleteUserMedication(id: Long): Single<Response<Void>> =
        api.deleteUserMedicationFromServer(token, id).onIo()
            .doOnSuccess { observerMedicationUpdatedMessage.value = Event(true) }

    /**
     * is_deleted is true only for "1" or "true". A custom_days value that does not parse becomes
     * null. A missing route type becomes an empty string, and a missing reminder_is_active counts
     * as active.
     */
    private fun toUserMedicationEntity(d: SaveUserMedicationDataResponse.Data) = UserMedicationsEntity().apply {
        id = d.id; medication_id_fk = d.medication_id_fk; title = d.title; type = d.type
        created_at = d.created_at; updated_at = d.updated_at; days = d.days
        custom_days = d.custom_days?.toLongOrNull(); start_date = d.start_date
        medication_start_date = d.medication_start_date; medication_end_date = d.medication_end_date
        drug_concentration = d.drug_concentration; drug_concentration_unit = d.drug_concentration_unit
        flow_rate = d.flow_rate; flow_rate_unit = d.flow_rate_unit; meal_type = d.meal_type
        medication_route_type = d.medication_route_type ?: ""; route_of_administration = d.route_of_administration
        number_of_breaths = d.number_of_breaths; dose = d.dose; dose_unit = d.dose_unit
        is_deleted = d.is_deleted == "1" || d.is_deleted == "true"
        reminder_id_data_fk = d.reminder_id_data_fk; reminder_is_active = d.reminder_is_active ?: true
        d.time?.forEach { t -> time.add(MedicationTimeEntity().apply { e = t.e; i = t.i; this.t = t.t }) }
    }

    fun toUserMedicationEntityList(response: UserMedicationsDataResponse): List<UserMedicationsEntity> =
        response.data.map { toUserMedicationEntity(it) }

    /**
     * Stores the one medication from a save or update reply through the DAO.
     */
    fun saveUserMedicationResponse(response: SaveUserMedicationDataResponse) {
        withRealm { UserMedicationsDao(it).saveUserMedications(listOf(toUserMedicationEntity(response.data))) }
    }

    // ---- pumps ----

    fun getPumps(): Single<Response<PumpsDataResponse>> = api.getAllPumps(token).onIo()

    /**
     * The whole pump catalogue goes to the DAO in one call. Route types and add-pump statuses are
     * copied only when the reply has them.
     */
    fun savePumps(response: PumpsDataResponse) {
        withRealm { realm ->
            PumpsDao(realm).savePumps(response.data.map { d ->
                PumpEntity().apply {
                    id = d.id; title = d.title
                    d.route_type?.let { route_type.addAll(it) }
                    d.add_pump_status?.let { add_pump_status.addAll(it) }
                }
            })
        }
    }

    fun getUserPumpsFromServer(): Single<Response<UserPumpsDataResponse>> =
        api.getUserPumpsFromServer(token, mapOf("patient_id_data_fk" to pref.getUserId().toString())).onIo()

    /**
     * For an other pump, pump_id_fk is empty and the name also goes as other_pump_name. For a
     * catalogue pump, the id is sent and other_pump_name is empty. expiry_date is sent only when
     * the millisecond value is above 0, and media ids are joined with commas.
     */
    private fun pumpFields(model: PumpDataModel) = linkedMapOf(
        "patient_id_data_fk" to pref.getUserId().toString(),
        "pump_id_fk" to (if (model.isOtherPump) "" else model.pumpIdFk.toString()),
        "title" to model.name, "is_other_pump" to model.isOtherPump.toString(),
        "other_pump_name" to (if (model.isOtherPump) model.name else ""),
        "pump_status" to (model.pumpStatus ?: ""), "pump_route_type" to model.pumpRouteType,
        "serial_number" to model.serialNumber,
        "expiry_date" to (if (model.expiryDate > 0) DateTime(model.expiryDate).toString() else ""),
        "custom_days" to model.daysInterval.toString(),
        "time" to Gson().toJson(model.time.map { mapOf("e" to it.e, "i" to it.i, "t" to it.t) }),
        "media_ids" to model.mediaIds.joinToString(",")
    )

    fun saveUserPump(model: PumpDataModel): Single<Response<SaveUserPumpDataResponse>> =
        api.saveUserPumpOnServer(token, pumpFields(model)).onIo()
            .doOnSuccess { observerPumpUpdatedMessage.value = Event(true) }

    fun updateUserPump(model: PumpDataModel): Single<Response<SaveUserPumpDataResponse>> =
        api.updateUserPumpOnServer(token, pumpFields(model), model.pumpIdUserPump).onIo()
            .doOnSuccess { observerPumpUpdatedMessage.value = Event(true) }

    /**
     * Unlike the other pump calls, this one returns an Observable, and its event is set in
     * doOnNext on the main thread.
     */
    fun deleteUserPump(model: PumpDataModel): Observable<Response<Void>> =
        api.deleteUserPumpOnServer(token, model.pumpIdUserPump).onIo()
            .doOnNext { observerPumpUpdatedMessage.value = Event(true) }

    /**
     * Builds an entity from either reply shape. Times arrive as (e, i, t) triples and media as
     * (id, path, type) triples. Valid statuses are added only when the list is not null.
     */
    private fun toUserPumpEntity(
        pumpId: Long, pumpIdFk: Long?, title: String, status: Int?, isOther: Boolean, otherName: String,
        routeType: String, customDays: Int?, serial: String, expiry: String, createdAt: String, updatedAt: String,
        times: List<Triple<Boolean, String, String>>, media: List<Triple<Long, String, String>>, valid: List<Int>?
    ) = UserPumpEntity().apply {
        id = pumpId; pump_id_fk = pumpIdFk?.toString(); this.title = title; pump_status = status
        is_other_pump = isOther; other_pump_name = otherName; pump_route_type = routeType
        custom_days = customDays?.toLong(); serial_number = serial; expiry_date = expiry
        created_at = createdAt; updated_at = updatedAt
        times.forEach { (e, i, t) -> timeEntity.add(PumpTimeEntity().apply { this.e = e; this.i = i; this.t = t }) }
        media.forEach { (mid, path, type) ->
            media_data.add(PumpMediaEntity().apply { id = mid; this.path = path; this.type = type })
        }
        valid?.let { valid_pump_status.addAll(it) }
    }

    /**
     * A save reply carries no valid statuses, so null is passed and valid_pump_status stays empty.
     */
    fun toUserPumpEntities(response: SaveUserPumpDataResponse): List<UserPumpEntity> = with(response.data) {
        listOf(toUserPumpEntity(id, pump_id_fk, title, pump_status, is_other_pump, other_pump_name, pump_route_type,
            custom_days, serial_number, expiry_date, created_at, updated_at,
            time.orEmpty().map { Triple(it.e, it.i, it.t) }, media_data.orEmpty().map { Triple(it.id, it.path, it.type) },
            null))
    }

    fun toUserPumpEntityList(response: UserPumpsDataResponse): List<UserPumpEntity> = response.data.map {
        toUserPumpEntity(it.id, it.pump_id_fk, it.title, it.pump_status, it.is_other_pump, it.other_pump_name,
            it.pump_route_type, it.custom_days, it.serial_number, it.expiry_date, it.created_at, it.updated_at,
            it.time.orEmpty().map { t -> Triple(t.e, t.i, t.t) },
            it.media_data.orEmpty().map { m -> Triple(m.id, m.path, m.type) }, it.valid_pump_status)
    }

    // ---- reminders and alarms ----

    /** The request code base for reminder alarms; bumped once a reminder's alarms are set. */
    fun getRatingCounter(): Int = pref.getRequestCodeReminderCount()

    /**
     * Returns the same reminder request-code counter as getRatingCounter.
     */
    fun getPendingAssessmentCount(): Int = getRatingCounter()

    /**
     * This is a plain read and then a write of the preference, so each call raises the stored
     * counter by exactly 1.
     */
    fun incrementRatingCounter() {
        pref.setRequestCodeReminderCount(pref.getRequestCodeReminderCount() + 1)
    }

    /**
     * Copies every stored alarm out of Realm into a list that stays usable after the instance
     * closes.
     */
    fun getAllAlarms(): ArrayList<AlarmEntity> = withRealm { realm ->
        ArrayList(realm.copyFromRealm(realm.where(AlarmEntity::class.java).findAll()))
    }

    /** The alarms due today. */
    fun getAlarmsList(): ArrayList<AlarmEntity> {
        // Uses the device's current date and time zone. For example, a Wednesday gives dayOfWeek
        // 3.
        val today = DateTime.now()
        // Joda numbers the days 1 (Monday) to 7 (Sunday), as RepeatOption does.
        val option = RepeatOption.values().first { it.value == today.dayOfWeek }
        // The DAO is given both the matching RepeatOption and today's date.
        return withRealm { it.createReminderDao().getAlarmsForRepeat(option, today) }
    }

    /**
     * Returns the first alarm stored for the reminder. No sort is applied, so it is not
     * necessarily the earliest time.
     */
    fun getNextAlarm(reminderId: Long): AlarmEntity? = withRealm { realm ->
        realm.where(AlarmEntity::class.java).equalTo("reminderId", reminderId).findFirst()
            ?.let { realm.copyFromRealm(it) }
    }

    /**
     * Widens the Int id and queries as the Long version does.
     */
    fun getNextAlarm(reminderId: Int): AlarmEntity? = getNextAlarm(reminderId.toLong())

    fun getReminderModel(id: Long): ReminderModel? = withRealm { it.createReminderDao().getReminderModel(id) }

    fun getReminderAlarm(id: String): MutableLiveData<AlarmEntity> =
        Realm.getDefaultInstance().createReminderDao().getAlarmByIdAsync(id)

    fun reminderAlarm(id: String): MutableLiveData<AlarmEntity> = getReminderAlarm(id)

    fun saveAlarm(entity: AlarmEntity): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().createReminderDao().saveAlarm(entity)

    /** Removes the stored alarms of a reminder; the next refresh schedules what is left. */
    fun cancelReminderAlarm(reminderId: Int) {
        // Removes every alarm stored for the reminder in one transaction.
        withRealm { realm ->
            realm.executeTransaction {
                it.where(AlarmEntity::class.java).equalTo("reminderId", reminderId.toLong()).findAll().deleteAllFromRealm()
            }
        }
        // postValue lets this run from any thread. The event fires even when no alarm was stored.
        reminderChangedEvent.postValue(Event(true))
    }

    /** Removes the stored alarm of one reminder time (by its trackId). */
    fun deleteLocalMedication(trackId: String): MutableLiveData<Boolean> {
        // Deletes by alarm id. The LiveData is set to true even if nothing matched.
        val done = MutableLiveData<Boolean>()
        withRealm { realm ->
            realm.executeTransaction { it.where(AlarmEntity::class.java).equalTo("id", trackId).findAll().deleteAllFromRealm() }
        }
        done.value = true
        return done
    }

    fun saveReminderLocal(reminder: ReminderModel): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().createReminderDao().saveReminder(reminder)

    /**
     * Optional values that are null go as empty strings. timeJson and days are sent as given, so
     * callers must format them.
     */
    private fun reminderFields(
        name: String, type: String, subType: String?, timeJson: String, mealType: String?, dosageName: String?,
        dosageUnit: String?, dosageValue: String?, days: String, medicineShape: String?, startDate: String?
    ) = mapOf(
        "patient_id_data_fk" to pref.getUserId().toString(), "name" to name, "type" to type,
        "sub_type" to (subType ?: ""), "time" to timeJson, "meal_type" to (mealType ?: ""),
        "dosage_name" to (dosageName ?: ""), "dosage_unit" to (dosageUnit ?: ""),
        "dosage_value" to (dosageValue ?: ""), "days" to days, "medicine_shape" to (medicineShape ?: ""),
        "start_date" to (startDate ?: "")
    )

    fun addReminder(
        name: String, type: String, subType: String?, timeJson: String, mealType: String?, dosageName: String?,
        dosageUnit: String?, dosageValue: String?, days: String, medicineShape: String?, startDate: String?
    ): Single<Response<ReminderResponse>> = api.addReminderV2(
        token, reminderFields(name, type, subType, timeJson, mealType, dosageName, dosageUnit, dosageValue, days, medicineShape, startDate)
    ).onIo()

    /**
     * Sends the same fields as addReminder, with the server id of the reminder passed separately.
     */
    fun updateReminder(
        id: Long, name: String, type: String, subType: String?, timeJson: String, mealType: String?,
        dosageName: String?, dosageUnit: String?, dosageValue: String?, days: String, medicineShape: String?, startDate: String?
    ): Single<Response<ReminderResponse>> = api.updateReminderV2(
        token, reminderFields(name, type, subType, timeJson, mealType, dosageName, dosageUnit, dosageValue, days, medicineShape, startDate), id
    ).onIo()

    /** Records the answer given on the full-screen reminder; its callers pass the status ("done", "snooze"). */
    fun snoozeReminder(reminderIdDataFk: String, snoozeTime: String): MutableLiveData<SnoozeResponse> {
        // The LiveData gets null both when the request fails and when the reply is not 2xx,
        // because Retrofit's body() is null for error replies.
        val result = MutableLiveData<SnoozeResponse>()
        disposable.add(
            api.saveSnoozeResponse(token, mapOf(
                "patient_id_data_fk" to pref.getUserId().toString(), "reminder_id_data_fk" to reminderIdDataFk,
                "log_type" to snoozeTime
            )).onIo().subscribe({ result.value = it.body() }, { result.value = null })
        )
        return result
    }

    /** Records what the user did with a reminder notification ("snooze" or "done"). */
    fun updateReminderStatus(reminderId: String, status: String) {
        // This answer is fire-and-forget: there is no observeOn and no result, and an error is
        // only logged.
        disposable.add(
            api.saveSnoozeResponse(token, mapOf(
                "patient_id_data_fk" to pref.getUserId().toString(), "reminder_id_data_fk" to reminderId,
                "log_type" to status
            )).subscribeOn(rxSchedulers.ioScheduler()).subscribe({ }, { logException(it) })
        )
    }

    /** The medicine kinds a reminder can be set for, from the server. */
    val allMedicines: MutableLiveData<ArrayList<MedicineMenuEntity>>
        get() {
            // Each read of the property builds a new LiveData and sends a new request. If the
            // request fails, that LiveData never gets a value.
            val result = MutableLiveData<ArrayList<MedicineMenuEntity>>()
            disposable.add(
                api.getMedicineMenu(token, mapOf("language_data_fk" to (pref.getLanguageId() ?: "")))
                    .onIo()
                    .subscribe({ response ->
                        result.value = ArrayList(response.data.map { item ->
                            MedicineMenuEntity().apply { id = item.id; type = item.type; title = item.title }
                        })
                    }, { logException(it) })
            )
            return result
        }

    /**
     * Every change of the DAO's LiveData is mapped into a new list of items and set on the
     * returned LiveData.
     */
    fun getDpiMultihalerItems(): LiveData<ArrayList<DPIMULTIHALERItem>> {
        val result = MutableLiveData<ArrayList<DPIMULTIHALERItem>>()
        withRealm { DPIMULTIHALERDao(it).findAllActive() }.observeForever { list ->
            result.value = ArrayList(list.map { it.toDpiMultihalerItem() })
        }
        return result
    }

    /** Fetches the settings the server holds (medicines, prescriptions, reminders, care team) into Realm. */
    fun getSettingsCompleteData(): MutableLiveData<Boolean> {
        // Sends the timestamp that the last stored sync saved, or "0" before any sync. The map
        // step runs on the IO scheduler, before observeOn, and the subscribe callbacks run on the
        // main thread.
        disposable.add(
            api.getSettingsCompleteData(token, pref.getUserId(), pref.getSettingsUpdateAt() ?: "0")
                .subscribeOn(rxSchedulers.ioScheduler())
                .map(SettingsRepoCallback(this, 0))
                .observeOn(rxSchedulers.mainScheduler())
                .subscribe(SettingsRepoCallback(this, 0), SettingsRepoCallback(this, 1))
        )
        // Returns the shared field, so every caller observes the same LiveData. Each call adds
        // another request.
        return settingsCompleteData
    }

    /** True once a caregiver is stored: the profile progress counts the caregiver step as done. */
    fun isSyncPending(): Boolean = withRealm { it.where(CareGiverDetailsEntity::class.java).findFirst() != null }

    fun getLiveDataReminderListFromServer(): MutableLiveData<Boolean> = getSettingsCompleteData()

    // ---- language, policy, rewards, adverse events ----

    fun sendSelectedLanguage(languageId: String): Single<Response<Any>> =
        api.sendSelectedLanguageToServer(token, mapOf("language_data_fk" to languageId), pref.getUserId().toString())
            .onIo()

    /** A policy member's step graph between two yyyy-MM-dd dates (both inclusive). */
    fun getStepsGraph(startDate: String, endDate: String, patientId: String): Single<Response<StepsGraphDataResponse>> =
        api.getStepsGraphData(token, mapOf(
            "start_date" to startDate, "end_date" to endDate, "patient_id" to patientId
        )).onIo()

    fun getMchiDmpData(patientId: String): Single<Response<MCHIDMPDataResponse>> =
        api.getMCHIDMPData(token, mapOf("patient_id" to patientId)).onIo()

    fun getOverallPatientProgress(): Single<Response<OverallPatientProgressDataResponse>> =
        api.getOverallPatientProgress(token, pref.getUserId().toString()).onIo()

    /** Takes a member off the patient's policy. */
    fun checkPolicy(customerId: String, policyNumber: String): Single<Response<SaveUserMedicationDataResponse>> =
        api.deactivatePolicyMember(token, mapOf("customer_id" to customerId, "policy_number" to policyNumber)).onIo()

    fun getAeFields(): Single<Response<AEFieldResponse>> = api.getAEFields(token).onIo()

    /** The reports saved for a day; the caller (SolmeLiaSummaryActivity) passes the day as yyyy-MM-dd. */
    fun getSavedAeData(date: String): Single<Response<SavedAEDataResponse>> =
        api.getAESavedOnServer(token, mapOf(
            "patient_id_data_fk" to pref.getUserId().toString(), "date" to date
        )).onIo()

    /**
     * A null list is sent as "[]". Save and update send the same two fields.
     */
    private fun aeFields(data: ArrayList<AEFieldResponse.Data>?) = mapOf(
        "patient_id_data_fk" to pref.getUserId().toString(), "data" to Gson().toJson(data ?: arrayListOf<Any>())
    )

    fun saveSolmeLia(data: ArrayList<AEFieldResponse.Data>?): Single<Response<Any>> =
        api.saveAEOnServer(token, aeFields(data)).onIo()

    /**
     * Sends the same fields as saveSolmeLia to the update endpoint, with the report's server id
     * passed separately.
     */
    fun updateSolmeLia(data: ArrayList<AEFieldResponse.Data>?, id: Long): Single<Response<Any>> =
        api.updateAEOnServer(token, aeFields(data), id).onIo()

    companion object {
        /** Success of a settings sync: posts whether it was stored. */
        @JvmStatic
        fun onSettingsResponse(repo: SettingsRepo, response: Response<*>) {
            // Uses setValue, so this must be called on the main thread.
            repo.settingsCompleteData.value = response.isSuccessful
        }

        @JvmStatic
        fun onQuestionnaireError(repo: SettingsRepo, error: Throwable) {
            logException(error)
            // Uses setValue, so this must run on the main thread too. A failed sync stores nothing
            // and leaves the saved timestamp as it was.
            repo.settingsCompleteData.value = false
        }

        @JvmStatic
        fun onPermissionsSynced(repo: SettingsRepo, response: GetPermissionsResponse) {
            repo.logEvent("Permissions Synced", null)
        }

        @JvmStatic
        fun syncPermissions(repo: SettingsRepo, response: GetPermissionsResponse) {
            repo.logEvent("Permissions Updated", null)
        }

        /** Stores a settings sync in Realm (runs on the IO thread). */
        @JvmStatic
        fun onCompleteDataResponse(repo: SettingsRepo, response: Response<*>) {
            // A missing body or data returns without storing anything and without moving the sync
            // timestamp.
            val data = (response.body() as SettingsCompleteDataResponse?)?.data ?: return
            // A non-2xx reply is skipped the same way.
            if (!response.isSuccessful) return
            // Opens its own instance, which use closes at the end of the block, because this
            // callback runs outside withRealm on the IO thread.
            Realm.getDefaultInstance().use { realm ->
                data.caregiverList?.let { cg ->
                    val details = cg.toCareGiverDetails()
                    // The caregiver is upserted in its own transaction before the prescriptions.
                    // If the later transaction fails, this write stays.
                    realm.executeTransaction {
                        it.copyToRealmOrUpdate(CareGiverDetailsEntity().apply {
                            id = details.id; name = details.name; relation = details.relation; email = details.email
                            flag = details.flag; countryCode = details.countryCode; number = details.number; gender = details.gender
                            created_at = details.created_at; updated_at = details.updated_at
                            localUpdate = details.localUpdate
                        })
                    }
                    // The preference follows the stored caregiver's id, as in saveCaregiver.
                    repo.pref.setCaregiverID(details.id)
                }
                // Prescriptions and reminders are written in one transaction, so either all of
                // them are stored or none are.
                realm.executeTransaction { tx ->
                    data.prescriptionList.forEach { p ->
                        tx.copyToRealmOrUpdate(PrescriptionEntity().apply {
                            trackId = p.id.toString(); title = p.name; testDate = p.test_date
                            isDeleted = p.isDeleted; prescriptionIdsToString = p.prescription_ids_to_string
                            createdAt = p.created_at
                            // The files are attached to the new entity, so copyToRealmOrUpdate
                            // stores them together with their prescription.
                            p.prescription_ids.forEach { d ->
                                fileList.add(FileEntity().apply {
                                    trackId = d.id.toString(); name = d.title; path = d.path; mime = d.mime
                                    size = d.size; uploadType = d.upload_type; uploadFrom = d.uploaded_from
                                    createdAt = d.created_at; updatedAt = d.updated_at
                                })
                            }
                        })
                    }
                    // Reminders from the reply are upserted as they arrived, with no conversion.
                    data.reminderList.forEach { tx.copyToRealmOrUpdate(it) }
                }
            }
            // storeDoctor opens its own Realm after the block above has closed, and replaces any
            // stored doctor.
            data.doctorMappingData?.let { repo.storeDoctor(repo.doctorEntity(it)) }
            // The timestamp is written last. If anything above throws, the next sync sends the
            // older timestamp again.
            repo.pref.setSettingsUpdateAt(data.settingUpdatedAt)
        }

        /** The completed profile: true when the server confirmed the profile as complete. */
        @JvmStatic
        fun onActivationResponse(repo: SettingsRepo, response: Response<*>) {
            // postValue lets this run from any thread. It writes to the instance that
            // completeProfile holds at that moment.
            repo.completeProfile.postValue(CompleteProfileResult(response.isSuccessful, false))
        }

        /** A prescription removed locally goes from the server as well. */
        @JvmStatic
        fun onPrescriptionDeleted(repo: SettingsRepo, id: String, result: MutableLiveData<*>) {
            @Suppress("UNCHECKED_CAST")
            val out = result as MutableLiveData<Boolean>
            // An id that does not parse as a number counts as done, without a server call.
            val serverId = id.toLongOrNull()
            if (serverId == null) {
                out.value = true
                return
            }
            with(repo) {
                // The LiveData gets true only for a 2xx reply. A failed request gives false.
                disposable.add(
                    api.deletePrescription(token, serverId).onIo()
                        .subscribe({ out.value = it.isSuccessful }, { out.value = false })
                )
            }
        }

        /** Puts the file's bytes to the signed URL the server issued, then records the document. */
        @JvmStatic
        fun uploadFileToAws(
            result: MutableLiveData<*>?, repo: SettingsRepo?, ref: Ref.ObjectRef<*>?, file: FileEntity?,
            urlResponse: ResourceUrlResponse?
        ) {
            // Without a repository or a result there is nothing to report to, so the result never
            // gets a value.
            if (repo == null || result == null) return
            if (file == null || urlResponse == null) {
                // A missing file or URL reply goes straight to the failure path of
                // savePrescriptionDocument, which sets ERROR.
                repo.savePrescriptionDocument(file, urlResponse, result, false)
                return
            }
            val uploaded = MutableLiveData<Boolean>()
            // The observer tagged 6 receives the upload outcome from uploaded and carries the
            // chain on.
            uploaded.observeForever(MultiActionObserver(repo, file, urlResponse, result, 6))
            try {
                // A mime that is not a valid media type gives a null content type instead of an
                // error.
                val body = File(file.location).asRequestBody(file.mime.toMediaTypeOrNull())
                with(repo) {
                    // The bytes go to the signed_request URL from the URL step, with the file's
                    // mime passed as well.
                    api.uploadFile(urlResponse.data.signed_request, file.mime, body).onIo()
                        .subscribe(UploadFileObserver(uploaded))
                }
            } catch (e: Exception) {
                logException(e)
                // An exception while setting up the upload is logged and reported as a failed
                // upload through uploaded.
                uploaded.value = false
            }
        }
    }
}
