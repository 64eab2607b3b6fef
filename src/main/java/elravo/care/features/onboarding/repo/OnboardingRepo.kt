package elravo.care.features.onboarding.repo

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import dispatchers.CallbackDispatcher
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.realm.Realm
import java.util.concurrent.TimeUnit
import onboarding.callbacks.IgnoringConsumer
import auth.logout.LogoutResponseConsumer
import app.callbacks3.TaggedObserver
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.home.data.MasterDataResponse
import elravo.care.features.onboarding.data.MasterDataStatus
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.onboarding.mapper.toClientEntity
import elravo.care.features.onboarding.mapper.toPolicyMemberEntity
import elravo.care.features.onboarding.mapper.toTargetEntities
import elravo.care.features.onboarding.mapper.toTherapyLanguageEntities
import elravo.care.features.onboarding.network.response.activation.ActivationData
import elravo.care.features.onboarding.network.response.activation.ActivationResponse
import elravo.care.features.onboarding.network.response.activation.OTPSendResponse
import elravo.care.features.onboarding.network.response.activation.OTPVerifyResponse
import elravo.care.features.onboarding.network.response.register.RegisterResponse
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.onboarding.network.response.token.TokenResponse
import elravo.care.features.onboarding.realm.dao.OnboardingDao
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.onboarding.view.detailedView.splash.ElravoError
import elravo.care.features.onboarding.view.detailedView.splash.ElravoResource
import elravo.care.features.onboarding.view.detailedView.splash.ElravoResult
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.SingleLiveEvent

/**
 * Repository for sign-in and onboarding: OTP, registration, activation, targets, master data and
 * the onboarding profile. Server results are stored in preferences and Realm here, and handed to
 * the view models as LiveData or as Singles that deliver on the main thread.
 */
