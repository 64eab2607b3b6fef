/*
 * Serves as the home screen's data layer: it reads the patient's program, the current level and
 * module, and other cached rows from the default Realm through HomeFeedDao, and sends progress,
 * survey, token and questionnaire calls through ApiInterface with the access token from
 * ElravoPreferences. Most network calls run on the io scheduler, are observed on the main thread,
 * and report back through a new MutableLiveData or a returned Single. The home feed follows one
 * path: getHomeFeed or buildHomeFeed chooses between the local copy and a server fetch, the
 * companion handlers write the fetched program into Realm and save the feed cursors into
 * preferences, and an observer on that write posts a HomeFeedData with the module unlock timer.
 * currentLevel and currentModule are read from Realm on every access and throw when absent, so
 * each progress call that uses them needs a stored program first.
 */
package elravo.care.features.home.repo

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.chat.messageutils.UiHelpers
import app.home.callback.HomeDataFunction
import app.home.callback.LessonProgressConsumer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.fuseable.FuseToFlowable
import io.reactivex.internal.operators.flowable.FlowableRetryWhen
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.internal.operators.single.SingleToFlowable
import io.realm.Realm
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.Syncing.DiarySyncResponse
import elravo.care.features.diary.network.DiaryConditionResponse
import elravo.care.features.home.data.DeeplinkAPIResponse
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.data.QuestionaireResponse
import elravo.care.features.home.data.QuestionaireResponseData
import elravo.care.features.home.mapper.homeFeedRequestParams
import elravo.care.features.home.mapper.toPatientProgramDataEntity
import elravo.care.features.home.network.graphql.HomeFeedGraphQLConstants
import elravo.care.features.home.network.responses.HomeFeedResponse
import elravo.care.features.home.realm.dao.HomeFeedDao
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity2
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.realm.entity.QuestionaireEntity
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyAdapterItem
import elravo.care.features.home.view.medication_survey.model.MedicationNextSurveyResponse
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyLogResponse
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.createHomeFeedDao
import elravo.care.utils.formatUtcIso
import elravo.care.utils.nowIsoMillis
import elravo.care.utils.parseIsoDateFallback
import elravo.care.utils.reportError
import elravo.care.utils.exponentialbackoff.RetryWhen
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects

/**
 * Each collaborator is injected; pref supplies the access token, user id, therapy id and language
 * id that most requests send.
 */
