/*
 * Holds the state of the onboarding screens and runs their server calls. Answers typed along the
 * way, such as gender, birth date, name, phone, heights and weight, live only in fields of this
 * object. Lasting values are read from and written to the preferences reached through the
 * onboarding repository. Most server calls follow one pattern: post LOADING to a private LiveData,
 * subscribe to the repository's Single and keep the subscription in disposable, then turn the
 * Response into SUCCESS or ERROR in a handler. onCleared clears disposable, and the three
 * repositories are Lazy, so each is built on its first get().
 */
package elravo.care.features.onboarding.view

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.Lazy
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import io.realm.Realm
import elravo.care.features.onboarding.realm.dao.OnboardingDao
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.ElravoApp
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.onboarding.data.MasterDataStatus
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.onboarding.network.response.activation.ActivationData
import elravo.care.features.onboarding.network.response.activation.ActivationResponse
import elravo.care.features.onboarding.network.response.register.RegisterResponse
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.onboarding_new.Gender
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.SingleLiveEvent

/**
 * All three repositories arrive as dagger Lazy wrappers, so none is created until a method calls
 * get(), and later get() calls return that same instance.
 */
class OnboardingViewModel(
    var repo: Lazy<OnboardingRepo>,
    var repoHome: Lazy<HomeRepo>,
    private var settingsRepo: Lazy<SettingsRepo>
) : ViewModel() {

    /**
     * These answers are held only in memory; initialize() sets gender, birth date and phone back
     * to null, while countryCode is kept.
     */
    private var genderText: Gender? = null
    private var dobText: DateTime? = null
    private var countryCode: String? = null
    private var phoneNo: String? = null

    fun setGender(gender: Gender?) {
        genderText = gender
    }

    fun getGender(): Gender? {
        return genderText
    }

    fun setDob(dob: DateTime?) {
        dobText = dob
    }

    fun getDob(): DateTime? {
        return dobText
    }


    fun setCountryCode(country: String?) {
        countryCode = country
    }

    fun getCountryCode(): String? {
        return countryCode
    }


    /**
     * This getter and the preference readers below read preferences anew on every call rather than
     * caching, so they reflect writes made by other screens or by the repository.
     */
    fun getSelectedTheme(): String? {
        return repo.get().pref.selectedTheme
    }

    /**
     * Read from the home repository each time the property is accessed; getConditions returns this
     * same list.
     */
    val diaryConditions: List<DiaryConditionEntity>
        get() = repoHome.get().getDiaryConditions()

    fun getCampaignCodeSaved(): String? {
        return repo.get().pref.campaign_code
    }


    fun getTokenCampaign(): String? {
        return repo.get().pref.token_campaign
    }

    fun getUserId(): Int {
        return repo.get().pref.userId
    }

    /**
     * Writes straight to preferences, so the id outlasts this ViewModel.
     */
    fun setUserId(id: Int) {
        repo.get().pref.userId = id
    }

    /**
     * Reads the same campaign_code preference as getCampaignCodeSaved, which saveCampaignDetails
     * and saveCampaignCode write.
     */
    fun getCampaignCode(): String? {
        return repo.get().pref.campaign_code
    }

    fun getFreeCampaignId(): String? {
        return repo.get().pref.freeCampaignId
    }

    fun getActivationCode(): String? {
        return repo.get().pref.activation_code
    }

    fun getUserCode(): String? {
        return repo.get().pref.user_code
    }

    fun getTherapyId(): String? {
        return repo.get().pref.therapyId
    }

    fun getQrDeeplink(): String? {
        return repo.get().pref.qrDeeplink
    }

    fun getLanguageId(): String? {
        return repo.get().pref.languageId
    }

    fun getClientId(): String? {
        return repo.get().pref.client_id
    }

    fun getMchiRewardsUrl(): String? {
        return repo.get().pref.mchiRewardsUrl
    }

    /**
     * The Single is handed back unsubscribed and is not added to disposable, so the caller
     * subscribes and disposes of it itself; updatePregnancyDetails works the same way.
     */
    fun updateProfileDates(dob: DateTime?, fupDate: DateTime?): Single<Response<Any>> {
        return repo.get().updateProfileDates(dob, fupDate)
    }

    val policyMemberCount: Int
        get() = settingsRepo.get().policyMemberCount

    /**
     * Returns the repository's LiveData as is, so the result is observed from there; the number
     * goes in split into dialing code and local number.
     */
    fun verifyLoginOtp(
        dialing_code: String,
        phone_number: String,
        pin: String
    ): MutableLiveData<TwilioVerifyData> {
        return repo.get().verifyLoginOtp(dialing_code, phone_number, pin)
    }

    fun verifyMemberOtp(
        dialing_code: String,
        phone_number: String,
        pin: String
    ): MutableLiveData<TwilioVerifyData> {
        // Passes null for the two extra arguments the repository method takes.
        return repo.get().verifyMemberOtp(
            dialing_code,
            phone_number,
            pin,
            null,
            null
        )
    }

    fun clearSession() {
        repo.get().clearOnboardingSession()
    }

    fun getLogoutLiveData(): MutableLiveData<Boolean> {
        return repo.get().logout()
    }

    /**
     * The deeplink data is deleted only when the preference says it came from the API; the flag is
     * then reset, so a second call does nothing.
     */
    fun clearDeeplinkIfFromApi() {
        if (repo.get().pref.isDeeplinkFromAPI) {
            repo.get().deleteDeeplinkData()
            repo.get().pref.setDeeplinkFromAPI(false)
        }
    }

    fun requestLoginOtp(dialing_code: String, phone_number: String): MutableLiveData<TwilioAuthData> {
        return repo.get().requestLoginOtp(dialing_code, phone_number)
    }

    fun logEvent(employeeId: String, properties: Map<String, Any?>?) {
        repo.get().logEvent(employeeId, properties)
    }

    fun setPhoneNo(phone: String?) {
        phoneNo = phone
    }

    fun getPhoneNo(): String? {
        return phoneNo
    }

    fun requestMemberOtp(
        dialing_code: String, phone_number: String, name: String?, email: String?
    ): MutableLiveData<TwilioAuthData> {
        return repo.get().requestMemberOtp(dialing_code, phone_number, null, null)
    }

    /**
     * Stored in preferences so the number survives past this ViewModel, unlike phoneNo, which
     * lives only in memory.
     */
    fun saveTwilioCountryAndPhone(countryCode: String, phoneNo: String?) {
        repo.get().pref.country_code_twilio = countryCode
        repo.get().pref.phone_no_twilio = phoneNo
    }

    /**
     * A plain public counter with no logic here; its value is lost with the ViewModel.
     */
    var otpSendCount = 0

    fun saveTwilioIdToken(twilioIdToken: String) {
        repo.get().pref.twilioIdToken = twilioIdToken
    }

    /**
     * The event is tracked before the phone is stored in preferences, and its properties hold the
     * number under the key Phone Number.
     */
    fun logPhoneNumberEntered(phone: String) {
        val properties = HashMap<String, String>()
        properties["Phone Number"] = phone
        repo.get().analytics.trackEvent("Phone Number Entered", properties, true)
        repo.get().pref.phone = phone
    }


    /**
     * Set once by setSocialScreenAnimationCompleted and never reset here, so it stays true for as
     * long as this ViewModel lives.
     */
    private var socialScreenAnimationCompleted = false

    /**
     * Only markPhoneNoVerified can change this, and only to true; nothing here sets it back to
     * false.
     */
    var phoneNoVerified = false
        private set

    fun markPhoneNoVerified() {
        phoneNoVerified = true
    }

    /**
     * Each argument overwrites its preference, even when it is empty.
     */
    fun saveCampaignDetails(
        userCode: String,
        campaignCode: String,
        fromQRDeeplink: String,
        tokenCampaign: String
    ) {
        repo.get().pref.campaign_code = campaignCode
        repo.get().pref.qrDeeplink = fromQRDeeplink
        repo.get().pref.user_code = userCode
        repo.get().pref.token_campaign = tokenCampaign
    }

    var showPhoneNoVerification = false


    private val _secondaryConditionsLiveData = SingleLiveEvent<Resource<Response<Any>>>()

    fun getSecondaryConditionsLiveData(): LiveData<Resource<Response<Any>>> = _secondaryConditionsLiveData

    /**
     * LOADING is posted before the call starts, so the screen can show progress; the handlers
     * below then post SUCCESS with the Response or ERROR with a fixed message.
     */
    fun updateSecondaryConditions(params: Map<String, String>) {
        _secondaryConditionsLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )
        // The subscription is kept in disposable, so onCleared can cancel it; the other request
        // methods do the same.
        disposable.add(
            repo.get().updateSecondaryConditions(params)
                .subscribe(
                    { response -> handleSecondaryConditionsResponse(response) },
                    { err -> handleSecondaryConditionsError(err) })
        )
    }

    /**
     * The Throwable is dropped; every failure, network or parsing, shows the same fixed message.
     */
    private fun handleSecondaryConditionsError(err: Throwable) {
        _secondaryConditionsLiveData.setValue(
            Resource<Response<Any>>(
                ResourceState.ERROR,
                null,
                "Something went wrong"
            )
        )
    }

    /**
     * A null Response posts nothing and leaves observers on LOADING; any status outside 200 to 299
     * becomes ERROR without the body.
     */
    private fun handleSecondaryConditionsResponse(t: Response<Any>?) {
        if (t != null) {
            if (t.isSuccessful) {
                _secondaryConditionsLiveData.setValue(
                    Resource<Response<Any>>(
                        ResourceState.SUCCESS,
                        t,
                        null
                    )
                )
            } else {
                _secondaryConditionsLiveData.setValue(
                    Resource<Response<Any>>(
                        ResourceState.ERROR,
                        null,
                        "Something went wrong"
                    )
                )
            }
        }
    }

    private val _registerPatientLiveData = SingleLiveEvent<Resource<ActivationData?>>()

    fun getRegisteredProfile(): LiveData<Resource<ActivationData?>> {
        return _registerPatientLiveData
    }

    /**
     * deviceId is not sent to the server; it is carried through the callback and written into the
     * returned profile.
     */
    fun registerPatient(params: Map<String, String>, deviceId: String) {
        _registerPatientLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )
        disposable.add(
            repo.get().registerPatient(params)
                .subscribe({ response ->
                    handleRegisterPatientResponse(
                        response,
                        deviceId
                    )
                }, { e -> handleRegisterPatientError(e) })
        )
    }

    private fun handleRegisterPatientError(e: Throwable) {
        // The message is logged only when present, because Log.e needs a non-null message.
        e.message?.let { Log.e("XXXError", it) }
        _registerPatientLiveData.setValue(
            Resource<ActivationData?>(
                ResourceState.ERROR,
                null,
                "Something went wrong"
            )
        )
    }

    private fun handleRegisterPatientResponse(
        response: Response<*>?,
        deviceId: String
    ) {
        // A successful body is cast to RegisterResponse, and a null body posts nothing. Example: a
        // 201 with a profile posts SUCCESS whose data has deviceId set to the value given to
        // registerPatient.
        if (response != null) {
            if (response.isSuccessful) {
                val registerResponse: RegisterResponse? = response.body() as RegisterResponse?
                if (registerResponse != null) {
                    registerResponse.profileData.deviceId = deviceId
                    _registerPatientLiveData.setValue(
                        Resource(
                            ResourceState.SUCCESS,
                            registerResponse.profileData,
                            null
                        )
                    )
                }
            } else {
                _registerPatientLiveData.setValue(
                    Resource<ActivationData?>(
                        ResourceState.ERROR,
                        null,
                        "Something went wrong"
                    )
                )
            }
        }
    }

    /**
     * Both activateProgram overloads and activateAccount post to this same stream, so one observer
     * sees every activation path.
     */
    val activateProgramLiveData: LiveData<Resource<ActivationData?>>
        get() = _activateProgramLiveData
    private val _activateProgramLiveData = SingleLiveEvent<Resource<ActivationData?>>()

    /**
     * Plain activation: any unsuccessful status, 404 included, reads as Incorrect Activation Code.
     */
    fun activateProgram(params: Map<String, String>) {
        _activateProgramLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )

        disposable.add(
            repo.get().activateProgram(params)
                .subscribe(
                    { response -> handleActivateProgramResponse(response) },
                    { err -> handleActivateProgramError(err) })
        )
    }

    /**
     * The campaign variant passes isTimeout to the repository and sends responses to
     * handleActivationResponseWithTimeout, which treats a 404 on its own.
     */
    fun activateProgram(
        params: Map<String, String>,
        isTimeout: Boolean,
    ) {
        _activateProgramLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )

        disposable.add(
            repo.get().activateProgram(params, isTimeout)
                .subscribe(
                    { response -> handleActivationResponseWithTimeout(response) },
                    { err -> handleActivateProgramError(err) })
        )
    }

    /**
     * The body is cast to ActivationResponse and only its data field is posted; a null Response or
     * null body posts nothing.
     */
    private fun handleActivateProgramResponse(response: Response<*>?) {
        if (response != null) {
            if (response.isSuccessful) {
                val activationResponse: ActivationResponse? = response.body() as ActivationResponse?
                if (activationResponse != null) {
                    _activateProgramLiveData.setValue(
                        Resource(
                            ResourceState.SUCCESS,
                            activationResponse.data,
                            null
                        )
                    )
                }
            } else {
                _activateProgramLiveData.setValue(
                    Resource<ActivationData?>(
                        ResourceState.ERROR,
                        null,
                        "Incorrect Activation Code"
                    )
                )
            }
        }
    }

    /**
     * Three outcomes: a success posts the data as in handleActivateProgramResponse, a 404 is
     * checked for the already activated text, and any other status posts Incorrect Activation
     * Code.
     */
    private fun handleActivationResponseWithTimeout(response: Response<*>?) {
        if (response != null) {
            if (response.isSuccessful) {
                val activationResponse: ActivationResponse? = response.body() as ActivationResponse?
                if (activationResponse != null) {
                    _activateProgramLiveData.setValue(
                        Resource(
                            ResourceState.SUCCESS,
                            activationResponse.data,
                            null
                        )
                    )
                }
            } else if (response.code() == 404) {
                // errorBody().string() reads and closes the body, so it can be read only once. The
                // match ignores case, so an error text of you already have activated this code
                // matches.
                val body: ResponseBody? = response.errorBody()
                val alreadyActivated =
                    body?.string()?.contains("You already have activated", true) == true
                // An already activated program ends the current session
                if (alreadyActivated) {
                    // A local broadcast with the action SESSION_TIMEOUT on the app context, so
                    // only receivers registered with LocalBroadcastManager in this process get it;
                    // no 404 posts to _activateProgramLiveData, and a 404 without that text posts
                    // nothing at all.
                    val intent = Intent("SESSION_TIMEOUT")
                    LocalBroadcastManager.getInstance(ElravoApp.appContext)
                        .sendBroadcast(intent)
                }
            } else {
                _activateProgramLiveData.setValue(
                    Resource<ActivationData?>(
                        ResourceState.ERROR,
                        null,
                        "Incorrect Activation Code"
                    )
                )
            }
        }
    }

    private fun handleActivateProgramError(err: Throwable) {
        _activateProgramLiveData.setValue(
            Resource<ActivationData?>(
                ResourceState.ERROR,
                null,
                "Incorrect Activation Code"
            )
        )
    }

    fun handleActivationData(activatedData: ActivationData?) {
        repo.get().handleActivationData(activatedData)
    }

    fun saveActivationData(data: ActivationData) {
        repo.get().saveActivationData(data)
    }

    fun updateActivationData(data: ActivationData) {
        repo.get().updateActivationData(data)
    }

    fun saveToken(token: String) {
        repo.get().saveToken(token)
    }


    private val _targetLiveData = SingleLiveEvent<Resource<Response<TargetResponse>>>()
    fun getTargetLiveData(): LiveData<Resource<Response<TargetResponse>>> = _targetLiveData

    fun fetchTargets() {
        _targetLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )
        disposable.add(
            repo.get().fetchTargets()
                .subscribe(
                    { response -> handleTargetResponse(response) },
                    { err -> handleTargetError(err) })
        )
    }

    private fun handleTargetError(err: Throwable) {
        _targetLiveData.setValue(
            Resource<Response<TargetResponse>>(
                ResourceState.ERROR,
                null,
                "Something went wrong"
            )
        )
    }

    private fun handleTargetResponse(t: Response<TargetResponse>?) {
        if (t != null) {
            if (t.isSuccessful) {
                // Targets are saved through the repository before SUCCESS is posted; a null body
                // is saved as an empty TargetResponse().
                repo.get().saveTargets(t.body() ?: TargetResponse())
                _targetLiveData.setValue(
                    Resource<Response<TargetResponse>>(
                        ResourceState.SUCCESS,
                        t,
                        null
                    )
                )
            } else {
                _targetLiveData.setValue(
                    Resource<Response<TargetResponse>>(
                        ResourceState.ERROR,
                        null,
                        "Something went wrong"
                    )
                )
            }
        }
    }

    /**
     * Filled by the screens and emptied by clearPatientListData; it holds Any, so the element
     * types are up to callers.
     */
    val healthDetailsList = arrayListOf<Any>()
    /**
     * Holds every subscription made here; onCleared clears it, so callbacks stop once the
     * ViewModel is gone. It is set up with the other properties at construction, before any method
     * can add to it.
     */
    private var disposable = AndroidDisposable()

    private val _healthDetailsLiveData = SingleLiveEvent<Resource<Response<Any>>>()

    fun getHealthDetailsLiveData(): LiveData<Resource<Response<Any>>> = _healthDetailsLiveData

    /**
     * params are sent as is, and the same map is kept for the success callback so the values can
     * be saved locally once the server accepts them.
     */
    fun submitHealthDetails(params: Map<String, String>) {
        _healthDetailsLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )
        disposable.add(
            repo.get().updateHealthDetails(params)
                .subscribe(
                    { response -> handleHealthDetailsResponse(params, response) },
                    { err -> handleHealthDetailsError(err) })
        )
    }

    private fun handleHealthDetailsError(err: Throwable) {
        _healthDetailsLiveData.setValue(
            Resource<Response<Any>>(
                ResourceState.ERROR,
                null,
                "Something went wrong"
            )
        )
    }

    /**
     * Returns the repository's LiveData directly; nothing is subscribed or added to disposable
     * here.
     */
    fun fetchMasterData(): MutableLiveData<MasterDataStatus> {
        return repo.get().fetchMasterData()
    }

    /**
     * Recomputed from preferences: the flag is true when languageId equals ferrerLanguageId, which
     * includes the case where both are null. initialize() calls this on each new pass.
     */
    fun syncFerrerClientFlag() {
        repo.get().pref.setFerrerClient(
            repo.get().pref.languageId == repo.get().pref.ferrerLanguageId)
    }

    fun getIsFerrerClient(): Boolean {
        return repo.get().pref.isFerrerClient
    }

    fun getHasClient(): Boolean {
        return repo.get().pref.hasClient
    }

    fun getFerrerLanguageId(): String? {
        return repo.get().pref.ferrerLanguageId
    }

    fun getElravoSupportPhone(): String? {
        return repo.get().pref.elravo_support_phone
    }

    fun getElravoSupportEmail(): String? {
        return repo.get().pref.elravo_support_email
    }

    fun isTermsAndConditionsAccepted(): Boolean {
        return repo.get().pref.isTermsAndConditionsAccpted
    }

    fun setTermsAndConditionsAccepted(isAccepted: Boolean) {
        repo.get().pref.setTermsAndConditionsAccpted(isAccepted)
    }

    /**
     * Set by the screens through setPhoneVerificationMandatory; it starts false.
     */
    private var isPhoneVerificationMandatory = false

    fun getTargets(): LiveData<List<TargetData>> {
        return repoHome.get().getTargets()
    }

    fun getClientEntity(): MutableLiveData<ClientEntity?> {
        return repoHome.get().getClientEntity()
    }

    fun isSocialScreenAnimationCompleted() = socialScreenAnimationCompleted

    fun setSocialScreenAnimationCompleted() {
        this.socialScreenAnimationCompleted = true
    }

    /**
     * The local save happens only after a successful response. Missing keys become empty strings:
     * for params with height 170 and weight 65, age, gender and name are saved as empty.
     */
    private fun handleHealthDetailsResponse(params: Map<String, String>, t: Response<Any>?) {
        if (t != null) {
            if (t.isSuccessful) {
                repo.get().submitHealthDetails(
                    heightValue = params["height"] ?: "",
                    weightValue = params["weight"] ?: "",
                    ageValue = params["age"] ?: "",
                    genderValue = params["gender"] ?: "",
                    nameValue = params["name"] ?: ""
                )
                _healthDetailsLiveData.setValue(
                    Resource(
                        ResourceState.SUCCESS,
                        t,
                        null
                    )
                )
            } else {
                _healthDetailsLiveData.setValue(
                    Resource<Response<Any>>(
                        ResourceState.ERROR,
                        null,
                        "Something went wrong"
                    )
                )
            }
        }
    }

    private val _nameLiveData = SingleLiveEvent<Resource<Response<Any>>>()
    private val _emailLiveData = SingleLiveEvent<Resource<Response<Any>>>()
    private val _novartisDisclaimerLiveData = SingleLiveEvent<Resource<Response<Any>>>()
    private val _activityLevelLiveData = SingleLiveEvent<Resource<Response<Any>>>()
    private val _observeDisplayEntityLiveData = SingleLiveEvent<Boolean>()
    private val _healthGoalsLiveData = SingleLiveEvent<Resource<Response<Any>>>()
    private val _healthGoalsUpdateLiveData = SingleLiveEvent<Resource<Response<Any>>>()

    /**
     * heightIn, heightFt and height are separate texts; nothing here converts one into another.
     */
    val heightIn: String
        get() = heightInText
    private var heightInText: String = ""
    private var heightFtText: String = ""
    private var weightText: String = ""
    /**
     * A plain read-write wrapper over weightText, with no checks or unit conversion.
     */
    var weightTextValue: String
        get() = weightText
        set(weightTextValue) {
            this.weightText = weightTextValue
        }
    private var heightText: String = ""

    fun getHeight(): String {
        return heightText
    }

    fun setHeight(heightTextValue: String) {
        this.heightText = heightTextValue;
    }

    fun setHeightFt(heightFtText: String) {
        this.heightFtText = heightFtText
    }

    fun setHeightIn(heightInText: String) {
        this.heightInText = heightInText
    }

    fun getHeightFt(): String {
        return heightFtText
    }


    /**
     * Written by setName, and through setFirstName and setLastName; initialize() resets it to
     * empty.
     */
    var nameText: String = ""
        private set

    fun setName(name: String) {
        this.nameText = name
    }

    /**
     * A plain MutableLiveData, so the last state stays held and is given to each new observer.
     * setValue must run on the main thread, so the Singles from settingsRepo must deliver there.
     */
    private val _profileLiveData = MutableLiveData<Resource<ProfileDetails>>()

    fun getProfileLiveData(): LiveData<Resource<ProfileDetails>> {
        return _profileLiveData
    }

    /**
     * Same LOADING-then-result pattern, but no state carries ProfileDetails: data is null in every
     * state, and the raw response goes to getProfileUpdateResponse.
     */
    fun updateProfile(params: Map<String, String>) {
        _profileLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )
        disposable.add(
            settingsRepo.get().updateProfile(params)
                .subscribe(
                    { response -> handleProfileUpdateResponse(response) },
                    { err -> handleProfileUpdateError(err) })
        )
    }

    /**
     * Set only on success, before SUCCESS is posted on _profileLiveData, so an observer reacting
     * to SUCCESS can already read it.
     */
    private val _profileUpdateResponse = MutableLiveData<Response<*>>()

    /**
     * Status of a profile update started while the pregnancy screen is showing; that screen sends its dates
     * through updatePregnancyDetails, so nothing posts here in this flow. Kept apart from getProfileLiveData,
     * which replays the personal-details update to every new observer.
     */
    private val _profileUpdateStatus = SingleLiveEvent<Resource<ProfileDetails>>()

    fun getProfileUpdateStatus(): LiveData<Resource<ProfileDetails>> = _profileUpdateStatus

    /** The server's answer to the last profile update that succeeded. */
    fun getProfileUpdateResponse(): LiveData<Response<*>> = _profileUpdateResponse

    /**
     * Takes a non-null Response, unlike the other handlers; an unsuccessful status posts ERROR
     * with no message.
     */
    private fun handleProfileUpdateResponse(t: Response<*>) {
        if (t.isSuccessful) {
            _profileUpdateResponse.setValue(t)
            _profileLiveData.setValue(
                Resource(ResourceState.SUCCESS, null, null)
            )
        } else {
            _profileLiveData.setValue(
                Resource(ResourceState.ERROR, null, null)
            )
        }
    }

    /**
     * Like an unsuccessful status, a failure posts ERROR with no message.
     */
    private fun handleProfileUpdateError(err: Throwable) {
        _profileLiveData.setValue(
            Resource(ResourceState.ERROR, null, null)
        )
    }

    /**
     * Both callbacks are empty, so a success and an error are both swallowed here; the result is
     * only visible through what the repository updates, such as completeProfile.
     */
    fun refreshProfile() {
        disposable.add(
            settingsRepo.get().refreshProfile()
                .subscribe({ }, { })
        )
    }

    fun getCompleteProfile(): MutableLiveData<CompleteProfileResult> {
        return settingsRepo.get().completeProfile
    }

    /**
     * Unlike the SingleLiveEvents, this MutableLiveData keeps the last result for new observers,
     * so a screen recreated after completion sees SUCCESS again.
     */
    private val _onboardingCompleteLiveData = MutableLiveData<Resource<Response<Any>>>()

    fun getOnboardingCompleteResult(): LiveData<Resource<Response<Any>>> {
        return _onboardingCompleteLiveData
    }

    fun completeOnboarding() {
        _onboardingCompleteLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )

        disposable.add(
            repo.get().markUserOnboarded()
                .subscribe(
                    { response -> handleOnboardingCompleteResponse(response) },
                    { err -> handleOnboardingCompleteError(err) })
        )
    }

    private fun handleOnboardingCompleteError(err: Throwable) {
        _onboardingCompleteLiveData.setValue(
            Resource(
                ResourceState.ERROR,
                null,
                "Something went wrong"
            )
        )
    }

    private fun handleOnboardingCompleteResponse(t: Response<Any>?) {
        if (t != null) {
            if (t.isSuccessful) {
                // The session flag is cleared before SUCCESS is posted, so observers acting on
                // SUCCESS find it already cleared.
                repo.get().clearSessionFlag()
                _onboardingCompleteLiveData.setValue(
                    Resource(ResourceState.SUCCESS, t, null)
                )
            } else {
                _onboardingCompleteLiveData.setValue(
                    Resource(
                        ResourceState.ERROR,
                        null,
                        "Something went wrong"
                    )
                )
            }
        }
    }

    /**
     * These getters hand out the repository's own LiveData objects, so everything using that
     * repository instance shares them.
     */
    fun getOnboardingCompleteLiveData(): SingleLiveEvent<Boolean> {
        return repo.get().onboardingCompleteLiveData
    }

    fun getProfileSavedLiveData(): SingleLiveEvent<RouteData> {
        return repo.get().profileSavedLiveData
    }

    fun getUserDeletedLiveData(): SingleLiveEvent<Boolean> {
        return repo.get().userDeletedLiveData
    }

    fun getMoveToProfileLiveData(): SingleLiveEvent<String> {
        return repo.get().onboardingMoveToProfileLiveData
    }

    /**
     * A null status is stored as an empty string. Only a status equal to the text of
     * RouteData.ONBOARDED, ignoring case, also marks signup complete and sets isOnboarded; any
     * other status leaves both flags as they were.
     */
    fun updateOnboardingStatus(status: String?) {
        repo.get().pref.onboardingStatus = status ?: ""
        if (status.equals(RouteData.ONBOARDED.toString(), ignoreCase = true)) {
            repo.get().pref.setUserSignupComplete()
            repo.get().pref.isOnboarded = true
        }
    }

    fun fetchPriorityConditions(condition_id_data_fk: String) {
        repoHome.get().fetchPriorityConditions(condition_id_data_fk)
    }

    // Stores an expiry seven days from now when none is set yet
    fun initExpiryTime() {
        // Zero means no expiry is stored, so later calls keep the first expiry.
        if (repo.get().pref.expiryTime == 0L) {
            val preferences: ElravoPreferences = repo.get().pref
            val currentTimeMillis = System.currentTimeMillis()
            // Example: called at 1,000 ms, it stores 604,800,000 + 1,000 = 604,801,000 ms.
            preferences.expiryTime = TimeUnit.DAYS.toMillis(7L) + currentTimeMillis
        }
    }

    fun saveCampaignCode(campaignCode: String) {
        repo.get().pref.campaign_code = campaignCode
    }

    fun isPhoneNoVerificationMandatory(): Boolean {
        return isPhoneVerificationMandatory
    }

    fun setPhoneVerificationMandatory(phoneVerificationMandatory: Boolean) {
        isPhoneVerificationMandatory = phoneVerificationMandatory
    }

    /**
     * Subscriptions still running are dropped here, so their handlers never post after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposable.clear()
    }


    // ---- Members the onboarding screens call by these names ----

    private var termsChecked = false
    /**
     * Set by setOauthVerified; isPhoneLogin returns its inverse.
     */
    private var oauthVerified = false
    private var email: String = ""
    private var selectedDiagnosis: String? = null
    private var selectedSecondaryDiagnosis: String? = null
    private var selectedConditionId: String? = null
    /**
     * Kept by the screens through setOtpAttempts; initialize() sets it back to 0.
     */
    private var otpAttempts = 0
    /**
     * A constant, so isMetric always returns true.
     */
    private val metric = true

    /** Starts a new pass through onboarding: the answers kept in memory are dropped. */
    fun initialize() {
        // Email, the OAuth flag, the diagnosis choices, heights and weight are not reset here and
        // carry over into the next pass.
        genderText = null
        dobText = null
        nameText = ""
        phoneNo = null
        termsChecked = false
        otpAttempts = 0
        // Recomputing the flag here keeps it in step with any language change since the last pass.
        syncFerrerClientFlag()
    }

    /** Whether the "I agree" box of the sign-in screens is ticked. */
    fun isTermsChecked(): Boolean = termsChecked

    fun setTermsChecked(checked: Boolean) {
        termsChecked = checked
    }

    fun setOauthVerified(verified: Boolean) {
        oauthVerified = verified
    }

    /** A patient who signed in with a phone number rather than Google or Apple. */
    fun isPhoneLogin(): Boolean = !oauthVerified

    /** Heights are entered in centimetres and weights in kilograms. */
    fun isMetric(): Boolean = metric

    fun setEmail(value: String) {
        email = value
    }

    fun setFirstName(value: String) {
        setName(value)
    }

    fun setLastName(value: String) {
        // Appends to whatever nameText holds, so setFirstName must come first. First name Ana,
        // then last name Lee, gives Ana Lee; with no first name, trim turns " Lee" into Lee; an
        // empty last name leaves the name unchanged, and a second call appends again.
        if (value.isNotEmpty()) setName((nameText + " " + value).trim())
    }

    fun setDateOfBirth(value: String) {
        // An empty string clears the birth date; otherwise Joda's DateTime.parse reads an ISO 8601
        // text and throws IllegalArgumentException on anything it cannot parse.
        setDob(if (value.isEmpty()) null else DateTime.parse(value))
    }

    fun setSelectedDiagnosis(value: String?) {
        selectedDiagnosis = value
    }

    fun setSelectedSecondaryDiagnosis(value: String?) {
        selectedSecondaryDiagnosis = value
    }

    fun setSelectedConditionId(value: String?) {
        selectedConditionId = value
    }

    private var otpStatus: String? = null
    private var patientChanged = false

    /** The status the last OTP verification reported. */
    fun setStatus(status: String?) {
        otpStatus = status
    }

    /** Whether the number just verified belongs to another patient than the one signed in. */
    fun setPatientChanged(changed: Boolean) {
        patientChanged = changed
    }

    /** OTP requests are limited to three for each number. */
    fun hasUnlimitedOtpAttempts(): Boolean = false

    fun getOtpAttempts(): Int = otpAttempts

    fun setOtpAttempts(value: Int) {
        otpAttempts = value
    }

    /** The health details are dropped so the next patient starts with none. */
    fun clearPatientListData() {
        // Only healthDetailsList is cleared; the in-memory answers are reset by initialize
        // instead.
        healthDetailsList.clear()
    }

    fun logResendOtp(dialing_code: String, phone_number: String) {
        // The dialing code and number are joined behind a plus sign, so 44 and 20 give +4420;
        // Resend OTP goes in as the first argument of logEvent.
        logEvent("Resend OTP", mapOf("Phone Number" to "+$dialing_code$phone_number"))
    }

    /**
     * Activation from the activation screen: a patient already onboarded (a trial or free
     * programme that ended) moves to the paid code with the access token; anyone else activates
     * as in onboarding.
     */
    fun activateAccount(params: Map<String, String>) {
        // isOnboarded() picks the path; a patient not yet onboarded takes the plain
        // activateProgram route and returns here, so LOADING is posted only once.
        if (!repo.get().pref.isOnboarded()) {
            activateProgram(params)
            return
        }
        _activateProgramLiveData.setValue(Resource(ResourceState.LOADING, null, null))
        // The free-to-paid response uses the plain handler, so any unsuccessful status shows
        // Incorrect Activation Code.
        disposable.add(
            repo.get().activateFreeToPaidProgram(params)
                .subscribe(
                    { response -> handleActivateProgramResponse(response) },
                    { err -> handleActivateProgramError(err) })
        )
    }

    /** Activation by a typed or scanned code, or by a campaign (deeplink or QR). */
    fun verifyActivationCode(params: Map<String, String>, isCampaign: Boolean) {
        // A campaign goes through the overload with isTimeout true, whose handler ends the session
        // on an already activated 404.
        if (isCampaign) activateProgram(params, true) else activateProgram(params)
    }

    fun updatePregnancyDetails(dueDate: DateTime?, lmpDate: DateTime?): Single<Response<Any>> {
        return repo.get().updatePregnancyDetails(dueDate, lmpDate)
    }

    fun getActivatedNotOnboardedLiveData(): SingleLiveEvent<RouteData> {
        return repo.get().activatedNotOnboardedLiveData
    }

    /**
     * Deletes the local data of a patient the server reports as deleted, keeping the user's
     * settings; true is posted once the local store is empty.
     */
    fun clearLocalData(): MutableLiveData<Boolean> {
        // Preferences are cleared first, keeping settings, then the Realm store; the returned
        // LiveData comes from the DAO's deleteAll. Realm.getDefaultInstance() opens an instance on
        // the calling thread.
        repo.get().pref.clearPreservingSettings()
        return OnboardingDao(Realm.getDefaultInstance()).deleteAll()
    }

    /** The Apple sign-in provider, asking for the name and email in the device's language. */
    fun fetchAppleProviderAuth(): LiveData<OAuthProvider> {
        // apple.com is Firebase's provider id for Apple, and the scopes ask Apple for email and
        // name.
        val builder = OAuthProvider.newBuilder("apple.com")
        builder.setScopes(listOf("email", "name"))
        // Only the language part of the default locale goes in, for example fr for a French
        // locale.
        builder.addCustomParameter("locale", java.util.Locale.getDefault().language)
        // The LiveData already holds the provider when returned, so an observer gets it right
        // away.
        return MutableLiveData(builder.build())
    }

    private val progressBarVisibility = MutableLiveData<Int>()
    private val startButtonVisibility = MutableLiveData<Int>()

    /** 1 shows the progress bar of the activation step, 0 hides it. */
    fun updateProgressBarVisibility(visible: Int) {
        // Sets the value directly, so this must be called on the main thread; the same holds for
        // updateStartButtonVisibility.
        progressBarVisibility.value = visible
    }

    /** 1 shows the start button of the activation step, 0 hides it. */
    fun updateStartButtonVisibility(visible: Int) {
        startButtonVisibility.value = visible
    }

    /** Stores the programme's master condition, given as its number. */
    fun setMasterCondition(value: String) {
        // A value that is not a whole number is ignored: 12 is stored as 12, while abc stores
        // nothing and keeps the old value.
        value.toIntOrNull()?.let { repo.get().pref.setMasterCondition(it) }
    }

    /** Whether the patient belongs to a clinic (a client of the programme). */
    fun isClinicEnabled(): Boolean = getHasClient()

    /** The name of the patient's clinic, from the stored client. */
    fun getClinicName(): LiveData<String?> = getClientEntity().map { it?.title }

    fun getUserName(): String? = repo.get().pref.getUserName()

    /** The daily goals set for the patient. */
    fun getDailyGoalTargets(): LiveData<List<TargetData>> = getTargets()

    /** The conditions the patient logs for. */
    fun getConditions(): List<DiaryConditionEntity> = diaryConditions

    /** True once a pregnancy has ended, that is, its end date has passed. */
    fun isBabyOnboarded(): Boolean {
        val end = repo.get().pref.getPregnancyEndDate()
        // A stored end of 0 or less means no end is set. Example: an end one hour before now
        // returns true, and an end one hour ahead returns false.
        return end > 0 && end <= System.currentTimeMillis()
    }

    /** The patient's profile, fetched again from the server; it is posted when it arrives. */
    fun getCompletionLiveData(): MutableLiveData<CompleteProfileResult> {
        // The refresh starts before the LiveData is returned, and its own callbacks discard the
        // result, so the answer arrives only through completeProfile.
        refreshProfile()
        return getCompleteProfile()
    }

    /** Sends the age kept in preferences with the profile. */
    fun updateAge(age: String) {
        // The map holds only age, so the update goes through updateProfile and reports on
        // getProfileLiveData like any other profile change.
        updateProfile(mapOf("age" to age))
    }

    /** Signs in with Apple through Firebase: a sign-in already under way is resumed. */
    fun signInViaAppleToFb(activity: android.app.Activity, provider: OAuthProvider): Task<AuthResult> {
        // pendingAuthResult is non-null while an earlier provider sign-in is still under way, such
        // as after the activity was recreated mid-flow; that task is then returned instead of
        // starting another.
        val auth = FirebaseAuth.getInstance()
        return auth.pendingAuthResult ?: auth.startActivityForSignInWithProvider(activity, provider)
    }


    /**
     * Static entry points take the ViewModel as an argument so code outside the class can hand it
     * responses; they reach its private members, which a companion object may do.
     */
    companion object {
        /** The answer to a secondary-conditions update (CallbackDispatcher 18). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun onSecondaryConditionsResponse(
            viewModel: OnboardingViewModel, conditions: Map<String, Boolean?>, response: Response<*>
        ) {
            // Only the response is used and conditions is ignored; the unchecked cast lets the
            // response into the same handler as updateSecondaryConditions.
            viewModel.handleSecondaryConditionsResponse(response as Response<Any>)
        }

        /**
         * The answer to saving one profile field (CallbackDispatcher 19), posted to that field's
         * LiveData: name, email, novartis_disclaimer_accepted, activity_level or health_goals.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSavedResponse(viewModel: OnboardingViewModel, field: String, response: Response<*>) {
            // Picks the private LiveData for the field; an unknown field, such as phone, returns
            // without posting anything.
            val target = when (field) {
                "name" -> viewModel._nameLiveData
                "email" -> viewModel._emailLiveData
                "novartis_disclaimer_accepted" -> viewModel._novartisDisclaimerLiveData
                "activity_level" -> viewModel._activityLevelLiveData
                "health_goals" -> viewModel._healthGoalsLiveData
                else -> return
            }
            // A success wraps the response, and any other status posts ERROR with the fixed
            // message, as the request handlers do.
            target.setValue(
                if (response.isSuccessful) Resource(ResourceState.SUCCESS, response as Response<Any>, null)
                else Resource(ResourceState.ERROR, null, "Something went wrong")
            )
        }
    }
}
