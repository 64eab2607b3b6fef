/*
 * Holds the state of a prescription screen and drives its create and update requests through
 * SettingsRepo. It keeps the files picked from the camera, the gallery and documents, the chosen
 * day, month and year, and an activate-button flag. A new prescription starts in uploadFiles: each
 * file is uploaded, its server track id and times are copied back, and once no file has an empty
 * createdAt, addPrescription sends a JSON array of those ids. syncPrescription sends the same kind
 * of array as an update. Both server replies go through handleSaveResponse, which stores the
 * returned id and creation time locally and then posts SUCCESS on the shared status LiveData.
 */
package elravo.care.features.settings.view.detailed.prescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import livedata.createLiveData
import dagger.Lazy
import io.realm.Realm
import org.joda.time.DateTime
import org.json.JSONArray
import retrofit2.Response
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.diary.view.infusionsite.DispatchingObserver
import elravo.care.features.settings.mapper.toPrescriptionItem
import elravo.care.features.settings.network.response.PrescriptionResponse
import elravo.care.features.settings.realm.dao.PrescriptionDao
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.realm.entity.PrescriptionEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Constants
import elravo.care.utils.Event
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.createPrescriptionDao
import elravo.care.utils.logError

class PrescriptionViewModel(
    private val settingsRepo: SettingsRepo,
    private var chatRepo: Lazy<ChatRepo>
) : ViewModel() {

    /**
     * Holds the Rx subscriptions from updatePrescription and addPrescription so onCleared can
     * dispose them together.
     */
    private var disposable: AndroidDisposable = AndroidDisposable()

    /**
     * Each entry undoes one observeForever made through observeUntilCleared, and each runs once in
     * onCleared.
     */
    private val observerCleanups = ArrayList<() -> Unit>()

    /**
     * Forever observers have no lifecycle, so the removal is recorded next to the registration.
     * Two calls with the same LiveData register two observers and two cleanups.
     */
    private fun <T> observeUntilCleared(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observeForever(observer)
        observerCleanups.add { liveData.removeObserver(observer) }
    }

    /**
     * Rx subscriptions go first, then the observers are removed. The list is emptied so the
     * cleanups do not hold on to the LiveData.
     */
    override fun onCleared() {
        disposable.clear()
        observerCleanups.forEach { it() }
        observerCleanups.clear()
        super.onCleared()
    }

    /**
     * Shared status stream for save and upload work. Every post in this class carries LOADING,
     * SUCCESS or ERROR with null data.
     */
    private val _prescriptionLiveData: MutableLiveData<Resource<PrescriptionItem>> =
        MutableLiveData()

    /**
     * Single target that every loadPrescription call feeds and returns.
     */
    private val _prescriptionLD: MutableLiveData<PrescriptionItem> = MutableLiveData()

    /**
     * Files are kept per source. The getters below hand out these same list objects, so a caller's
     * changes show up here.
     */
    private val fileListCamera = ArrayList<FileItem>()

    private val fileListGallery = ArrayList<FileItem>()

    private val fileListDocument = ArrayList<FileItem>()

    private val galleryFileLocationList = ArrayList<String>()

    private val documentFileLocationList = ArrayList<String>()

    /**
     * The day, month and year start from the current time, formatted with the Constants patterns.
     */
    var dayValue = Constants.getDayFormat().format(System.currentTimeMillis())

    private val activateBtnLD = MutableLiveData<Boolean>()

    var monthValue = Constants.getMonthNumberFormat().format(System.currentTimeMillis())

    var yearValue = Constants.getYearFormat().format(System.currentTimeMillis())

    var title = ""

    var trackId = ""

    private var itemObserved = false

    /**
     * Starts at -1 until a caller sets previouslySelectedTimeValue.
     */
    private var previouslySelectedTime: Long = -1

    init {
        // Set at once so the !! in toggleActivateButton finds a value.
        activateBtnLD.value = false
    }

    val activateBtnLiveData: MutableLiveData<Boolean>
        get() = activateBtnLD

    fun toggleActivateButton() {
        val previousValue = activateBtnLD.value
        // Flips the flag with setValue. Because activateBtnLiveData exposes the mutable LiveData,
        // a caller that stores null makes this throw.
        activateBtnLD.value = !previousValue!!
    }

    private fun handleSaveResponse(
        response: Response<PrescriptionResponse>,
        prescItem: PrescriptionEntity
    ) {
        // Only the first element of the response data is used. A successful reply with a null body
        // or an empty list posts nothing, so the status stays at LOADING.
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                val prescList = responseBody.data
                if (prescList.isNotEmpty()) {
                    prescItem.trackId = prescList[0].id.toString()
                    prescItem.createdAt = prescList[0].created_at
                    val callback = settingsRepo.savePrescriptionLocal(prescItem)
                    // SUCCESS is posted only after the local save LiveData emits, whatever value
                    // it carries.
                    observeUntilCleared(callback, Observer { postSuccessState() })
                }
            }
        } else {
            // A 401 reply posts nothing. Every other failed code posts ERROR.
            if (response.code() != 401) {
                _prescriptionLiveData.postValue(Resource(ResourceState.ERROR, null, null))
            }
        }
    }

    fun logEvent(
        eventName: String,
        eventParams: Map<String, Any?>?
    ) {
        settingsRepo.logEvent(eventName, eventParams)
    }

    /**
     * The result depends only on the clock: it runs from seven days before now until now.
     */
    fun getLastWeekRange(startDateSelected: String): Pair<DateTime, DateTime> {
        val currentDate = DateTime()
        val oneWeekBackDate = currentDate.minusDays(7)

        return Pair(oneWeekBackDate, currentDate)
    }

    /**
     * Once set, the flag is never reset for the life of this view model.
     */
    fun markItemObserved() {
        itemObserved = true
    }

    val isItemObserved: Boolean
        get() = itemObserved

    private fun postErrorState() {
        _prescriptionLiveData.postValue(Resource(ResourceState.ERROR, null, null))
    }

    private fun postSuccessState() {
        _prescriptionLiveData.postValue(Resource(ResourceState.SUCCESS, null, null))
    }

    /**
     * Dagger's Lazy builds ChatRepo on the first get and then returns the same instance.
     */
    val chatEvents: LiveData<Event<MessageEntity>>
        get() = this.chatRepo.get().getObservePermissionMessages()

    /** The therapy start date, the earliest date a prescription can carry. */
    fun getSettingsString(): String? = settingsRepo.pref.getTherapyStartDate()

    /** How many files one prescription may hold. */
    fun getPrescriptionCount(): Int = settingsRepo.pref.getPrescriptionAttachmentLimit()

    /**
     * Deletes the prescription with this id and returns a LiveData that DispatchingObserver fills.
     * The observer is added with observeForever directly, so onCleared does not remove it.
     */
    fun checkItemExists(prescriptionId: String): MutableLiveData<Boolean> {
        val resultLiveData = settingsRepo.createLiveData<Boolean>()
        val deleteLiveData = Realm.getDefaultInstance().use { realm ->
            val prescriptionDao = createPrescriptionDao(realm)
            prescriptionDao.deleteById(prescriptionId)
        }
        deleteLiveData.observeForever(DispatchingObserver(settingsRepo, prescriptionId, resultLiveData, 4))
        return resultLiveData
    }

    fun getPrescriptionLiveData(): LiveData<Resource<PrescriptionItem>> = _prescriptionLiveData

    val settingsText: MutableLiveData<String>
        get() = settingsRepo.downloadStatusLiveData

    val settingsLiveData: MutableLiveData<Boolean>
        get() = settingsRepo.settingsCompleteData

    /**
     * Each call makes a new result LiveData and a new forever observer on the sorted Realm
     * results.
     */
    fun getAllPrescriptions(): LiveData<ArrayList<PrescriptionItem>> {
        val resultLiveData = MutableLiveData<ArrayList<PrescriptionItem>>()

        val allPrescriptions = Realm.getDefaultInstance().use { realm ->
            val prescriptionDao = createPrescriptionDao(realm)
            prescriptionDao.loadAllSorted()
        }
        // A null list is dropped; an empty one still gives an empty list. The order is kept.
        observeUntilCleared(allPrescriptions, Observer { entities ->
            entities?.let { list ->
                resultLiveData.value = ArrayList(list.map { it.toPrescriptionItem() })
            }
        })

        return resultLiveData
    }

    /**
     * Every call adds a forever observer, and all calls feed the one shared _prescriptionLD.
     * With several calls, the last item delivered wins. An unknown id delivers nothing.
     */
    fun loadPrescription(prescId: String): LiveData<PrescriptionItem> {
        val entityLiveData = MutableLiveData<PrescriptionEntity>()

        // loadByTrackId fills entityLiveData, and use closes the Realm once that call returns.
        Realm.getDefaultInstance().use { realm ->
            PrescriptionDao(realm).loadByTrackId(prescId, entityLiveData, realm)
        }

        observeUntilCleared(entityLiveData, Observer { entity ->
            entity?.let { postPrescriptionItem(it.toPrescriptionItem()) }
        })

        return _prescriptionLD
    }

    private fun postPrescriptionItem(item: PrescriptionItem) {
        // Uses setValue, so it must run on the main thread, unlike the postValue calls elsewhere.
        _prescriptionLD.value = item
    }

    fun isTrackIdSaved(trackId: String): Boolean {
        // use is inline with a finally block, so the Realm is closed even though the return
        // happens inside it.
        Realm.getDefaultInstance().use { realm ->
            val prescriptionDao = createPrescriptionDao(realm)
            return prescriptionDao.areFilesUploaded(trackId)
        }
    }

    /**
     * Track ids keep fileList order; files with track ids a and b are sent as ["a","b"].
     */
    fun syncPrescription(updatedItem: PrescriptionEntity) {
        _prescriptionLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        val fileTrackIds = JSONArray()
        for (fileItem in updatedItem.fileList) {
            fileTrackIds.put(fileItem.trackId)
        }
        _prescriptionLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        disposable.add(
            settingsRepo.updatePrescription(fileTrackIds.toString(), updatedItem)
                .subscribe(
                    { onUpdateResponse(this, updatedItem, it) },
                    { onFailure(this, it) }
                )
        )
    }

    fun addCameraFile(
        fileItem: FileItem
    ) {
        fileListCamera.add(fileItem)
        fileListCamera.size.toString()
    }

    fun getCameraFileCount(): Int {
        val count = fileListCamera.size
        count.toString()
        return count
    }

    /**
     * Starts one upload per file, each with its own observer, and every result goes to
     * onFileUploadResult. With an empty fileList, only LOADING is posted.
     */
    fun uploadFiles(prescriptionEntity: PrescriptionEntity) {
        _prescriptionLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        for (prescFile in prescriptionEntity.fileList) {
            val resultLiveData = settingsRepo.uploadFile(prescFile)
            observeUntilCleared(resultLiveData, Observer {
                onFileUploadResult(this, prescFile, prescriptionEntity, it)
            })
        }
    }

    val galleryFileItems: ArrayList<FileItem>
        get() = fileListGallery

    val galleryFileLocations: ArrayList<String>
        get() = galleryFileLocationList

    val galleryFileCount: Int
        get() = fileListGallery.size

    val cameraFileItems: ArrayList<FileItem>
        get() = fileListCamera

    val documentLocations: ArrayList<String>
        get() = documentFileLocationList

    val documentFileCount: Int
        get() = fileListDocument.size

    val documentFileItems: ArrayList<FileItem>
        get() = fileListDocument

    /**
     * Plain access to previouslySelectedTime, which starts at -1.
     */
    var previouslySelectedTimeValue: Long
        get() = previouslySelectedTime
        set(time) {
            this.previouslySelectedTime = time
        }

    val cameraFileList: ArrayList<FileItem>
        get() = fileListCamera

    val galleryFileList: ArrayList<FileItem>
        get() = fileListGallery

    val documentFileList: ArrayList<FileItem>
        get() = fileListDocument

    /**
     * Hands the download to SettingsRepo and does not touch this view model's state.
     */
    fun saveFile(
        trackId: String,
        url: String,
        mime: String,
        name: String
    ) {
        settingsRepo.downloadFile(trackId, url, mime, name)
    }

    /**
     * The static helpers take the view model as an argument and reach its private members through
     * it.
     */
    companion object {
        /**
         * The analytics event is logged after the response has been handled. The try keeps a
         * logging exception from escaping the Rx success callback.
         */
        private fun onUpdateResponse(
            viewModel: PrescriptionViewModel,
            prescItem: PrescriptionEntity,
            response: Response<PrescriptionResponse>
        ) {
            viewModel.handleSaveResponse(response, prescItem)

            try {
                val eventParams = HashMap<String, Any?>()
                eventParams["name"] = prescItem.title
                eventParams["type"] = "image. document"
                viewModel.logEvent("Prescription Updated", eventParams)
            } catch (e: Exception) {
                logError(e)
            }
        }

        /**
         * Any failure from updatePrescription only posts ERROR; the throwable is not passed on.
         */
        private fun onFailure(viewModel: PrescriptionViewModel, throwable: Throwable) {
            throwable.message
            viewModel.postErrorState()
        }

        /**
         * Same as onUpdateResponse, but for a new prescription, logged as "Prescription Added".
         */
        private fun onAddResponse(
            viewModel: PrescriptionViewModel,
            prescItem: PrescriptionEntity,
            response: Response<PrescriptionResponse>
        ) {
            viewModel.handleSaveResponse(response, prescItem)
            try {
                val eventParams: MutableMap<String, Any> = HashMap()
                eventParams["name"] = prescItem.title
                eventParams["type"] = "image. document"
                viewModel.logEvent("Prescription Added", eventParams)
            } catch (e: Exception) {
                logError(e)
            }
        }

        /**
         * A null result is ignored. Any status other than SUCCESS, LOADING included, posts ERROR.
         */
        fun onFileUploadResult(
            viewModel: PrescriptionViewModel,
            prescFile: FileEntity,
            prescriptionEntity: PrescriptionEntity,
            answerResponse: Resource<*>?
        ) {
            if (answerResponse != null) {
                when (answerResponse.status) {
                    ResourceState.SUCCESS -> {
                        // A SUCCESS with null data changes nothing and posts nothing.
                        val answer = answerResponse.data as FileEntity?
                        if (answer != null) {
                            prescFile.trackId = answer.trackId
                            prescFile.updatedAt = answer.updatedAt
                            prescFile.createdAt = answer.createdAt
                            // Check if all files have createdAt set (all uploaded)
                            val allUploaded = prescriptionEntity.fileList.none { it.createdAt == "" }
                            if (allUploaded) {
                                val fileTrackIds = JSONArray()
                                for (fileItem in prescriptionEntity.fileList) {
                                    fileTrackIds.put(fileItem.trackId)
                                }
                                viewModel._prescriptionLiveData.postValue(
                                    Resource(ResourceState.LOADING, null, null)
                                )
                                // Failure here posts ERROR. Success goes through onAddResponse and
                                // handleSaveResponse, which saves locally and then posts SUCCESS.
                                viewModel.disposable.add(
                                    viewModel.settingsRepo.addPrescription(fileTrackIds.toString(), prescriptionEntity)
                                        .subscribe(
                                            { onAddResponse(viewModel, prescriptionEntity, it) },
                                            { viewModel.postErrorState() }
                                        )
                                )
                            }
                        }
                    }
                    ResourceState.ERROR -> {
                        viewModel._prescriptionLiveData.postValue(Resource(ResourceState.ERROR, null, null))
                    }
                    else -> {
                        viewModel._prescriptionLiveData.postValue(Resource(ResourceState.ERROR, null, null))
                    }
                }
            }
        }
    }
}
