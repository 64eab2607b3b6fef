/*
 * Drives the care-team screen: each caregiver or doctor action posts LOADING to its own LiveData,
 * starts an Rx call through SettingsRepo held in one AndroidDisposable, and ends in ERROR or
 * SUCCESS. A caregiver is saved locally before the server call, and a successful reply swaps the
 * local id for the server's id. Doctor replies are stored through the repo. The companion
 * functions, reached through TaggedObserver codes 11 and 12 as their comments state, post SUCCESS
 * once the local stores emit. onCleared disposes the pending Rx calls.
 */
package elravo.care.features.settings.view.detailed.careTeam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.network.response.CaregiverResponse
import elravo.care.features.settings.network.response.DoctorMappingResponse
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createDoctorDao
import app.callbacks3.TaggedObserver

class CareTeamViewModel(
    private var settingsRepo: SettingsRepo
) : ViewModel() {
    private var disposable: AndroidDisposable = AndroidDisposable()
    /**
     * Toggled by the screen; it starts as false so the !! in toggleActivateButton always finds a
     * value.
     */
    private val activateBtnLD: MutableLiveData<Boolean> = MutableLiveData()
    private val _cargiverLiveData: MutableLiveData<Resource<CaregiverResponse>> = MutableLiveData()
    /**
     * Typed as Resource<Any>, but only the state is ever set here; data and message stay null.
     */
    private val _doctorLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    init {
        activateBtnLD.value = false
    }

    fun logEvent(eventName: String) {
        settingsRepo.logEvent(eventName, null)
    }

    fun logDoctorViewed(patientId: String, params: Map<String, Any?>?) {
        settingsRepo.logEvent("Doctor Viewed", params)
    }

    /**
     * A successful reply with a body only renames the caregiver from its local id to the server
     * id, so a local "123" and a data.id of 45 give updateCaregiverId("123", "45"). SUCCESS is
     * posted by the observer on the local save, not here, and an empty body posts nothing.
     */
    private fun handleCaregiverResponse(response: Response<CaregiverResponse>, details: CareGiverDetails) {
        if (response.isSuccessful) {
            response.body()?.let {
                settingsRepo.updateCaregiverId(details.id, it.data.id.toString())
            }
        } else {
            // Uses postValue because this runs inside an Rx callback, whose thread is set by the
            // repo.
            _cargiverLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }
    }

    fun saveCaregiver(details: CareGiverDetails) {
        _cargiverLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        // The local save and the server update run side by side, so LOADING may be followed by
        // SUCCESS from this observer and ERROR from the server call, in either order.
        settingsRepo.saveCaregiver(details).observeForever(TaggedObserver(details.id, this, 11))

        disposable.add(
            settingsRepo.updateCaregiver(
                details.id, details.name, details.gender, details.relation,
                details.email, details.countryCode, details.number
            ).subscribe(
                { response -> handleCaregiverResponse(response, details) },
                { _cargiverLiveData.postValue(Resource(ResourceState.ERROR, null, null)) }
            )
        )
    }

    fun addCaregiver(
        name: String,
        gender: String,
        relation: String,
        email: String,
        countryCode: String,
        phone: String
    ) {
        _cargiverLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        val details = CareGiverDetails()
        // The current time in milliseconds serves as a temporary local id until
        // handleCaregiverResponse replaces it with the server's id.
        details.id = System.currentTimeMillis().toString()
        details.name = name
        details.email = email
        details.countryCode = countryCode
        details.relation = relation
        details.number = phone
        details.gender = gender

        settingsRepo.saveCaregiver(details).observeForever(TaggedObserver(details.id, this, 11))

        disposable.add(
            settingsRepo.addCaregiver(name, gender, relation, email, countryCode, phone)
                .subscribe(
                    { response -> handleCaregiverResponse(response, details) },
                    { _cargiverLiveData.postValue(Resource(ResourceState.ERROR, null, null)) }
                )
        )
    }

    fun fetchDoctor(userCode: String) {
        _doctorLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        // The reply goes to the one-argument onDoctorMappingResponse, which leaves the stored
        // doctor id untouched.
        disposable.add(
            settingsRepo.fetchDoctor(userCode)
                .subscribe(
                    { response -> onDoctorMappingResponse(response) },
                    { _doctorLiveData.postValue(Resource(ResourceState.ERROR, null, null)) }
                )
        )
    }

    private fun onDoctorMappingResponse(response: Response<DoctorMappingResponse?>?) {
        // A null response throws here, and a successful reply with an empty body posts nothing,
        // which leaves the state at LOADING.
        if (response!!.isSuccessful) {
            response.body()?.let { body ->
                settingsRepo.saveDoctorInfo(body.data)
                    .observeForever(TaggedObserver(response, this, 12))
            }
        } else {
            _doctorLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }
    }

    fun linkDoctor(userCode: String, doctorId: String) {
        _doctorLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        // Uses the two-argument overload, which also stores doctorId in the preferences.
        disposable.add(
            settingsRepo.assignDoctor(userCode, doctorId)
                .subscribe(
                    { response -> onDoctorMappingResponse(response, doctorId) },
                    { _doctorLiveData.postValue(Resource(ResourceState.ERROR, null, null)) }
                )
        )
    }

    /**
     * Stores the linked doctor's id in the preferences, then saves the doctor info the server
     * returned; SUCCESS is posted once that is stored (a reply without doctor info stores nothing
     * and posts nothing).
     */
    internal fun onDoctorMappingResponse(response: Response<*>, doctorId: String) {
        if (response.isSuccessful) {
            // The id is stored before the body is checked, so it is kept even when the reply
            // carries no doctor info.
            settingsRepo.pref.setDoctorID(doctorId)
            (response.body() as DoctorMappingResponse?)?.let { body ->
                settingsRepo.saveDoctorInfo(body.data)
                    .observeForever { value ->
                        if (value == true) {
                            // A false or null emission from saveDoctorInfo posts nothing.
                            _doctorLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
                        }
                    }
            }
        } else {
            _doctorLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }
    }

    fun toggleActivateButton() {
        // Uses setValue, so this must be called on the main thread.
        activateBtnLD.value = !activateBtnLD.value!!
    }

    /**
     * Hands out the mutable LiveData itself, so callers can also set it directly.
     */
    fun getActivateBtnLD(): MutableLiveData<Boolean> {
        return activateBtnLD
    }

    /**
     * Reads settingsRepo.caregiver on each access instead of caching it.
     */
    val caregiverDetails: LiveData<CareGiverDetails?>
        get() = settingsRepo.caregiver

    fun getCargiverLiveData(): LiveData<Resource<CaregiverResponse>> {
        return _cargiverLiveData
    }

    val doctorDetails: LiveData<DoctorDetails?>
        get() = settingsRepo.doctorDetails

    fun getDoctorLiveData(): LiveData<Resource<Any>> {
        return _doctorLiveData
    }

    val userCode: String?
        get() = settingsRepo.patientIdString

    override fun onCleared() {
        // Disposes the pending server calls so that their callbacks no longer post to these
        // LiveData.
        disposable.clear()
        super.onCleared()
    }


    companion object {
        /** The local caregiver save answered (TaggedObserver 11); a non-null value posts SUCCESS. */
        fun postCaregiverAdded(caregiverId: String, viewModel: CareTeamViewModel, saved: Boolean?) {
            saved?.let {
                viewModel._cargiverLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
            }
        }

        /** The doctor info from the server is stored (TaggedObserver 12); every emission posts SUCCESS. */
        fun onDoctorInfoMapped(response: Response<*>, viewModel: CareTeamViewModel) {
            viewModel._doctorLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
        }
    }
}
