/*
 * Forwards calls from the logging screens to four repositories, each fetched lazily through
 * Lazy.get(), and hands back their Single or LiveData results mostly without subscribing. A few
 * methods read the default Realm directly and close it before returning. The UI is signalled
 * through MutableLiveData pairs of a flag and a list position for delete, edit and add-time-picker
 * actions. Lab reports are turned into a string map by reflecting over annotated fields of the
 * report. The profile-update subscription and the forever observers added in
 * fetchLabReportTemplate are held here and released in onCleared.
 */
package elravo.care.features.logging

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import dagger.Lazy
import io.reactivex.Single
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.diary.realm.dao.DiaryDao
import elravo.care.features.diary.realm.entity.MealEntity
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.home.realm.entity.DiaryConditionEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.logging.data.FileItem
import elravo.care.features.logging.data.LabReportTemplate
import elravo.care.features.logging.data.LabReportType
import elravo.care.features.logging.data.LoggedLabReportsItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingItemFieldMapping
import elravo.care.features.logging.data.MealFileUploadItem
import elravo.care.features.logging.insights.CareyJudgmentResponse
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.network.MealSearchResponse
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Constants
import elravo.care.utils.Resource
import elravo.care.utils.capitalizeWords
import elravo.care.utils.createDiaryDao
import elravo.care.utils.createHomeFeedDao