class HomeRepo(
    private val api: ApiInterface,
    private val pref: ElravoPreferences,
    private val crashLog: ElravoCrashLog,
    private val rxSchedulers: AppRxSchedulers,
    private val homeFeedGraphQLConstants: HomeFeedGraphQLConstants,
    private val analytics: ElravoAnalytics
) {
    /**
     * Holds the subscriptions of the calls that add themselves to it; resetQuizProgress,
     * saveQuestionProgress and saveQuizProgress subscribe without adding theirs, which is why they
     * carry the CheckResult suppression.
     */
    private val disposable: AndroidDisposable = AndroidDisposable()

    /**
     * Builds the feed from the local program when it has levels, and otherwise asks the server;
     * the result always reaches the caller through liveData rather than a return value.
     */
    private fun buildHomeFeed(
        patientData: PatientProgramDataEntity,
        liveData: MutableLiveData<HomeFeedData>
    ) {
        val levelsLength: Int = patientData.level_data.size
        // Any stored level counts as a usable local copy; with zero levels the method falls
        // through to the network request below.
        if (levelsLength > 0) {
            // currentModule throws IllegalStateException if the DAO finds no module, so a program
            // with levels but no current module fails here.
            val moduleEntity: ModuleEntity = this.currentModule
            var getShowUnlockTimer = false
            var unlockTimerValue: Long = 0
            // A null or empty unlock date leaves the timer hidden with a value of 0.
            if (!moduleEntity.x_unlock_date.isNullOrEmpty()) {
                val unlockDate: Date = parseIsoDateFallback(moduleEntity.x_unlock_date)
                // The timer shows only while the unlock moment is still ahead; for a module
                // unlocking 2 hours from now the value is 2 × 3,600,000 = 7,200,000 ms. Date() is
                // built twice, so the value is measured against a slightly later instant than the
                // test.
                if (Date().before(unlockDate)) {
                    getShowUnlockTimer = true
                    unlockTimerValue = unlockDate.time - Date().time
                }
            }
            // Returns null when the flag check in getQuestionaireEntity fails or nothing is
            // stored, and the defaults below then give id 0 with empty title and type.
            val questionaireEntity: QuestionaireEntity? =
                this.getQuestionaireEntity()
            val homeFeedData = HomeFeedData()
            homeFeedData.module = moduleEntity
            homeFeedData.unlockTimerValue = unlockTimerValue
            homeFeedData.showUnlockTimer = getShowUnlockTimer
            var questionaireData =
                QuestionaireResponseData()
            questionaireData.id = questionaireEntity?.id ?: 0
            questionaireData.title = questionaireEntity?.title ?: ""
            questionaireData.type = questionaireEntity?.type ?: ""
            // The !! calls throw NullPointerException when the preference is not set, before
            // anything is posted.
            questionaireData.languageId = pref.getLanguageId()!!
            questionaireData.sessionid = pref.getAccessToken()!!
            questionaireData.userId = pref.getUserId().toString()
            homeFeedData.questionaireData = questionaireData
            // postValue is used, so this also works when called from a background thread, and
            // observers see the value on the main thread.
            liveData.postValue(homeFeedData)
            return
        }

        // No levels stored locally: request the home feed from the server
        val params: Map<String, String> = homeFeedRequestParams(
            pref.getHomefeed_updated_at()!!,
            pref.getHomefeed_level_array()!!,
            pref.getHomefeed_module_array()!!,
            pref.getHomefeed_chapter_array()!!,
            pref.getHomefeed_lesson_array()!!,
            pref.getHomefeed_quiz_array()!!,
            pref.getHomefeed_question_array()!!,
            pref.getHomefeed_intent_array()!!,
            pref.getHomefeed_feedback_array()!!,
            pref.getHomefeed_carey_card_array()!!,
            pref.getHomefeed_magazine_array()!!,
            pref.getHomefeed_media_array()!!,
            pref.getHomefeed_user_array()!!,
            pref.getTherapyId()!!,
            pref.getLanguageId()!!,
            pref.getHomefeed_staging_patient()
        )

        // On success the response goes to handleHomeFeedResponse, which stores the program and
        // then publishes the feed; on any error observers receive null.
        disposable.add(
            api.getHomeFeedData(
                pref.getAccessToken() ?: "",
                pref.getUserId(),
                params
            )
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(
                    { response -> handleHomeFeedResponse(liveData, this, response) },
                    { liveData.postValue(null) }
                )
        )
    }

    /**
     * Reports a finished module to the server; observers receive GenericResponseData(true) only
     * for a 2xx response, and false for an error status or a failed call.
     */
    fun postModuleProgress(
        end_time: String,
        mark_level_complete: String,
        mark_therapy_complete: String,
        moduleId: String,
        levelId: String
    ): MutableLiveData<GenericResponseData> {
        // The eligible module ids are read as one JSON string and the Realm is closed by use
        // before the request starts.
        val realm = Realm.getDefaultInstance()
        val levelEligibleModules =
            realm.use { HomeFeedDao(it).getModuleIdsAsJson() }

        val patientId: String = pref.getUserId().toString()
        // Throws NullPointerException when no therapy id is stored.
        val therapyId: String = pref.getTherapyId()!!

        val param = mutableMapOf<String, String>()
        param["patient_id_data_fk"] = patientId
        param["mark_level_complete"] = mark_level_complete
        param["mark_therapy_complete"] = mark_therapy_complete
        param["end_time"] = end_time
        // This call always reports completion; only the level and therapy flags come from the
        // caller.
        param["is_completed"] = "true"
        param["module_id_data_fk"] = moduleId
        param["level_id_data_fk"] = levelId
        param["therapy_id_data_fk"] = therapyId
        param["level_eligible_modules"] = levelEligibleModules

        val liveData = MutableLiveData<GenericResponseData>()
        disposable.add(
            api.postModuleProgress(pref.getAccessToken() ?: "", param)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(
                    { response -> liveData.postValue(GenericResponseData(response.isSuccessful)) },
                    { liveData.postValue(GenericResponseData(false)) }
                )
        )

        return liveData
    }

    /**
     * Resets a quiz attempt on the server and posts whether the reset call returned a 2xx status.
     */
    @SuppressLint("CheckResult")
    fun resetQuizProgress(
        quizId: Int,
        retryNumber: Int,
        chapterId: String
    ): MutableLiveData<Boolean> {
        // Both ids come from Realm, so a missing ongoing level or module throws here before the
        // map is built.
        val levelId = currentLevel.id
        val moduleId = currentModule.id

        val livedata = MutableLiveData<Boolean>()

        val param = mutableMapOf<String, String>()
        param["patient_id_data_fk"] = pref.getUserId().toString()
        param["quiz_id_data_fk"] = quizId.toString()
        param["module_id_data_fk"] = moduleId
        param["chapter_id_data_fk"] = chapterId
        // toString on a null therapy id sends the text null instead of throwing, unlike the !!
        // used by the module, lesson and card calls.
        param["therapy_id_data_fk"] = pref.getTherapyId().toString()
        param["level_id_data_fk"] = levelId

        // retryNumber goes as its own argument, not inside param.
        api.resetQuestionProgress(pref.getAccessToken() ?: "", param, retryNumber)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.mainThread())
            .subscribe({ response -> livedata.postValue(response.isSuccessful) }, { livedata.postValue(false) })

        return livedata
    }

    /**
     * Saves one answered question; the outcome is not returned, and errors are only printed.
     */
    @SuppressLint("CheckResult")
    fun saveQuestionProgress(
        levelId: String,
        moduleId: String,
        chapterId: String,
        quizId: String,
        quesId: String,
        selectedOptionText: String,
        selectedOptionIndex: String,
        selectedOptionIsCorrect: String,
        retryNumber: String
    ) {
        val param = mutableMapOf<String, String>()
        param["patient_id_data_fk"] = pref.getUserId().toString()
        param["question_id_data_fk"] = quesId
        param["selected_option_text"] = selectedOptionText
        param["selected_option_is_correct"] = selectedOptionIsCorrect
        param["quiz_id_data_fk"] = quizId
        param["chapter_id_data_fk"] = chapterId
        param["module_id_data_fk"] = moduleId
        param["level_id_data_fk"] = levelId
        param["therapy_id_data_fk"] = pref.getTherapyId().toString()
        param["selected_option"] = selectedOptionIndex
        param["retry_number"] = retryNumber
        param["language_data_fk"] = pref.getLanguageId().toString()

        api.saveQuestionProgress(pref.getAccessToken() ?: "", param)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.mainThread())
            .subscribe(
                { },
                { error -> error.printStackTrace() }
            )
    }

    /**
     * Saves a quiz attempt and posts whether the server returned a 2xx status; network failures
     * post false.
     */
    @SuppressLint("CheckResult")
    fun saveQuizProgress(
        quizId: String,
        startTime: String,
        endTime: String,
        isCompleted: String,
        retryNumber: String,
        markChapterCompleted: String,
        chapterId: String
    ): MutableLiveData<Boolean> {
        val livedata: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        // Read from Realm on each call, so the ids match the ongoing level and current module at
        // the moment of saving.
        val levelId = currentLevel.id
        val moduleId = currentModule.id

        val param = mutableMapOf<String, String>()
        param["patient_id_data_fk"] = pref.getUserId().toString()
        param["quiz_id_data_fk"] = quizId
        param["start_time"] = startTime
        param["end_time"] = endTime
        param["is_completed"] = isCompleted
        param["retry_number"] = retryNumber
        param["chapter_id_data_fk"] = chapterId
        param["module_id_data_fk"] = moduleId
        param["level_id_data_fk"] = levelId
        param["therapy_id_data_fk"] = pref.getTherapyId().toString()
        param["mark_chapter_complete"] = markChapterCompleted
        // Question progress is never asked to be cleared from here; resetQuizProgress is the
        // separate call that resets an attempt.
        param["clear_question_progress"] = "false"

        api.saveQuizProgress(pref.getAccessToken() ?: "", param)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.mainThread())
            .subscribe(
                { response -> livedata.postValue(response.isSuccessful) },
                { livedata.postValue(false) }
            )

        return livedata
    }

    /**
     * Opens the default Realm, asks the DAO for the ongoing level, closes the Realm, and throws
     * IllegalStateException when there is none.
     */
    val currentLevel: LevelEntity
        get() {
            val out = Realm.getDefaultInstance().use { realm ->
                createHomeFeedDao(realm).ongoingLevel
            }
            return checkNotNull(out)
        }

    /**
     * The token is written to preferences before the upload, so the stored copy changes even when
     * the request fails.
     */
    fun sendFcmToken(token: String) {
        pref.setFcm_token(token)
        val params = mutableMapOf<String, String>()
        params["patient_data_fk"] = pref.getUserId().toString()
        params["fcm_token"] = token

        disposable.add(
            api.sendFCMToServer(pref.getAccessToken() ?: "", params)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(
                    { },
                    { error -> error.printStackTrace() }
                )
        )
    }

    /**
     * Forwards to the injected analytics with the third argument fixed to true.
     */
    fun trackEvent(eventName: String, payload: Map<String, Any?>?) {
        analytics.trackEvent(eventName, payload, true)
    }

    /**
     * Deletes the home-feed rows the DAO keys by the given uuid, inside a Realm that use closes
     * afterwards.
     */
    fun storeHomeFeedCache(clientUuxid: String) {
        val realm = Realm.getDefaultInstance()
        realm.use { HomeFeedDao(it).deleteByUuid(clientUuxid) }
    }

    /**
     * Sends a placeholder questionnaire response: score "0", an empty JSON array of answers and
     * clicked_on_later set to "true", so only the questionnaire id, type and language come from
     * data.
     */
    fun postQuestionaireResponse(data: QuestionaireResponseData) {
        val param = mutableMapOf<String, String>()
        param["questionnaire_data_fk"] = data.id.toString()
        param["type"] = data.type
        param["overall_score"] = "0"
        param["patient_data_fk"] = pref.getUserId().toString()
        param["response"] = "[]"
        param["language_data_fk"] = data.languageId
        param["clicked_on_later"] = "true"

        disposable.add(
            api.saveQuestionaireResponse(pref.getAccessToken() ?: "", param)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(
                    { },
                    { error -> error.printStackTrace() }
                )
        )
    }

    /**
     * Runs the request synchronously with execute, so it blocks the calling thread and must stay
     * off the Android main thread; a network failure throws IOException, and Retrofit gives a null
     * body for a non-2xx status.
     */
    @Throws(IOException::class)
    fun syncDiaryLogs(logData: String): DiarySyncResponse? {
        val param = mutableMapOf<String, String>()
        param["log_data"] = logData
        val call = api.diaryBatchCreate(pref.getAccessToken() ?: "", param)
        return call.execute().body()
    }

    /**
     * Fetches the diary conditions changed since the stored priority timestamp and saves them
     * through saveDiaryConditions; nothing is returned to the caller.
     */
    fun fetchPriorityConditions(condition_data_fk: String) {
        ElravoAnalytics().logDebugEvent("priority mapping API started")
        // The language id read here is not used by this request.
        pref.getLanguageId()
        val params = mutableMapOf<String, String>()
        params["conditionId"] = condition_data_fk
        // With no stored timestamp the request asks from the Unix epoch, i.e. DateTime(0L)
        // formatted as UTC ISO, so the server can send the full list.
        if (pref.getPriorityDataUpdatedAt().isNullOrEmpty()) {
            params["profile_updated_at"] =
                formatUtcIso(DateTime(0L).toDate())
        } else {
            params["profile_updated_at"] = pref.getPriorityDataUpdatedAt().toString()
        }
        // doOnSuccess runs after observeOn, so the Realm write in saveDiaryConditions happens on
        // the main thread; it also stores the new timestamp that the next call sends.
        disposable.add(
            api.getPriorityConditionList(pref.getAccessToken() ?: "", params)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .doOnSuccess { response -> saveDiaryConditions(this, response) }
                .subscribe(
                    { },
                    { error -> error.printStackTrace() }
                )
        )
    }

    /**
     * Fetches air quality readings for the stored location over the last 12 hours, retrying with
     * exponential backoff, and posts the body or null.
     */
    fun fetchAqiData(): MutableLiveData<GeAQIResponse> {
        val liveData = MutableLiveData<GeAQIResponse>()
        // SimpleDateFormat uses the device's default time zone, so both window ends are local
        // wall-clock times without an offset.
        val simpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        // Get the current date
        val currentDate: String = simpleDateFormat.format(Date())

        // Get the date 12 hours earlier
        val twelveHoursEarlier: String =
            simpleDateFormat.format(Date(System.currentTimeMillis() - 12 * 60 * 60 * 1000))
        UiHelpers.trackEvent("aqi API started")
        val aqiData: Single<Response<GeAQIResponse>> = api.getAQIData(
            pref.getAccessToken() ?: "",
            pref.getLatitude().toString(),
            pref.getLongitude().toString(),
            twelveHoursEarlier,
            currentDate
        )
        // The handler built here decides the delay between retries of the request below.
        val builder = RetryWhen.builder()
        builder.exponentialBackoff()
        val retryHandler = builder.build()
        Objects.requireNonNull(aqiData)
        // Retry the request through a Flowable and convert it back to a Single
        @Suppress("UNCHECKED_CAST")
        val flowable: Flowable<Response<GeAQIResponse>> = if (aqiData is FuseToFlowable<*>) {
            (aqiData as FuseToFlowable<Response<GeAQIResponse>>).fuseToFlowable()
        } else {
            SingleToFlowable(aqiData)
        }
        Objects.requireNonNull(flowable)
        // Resubscribing through FlowableRetryWhen repeats the whole HTTP call each time the
        // handler allows a retry.
        val retryWhen = FlowableRetryWhen(flowable, retryHandler)
        disposable.add(
            FlowableSingleSingle(retryWhen, null)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .subscribe(
                    { response -> liveData.postValue(response.body()) },
                    { liveData.postValue(null) }
                )
        )
        return liveData
    }

    /**
     * Returns the DAO's LiveData for the chapter; the Realm opened here is closed by use as soon
     * as the DAO call returns.
     */
    fun getChapterEntity(entityId: String): MutableLiveData<ChapterEntity> {
        val realm = Realm.getDefaultInstance()
        return realm.use { HomeFeedDao(it).getChapter(entityId) }
    }

    /**
     * Same pattern as getChapterEntity, for the stored client.
     */
    fun getClientEntity(): MutableLiveData<ClientEntity?> {
        val realm = Realm.getDefaultInstance()
        return realm.use { createHomeFeedDao(it).client }
    }

    /**
     * The list is read and the Realm closed before returning, so the caller receives whatever the
     * DAO returned from that closed instance.
     */
    fun getDiaryConditions(): List<DiaryConditionEntity> {
        val realm = Realm.getDefaultInstance()
        return realm.use { createHomeFeedDao(it).allDiaryConditions }
    }

    /**
     * Single.just evaluates the DAO query right away on the calling thread; subscribeOn and
     * observeOn only move where the ready list is delivered.
     */
    fun getDiaryConditionsSingle(): Single<List<DiaryConditionEntity>> {
        val realm = Realm.getDefaultInstance()
        realm.use {
            return Single.just(createHomeFeedDao(it).allDiaryConditions)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
        }
    }

    /**
     * Chooses how to produce the feed: a completed-therapy marker, a server refresh, or a local
     * build.
     */
    fun getHomeFeed(isTherapyCompleted: Boolean): MutableLiveData<HomeFeedData> {
        val liveData = MutableLiveData<HomeFeedData>()
        // Loads the stored program in a Realm that use closes before the rest of the method runs.
        val patientData = Realm.getDefaultInstance().use { realm ->
            createHomeFeedDao(realm).getPatientProgramDataFromRealm()
        }
        // Throws IllegalStateException when the stored program has no therapy data or no
        // completion flag.
        val mTherapyCompleted: Boolean = checkNotNull(patientData.therapy_data?.progress_is_completed)
        // A finished therapy short-circuits everything else: observers get an empty ModuleEntity
        // with isTherapyCompleted set and no questionnaire data.
        if (mTherapyCompleted) {
            val data = HomeFeedData()
            data.module = ModuleEntity()
            data.isTherapyCompleted = true
            liveData.postValue(data)
        } else if (isTherapyCompleted) {
            if (!pref.getHomefeed_updated_at().equals("")) {
                val params: Map<String, String> = homeFeedRequestParams(
                    pref.getHomefeed_updated_at()!!,
                    pref.getHomefeed_level_array()!!,
                    pref.getHomefeed_module_array()!!,
                    pref.getHomefeed_chapter_array()!!,
                    pref.getHomefeed_lesson_array()!!,
                    pref.getHomefeed_quiz_array()!!,
                    pref.getHomefeed_question_array()!!,
                    pref.getHomefeed_intent_array()!!,
                    pref.getHomefeed_feedback_array()!!,
                    pref.getHomefeed_carey_card_array()!!,
                    pref.getHomefeed_magazine_array()!!,
                    pref.getHomefeed_media_array()!!,
                    pref.getHomefeed_user_array()!!,
                    pref.getTherapyId()!!,
                    pref.getLanguageId()!!,
                    pref.getHomefeed_staging_patient()
                )
                // A successful reply goes to storeHomeFeedResponse; any network error falls back
                // to building from the local program.
                disposable.add(
                    api.getHomeFeedData(
                        pref.getAccessToken() ?: "",
                        pref.getUserId(),
                        params
                    )
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.mainThread())
                        .subscribe(
                            { response -> storeHomeFeedResponse(this, patientData, liveData, response) },
                            { forwardHomeFeedBuild(this, patientData, liveData) }
                        )
                )
            } else {
                // With no stored timestamp there is no cursor to send, so the local build runs,
                // which itself calls the server when no levels are stored.
                buildHomeFeed(patientData, liveData)
            }
        } else {
            buildHomeFeed(patientData, liveData)
        }
        return liveData
    }

    /**
     * Opens the default Realm, asks the DAO for the module, closes the Realm, and throws
     * IllegalStateException when the DAO returns null.
     */
    val currentModule: ModuleEntity
        get() {
            val out = Realm.getDefaultInstance().use { realm ->
                createHomeFeedDao(realm).takeModuleFromTransaction()
            }
            return checkNotNull(out)
        }

    /**
     * Returns null whenever AppFlagsUtil.isSqrEnabled is false, so callers fall back to id 0 and
     * empty strings.
     */
    fun getQuestionaireEntity(): QuestionaireEntity? {
        if (!AppFlagsUtil.isSqrEnabled()) {
            return null
        }
        return Realm.getDefaultInstance().use { realm ->
            createHomeFeedDao(realm).getQuestionnaire()
        }
    }

    /**
     * Fetches the pending questionnaire and posts its id, title, type and session fields; an
     * unsuccessful status posts nothing, and a failed call posts null.
     */
    fun fetchQuestionaire(): MutableLiveData<QuestionaireResponseData> {
        val liveData = MutableLiveData<QuestionaireResponseData>()
        val params = mutableMapOf<String, String>()
        // The client id is read from Realm before the request is built, and the Realm is closed by
        // use.
        val clientId: String = Realm.getDefaultInstance().use { realm ->
            createHomeFeedDao(realm).clientIdString
        }
        params["client_data_fk"] = clientId
        params["primary_condition_data_fk"] = pref.getMasterCondition().toString()
        val languageId: String? = pref.getLanguageId()
        // Throws NullPointerException when no language id is stored.
        params["language_id"] = languageId!!
        params["patient_data_fk"] = pref.getUserId().toString()
        ElravoAnalytics().logDebugEvent("questionnaire API started")
        disposable.add(
            api.getQuestionaire(pref.getAccessToken() ?: "", params)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .doOnSuccess { response ->
                    if (response.isSuccessful) {
                        ElravoAnalytics().logDebugEvent("questionnaire API success")
                        // The pending questionnaire is stored for the feed's card.
                        HomeDataFunction(this, 1).apply(response)
                        val questionaireResponseData = QuestionaireResponseData()
                        questionaireResponseData.id = response.body()?.data?.questionnaire_data?.id ?: 0
                        questionaireResponseData.title =
                            response.body()?.data?.questionnaire_data?.title ?: ""
                        questionaireResponseData.type =
                            response.body()?.data?.questionnaire_data?.type ?: ""
                        questionaireResponseData.languageId = pref.getLanguageId()!!
                        questionaireResponseData.sessionid = pref.getAccessToken()!!
                        questionaireResponseData.userId = pref.getUserId().toString()
                    }
                    response
                }
                .subscribe(
                    { response -> handleQuestionaireResponse(liveData, this, response) },
                    { liveData.postValue(null) }
                )
        )

        return liveData
    }

    /**
     * Returns the DAO's targets LiveData after closing the Realm that produced it.
     */
    fun getTargets(): MutableLiveData<List<TargetData>> {
        val realm = Realm.getDefaultInstance()
        return realm.use { createHomeFeedDao(it).targets }
    }

    /**
     * Logs which medications were taken for the given date; the Single is returned cold, so
     * nothing is sent until the caller subscribes.
     */
    fun postMedicationSurvey(
        data: ArrayList<MedicationSurveyAdapterItem>,
        date: String
    ): Single<Response<MedicationSurveyLogResponse>> {
        // LinkedHashMap keeps the fields in insertion order when they are sent.
        val param: MutableMap<String, String> = LinkedHashMap()
        param["patient_data_fk"] = pref.getUserId().toString()

        val dataToSend: ArrayList<MedicationSurveyDataToSend> = ArrayList()
        for (datum in data) {
            // Each adapter item becomes one entry with its id, its taken state and a null third
            // value.
            dataToSend.add(MedicationSurveyDataToSend(datum.id, datum.isTaken(), null))
        }
        val gson = Gson()
        // The TypeToken gives Gson the full list type, so the entries serialize as a JSON array of
        // objects.
        val json: String = gson.toJson(
            dataToSend,
            object :
                TypeToken<List<MedicationSurveyDataToSend?>?>() {}.type
        )
        param["medication_data"] = json
        param["is_skipped"] = "false"
        param["date"] = date

        return api.logMedicationSurvey(pref.getAccessToken() ?: "", param)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.mainThread())
    }

    /**
     * Marks a card chapter complete and records the card answer; observers get GenericResponseData
     * with the 2xx result, or false on failure.
     */
    fun postCareyCardProgress(
        endTime: String,
        chapterId: String,
        carey_card_content_response_key: String,
        cardType: String,
        cardId: String,
        checkForResponse: Boolean,
        carey_card_response_type: String
    ): MutableLiveData<GenericResponseData> {
        val moduleId = currentModule.id
        val levelId = currentLevel.id
        val patientId: String = pref.getUserId().toString()
        val therapyId: String = pref.getTherapyId()!!

        val param = mutableMapOf<String, String>()
        param["patient_id_data_fk"] = patientId
        param["chapter_id_data_fk"] = chapterId
        param["mark_chapter_complete"] = "true"
        param["end_time"] = endTime
        param["is_completed"] = "true"
        param["module_id_data_fk"] = moduleId
        param["level_id_data_fk"] = levelId
        param["therapy_id_data_fk"] = therapyId
        param["carey_card_content_response_key"] = if (checkForResponse) carey_card_content_response_key else "0"
        param["carey_card_response_text"] = if (checkForResponse) "" else carey_card_content_response_key
        param["carey_card_type"] = cardType
        param["carey_card_id_data_fk"] = cardId
        // The server also receives the flag itself as "true" or "false".
        param["check_for_response_key"] = checkForResponse.toString()
        param["carey_card_response_type"] = carey_card_response_type

        val liveData = MutableLiveData<GenericResponseData>()
        disposable.add(
            api.postCareyCardProgress(pref.getAccessToken() ?: "", param)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .subscribe({ response -> liveData.postValue(GenericResponseData(response.isSuccessful)) }, { liveData.postValue(GenericResponseData(false)) })
        )
        return liveData
    }

    /**
     * Records a feedback answer given on a lesson; observers get GenericResponseData with the 2xx
     * result, or false on failure.
     */
    fun postFeedbackProgress(
        lessonId: String,
        chapterId: String,
        feedbackId: String,
        feedback_value: String
    ): MutableLiveData<GenericResponseData> {
        val moduleId = currentModule.id
        val levelId = currentLevel.id
        val patientId: String = pref.getUserId().toString()
        val therapyId: String = pref.getTherapyId()!!

        val param = mutableMapOf<String, String>()
        param["patient_id_data_fk"] = patientId
        param["lesson_id_data_fk"] = lessonId
        param["feedback_id_data_fk"] = feedbackId
        param["feedback_value"] = feedback_value
        // The source is fixed to lesson, and quiz_id_data_fk is sent empty.
        param["source_name"] = "lesson"
        param["quiz_id_data_fk"] = ""
        param["chapter_id_data_fk"] = chapterId
        param["module_id_data_fk"] = moduleId
        param["level_id_data_fk"] = levelId
        param["therapy_id_data_fk"] = therapyId

        val liveData = MutableLiveData<GenericResponseData>()
        disposable.add(
            api.postFeedbackProgress(pref.getAccessToken() ?: "", param)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .subscribe({ response -> liveData.postValue(GenericResponseData(response.isSuccessful)) }, { liveData.postValue(GenericResponseData(false)) })
        )
        return liveData
    }

    /**
     * Sends lesson progress and, on a reply, hands the local update and the posted result to
     * LessonProgressConsumer.
     */
    fun postLessonProgress(
        lessonId: String,
        start_time: String,
        end_time: String,
        isCompleted: String,
        chapterId: String,
        mark_chapter_complete: String,
        lessonUuxid: String,
        chapterUuxid: String,
        defaultFeedback: String?
    ): MutableLiveData<GenericResponseData> {
        val moduleEntity = currentModule
        val moduleId = moduleEntity.id
        // Throws IllegalStateException when the current module has no uuxid, before any request is
        // made.
        val moduleUuxid = checkNotNull(moduleEntity.uuxid)
        val levelId = currentLevel.id
        val patientId: String = pref.getUserId().toString()
        val therapyId: String = pref.getTherapyId()!!

        val param = mutableMapOf<String, String>()
        param["patient_id_data_fk"] = patientId
        param["lesson_id_data_fk"] = lessonId
        param["start_time"] = start_time
        param["end_time"] = end_time
        param["is_completed"] = isCompleted
        param["is_lesson_completed"] = "true"
        param["chapter_id_data_fk"] = chapterId
        param["module_id_data_fk"] = moduleId
        param["level_id_data_fk"] = levelId
        param["therapy_id_data_fk"] = therapyId
        param["mark_chapter_complete"] = mark_chapter_complete
        // default_feedback is left out of the map entirely when null, instead of being sent as an
        // empty value.
        if (defaultFeedback != null) param["default_feedback"] = defaultFeedback

        val liveData = MutableLiveData<GenericResponseData>()
        disposable.add(
            api.postLessonProgress(pref.getAccessToken() ?: "", param)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                // A stored lesson is recorded locally too, which unlocks what comes next.
                .subscribe(
                    LessonProgressConsumer(
                        this, lessonUuxid, start_time, end_time, isCompleted, chapterUuxid,
                        mark_chapter_complete, moduleUuxid, liveData
                    ),
                    { liveData.postValue(GenericResponseData(false)) }
                )
        )
        return liveData
    }

    /**
     * Records a magazine view with its like count; the entry is always marked completed.
     */
    fun postMagazineProgress(
        like_count: String,
        magazine_id_data_fk: String,
        magazineUUXID: String
    ): MutableLiveData<GenericResponseData> {
        // mutableMapOf keeps the two initial pairs and accepts the later puts.
        val param = mutableMapOf(
            "patient_id_data_fk" to pref.getUserId().toString(),
            "magazine_id_data_fk" to magazine_id_data_fk
        )

        param["like_count"] = like_count
        param["is_completed"] = "true"

        val liveData = MutableLiveData<GenericResponseData>()
        disposable.add(
            api.postMagazineProgress(pref.getAccessToken() ?: "", param)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .doOnSuccess { }
                .subscribe({ response -> liveData.postValue(GenericResponseData(response.isSuccessful)) }, { liveData.postValue(GenericResponseData(false)) })
        )
        return liveData
    }

    /** The medication survey days the patient has not filled in yet. */
    fun getMedicationNextSurvey(): Single<Response<MedicationNextSurveyResponse>> =
        api.getMedicationNextSurveyToBeAsked(pref.getAccessToken() ?: "", pref.getUserId().toString())
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.mainThread())

    /** The link stored for this device by the deeplink service, for a user not yet onboarded. */
    fun getDeeplinkData(): Single<Response<DeeplinkAPIResponse>> =
        api.getDeeplinkFromServer("")
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.mainThread())

    /**
     * Gives outside callers the same analytics instance this class was built with.
     */
    fun getAnalytics(): ElravoAnalytics {
        return analytics
    }

    /**
     * Gives outside callers the same preferences instance this class uses for tokens and ids.
     */
    fun getPref(): ElravoPreferences {
        return pref
    }

    companion object {
        private const val TAG = "HomeRepo"

        /**
         * Handles a feed fetched because no levels were stored: stores it and publishes once the
         * Realm write emits, or maps 506 and 500 to error feeds.
         */
        private fun handleHomeFeedResponse(
            liveData: MutableLiveData<HomeFeedData>,
            repo: HomeRepo,
            response: Response<HomeFeedResponse>
        ) {
            if (response.isSuccessful) {
                val responseData = response.body()
                // A 2xx response with a null body ends here with nothing posted.
                if (responseData != null) {
                    // The boolean is boxed so the observer lambda below reads the value set here.
                    val mTherapyCompleted = Ref.BooleanRef()

                    val therapyData = responseData.data?.therapy_data
                    // Throws IllegalStateException when the response carries no therapy completion
                    // flag.
                    val mtherapyisCompleted: Boolean = checkNotNull(therapyData?.progress_is_completed)
                    if (mtherapyisCompleted) {
                        mTherapyCompleted.element = true
                    }

                    val conversion_data: PatientProgramDataEntity =
                        toPatientProgramDataEntity(responseData)
                    // The DAO starts an asynchronous update and returns a LiveData; use closes
                    // this Realm instance once the call returns.
                    val observable =
                        Realm.getDefaultInstance().use { realm ->
                            HomeFeedDao(realm).updatePatientProgramDataAsync(conversion_data)
                        }
                    // The observer is never removed, so each emission of this LiveData posts a
                    // fresh HomeFeedData.
                    observable.observeForever {
                        publishModuleUnlockState(liveData, repo, mTherapyCompleted)
                    }

                    // These values are saved so that the next homeFeedRequestParams call sends back
                    // what this response returned.
                    repo.pref.setHomefeed_updated_at(responseData.data?.homefeed_updated_at)
                    repo.pref.setHomefeed_carey_card_array(responseData.data?.homefeed_carey_card_array)
                    repo.pref.setHomefeed_chapter_array(responseData.data?.homefeed_chapter_array)
                    repo.pref.setHomefeed_feedback_array(responseData.data?.homefeed_feedback_array)
                    repo.pref.setHomefeed_intent_array(responseData.data?.homefeed_intent_array)
                    repo.pref.setHomefeed_lesson_array(responseData.data?.homefeed_lesson_array)
                    repo.pref.setHomefeed_level_array(responseData.data?.homefeed_level_array)
                    repo.pref.setHomefeed_magazine_array(responseData.data?.homefeed_magazine_array)
                    repo.pref.setHomefeed_media_array(responseData.data?.homefeed_media_array)
                    repo.pref.setHomefeed_module_array(responseData.data?.homefeed_module_array)
                    repo.pref.setHomefeed_question_array(responseData.data?.homefeed_question_array)
                    repo.pref.setHomefeed_quiz_array(responseData.data?.homefeed_quiz_array)
                    repo.pref.setHomefeed_user_array(responseData.data?.homefeed_user_array)
                    val patient = responseData.data?.homefeed_staging_patient
                    // Throws IllegalStateException when the response has no staging patient value,
                    // after the other cursors are already saved.
                    repo.pref.setHomefeed_staging_patient(checkNotNull(patient))
                }
                return
            }
            // Only these two error codes produce a value; any other non-2xx status posts nothing,
            // so observers keep waiting.
            if (response.code() == 506) {
                val mHomeFeedData = HomeFeedData()
                mHomeFeedData.markTherapyError()
                liveData.postValue(mHomeFeedData)
            } else if (response.code() == 500) {
                val mHomeFeedData = HomeFeedData()
                mHomeFeedData.markServerDown()
                liveData.postValue(mHomeFeedData)
            }
        }

        /**
         * Posts the questionnaire fields for a 2xx response; missing body parts become id 0 and
         * empty strings, and the session fields come from preferences.
         */
        private fun handleQuestionaireResponse(
            liveData: MutableLiveData<QuestionaireResponseData>,
            repo: HomeRepo,
            response: Response<QuestionaireResponse>
        ) {
            if (response.isSuccessful) {
                ElravoAnalytics().logDebugEvent("questionnaire API success")
                val q = QuestionaireResponseData()
                q.id = response.body()?.data?.questionnaire_data?.id ?: 0
                q.title = response.body()?.data?.questionnaire_data?.title ?: ""
                q.type = response.body()?.data?.questionnaire_data?.type ?: ""
                q.languageId = repo.pref.getLanguageId()!!
                q.sessionid = repo.pref.getAccessToken()!!
                q.userId = repo.pref.getUserId().toString()
                liveData.postValue(q)
            }
        }

        /**
         * Builds the published feed after a Realm write: current module, therapy flag, unlock
         * timer and questionnaire card.
         */
        internal fun publishModuleUnlockState(
            liveData: MutableLiveData<HomeFeedData>,
            repo: HomeRepo,
            mTherapyCompleted: Ref.BooleanRef
        ) {
            val moduleEntity = repo.currentModule
            var getShowUnlockTimer = false
            var unlockTimerValue: Long = 0

            try {
                // Both dates go through parseIsoDateFallback, so the comparison uses the same
                // parsing for each; with the unlock 90 minutes later the value is 5,400,000 ms.
                if (!moduleEntity.x_unlock_date.isNullOrEmpty()) {
                    val unlockDate = parseIsoDateFallback(moduleEntity.x_unlock_date)
                    val now = parseIsoDateFallback(nowIsoMillis())
                    if (unlockDate.after(now)) {
                        getShowUnlockTimer = true
                        unlockTimerValue = unlockDate.time - now.time
                    }
                }
            } catch (e: Exception) {
                reportError(e)
            }

            val questionaireEntity: QuestionaireEntity? = repo.getQuestionaireEntity()
            val homeFeedData = HomeFeedData().apply {
                module = moduleEntity
                isTherapyCompleted = mTherapyCompleted.element
                this.unlockTimerValue = unlockTimerValue
                showUnlockTimer = getShowUnlockTimer
            }
            val questionaireData = QuestionaireResponseData().apply {
                id = questionaireEntity?.id ?: 0
                title = questionaireEntity?.title ?: ""
                type = questionaireEntity?.type ?: ""
                languageId = repo.pref.getLanguageId()!!
                sessionid = repo.pref.getAccessToken()!!
                userId = repo.pref.getUserId().toString()
            }
            homeFeedData.questionaireData = questionaireData
            liveData.postValue(homeFeedData)
        }

        /**
         * Runs the same steps as publishModuleUnlockState and is the one registered by
         * storeHomeFeedResponse after savePatientProgramDataAsync.
         */
        internal fun publishModuleUnlockStateFromRealm(
            liveData: MutableLiveData<HomeFeedData>,
            repo: HomeRepo,
            mTherapyCompleted: Ref.BooleanRef
        ) {
            val moduleEntity = repo.currentModule
            var getShowUnlockTimer = false
            var unlockTimerValue: Long = 0

            try {
                // Example: an unlock date 30 minutes ahead of now gives 1,800,000 ms and shows the
                // timer; a past date leaves both at their defaults.
                if (!moduleEntity.x_unlock_date.isNullOrEmpty()) {
                    val unlockDate = parseIsoDateFallback(moduleEntity.x_unlock_date)
                    val now = parseIsoDateFallback(nowIsoMillis())
                    if (unlockDate.after(now)) {
                        getShowUnlockTimer = true
                        unlockTimerValue = unlockDate.time - now.time
                    }
                }
            } catch (e: Exception) {
                reportError(e)
            }

            val questionaireEntity: QuestionaireEntity? = repo.getQuestionaireEntity()
            val homeFeedData = HomeFeedData().apply {
                module = moduleEntity
                isTherapyCompleted = mTherapyCompleted.element
                this.unlockTimerValue = unlockTimerValue
                showUnlockTimer = getShowUnlockTimer
            }
            val questionaireData = QuestionaireResponseData().apply {
                id = questionaireEntity?.id ?: 0
                title = questionaireEntity?.title ?: ""
                type = questionaireEntity?.type ?: ""
                languageId = repo.pref.getLanguageId()!!
                sessionid = repo.pref.getAccessToken()!!
                userId = repo.pref.getUserId().toString()
            }
            homeFeedData.questionaireData = questionaireData
            liveData.postValue(homeFeedData)
        }

        /**
         * The fallback path for a refresh that failed or returned nothing new: it runs the normal
         * local build on the program loaded by getHomeFeed.
         */
        private fun forwardHomeFeedBuild(
            repo: HomeRepo,
            patientData: PatientProgramDataEntity,
            liveData: MutableLiveData<HomeFeedData>
        ) {
            repo.buildHomeFeed(patientData, liveData)
        }

        /**
         * Handles the refresh that getHomeFeed starts: new data is saved and published, while an
         * unsuccessful status or an empty timestamp falls back to the local build.
         */
        private fun storeHomeFeedResponse(
            repo: HomeRepo,
            patientData: PatientProgramDataEntity,
            liveData: MutableLiveData<HomeFeedData>,
            response: Response<HomeFeedResponse>
        ) {
            if (response.isSuccessful) {
                val result = response.body()
                // A 2xx response with a null body falls into neither branch, so nothing is posted.
                if (result != null) {
                    // An empty homefeed_updated_at is treated as no new content and triggers the
                    // local build.
                    if (result.data?.homefeed_updated_at != "") {
                        val mTherapyCompleted = Ref.BooleanRef()

                        // is the therapy completely finished
                        val therapyData = result.data?.therapy_data
                        // Throws IllegalStateException when the response carries no therapy
                        // completion flag.
                        val mtherapyisCompleted: Boolean = checkNotNull(therapyData?.progress_is_completed)
                        if (mtherapyisCompleted) {
                            mTherapyCompleted.element = true
                        }

                        val conversion_data: PatientProgramDataEntity =
                            toPatientProgramDataEntity(result)
                        // Uses savePatientProgramDataAsync, whereas the path with no stored levels
                        // uses updatePatientProgramDataAsync.
                        val observable =
                            Realm.getDefaultInstance().use { realm ->
                                createHomeFeedDao(realm).savePatientProgramDataAsync(conversion_data)
                            }
                        // Stays registered, so each emission of the save LiveData posts another
                        // feed.
                        observable.observeForever {
                            publishModuleUnlockStateFromRealm(liveData, repo, mTherapyCompleted)
                        }

                        // The new cursors are stored so the next refresh sends them back.
                        repo.pref.setHomefeed_updated_at(result.data?.homefeed_updated_at)
                        repo.pref.setHomefeed_carey_card_array(result.data?.homefeed_carey_card_array)
                        repo.pref.setHomefeed_chapter_array(result.data?.homefeed_chapter_array)
                        repo.pref.setHomefeed_feedback_array(result.data?.homefeed_feedback_array)
                        repo.pref.setHomefeed_intent_array(result.data?.homefeed_intent_array)
                        repo.pref.setHomefeed_lesson_array(result.data?.homefeed_lesson_array)
                        repo.pref.setHomefeed_level_array(result.data?.homefeed_level_array)
                        repo.pref.setHomefeed_magazine_array(result.data?.homefeed_magazine_array)
                        repo.pref.setHomefeed_media_array(result.data?.homefeed_media_array)
                        repo.pref.setHomefeed_module_array(result.data?.homefeed_module_array)
                        repo.pref.setHomefeed_question_array(result.data?.homefeed_question_array)
                        repo.pref.setHomefeed_quiz_array(result.data?.homefeed_quiz_array)
                        repo.pref.setHomefeed_user_array(result.data?.homefeed_user_array)
                        val patient_staging = result.data?.homefeed_staging_patient
                        repo.pref.setHomefeed_staging_patient(checkNotNull(patient_staging))
                    } else {
                        forwardHomeFeedBuild(repo, patientData, liveData)
                    }
                }
            } else {
                forwardHomeFeedBuild(repo, patientData, liveData)
            }
        }

        /**
         * Stores the diary condition tree from the response, keeping the server's timestamp for
         * the next incremental request.
         */
        internal fun saveDiaryConditions(
            repo: HomeRepo,
            response: DiaryConditionResponse
        ) {
            // The timestamp is saved before the entities, so it is already stored if building the
            // entities below throws.
            repo.pref.setPriorityDataUpdatedAt(response.data.updatedAt)

            val entities: ArrayList<DiaryConditionEntity> = ArrayList()
            // Each top-level item becomes an entity holding its children, and each child holds its
            // own children, copying three levels in total.
            for (ep in response.data.items) {
                val e1 = DiaryConditionEntity()
                e1.id = ep.id
                // The !! throws NullPointerException when an item has no type, which stops the
                // whole save.
                e1.type = ep.type!!
                // Only top-level entities get updated_at; the child levels do not set it.
                e1.updated_at = response.data.updatedAt
                e1.title = ep.title
                e1.subcategories = ep.subcategories
                e1.self_parent_fk = ep.selfParentFk
                e1.condition_id_data_fk = ep.conditionIdDataFk

                for (p1 in ep.childData) {
                    val e2 = DiaryConditionChildEntity()
                    e2.id = p1.id
                    e2.type = p1.type!!
                    e2.subcategories = p1.subcategories
                    e2.title = p1.title
                    e2.self_parent_fk = p1.selfParentFk
                    e2.condition_id_data_fk = p1.conditionIdDataFk
                    // The translations are stored as a JSON string on both child levels; the top
                    // level has no translation field set here.
                    e2.languageTranslation = Gson().toJson(p1.languageTranslation)

                    for (p2 in p1.childData2) {
                        val e3 = DiaryConditionChildEntity2()
                        e3.id = p2.id
                        e3.type = p2.type!!
                        e3.title = p2.title
                        e3.subcategories = p2.subcategories
                        e3.self_parent_fk = p2.selfParentFk
                        e3.condition_id_data_fk = p2.conditionIdDataFk
                        e3.languageTranslation = Gson().toJson(p2.languageTranslation)

                        e2.child_data2.add(e3)
                    }
                    e1.child_data.add(e2)
                }
                entities.add(e1)
            }

            // All entities are passed to the DAO in one call, in a Realm that use closes
            // afterwards.
            val realm = Realm.getDefaultInstance()
            realm.use { HomeFeedDao(it).saveDiaryConditions(entities) }
        }
    }
}
