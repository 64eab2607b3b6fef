package elravo.care.features.home.view.homefeed

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import javax.inject.Inject
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.home.data.DeeplinkAPIResponse
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.realm.dao.HomeFeedDao
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.realm.entity.MagazineEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.home.view.medication_survey.model.MedicationNextSurveyResponse
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.onboarding.data.MasterDataStatus
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.onboarding.view.detailedView.splash.ElravoResource
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.Event

/**
 * The view model shared by MainActivity, the home tab (HomeParentFragment, HomeFragment,
 * JourneyFragment) and the learning screens (chapters, lessons, quizzes, articles) opened from
 * it. It reads the program from Realm through HomeRepo, posts progress to the server, and holds
 * the home screen's live state (AQI, location status, targets, client, app rating).
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val homeRepo: Lazy<HomeRepo>,
    val chatRepo: Lazy<ChatRepo>,
    val settingsRepo: Lazy<SettingsRepo>,
    val onboardingRepo: Lazy<OnboardingRepo>,
    val diaryRepo: Lazy<DiaryRepo>,
    val loggingRepo: Lazy<LoggingRepo>,
    private val loggingRepository: Lazy<LoggingRepo>,
    private val application: Application
) : ViewModel() {

    private val disposable = AndroidDisposable()

    private val pref: ElravoPreferences
        get() = homeRepo.get().getPref()

    /** The latest air quality, set by MainActivity and by the home card's own fetches. */
    val aqiResponse = MutableLiveData<GeAQIResponse>()
    val aqiData: MutableLiveData<GeAQIResponse>
        get() = aqiResponse

    /** first: location available; second: when not, true means the fetch failed. */
    val locationPermissionResponse = MutableLiveData<Pair<Boolean, Boolean>>()
    val hideShimmerView = MutableLiveData<Boolean>()
    val medicineMenu = MutableLiveData<ArrayList<MedicineMenuEntity>>()
    /** The live app version when it is newer than this one, else "". */
    val showSoftUpdate = MutableLiveData<String>()
    val client: MutableLiveData<ClientEntity?> by lazy { MutableLiveData<ClientEntity?>(dao { it.client.value }) }
    val targetLiveData = MutableLiveData<List<TargetData>?>()
    /** The stored program as it is now; each read is a fresh copy from Realm. */
    val programData: LiveData<PatientProgramDataEntity?>
        get() = dao { it.patientProgramData }
    val refreshEvent = MutableLiveData<Event<Boolean>>()
    val routeLiveData = MutableLiveData<RouteData>()
    val messageEvents: LiveData<Event<MessageEntity>>
        get() = chatRepo.get().getObservePermissionMessages()

    private val updateInDiary = MutableLiveData<Boolean>()
    private val postLoggingDismissed = MutableLiveData<Boolean>()
    private val diaryLiveData = MutableLiveData<Boolean>()

    /** Where the last log screen was opened from: 100 a deep link, 101 a daily goal. */
    var lastSelectedIndex = 0

    /** The chapter of the lesson or quiz last looked up by getLessonQuiz. */
    var chapter: ChapterEntity = ChapterEntity()

    fun getPreferences(): ElravoPreferences = pref

    /** Records when a learning screen was opened, for the analytics session. */
    fun saveDeviceToken(openedAt: String) = trackEvent("Learning screen opened", mapOf("time" to openedAt))

    @Suppress("UNCHECKED_CAST")
    fun trackEvent(eventName: String, payload: Map<*, *>?) =
        homeRepo.get().trackEvent(eventName, payload as Map<String, Any?>?)

    fun logEvent(eventName: String, payload: Map<*, *>?) = trackEvent(eventName, payload)

    // ---- stored user and session ----

    fun getUserId(): Int = pref.getUserId()

    fun getStoredPatientId(): String = pref.getUserId().toString()

    fun getProgramId(): String? = pref.getTherapyId()

    fun getCachedSessionId(): String? = pref.getUserName()

    fun getCachedUserName(): String? = pref.getUserName()

    fun getStoredPhone(): String? = pref.getPhone()

    fun getStoredEmail(): String? = pref.getUserEmail()

    /** The theme the client's logo and banner media are picked for. */
    fun getSelectedTheme(): String? = pref.getSelectedTheme()

    fun isOnboarded(): Boolean = pref.isOnboarded()

    fun getVersionName(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

    fun getSurveyStartDate(): String? = pref.getTherapyStartDate()

    fun setClientId(clientId: String) = pref.setClient_id(clientId)

    fun setTherapyId(therapyId: String) = pref.setTherapy_id(therapyId)

    /**
     * A new user's start drops what an earlier user left; the server's settings (the free
     * campaign, social sign-in), which onboarding opened from the splash does not read again, are
     * read anew.
     */
    fun clearPreferences() {
        pref.clearPreservingSettings()
        onboardingRepo.get().fetchMasterData()
    }

    // ---- home tab state ----

    fun setTabIndex(index: Int) {
        lastSelectedIndex = index
    }

    fun getSelectedTabIndex(): Int = lastSelectedIndex

    fun getUpdateInDiary(): MutableLiveData<Boolean> = updateInDiary

    fun postLoggingDismissed(): MutableLiveData<Boolean> = postLoggingDismissed

    fun diaryLiveData(): MutableLiveData<Boolean> = diaryLiveData

    fun locationStatusData(): MutableLiveData<Pair<Boolean, Boolean>> = locationPermissionResponse

    /** The branded logging sheet and header need the client of the activated program. */
    fun isFeatureEnabled(): Boolean = pref.getHasClient()

    /** The air quality card is a feature of the program. */
    fun isAppFlagEnabled(): Boolean = AppFlagsUtil.isSaqEnabled()

    fun isDiaryTourShown(): Boolean = pref.getShownCoachMarks()?.contains("diary") == true

    fun isProfileProgressSkipped(): Boolean = pref.getProfileProgressShownOnceOnHome()

    fun isPatientConfigured(): LiveData<Boolean> =
        MutableLiveData(pref.getUserId() != 0 && !pref.getTherapyId().isNullOrEmpty())

    // ---- app rating card ----

    fun getNextPromptTime(): Long = pref.getAppRatingCareyCardStartTime()

    fun scheduleNextPrompt() =
        pref.setAppRatingCareyCardStartTime(System.currentTimeMillis() + RATING_PROMPT_INTERVAL)

    fun isLoggedInFlagSet(): Boolean = pref.getAppRatingGiven()

    fun isAppRatingForced(): Boolean = pref.getAsk_for_rating_fromHC()

    fun isPrefFlagSet(): Boolean = pref.getAsk_for_rating_fromHC()

    fun clearUserData() = pref.setAsk_for_rating_fromHC(false)

    /** A coach's message asks for a rating: the card shows whatever the prompt time. */
    fun handleAppRating() = pref.setAsk_for_rating_fromHC(true)

    fun setUserStep(rating: Int) {
        pref.setRatingNumber(rating)
        pref.setAppRatingGiven(true)
        pref.setAsk_for_rating_fromHC(false)
    }

    fun submitAppRating(rating: Int) {
        setUserStep(rating)
        trackEvent("App rated", mapOf("rating" to rating))
    }

    // ---- program from Realm ----

    private fun <T> dao(block: (HomeFeedDao) -> T): T = Realm.getDefaultInstance().use { block(HomeFeedDao(it)) }

    fun getCurrentLevel(): LevelEntity = homeRepo.get().currentLevel

    fun getCurrentModule(): ModuleEntity = homeRepo.get().currentModule

    fun getDiaryConditions(): List<DiaryConditionEntity> = homeRepo.get().getDiaryConditions()

    fun getTargets(): MutableLiveData<List<TargetData>> = homeRepo.get().getTargets()

    fun getHomeFeed(fetchFromServer: Boolean): LiveData<HomeFeedData> = homeRepo.get().getHomeFeed(fetchFromServer)

    fun getChapter(chapterUuxid: String): LiveData<ChapterEntity> = homeRepo.get().getChapterEntity(chapterUuxid)

    fun getLevel(levelUuxid: String): LiveData<LevelEntity?> = dao { it.getLevel(levelUuxid) }

    fun getLessonQuizById(uuxid: String): LiveData<LessonQuizEntity?> = dao { it.getLessonById(uuxid) }

    fun getLessonQuizzes(chapterUuxid: String): LiveData<List<LessonQuizEntity>> =
        MutableLiveData(dao { it.getLessonQuizzesForChapter(chapterUuxid).value?.filterNotNull() ?: emptyList() })

    fun getChaptersForModule(moduleUuxid: String): List<ChapterEntity> = dao { it.getChaptersForModule(moduleUuxid) }

    fun getMagazineById(uuxid: String): LiveData<MagazineEntity> = dao { it.getMagazine(uuxid) }

    /**
     * A lesson or quiz of the program, by uuxid; [chapter] is set to the chapter that holds it, so
     * a deep link can open it within its chapter.
     */
    fun getLessonQuiz(uuxid: String): LiveData<LessonQuizEntity> = dao { d ->
        chapter = Realm.getDefaultInstance().use { realm ->
            realm.where(ChapterEntity::class.java).equalTo("lesson_quiz_data.uuxid", uuxid).findFirst()
                ?.let { realm.copyFromRealm(it) } ?: ChapterEntity()
        }
        d.getLessonQuiz(uuxid)
    }

    /**
     * After a module is completed: whether that completes its level (first) and the whole program
     * (second); third is the level. These are the flags posted with the module's progress.
     */
    fun getFeedFlags(levelUuxid: String, moduleUuxid: String): LiveData<Triple<Boolean, Boolean, LevelEntity?>> {
        val program = dao { it.getPatientProgramDataFromRealm() }
        val level = program.level_data.firstOrNull { it.uuxid == levelUuxid }
        fun done(status: String?) = status == "completed"
        val levelDone = level != null && level.module_data.all { it.uuxid == moduleUuxid || done(it.progress_status) }
        val programDone = levelDone && program.level_data.all { it.uuxid == levelUuxid || done(it.progress_status) }
        return MutableLiveData(Triple(levelDone, programDone, level))
    }

    /** Marks a chapter of the module done locally once its Carey card is answered. */
    fun hasFeedEntry(chapterUuxid: String, moduleUuxid: String): LiveData<Boolean> {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.where(ModuleEntity::class.java).equalTo("uuxid", moduleUuxid).findFirst()
                    ?.chapter_data?.firstOrNull { it.uuxid == chapterUuxid }
                    ?.let { it.progress_status = "completed"; it.progress_is_completed = true }
            }
        }
        return MutableLiveData(true)
    }

    fun fetchClient() {
        client.value = dao { it.client.value }
    }

    // ---- progress posted to the server ----

    fun saveChapterStartTime(startTime: String, lessonUuxid: String?) =
        dao { it.updateLessonStartTime(startTime, lessonUuxid) }

    fun saveChapterSession(
        lessonId: String, startTime: String, endTime: String, isCompleted: String, chapterId: String,
        markChapterCompleted: String, lessonUuxid: String, chapterUuxid: String, defaultFeedback: String? = null
    ): LiveData<GenericResponseData> {
        return homeRepo.get().postLessonProgress(
            lessonId, startTime, endTime, isCompleted, chapterId, markChapterCompleted, lessonUuxid,
            chapterUuxid, defaultFeedback
        )
    }

    /** Lesson progress with the lesson's default feedback, when the user gave none. */
    fun saveChapterSessionDefaults(
        lessonId: String, startTime: String, endTime: String, isCompleted: String, chapterId: String,
        markChapterCompleted: String, lessonUuxid: String, chapterUuxid: String
    ): LiveData<GenericResponseData> = saveChapterSession(
        lessonId, startTime, endTime, isCompleted, chapterId, markChapterCompleted, lessonUuxid, chapterUuxid, "true"
    )

    fun submitFeedback(lesson_id: String, chapter_id: String, feedback_id: String, emoji: String): LiveData<GenericResponseData> =
        homeRepo.get().postFeedbackProgress(lesson_id, chapter_id, feedback_id, emoji)

    fun saveChapterCareyCardResponse(
        endTime: String, chapterId: String, responseKey: String, cardType: String, cardId: String,
        checkForResponse: Boolean, responseType: String
    ): LiveData<GenericResponseData> =
        homeRepo.get().postCareyCardProgress(endTime, chapterId, responseKey, cardType, cardId, checkForResponse, responseType)

    /** Feedback on a Carey card, sent as the card's response text. */
    fun submitCareyCardFeedback(status: String, careyCardUuxid: String): LiveData<GenericResponseData> {
        val chapterEntity = dao { d ->
            Realm.getDefaultInstance().use { realm ->
                realm.where(ChapterEntity::class.java).equalTo("carey_card_data.uuxid", careyCardUuxid).findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        } ?: return MutableLiveData(GenericResponseData())
        return saveChapterCareyCardResponse(
            DateTime.now().toString(), chapterEntity.id ?: "", status, chapterEntity.carey_card_data?.type ?: "",
            chapterEntity.carey_card_data?.id ?: "", false, "feedback"
        )
    }

    fun markLevelComplete(endTime: String, markLevelComplete: String, markTherapyComplete: String, moduleId: String, levelId: String): LiveData<GenericResponseData> =
        homeRepo.get().postModuleProgress(endTime, markLevelComplete, markTherapyComplete, moduleId, levelId)

    fun likeMagazine(likeCount: String, magazineId: String, magazineUuxid: String): LiveData<GenericResponseData> =
        homeRepo.get().postMagazineProgress(likeCount, magazineId, magazineUuxid)

    fun saveQuestionnaireResponse(data: QuestionaireResponseData) = homeRepo.get().postQuestionaireResponse(data)

    /** The questionnaire card's state after a change: re-read from the server. */
    fun questionnaireState(): LiveData<QuestionaireResponseData> = homeRepo.get().fetchQuestionaire()

    fun fetchSurveyForCard(): LiveData<QuestionaireResponseData> = questionnaireState()

    // ---- refreshes ----

    fun refreshFeed() {
        refreshEvent.value = Event(true)
    }

    fun refreshChat() = chatRepo.get().fetchMetadata()

    fun fetchAqi(): LiveData<GeAQIResponse> = homeRepo.get().fetchAqiData()

    fun fetchAqiCard() {
        homeRepo.get().fetchAqiData().observeForever { if (it != null) aqiResponse.value = it }
    }

    fun fetchMasterData(): LiveData<MasterDataStatus> {
        val live = pref.getCurrent_live_app_version() ?: ""
        showSoftUpdate.value = if (live.isNotEmpty() && isNewerVersion(live, getVersionName())) live else ""
        return onboardingRepo.get().fetchMasterData()
    }

    fun fetchMedicineReminders() {
        settingsRepo.get().allMedicines.observeForever { medicineMenu.value = it }
    }

    /** Diary entries since the last sync; the type narrows nothing on the consolidated route. */
    fun getLogsListing(type: String?) = diaryRepo.get().fetchDiaryData(type ?: "")

    /** Fetches the patient's targets, stores them and hands them to the daily goals. */
    fun getTarget() {
        disposable.add(
            onboardingRepo.get().fetchTargets().subscribe({ postTargetSuccess(this, it) }, { targetLiveData.value = null })
        )
    }

    /** Diary sync once the feed shows; the targets follow it. */
    fun syncAfterHomeLoaded(): Single<Boolean> =
        Single.fromCallable { true }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { getTarget() }

    /** Called once Health Connect access is known to be granted: the next sync reads it again. */
    fun syncHealthConnectData() = pref.setGoogleFitResyncRequired(true)

    fun getUnreadMessageCount(): LiveData<Event<Int>> = chatRepo.get().getUnreadCountLiveData()

    fun profileLiveData(): LiveData<CompleteProfileResult> {
        val result = MutableLiveData<CompleteProfileResult>()
        disposable.add(onboardingRepo.get().getCompleteProfile().subscribe({ response ->
            val data = response.body()?.data
            if (response.isSuccessful && data != null) {
                // Stores the fields only: the onboarding screens' navigation events have no observer here.
                onboardingRepo.get().updateActivationData(data)
                settingsRepo.get().storeProfile(data)
            }
            result.value = CompleteProfileResult(response.isSuccessful, false)
        }, { result.value = CompleteProfileResult(false, false) }))
        return result
    }

    fun phoneVerificationLiveData(): LiveData<ProfileDetails> = chatRepo.get().getProfileDetails()

    fun openHospitalisation() = trackEvent("Hospitalisation opened", null)

    fun openMedication() = trackEvent("Medication opened", null)

    fun openPump() = trackEvent("Pump opened", null)

    fun onDialogConfirmed() = trackEvent("In-app review dismissed", null)

    // ---- medication survey ----

    fun getMedicationNextSurvey(): Single<Response<MedicationNextSurveyResponse>> =
        homeRepo.get().getMedicationNextSurvey()

    /** Medication reminders scheduled on that weekday, as of that date. */
    fun getMedicationSurveyCount(dayOfWeek: Int, date: DateTime): Single<Int> = Single.fromCallable {
        settingsRepo.get().getAllAlarms().count { alarm ->
            alarm.getEnable() && alarm.getReminderType() == "medicine" && when (dayOfWeek) {
                1 -> alarm.isMon(); 2 -> alarm.isTue(); 3 -> alarm.isWed(); 4 -> alarm.isThu()
                5 -> alarm.isFri(); 6 -> alarm.isSat(); else -> alarm.isSun()
            } && alarm.getReminderStartDate().let { it.isNullOrEmpty() || !DateTime.parse(it).isAfter(date) }
        }
    }

    // ---- splash and session ----

    fun getUserRouteStatus(): LiveData<RouteData> {
        routeLiveData.value = RouteData.values().firstOrNull { it.name == pref.getRouteStatus() }
            ?: if (pref.isOnboarded()) RouteData.ONBOARDED else RouteData.NIL
        return routeLiveData
    }

    fun markOnboardingComplete() = pref.setDeeplinkFromAPI(true)

    fun getDeeplinkResponse(): LiveData<DeeplinkAPIResponse> {
        val result = MutableLiveData<DeeplinkAPIResponse>()
        disposable.add(homeRepo.get().getDeeplinkData().subscribe(
            { result.value = it.body() ?: DeeplinkAPIResponse() }, { result.value = DeeplinkAPIResponse() }))
        return result
    }

    fun sendDeviceInfo() {
        pref.setIs_device_rooted(true)
        trackEvent("Rooted device blocked", mapOf("model" to Build.MODEL, "os" to Build.VERSION.RELEASE))
    }

    fun activateCampaign(campaignId: String, userCode: String, token: String, languageId: String) {
        // The personal-details step activates by this campaign (campaign_code).
        pref.setCampaign_code(campaignId)
        pref.setUser_code(userCode)
        pref.setToken_campaign(token)
        pref.setLanguageId(languageId)
    }

    fun verifyActivationCode(activationCode: String, languageId: String) {
        pref.setActivation_code(activationCode)
        pref.setLanguageId(languageId)
    }

    fun registerUser(tdToken: String): LiveData<ElravoResource> = onboardingRepo.get().loginWithTdToken(tdToken)

    fun refreshToken(onDone: () -> Unit) {
        disposable.add(onboardingRepo.get().refreshToken().subscribe({ response ->
            response.body()?.tokenData?.token?.let { onboardingRepo.get().saveToken(it) }
            onDone()
        }, { onDone() }))
    }

    fun updateProfile(entity: elravo.care.features.settings.realm.entity.ProfileDetailsEntity) =
        settingsRepo.get().updateProfileInDb(entity)

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    companion object {
        private const val RATING_PROMPT_INTERVAL = 7L * 24 * 60 * 60 * 1000

        private fun isNewerVersion(live: String, current: String): Boolean {
            val a = live.split('.').map { it.toIntOrNull() ?: 0 }
            val b = current.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x > y
            }
            return false
        }

        /** Stores the targets from the server and hands them to the daily goals. */
        @JvmStatic
        fun postTargetSuccess(viewModel: HomeViewModel, response: Response<*>) {
            val body = response.body() as? elravo.care.features.onboarding.network.response.targets.TargetResponse
            if (response.isSuccessful && body != null) viewModel.onboardingRepo.get().saveTargets(body)
            viewModel.targetLiveData.value = viewModel.getTargets().value
        }

        /** The time zone was sent to the server. */
        @JvmStatic
        fun saveTimezone(viewModel: HomeViewModel, timezone: String, response: Response<*>) {
            if (response.isSuccessful) viewModel.trackEvent("Time zone updated", mapOf("timezone" to timezone))
        }

        @JvmStatic
        fun handleResponse(viewModel: HomeViewModel, response: Response<*>) {
            viewModel.hideShimmerView.value = response.isSuccessful
        }

        @JvmStatic
        fun handleError(viewModel: HomeViewModel) {
            viewModel.hideShimmerView.value = false
        }

        @JvmStatic
        fun handleBooleanResult(viewModel: HomeViewModel) {
            viewModel.hideShimmerView.value = true
        }

    }
}