class LoggingViewModel constructor(
    val repo: Lazy<LoggingRepo>,
    val homeRepo: Lazy<HomeRepo>,
    private val diaryRepo: Lazy<DiaryRepo>,
    private val settingsRepo: Lazy<SettingsRepo>
) : ViewModel() {
    /**
     * Holds the subscription started by updateProfileDetails; onCleared clears it.
     */
    private var disposable: AndroidDisposable = AndroidDisposable()
    /**
     * observeForever is not bound to a lifecycle, so every LiveData and observer pair added in
     * fetchLabReportTemplate is kept here until onCleared can remove it.
     */
    private val deleteObservers = arrayListOf<Pair<MutableLiveData<*>, Observer<Any?>>>()
    private val _mealUploadLiveData = MutableLiveData<Pair<Resource<MealFileUploadItem?>, Int>>()
    val mealUploadLiveData: LiveData<Pair<Resource<MealFileUploadItem?>, Int>> get() = _mealUploadLiveData
    var UploadedItems: ArrayList<FileItem> = arrayListOf()
    /**
     * Carries a flag and the position of the deleted entry; postDeleteTriggered writes it with
     * postValue, so it can be set from any thread.
     */
    var deleteTriggered = MutableLiveData<Pair<Boolean, Int>>()
    var editTriggered = MutableLiveData<Pair<Boolean, Int>>()
    var addTimePickerActionTriggered = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * clearFileLists empties the camera, gallery and document file lists together.
     */
    private val fileListCamera: ArrayList<FileItem> = arrayListOf()
    private val fileListGallery: ArrayList<FileItem> = arrayListOf()
    private val fileListDocument: ArrayList<FileItem> = arrayListOf()
    private var title: String = ""
    private val galleryFileLocationList: ArrayList<String> = arrayListOf()
    private val documentFileLocationList: ArrayList<String> = arrayListOf()
    private val _loggedItemLD = MutableLiveData<Resource<LoggedItemResponse>>()
    val pref: ElravoPreferences = ElravoPreferences()
    /**
     * The day, month and year are formatted once, when the ViewModel is created, and keep that
     * date for its whole lifetime.
     */
    private var dayValue = Constants.getDayFormat().format(System.currentTimeMillis()).toString()
    private var monthValue =
        Constants.getMonthNumberFormat().format(System.currentTimeMillis()).toString()
    private var yearValue = Constants.getYearFormat().format(System.currentTimeMillis()).toString()


    /**
     * Starts the map with the patient id, then adds each annotated report field that belongs to
     * the common group or to this template's type. For example, a common field holding 12 becomes
     * name to "12", while a field tagged for another report type is skipped.
     */
    private fun buildLabReportParams(
        report: LoggedLabReportsItem,
        template: LabReportTemplate
    ): Map<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        params["patient_id_data_fk"] = pref.userId2.toString()
        // declaredFields covers only fields declared in LoggedLabReportsItem itself, not inherited
        // ones, and the map is keyed by the field's own name.
        for (field in LoggedLabReportsItem::class.java.declaredFields) {
            for (annotation in field.declaredAnnotations) {
                if (annotation is LoggingItemFieldMapping) {
                    val fieldMapping = annotation
                    if (fieldMapping.value == LabReportType.FieldForSerializationOfCommonProperties || fieldMapping.value == template.labReportType) {
                        // The fields backing Kotlin properties are private, so reflection must
                        // make them accessible before field[report] can read them.
                        field.isAccessible = true
                        var value =
                            if (field[report] != null) field[report]!!.toString() else null
                        // Null values and values whose text is empty are left out, so the server
                        // gets no key for them.
                        if (value != null && value.isNotEmpty()) {
                            params[field.name] = value
                        }
                    }
                }
            }
        }

        // measure is added only when the template has exactly one step; a null step list, or a
        // list of zero or of two or more steps, leaves it out.
        if (template.arrSteps != null && template.arrSteps!!.size == 1) {
            params["measure"] = report.measure.toString()
        }
        return params
    }

    fun getDiaryData(): MutableLiveData<DiaryEntityData> {
        return diaryRepo.get().fetchDiaryData("")
    }

    fun submitLoggingItem(
        loggingItem: LoggingItem,
        type: String
    ): Single<Response<LoggedItemResponseBatchAPI>> {
        // This runs as soon as submitLoggingItem is called, before the caller subscribes to the
        // returned upload, so it still happens if the upload never starts or fails.
        diaryRepo.get().handleLoggingItemDelete(loggingItem, type)
        return repo.get().uploadBatchLog(loggingItem, type)
    }

    fun submitLabReport(
        report: LoggedLabReportsItem,
        template: LabReportTemplate
    ): Single<Response<LoggedItemResponse>> {
        val params = buildLabReportParams(report, template)
        // The last argument is true only when the report has a non-empty parentLabReport.
        return repo.get().saveLabReportLog(
            template.serverUrlPath,
            params,
            !report.parentLabReport.isNullOrEmpty()
        )
    }

    fun searchMeals(query: String, page: Int): Single<Pair<Response<MealSearchResponse>, Int>> {
        val response = repo.get().searchMeals(query, page)
        // Pairs each response with the page it was asked for, so a caller can tell which page a
        // result belongs to.
        return response.flatMap { Single.just(Pair(it, page)) }
    }

    fun searchMealEntities(query: String, user: Boolean): MutableLiveData<MutableList<MealEntity?>?> {
        repo.get()
        // The default Realm opened here is closed by use as soon as the DAO's result is returned.
        Realm.getDefaultInstance().use { realm ->
            return DiaryDao(realm).searchMeals(query, user)
        }
    }

    fun getMealCount(): MutableLiveData<Int> {
        repo.get()
        Realm.getDefaultInstance().use { realm ->
            realm.createDiaryDao()
            val countLiveData = MutableLiveData<Int>()
            // setValue requires the main thread; the count is a single snapshot and does not
            // follow meals added later.
            countLiveData.setValue(realm.where(MealEntity::class.java).count().toInt())
            return countLiveData
        }
    }

    fun trackLogStarted(type: String) {
        // The event name is the type passed through capitalizeWords with " log started" appended,
        // and it is sent with no parameters.
        trackEvent(capitalizeWords(type) + " log started", null)
    }

    fun saveLoggingItem(
        loggingItem: LoggingItem,
        metric: String
    ): Single<Response<LoggedItemResponse>> {
        // As in submitLoggingItem, the diary repo step runs at call time, before the returned
        // Single is subscribed.
        diaryRepo.get().handleLoggingItemDelete(loggingItem, metric)
        return repo.get().submitLogItem(loggingItem, metric, diaryRepo.get())
    }

    fun updateLabReport(
        report: LoggedLabReportsItem,
        template: LabReportTemplate
    ): Single<Response<LoggedItemResponse>> {
        val params = buildLabReportParams(report, template)
        return repo.get().uploadLabReport(
            report.id.toInt(), template.serverUrlPath, params,
            !report.parentLabReport.isNullOrEmpty()
        )
    }

    fun updateLoggingItem(
        loggingItem: LoggingItem,
        type: String
    ): Single<Response<LoggedItemResponse>> {
        diaryRepo.get().handleLoggingItemDelete(loggingItem, type)
        return repo.get().submitLogItem(loggingItem, type, diaryRepo.get())
    }


    /**
     * A response goes to saveProfileOnSuccess, while errors are only printed, so a failed update
     * leaves the local profile as it was.
     */
    fun updateProfileDetails(profile: ProfileDetailsEntity) {
        disposable.add(
            settingsRepo.get().updateProfileDetails(profile)
                .subscribe({ response -> saveProfileOnSuccess(profile, response) }, { it.printStackTrace() })
        )
    }

    /** Saves the profile locally once the server took it (CallbackDispatcher 12). */
    internal fun saveProfileOnSuccess(profile: ProfileDetailsEntity, response: Response<*>) {
        // Any unsuccessful HTTP response skips the local save; the response body is not read.
        if (response.isSuccessful) {
            settingsRepo.get().saveProfile(profile)
        }
    }


    fun clearFileLists() {
        fileListCamera.clear()
        fileListDocument.clear()
        fileListGallery.clear()
    }

    fun fetchLabReportTemplate(
        type: String, id: String,
        labReportServerPath: String, parentLabReportTypeServerPath: String
    ): MutableLiveData<*> {
        // Goes through deleteLogEntry. The observer always posts position 0 to
        // deleteTriggered.
        return repo.get().deleteLogEntry(
            id, type, labReportServerPath, parentLabReportTypeServerPath
        ).also { observable ->
            val observer = Observer<Any?> { postDeleteTriggered(this, 0) }
            // LiveData delivers a value it already holds right after registration, so an earlier
            // result posts at once. Each call adds one more observer, and all of them stay until
            // onCleared. observeForever must be called on the main thread.
            observable.observeForever(observer)
            deleteObservers.add(Pair(observable, observer))
        }
    }

    fun getDiaryConditions(): List<DiaryConditionEntity> {
        homeRepo.get()
        // A default Realm is opened only for this read and closed when the value is returned.
        Realm.getDefaultInstance().use { realm ->
            return realm.createHomeFeedDao().symptomConditions
        }
    }

    fun getDiaryCondition(): DiaryConditionEntity {
        homeRepo.get()
        Realm.getDefaultInstance().use { realm ->
            return realm.createHomeFeedDao().labReportsCondition
        }
    }

    fun getDiaryLoadingState(): MutableLiveData<Boolean?> {
        return diaryRepo.get().fetchStreaksData()
    }

    fun getSettingsString(): String? {
        return settingsRepo.get().getStoredPatientName()
    }

    fun isGlucoseLow(lowGlucose: Double, mUnit: String): Boolean {
        // Only the exact text "mmol/L" is converted: 3.5 becomes 63, which is below 70, and 4.0
        // becomes 72, which is not. Any other unit string is compared with 70 as given.
        return if (mUnit == "mmol/L") {
            lowGlucose * 18 < 70
        } else lowGlucose < 70
    }

    fun triggerAddTimePicker() {
        // setValue needs the main thread; the position here is always 0.
        addTimePickerActionTriggered.setValue(Pair(true, 0))
    }

    fun notifyDiaryUpdated() {
        // postValue lets this be called from any thread.
        diaryRepo.get().getUpdateDiaryDataObservable().postValue(true)
    }

    fun trackEvent(event: String, params: Map<String, Any>?) {
        repo.get().sendAnalyticsEvent(event, params)
    }

    fun updateLocation(location: Location) {
        homeRepo.get().getAnalytics().pushLocation(location)
    }

    fun triggerEdit(position: Int) {
        // setValue needs the main thread, unlike the postValue used for deleteTriggered.
        editTriggered.setValue(Pair(true, position))
    }

    /**
     * This method and the eight after it, down to restoreItem, each pass the item to one repo
     * update call and return its Single without subscribing, so the caller chooses threads and
     * handles the result.
     */
    fun fetchItemHistory(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateCholesterolLog(item)
    }

    fun updateCoagulation(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateCoagulationLog(item)
    }

    fun updateItemStatus(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateEosinophilLog(item)
    }

    fun removeItem(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateElectrolytesLog(item)
    }

    fun uploadItemFiles(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateCbcLog(item)
    }

    fun syncItem(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateLabReportLog(item)
    }

    fun deleteItem(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateSpirometryLog(item)
    }

    fun archiveItem(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateThyroidLog(item)
    }

    fun restoreItem(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        return repo.get().updateWbcDifferentialLog(item)
    }

    override fun onCleared() {
        disposable.clear()
        // Removing each forever observer ends its delivery and its reference to this ViewModel;
        // the list is then emptied.
        deleteObservers.forEach { (liveData, observer) -> liveData.removeObserver(observer) }
        deleteObservers.clear()
    }

    fun getCareyJudgment(type: String, biomarkerId: String?):
            Single<Response<CareyJudgmentResponse>> {
        // biomarkerId is nullable in the signature, but a null value throws NullPointerException
        // here before the repo is called.
        return repo.get().getCareyJudgement(type, biomarkerId!!)
    }

    fun getMealPage(page: Int): Single<Response<MealSearchResponse>> {
        return repo.get().getFrequentMeals(page)
    }

    fun getActivityMet(activity: String): Double {
        // Matching is exact and case-sensitive: "walking" gives 4.5, while "Walking" or any
        // unknown text gives 0.0.
        return when (activity) {
            "running" -> "7".toDouble()
            "gym" -> "5".toDouble()
            "walking" -> "4.5".toDouble()
            "cycling" -> "7.5".toDouble()
            "swimming" -> "7".toDouble()
            "yoga" -> "4".toDouble()
            "aerobics" -> "7.3".toDouble()
            else -> "0".toDouble()
        }
    }


    fun getDiaryRefreshState(): MutableLiveData<Boolean?> {
        return diaryRepo.get().fetchPeakFlowTargetStatus()
    }

    fun getProfileDetails(): LiveData<ProfileDetails?> {

        return settingsRepo.get().getProfileDetailsSnapshot()

    }

    fun getProfileDetailsCache(): LiveData<ProfileDetails?> {

        return settingsRepo.get().getProfileDetailsLive()

    }

    companion object {
        /**
         * Tells the observers of deleteTriggered that the entry at position was deleted.
         */
        @JvmStatic
        fun postDeleteTriggered(viewModel: LoggingViewModel, position: Int) {
            // postValue can be called off the main thread; if several posts arrive before the main
            // thread runs, observers get only the last pair.
            viewModel.deleteTriggered.postValue(Pair(true, position))
        }
    }
}