class OnboardingRepo(
    private val api: ApiInterface,
    val pref: ElravoPreferences,
    private val crashLog: ElravoCrashLog,
    private val rxSchedulers: AppRxSchedulers,
    val analytics: ElravoAnalytics
) {
    private val disposable = AndroidDisposable()

    /** Set when an activated patient has finished onboarding on the server. */
    val onboardingCompleteLiveData = SingleLiveEvent<Boolean>()

    /** The stored route, once the profile from the server is saved locally. */
    val profileSavedLiveData = SingleLiveEvent<RouteData>()

    /** Set when the server reports the patient as deleted. */
    val userDeletedLiveData = SingleLiveEvent<Boolean>()

    /** The route name of a registered patient who still has profile steps to do. */
    val onboardingMoveToProfileLiveData = SingleLiveEvent<String>()

    /** The stored route of a patient whose programme is activated but who has not finished onboarding. */
    val activatedNotOnboardedLiveData = SingleLiveEvent<RouteData>()

    private fun token(): String = pref.getAccessToken() ?: ""

    private fun <T> Single<T>.onMain(): Single<T> =
        subscribeOn(rxSchedulers.io()).observeOn(rxSchedulers.main())

    // ---- start route ----

    /** True while the patient has not finished onboarding. */
    fun needsOnboarding(): Boolean = !pref.isOnboarded()

    /** The stored route name (a RouteData name), or null. */
    fun getPatientKey(): String? = pref.getOnboardingStatus()

    // ---- OTP ----

    fun requestLoginOtp(dialingCode: String, phoneNumber: String): MutableLiveData<TwilioAuthData> =
        sendOtp(api.sendLoginOTP(otpFields(dialingCode, phoneNumber, null)))

    fun requestMemberOtp(
        dialingCode: String, phoneNumber: String, customerId: String?, patientId: String?,
        policyNumber: String? = null
    ): MutableLiveData<TwilioAuthData> = sendOtp(
        api.sendMemberOTP(pref.getClient_id(), policyNumber, customerId, patientId, null,
            otpFields(dialingCode, phoneNumber, null))
    )

    fun verifyLoginOtp(dialingCode: String, phoneNumber: String, pin: String): MutableLiveData<TwilioVerifyData> =
        verifyOtp(api.verifyLoginOTP(otpFields(dialingCode, phoneNumber, pin)))

    fun verifyMemberOtp(
        dialingCode: String, phoneNumber: String, pin: String, customerId: String?, patientId: String?,
        policyNumber: String? = null
    ): MutableLiveData<TwilioVerifyData> = verifyOtp(
        api.verifyMemberOTP(pref.getClient_id(), policyNumber, customerId, patientId, null,
            otpFields(dialingCode, phoneNumber, pin))
    )

    private fun otpFields(dialingCode: String, phoneNumber: String, pin: String?): Map<String, String> {
        val fields = hashMapOf("country_code" to dialingCode.replace("+", ""), "phone" to phoneNumber)
        if (pin != null) fields["otp"] = pin
        return fields
    }

    private fun sendOtp(request: Single<OTPSendResponse>): MutableLiveData<TwilioAuthData> {
        val result = MutableLiveData<TwilioAuthData>()
        disposable.add(request.onMain().subscribe({ response ->
            result.value = TwilioAuthData(
                otp = response.data.otp,
                isSuccess = response.status in 200..299,
                code = response.status,
                message = response.message,
                patientId = response.data.patient_id,
                status = response.data.status
            )
        }, { error ->
            crashLog.logException(error)
            result.value = TwilioAuthData(isSuccess = false, message = error.message ?: "")
        }))
        return result
    }

    private fun verifyOtp(request: Single<OTPVerifyResponse>): MutableLiveData<TwilioVerifyData> {
        val result = MutableLiveData<TwilioVerifyData>()
        disposable.add(request.onMain().subscribe({ response ->
            val success = response.status in 200..299 && response.data.id_token.isNotEmpty()
            if (success) pref.setTwilioIdToken(response.data.id_token)
            result.value = TwilioVerifyData(
                id_token = response.data.id_token,
                isSuccess = success,
                patientId = response.data.activationData?.id,
                status = response.successCode,
                activationData = response.data.activationData
            )
        }, { result.value = TwilioVerifyData(isSuccess = false) }))
        return result
    }

    // ---- registration, tokens, activation ----

    fun registerPatient(params: Map<String, String>): Single<Response<RegisterResponse>> =
        api.registerPatient(params).onMain()

    /**
     * Partner sign-in with the partner app's token (authenticate/nexus). The patient the server
     * returns is stored; the result is Success with error code 0, or the server's status.
     */
    fun loginWithTdToken(tdToken: String): MutableLiveData<ElravoResource> {
        val result = MutableLiveData<ElravoResource>()
        disposable.add(api.loginWithTdToken(tdToken).onMain().subscribe({ response ->
            val body = response.body()
            if (response.isSuccessful && body != null) {
                saveActivationData(body.profileData)
                result.value = ElravoResource.Success(ElravoResult(ElravoError(code = 0)))
            } else {
                // The error body is the server's JSON; its "message" is what the user reads.
                val body = response.errorBody()?.string()
                val message = body?.let { runCatching { org.json.JSONObject(it).optString("message", it) }.getOrDefault(it) }
                result.value = ElravoResource.Success(ElravoResult(ElravoError(code = response.code(), message = message)))
            }
        }, { error ->
            result.value = ElravoResource.Error(ElravoResult(ElravoError(code = -1, message = error.message)))
        }))
        return result
    }

    /** Refreshes the token pair with the stored one; the new pair is saved on success. */
    fun refreshToken(): Single<Response<TokenResponse>> =
        api.refreshAccessToken(hashMapOf("token" to token(), "refreshtoken" to (pref.getRefreshToken() ?: "")))
            .onMain()
            .doOnSuccess { response ->
                response.body()?.tokenData?.let { data ->
                    if (response.isSuccessful && !data.token.isNullOrEmpty()) {
                        pref.setAccessToken(data.token)
                        pref.setRefreshToken(data.refreshtoken)
                    }
                }
            }

    /** Activation by code: the OTP sign-in's id-token, country code and phone identify the patient. */
    fun activateProgram(params: Map<String, String>): Single<Response<ActivationResponse>> =
        api.activateProgram(pref.getTwilioIdToken() ?: "", pref.getCountry_code_twilio() ?: "",
            pref.getPhone_no_twilio() ?: "", params).onMain()

    /**
     * Activation by campaign (free or deeplinked programme). With isTimeout the request gives up
     * after 30 seconds.
     */
    fun activateProgram(params: Map<String, String>, isTimeout: Boolean): Single<Response<ActivationResponse>> {
        val request = api.activateProgramByCampaign(pref.getTwilioIdToken() ?: "",
            pref.getCountry_code_twilio() ?: "", pref.getPhone_no_twilio() ?: "", params)
        return (if (isTimeout) request.timeout(30, TimeUnit.SECONDS) else request).onMain()
    }

    /** A signed-in patient moving from a free or trial programme to a paid code. */
    fun activateFreeToPaidProgram(params: Map<String, String>): Single<Response<ActivationResponse>> =
        api.activateFreeToPaidProgram(token(), params).onMain()

    /** The patient's full profile (patient/complete), as activation data. */
    fun getCompleteProfile(): Single<Response<ActivationResponse>> =
        api.getCompleteProfile(token(), hashMapOf("id" to pref.getUserId().toString()), pref.getUserId()).onMain()

    fun saveToken(token: String) {
        pref.setAccessToken(token)
    }

    /**
     * Stores what the server returned for the patient and routes on its state: a deleted patient
     * posts userDeletedLiveData; otherwise the data is saved (see saveActivationData), an activated
     * patient who has not finished onboarding also gets activatedNotOnboardedLiveData with the
     * stored route (while a sign-in screen observes it), and one without a programme
     * onboardingMoveToProfileLiveData.
     */
    fun handleActivationData(data: ActivationData?) {
        if (data == null) return
        if (data.isDeleted == true) {
            userDeletedLiveData.value = true
            return
        }
        saveActivationData(data)
        val stored = RouteData.values().firstOrNull { it.name == pref.getOnboardingStatus() }
        when {
            data.isPatientOnboarded -> {}
            // Only a sign-in screen on show takes the route (a campaign's details step goes on by itself), so
            // none is left over for the next person's sign-in after a sign-out.
            data.therapyActivated -> if (activatedNotOnboardedLiveData.hasActiveObservers())
                activatedNotOnboardedLiveData.value = stored ?: RouteData.ACTIVATION_CODE_VERIFIED
            else -> onboardingMoveToProfileLiveData.value = (stored ?: RouteData.PHONE_VERIFIED).name
        }
    }

    /**
     * Stores the patient, tokens, programme and client data; the route is set to match. A patient
     * with an activated programme (or done with onboarding) posts onboardingCompleteLiveData, once
     * for data saved twice in one step (a sign-in saves it, then handles it).
     */
    fun saveActivationData(data: ActivationData) {
        updateActivationData(data)
        val fromServer = when {
            data.isPatientOnboarded -> RouteData.ONBOARDED
            data.therapyActivated -> RouteData.ACTIVATION_CODE_VERIFIED
            else -> RouteData.PHONE_VERIFIED
        }
        // A step already stored further along is kept.
        val stored = RouteData.values().firstOrNull { it.name == pref.getOnboardingStatus() }
        val route = if (stored != null && stored != RouteData.OAUTH_VERIFIED && stored.ordinal > fromServer.ordinal) stored else fromServer
        pref.setOnboardingStatus(route.name)
        if (route == RouteData.ONBOARDED) {
            pref.setUserSignupComplete()
            pref.setOnboarded(true)
        }
        val realm = Realm.getDefaultInstance()
        OnboardingDao(realm).saveClient(data.patientClientData.toClientEntity())
            .observeForever(TaggedObserver(route, this, 7))
        data.therapyLanguageData?.let { OnboardingDao(Realm.getDefaultInstance()).saveTherapyLanguages(it.toTherapyLanguageEntities()) }
        // The members of the patient's policy replace those stored before.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.delete(PolicyMemberEntity::class.java) } }
        OnboardingDao(Realm.getDefaultInstance()).savePolicyMembers(ArrayList(data.policyData?.customer.orEmpty().map { it.toPolicyMemberEntity() }))
        if (data.therapyActivated || data.isPatientOnboarded) {
            onboardingCompleteLiveData.postValue(true)
        }
    }

    /** Writes the patient's fields to preferences, leaving the stored route as it is. */
    fun updateActivationData(data: ActivationData) {
        val gson = Gson()
        pref.setUserId(data.id)
        if (data.token.isNotEmpty()) pref.setAccessToken(data.token)
        if (data.refreshtoken.isNotEmpty()) pref.setRefreshToken(data.refreshtoken)
        pref.setUserName(data.name)
        pref.setUserEmail(data.email)
        pref.setPhone(data.phone)
        pref.setPhoneCountryCode(data.countryCode.toString())
        pref.setNickname(data.nickname)
        pref.setImageUrl(data.imageUrl)
        pref.setGender(data.gender)
        pref.setDob(data.dob)
        pref.setUserAge(data.age)
        pref.setUserHeight(data.height)
        pref.setHeightUnit(data.heightUnit)
        pref.setUserWeight(data.weight)
        pref.setWeightUnit(data.weightUnit)
        pref.setActivityLevel(data.activityLevel)
        data.language_data_fk?.takeIf { it.isNotEmpty() }?.let { pref.setLanguageId(it) }
        pref.setTherapyId(data.therapyId.toString())
        data.activation_code?.takeIf { it.isNotEmpty() }?.let { pref.setActivation_code(it) }
        pref.setTherapyStartDate(data.therapyStartDate)
        pref.setTherapyEndDate(data.therapyEndDate)
        pref.setTherapyActivated(data.therapyActivated)
        data.therapyData?.let {
            pref.setTherapyName(it.title)
            pref.setMasterCondition(it.master_condition)
            pref.setComorbidities(it.comorbilities)
        }
        data.therapyConditionData?.let { pref.setTherapyConditionsData(gson.toJson(it)) }
        data.therapyLanguageData?.let { pref.setTherapyLanguageData(gson.toJson(it)) }
        pref.setNovartisDisclaimerAccepted(data.novartisDisclaimerAccepted)
        pref.setRocheVerified(data.isRocheVerified)
        pref.setPatientOnboarded(data.isPatientOnboarded)
        pref.setShowBmi(data.show_bmi)
        pref.setPhoneVerified(data.isPhoneVerified == true)
        pref.setDeviceId(data.deviceId)
        pref.setProfile_flags(data.profile_flags)
        pref.setPump_access(data.pump_access)
        pref.setMedication_access(data.medication_access)
        pref.setLab_report_access(data.lab_report_access)
        pref.setShowHistory(data.show_history == true)
        pref.setIs_paid(data.is_paid == true)
        data.patient_plan_data?.let { pref.setPatient_plan_data(gson.toJson(it)) }
        pref.setHasTrialPeriod(data.has_trial_period == true)
        pref.setFreeTherapyTrialDays(data.trial_days)
        pref.setAcceptedRewards(data.accepted_rewards != false)
        pref.setShowSupportMail(data.show_support_email_id == true)
        pref.setShowSupportPhone(data.show_support_phone_number == true)
        pref.setShowPrescriptionCareyCard(data.show_prescription_carey_card == true)
        pref.setPrescriptionCareyCardSwipable(data.is_prescription_card_swipeable == true)
        pref.setThemeData(gson.toJson(data.themeData))
        data.patientClientData?.let {
            pref.setClient_id(it.id?.toString())
            if (it.id != null && it.id != 0) pref.setHasClient()
            pref.setElravo_support_email(it.support_email_id)
            pref.setElravo_support_phone(it.support_phone_number)
        }
        data.healthCoachData?.let { coach ->
            coach.id?.let { pref.setChatHCId(it.toString()) }
            pref.setHealthCoachUserName(coach.name)
        }
        data.pregnancyData?.let { pregnancy ->
            pregnancy.edd?.takeIf { it.isNotEmpty() }?.let { pref.setPregnancyDueDate(DateTime.parse(it).millis) }
            pregnancy.lmp?.takeIf { it.isNotEmpty() }?.let { pref.setPregnancyLMPDate(DateTime.parse(it).millis) }
        }
        pref.setProfile_updated_at(data.profile_updated_at)
        pref.setHas_update_healthcoach_id(data.has_update_healthcoach_id)
        pref.setHas_update_therapy_id(data.has_update_therapy_id)
        pref.setHas_update_language_id(data.has_update_language_id)
        pref.setHas_update_condition_ids(data.has_update_condition_ids)
        pref.setHas_update_client_id(data.has_update_client_id)
        pref.setHas_update_campaign_id(data.has_update_campaign_id)
        analytics.pushUserProfile(data, false)
    }

    // ---- profile steps ----

    fun updateSecondaryConditions(params: Map<String, String>): Single<Response<Any>> =
        api.setSecondaryConditions(token(), params, pref.getUserId()).onMain()

    fun updateHealthDetails(params: Map<String, String>): Single<Response<Any>> =
        api.setHealthLevel(token(), params, pref.getUserId()).onMain()

    /** Sends the date of birth and, for pregnancy, the due date; a null date is not sent. */
    fun updateProfileDates(dob: DateTime?, fupDate: DateTime?): Single<Response<Any>> {
        val fields = HashMap<String, String>()
        dob?.let { fields["dob"] = it.toString("yyyy-MM-dd") }
        fupDate?.let { fields["due_date"] = it.toString("yyyy-MM-dd") }
        return api.updateProfile(token(), fields, pref.getUserId()).onMain()
    }

    /** Sends the pregnancy due date or the first day of the last period; a null date is not sent. */
    fun updatePregnancyDetails(dueDate: DateTime?, lmpDate: DateTime?): Single<Response<Any>> {
        val fields = HashMap<String, String>()
        dueDate?.let { fields["edd"] = it.toString("yyyy-MM-dd") }
        lmpDate?.let { fields["lmp"] = it.toString("yyyy-MM-dd") }
        return api.updateProfile(token(), fields, pref.getUserId()).onMain()
            .doOnSuccess { response ->
                if (response.isSuccessful) {
                    dueDate?.let { pref.setPregnancyDueDate(it.millis) }
                    lmpDate?.let { pref.setPregnancyLMPDate(it.millis) }
                }
            }
    }

    /** Keeps what the server accepted for the health details step in preferences. */
    fun submitHealthDetails(heightValue: String, weightValue: String, ageValue: String, genderValue: String, nameValue: String) {
        heightValue.toIntOrNull()?.let { pref.setUserHeight(it) }
        weightValue.toIntOrNull()?.let { pref.setUserWeight(it) }
        ageValue.toIntOrNull()?.let { pref.setUserAge(it) }
        if (genderValue.isNotEmpty()) pref.setGender(genderValue)
        if (nameValue.isNotEmpty()) pref.setUserName(nameValue)
        pref.setOnboardingStatus(RouteData.HEALTH_DETAILS_ENTERED.name)
    }

    /** Tells the server onboarding is done; the route is stored as ONBOARDED once it agrees. */
    fun markUserOnboarded(): Single<Response<Any>> =
        api.setUserOnboarded(token(), hashMapOf("is_patient_onboarded" to "true"), pref.getUserId())
            .onMain()
            .doOnSuccess { response ->
                if (response.isSuccessful) {
                    pref.setOnboardingStatus(RouteData.ONBOARDED.name)
                    pref.setPatientOnboarded(true)
                    pref.setOnboarded(true)
                }
            }

    /** The onboarding step kept for a resumed session is dropped once onboarding completes. */
    fun clearSessionFlag() {
        pref.setCurrentOnBoardingStatus("")
    }

    // ---- targets ----

    fun fetchTargets(): Single<Response<TargetResponse>> =
        api.getTargetsPatient(token(), hashMapOf("patient_id_fk" to pref.getUserId().toString())).onMain()

    fun saveTargets(response: TargetResponse) {
        OnboardingDao(Realm.getDefaultInstance()).saveTargets(response.toTargetEntities())
    }

    // ---- master data ----

    /** Reads the server's settings; the status tells about updates, forced logout and downtime. */
    fun fetchMasterData(): MutableLiveData<MasterDataStatus> {
        val liveData = MutableLiveData<MasterDataStatus>()
        disposable.add(api.getMasterData().onMain()
            .subscribe(CallbackDispatcher(this, liveData, 17), Consumer<Throwable> { error ->
                crashLog.logException(error)
                liveData.value = MasterDataStatus().apply { serverDown = true }
            }))
        return liveData
    }

    // ---- session ----

    fun logEvent(eventName: String, properties: Map<String, Any?>?) {
        analytics.trackEvent(eventName, properties, true)
    }

    /** Forgets the OTP sign-in in progress. */
    fun clearOnboardingSession() {
        pref.setTwilioIdToken("")
        pref.setPhone_no_twilio("")
        pref.setCountry_code_twilio("")
    }

    /** Logs the patient out on the server; true is posted when the server answered. */
    fun logout(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        disposable.add(api.logoutPatient(pref.getUserId())
            .subscribeOn(rxSchedulers.io()).observeOn(rxSchedulers.main())
            .subscribe({ response ->
                LogoutResponseConsumer.INSTANCE.accept(response)
                result.value = response.isSuccessful
            }, { result.value = false }))
        return result
    }

    /** Tells the deeplink server the deferred link was used. */
    fun deleteDeeplinkData() {
        disposable.add(api.deleteDeeplinkDataFromServer("", hashMapOf("url" to "")).onMain()
            .subscribe({ }, IgnoringConsumer.errorIgnorer))
    }

    companion object {
        /** Stores the master data and posts the status it gives (from CallbackDispatcher 17). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleMasterDataResponse(repo: OnboardingRepo, liveData: MutableLiveData<*>, response: Response<*>) {
            val status = MasterDataStatus()
            val data = (response.body() as? MasterDataResponse)?.data
            if (!response.isSuccessful || data == null) {
                status.serverDown = response.code() >= 500
                (liveData as MutableLiveData<MasterDataStatus>).value = status
                return
            }
            val pref = repo.pref
            pref.setServer_version(data.SERVER_VERSION)
            pref.setFreeCampaignId(data.DEFAULT_FREE_CAMPAIGN_ID)
            pref.setElravoDomainLinks(data.ELRAVO_DOMAIN_LINKS)
            pref.setFerrerLanguageId(data.FERRER_LANGUAGE_ID)
            pref.setFerrerClientId(data.FERRER_CLIENT_ID)
            pref.setCurrent_live_app_version(data.ANDROID_CURRENT_APP_VERSION)
            pref.setShowSocialLogin(data.SOCIAL_STORE_LOGIN == true)
            pref.setShowGoogleFitPopup(data.SHOW_FIT_POPUP == true)
            data.DEFAULT_PRESCRIPTION_MAX_LIMIT.toIntOrNull()?.let { pref.setPrescriptionAttachmentLimit(it) }
            pref.setMedSurveyShowFrequency(data.MED_SURVEY_SHOW_FREQUENCY)
            pref.setMedSurveyDailyFrequency(data.MED_SURVEY_DAILY_FREQUENCY)
            pref.setMedSurveyFrequencyTimeSpan(data.MED_SURVEY_FREQUENCY_TIME_SPAN)
            pref.setMedSurveyOfflineExpireTime(data.MED_SURVEY_OFFLINE_EXPIRE_TIME)
            pref.setMedSurveyDelayTime(data.MED_SURVEY_DELAY_TIME)
            data.ALLOWED_ATTACHMENT_MAXIMUM_SIZE?.image?.let { pref.setImageFileSizeAllowed(it) }
            data.ALLOWED_ATTACHMENT_MAXIMUM_SIZE?.document?.let { pref.setDocumentFileSizeAllowed(it) }
            val installed = appVersion()
            status.needsUpdate = compareVersions(installed, data.ANDROID_CURRENT_APP_VERSION) < 0
            status.forceUpdate = data.FORCE_UPDATE && compareVersions(installed, data.ANDROID_MIN_APP_VERSION) < 0
            status.updateVersion = data.ANDROID_CURRENT_APP_VERSION
            status.sessionExpired = data.FORCE_LOGOUT
            status.serverDown = data.IS_SERVER_DOWN
            if (data.SERVER_LIVE_TIMESTAMP.isNotEmpty()) {
                val serverTime = DateTime.parse(data.SERVER_LIVE_TIMESTAMP).millis
                status.showDateError = Math.abs(System.currentTimeMillis() - serverTime) > TimeUnit.DAYS.toMillis(1)
            }
            if (data.FORCE_LOGOUT) pref.setShouldLogout()
            (liveData as MutableLiveData<MasterDataStatus>).value = status
        }

        /**
         * Posts the stored route once the client from the profile is saved (TaggedObserver 7). A patient who has
         * only verified the phone still has the personal details to enter, so that route is not posted.
         */
        @JvmStatic
        fun onProfileInserted(route: RouteData, repo: OnboardingRepo, saved: Boolean?) {
            // Posted only to a screen on show that waits for it (a stopped screen in the back stack can't take it):
            // an event nobody takes would stay pending in this singleton and reach the next screen that observes
            // it (the paid-code screen would move on at once).
            if (saved == true && route != RouteData.PHONE_VERIFIED && repo.profileSavedLiveData.hasActiveObservers()) {
                repo.profileSavedLiveData.value = route
            }
        }

        private fun appVersion(): String = try {
            val context = elravo.care.ElravoApp.appContext
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

        /** Compares dotted version names by number: "1.10" is newer than "1.9"; blank is oldest. */
        private fun compareVersions(a: String, b: String): Int {
            if (b.isBlank()) return 0
            val x = a.split(".").map { it.toIntOrNull() ?: 0 }
            val y = b.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
