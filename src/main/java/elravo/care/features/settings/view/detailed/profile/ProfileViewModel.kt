/*
 * Holds the save state for the profile screen. saveProfile posts LOADING, sends the entity through
 * SettingsRepo and routes the result to handleProfileSaved. On an HTTP success it stores the user
 * name, writes the entity to the local store, and posts SUCCESS once that write's LiveData emits.
 * It also keeps a Boolean flag that starts false and flips on each toggle. The remaining methods
 * pass calls straight to the repositories.
 */
package elravo.care.features.settings.view.detailed.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.Lazy
import io.reactivex.Single
import io.realm.Realm
import java.util.Objects
import retrofit2.Response
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.realm.dao.ProfileDao
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState

class ProfileViewModel(
    private var settingsRepo: Lazy<SettingsRepo>,
    private val repo: Lazy<LoggingRepo>,
    private val diaryRepo: Lazy<DiaryRepo>
) : ViewModel() {

    /**
     * Observers see LOADING first, then SUCCESS or ERROR. postValue lets the Rx callbacks post
     * from any thread.
     */
    private val _profileLiveData: MutableLiveData<Resource<ProfileDetails>> = MutableLiveData()
    private val activateBtnLD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Collects the save subscription made in saveProfile.
     */
    private var disposable: AndroidDisposable = AndroidDisposable()
    private val pref: ElravoPreferences = ElravoPreferences()

    init {
        activateBtnLD.value = false
    }

    /**
     * Opens the default Realm and updates the login mode. use closes the Realm even if the DAO
     * throws. requireNonNull throws if the Lazy yields null.
     */
    fun getProfileStatus(emailId: String, loginMode: String): MutableLiveData<Boolean> {
        Objects.requireNonNull(settingsRepo.get())
        return Realm.getDefaultInstance().use {
            ProfileDao(it).updateLoginMode(emailId, loginMode)
        }
    }

    fun saveProfile(profileDetailsEntity: ProfileDetailsEntity) {
        // LOADING is posted before the request, so a progress state shows while it runs.
        _profileLiveData.postValue(Resource(ResourceState.LOADING, null, null))

        disposable.add(
            settingsRepo.get()
                .updateProfile(profileDetailsEntity)
                .subscribe({ response -> handleProfileSaved(profileDetailsEntity, response) }, { onProfileError() })
        )
    }

    /**
     * A non-successful HTTP response posts ERROR at once. A successful one posts nothing until the
     * database update emits.
     */
    fun handleProfileSaved(profileDetailsEntity: ProfileDetailsEntity, response: Response<*>) {
        if (response.isSuccessful) {
            /**
             * Update the stored user name
             */
            pref.setUserName(profileDetailsEntity.name)
            // observeForever has no lifecycle owner. Each non-null value this LiveData emits calls
            // handleActivationResponse again.
            settingsRepo.get().updateProfileInDb(profileDetailsEntity).observeForever { activated ->
                handleActivationResponse(response, activated)
            }
        } else {
            _profileLiveData.postValue(Resource(ResourceState.ERROR, null, null))
        }
    }

    /**
     * A network or Rx error ends in the same ERROR state as a non-successful response.
     */
    private fun onProfileError() {
        _profileLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    /**
     * A null value posts nothing, so the state stays LOADING. When reached from
     * handleProfileSaved, response is always successful and SUCCESS is posted. Otherwise a 401
     * posts nothing and any other code, such as 500, posts ERROR.
     */
    internal fun handleActivationResponse(response: Response<*>, activated: Boolean?) {
        if (activated != null) {
            if (response.isSuccessful) {
                _profileLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
            } else if (response.code() != 401) {
                _profileLiveData.postValue(Resource(ResourceState.ERROR, null, null))
            }
        }
    }

    fun getActivateBtnLD(): MutableLiveData<Boolean> {
        return activateBtnLD
    }

    fun getPref(): ElravoPreferences {
        return pref
    }

    fun getProfileDetails(): LiveData<ProfileDetails> {
        return settingsRepo.get().getProfileDetails()
    }

    fun getProfileLiveData(): LiveData<Resource<ProfileDetails>> {
        return _profileLiveData
    }

    /**
     * Returns the Single without subscribing, so the caller subscribes and disposes it.
     */
    fun postProfileRequest(loginMode: String?, emailId: String, loginToken: String): Single<Response<Any>> {
        return settingsRepo.get().postProfileRequest(loginMode, emailId, loginToken)
    }

    /**
     * Logs the fixed event name "Pregnancy Details" with logData as its data.
     */
    fun trackPregnancyDetails(
        menstrualCycleStatus: String,
        logData: Map<String, Any>?
    ) {
        settingsRepo.get().trackEvent("Pregnancy Details", logData)
    }

    /**
     * Sends the event with no data map.
     */
    fun trackEvent(eventName: String) {
        settingsRepo.get().trackEvent(eventName, null)
    }

    /**
     * The !! relies on init having set false. setValue must run on the main thread.
     */
    fun toggleActivateBtn() {
        activateBtnLD.value = !activateBtnLD.value!!
    }
}
