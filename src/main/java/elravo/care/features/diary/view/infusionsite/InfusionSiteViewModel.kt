/*
 * Holds the state of the infusion-site logging screen, saves logged entries through the logging
 * and diary repositories, and uploads photos taken with the camera. An upload starts in
 * uploadInfusionSiteImages, which emits LOADING, turns each GalleryFileItem into a FileEntity and
 * sends only entities whose createdAt is blank to settingsRepo. Each upload result goes through
 * handleUploadResult, which copies the server's trackId and timestamps onto both the entity and
 * the matching photo in selectedPhotosFromCameraList. When no entity still has a blank createdAt,
 * the collected track ids are emitted as SUCCESS. The repositories are lazy and are only resolved
 * by get() when a method runs.
 */
package elravo.care.features.diary.view.infusionsite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject
import java.io.File
import retrofit2.Response
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.logging.data.LoggedInfusionSiteItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.SingleLiveEvent

@HiltViewModel
class InfusionSiteViewModel @Inject constructor(
    private var loggingRepo: dagger.Lazy<LoggingRepo>,
    private var diaryRepo: dagger.Lazy<DiaryRepo>,
    private var settingsRepo: dagger.Lazy<SettingsRepo>
) : ViewModel() {

    /**
     * One-shot upload status for the screen: LOADING when an upload starts, ERROR on a failed
     * result, and SUCCESS with the track ids in the order the photos were given.
     */
    private val _uploadInfusionSiteImagesLiveData =
        SingleLiveEvent<Resource<ArrayList<Long>>>()

    val uploadInfusionSiteImagesLiveData: SingleLiveEvent<Resource<ArrayList<Long>>>
        get() = _uploadInfusionSiteImagesLiveData

    val selectedPhotosFromCameraList = mutableListOf<GalleryFileItem>()
    private val pref = ElravoPreferences()

    var currentInfusionSiteItem: InfusionSiteImageView? = null
    var infusionSiteItemObject: LoggedInfusionSiteItem? = null
    var siteChangeDescription: String? = null
    var previousInfusionSiteDetails: InfusionSiteDetails? = null
    var currentGender: String = ""
    var siteChangeReason: String = ""

    data class InfusionSiteDetails(
        var bodySide: String,
        var siteName: String,
        var siteSide: String,
        var roundDrawable: Int
    ) {
        /**
         * The no-argument form gives blank strings and -1 for roundDrawable, so callers can create
         * an empty value before the site is chosen.
         */
        constructor() : this("", "", "", -1)
    }

    fun getProfileDetails(): LiveData<ProfileDetails?> {
        return loggingRepo.get().getProfileDetails()
    }

    fun getSessionId(): String? {
        return pref.getSessionToken()
    }

    fun saveLoggedInfusionSite(
        loggedInfusionSiteItem: LoggedInfusionSiteItem,
        requestUrl: String
    ): Single<Response<LoggedItemResponse>> {
        // The diary repository handles the item first, and the same diaryRepo instance is then
        // passed to submitLogItem.
        diaryRepo.get().handleLoggingItemDelete(loggedInfusionSiteItem, requestUrl)
        return loggingRepo.get().submitLogItem(loggedInfusionSiteItem, requestUrl, diaryRepo.get())
    }

    fun uploadInfusionSiteImages(selectedPhotos: MutableList<GalleryFileItem>) {
        _uploadInfusionSiteImagesLiveData.setValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )

        val arrFiles: ArrayList<GalleryFileItem> =
            selectedPhotos.toCollection(arrayListOf<GalleryFileItem>())
        val arrFileEntities: ArrayList<FileEntity> = ArrayList()

        // Convert to FileEntity
        for (file in arrFiles) {
            val fileEntity = FileEntity().apply {
                name = file.name
                location = file.location
                mime = file.mimeType
                path = file.location
                // Size is the length on disk of the file at location, as a decimal string;
                // File.length gives 0 if nothing exists at that path.
                size = File(path).length().toString()
                uploadType = "infusion_image"
                uploadFrom = UPLOADEDFROM.CAMERA.value
                createdAt = file.createdAt
                updatedAt = file.updatedAt
                trackId = file.trackId
            }
            arrFileEntities.add(fileEntity)
        }

        // A blank createdAt marks a file that still needs uploading. For example, with two photos
        // that both have createdAt set, the first pass finds all uploaded, emits their ids and
        // stops. If one is blank, its upload starts and the all-uploaded check fails, so SUCCESS
        // waits for handleUploadResult. With an empty list nothing runs and LOADING is never
        // followed by another value.
        for (fileEntity in arrFileEntities) {
            if (fileEntity.createdAt.isNullOrBlank()) {
                settingsRepo.get().uploadFile(fileEntity)
                    .observeForever { handleUploadResult(fileEntity, arrFileEntities, it) }
            } else {
                // check if all files have been uploaded
                val areAllUploaded = areAllFilesUploaded(arrFileEntities)
                if (areAllUploaded) {
                    postUploadedTrackIds(arrFileEntities)
                    break
                }
            }
        }
    }

    /**
     * Despite the name, this calls deleteLogEntry for itemId and passes empty strings for the last
     * two arguments.
     */
    fun fetchLoggedItems(
        requestUrl: String,
        itemId: String
    ) = loggingRepo.get().deleteLogEntry(
        itemId,
        requestUrl,
        "",
        ""
    )


    fun saveLoggingItemBatch(
        loggingItem: LoggingItem,
        requestURL: String
    ): Single<Response<LoggedItemResponseBatchAPI>> {
        // Same order as saveLoggedInfusionSite: the diary repository handles the item before the
        // batch upload request is built.
        diaryRepo.get().handleLoggingItemDelete(loggingItem, requestURL)
        return loggingRepo.get().uploadBatchLog(loggingItem, requestURL)
    }


    /**
     * A null response is ignored and emits nothing, so the screen stays in LOADING.
     */
    internal fun handleUploadResult(
        fileEntity: FileEntity,
        arrFileEntities: ArrayList<FileEntity>,
        response: Resource<*>?
    ) {
        if (response != null) {
            when (response.status) {
                ResourceState.SUCCESS -> {
                    // If the success carries no entity, nothing is updated and no result is
                    // emitted for this file.
                    val entity = response.data as FileEntity?
                    entity?.let {
                        fileEntity.trackId = it.trackId
                        fileEntity.updatedAt = it.updatedAt
                        fileEntity.createdAt = it.createdAt

                        val filteredPhotos = selectedPhotosFromCameraList.filter { photo ->
                            photo.location == it.location
                        }

                        // This requires a photo in selectedPhotosFromCameraList whose location
                        // equals the uploaded entity's location. If several match, only the first
                        // one is updated.
                        val updatedPhoto = filteredPhotos[0]
                        updatedPhoto.trackId = it.trackId
                        updatedPhoto.updatedAt = it.updatedAt
                        updatedPhoto.createdAt = it.createdAt

                        // Each upload that finishes rechecks the whole list, so only the upload
                        // that fills the last blank createdAt emits SUCCESS.
                        if (areAllFilesUploaded(arrFileEntities)) {
                            postUploadedTrackIds(arrFileEntities)
                        }
                    }
                }

                ResourceState.ERROR -> {
                    _uploadInfusionSiteImagesLiveData.setValue(
                        Resource(ResourceState.ERROR, null, null)
                    )
                }

                else -> {
                    _uploadInfusionSiteImagesLiveData.setValue(
                        Resource(ResourceState.ERROR, null, null)
                    )
                }
            }
        }
    }

    private fun postUploadedTrackIds(arrFileEntities: ArrayList<FileEntity>) {
        val arrFileIds: ArrayList<Long> = ArrayList()

        for (fileEntity in arrFileEntities) {
            arrFileIds.add(fileEntity.trackId.toLong())
        }
        // Ids keep the order of arrFileEntities, which follows the selectedPhotos passed in.
        _uploadInfusionSiteImagesLiveData.setValue(Resource(ResourceState.SUCCESS, arrFileIds, null))
    }

    // A file counts as uploaded unless its createdAt is null or blank
    fun areAllFilesUploaded(arrFileEntities: List<FileEntity>): Boolean {
        // An empty list counts as fully uploaded.
        return arrFileEntities.all { fileEntity ->
            !fileEntity.createdAt.isNullOrBlank()
        }
    }

    fun setSiteChangeDescriptionValue(description: String) {
        siteChangeDescription = description
    }

    fun addSelectedPhoto(item: GalleryFileItem) {
        selectedPhotosFromCameraList.add(item)
    }

    fun setSelectedPhotos(photos: List<GalleryFileItem>) {
        // Replaces the whole selection instead of appending, unlike addSelectedPhoto.
        selectedPhotosFromCameraList.clear()
        selectedPhotosFromCameraList.addAll(photos)
    }

    fun clearSelectedPhotos() {
        selectedPhotosFromCameraList.clear()
    }

    fun triggerDiaryUpdate() {
        // Pushes true into the diary repository's update observable so that whatever observes it
        // can refresh.
        diaryRepo.get().getUpdateDiaryDataObservable().setValue(true)
    }

    fun analyticsEventInfusionSiteLogCompleted(
        screenName: String,
        analyticsData: Map<String, Any>?
    ) {
        // The event name is fixed, and analyticsData is passed on unchanged, including when it is
        // null.
        loggingRepo.get().sendAnalyticsEvent("Infusion Site log completed", analyticsData)
    }
}
