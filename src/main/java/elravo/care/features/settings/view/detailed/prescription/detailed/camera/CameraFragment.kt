/*
 * Captures prescription photos with a CameraX view, compresses each one, and collects the paths
 * until the user taps Next. takePhoto checks the attachment limit and writes a timestamped image
 * file. compressCameraImage shrinks that file, and onPhotoSaved copies the result back over it and
 * records the path. Next turns each pending path into a FileItem on the activity-scoped
 * PrescriptionViewModel. It then either navigates to the edit screen or, in the Carey card flow,
 * builds a PrescriptionItem, uploads or syncs it, and broadcasts a callback.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_camera.*
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.chat.utilities.isNetworkAvailable
import elravo.care.features.chat.utilities.loadImageWithCallbacks
import elravo.care.features.settings.mapper.toPrescriptionEntity
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.MIMETYPE
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.utils.Constants
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.LottieType
import elravo.care.utils.ResourceState
import elravo.care.utils.formatDateDashed
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.showToast

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment<PrescriptionViewModel>(),
    View.OnClickListener {
    /**
     * Read from the "position" argument in onViewCreated; falls back to 0 when no arguments are
     * given.
     */
    private var currentPosition: Int = defaultPosition
    /**
     * Chooses between the standalone Carey card flow, which finishes the activity, and the in-app
     * navigation flow.
     */
    private var isFromCareyCard: Boolean = false
    /**
     * Shared with the activity, so files added here stay visible to the other prescription
     * screens.
     */
    val viewModelObj: PrescriptionViewModel by activityViewModels()
    private var lastImageCapturesdFilePath = ""
    /**
     * Paths captured on this screen that are not yet handed to the view model. Emptied when Next
     * is tapped, so the same capture is not added twice.
     */
    private val arrCapturedImagesFilePath = ArrayList<String>()
    override fun getLayoutId() = R.layout.activity_camera

    companion object {
        const val defaultPosition = 0

        /** Keeps the compressed capture and shows its preview (MultiCallback 8). */
        fun onPhotoSaved(path: String, fragment: CameraFragment, file: File, compressedFile: File) = with(fragment) {
            try {
                // Overwrite the captured image with its compressed version
                compressedFile.copyTo(File(path), true, 1024)
                lastImageCapturesdFilePath = path
                arrCapturedImagesFilePath.add(path)
                // Both callbacks re-enable the camera view and show Next, so another capture is
                // possible whether or not the preview loads.
                loadImageWithCallbacks(ivCameraPreview, file.absolutePath, {
                    showToast("Error please try again!", Toast.LENGTH_SHORT)
                    flNext.setVisible()
                    view_cameraX.setEnabled(true)
                }, {
                    try {
                        flNext.setVisible()
                        ivCameraPreview.setVisible()
                        view_cameraX.setEnabled(true)
                    } catch (e: Exception) {
                    }
                })
            } catch (e: Exception) {
                // Shows the exception message as the toast text.
                showToast(e.message.toString(), Toast.LENGTH_SHORT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            currentPosition = it.getInt("position")
        }

        flBack.setOnClickListener(this)
        cvCameraPreview.setOnClickListener(this)
        flNext.setOnClickListener(this)

        // Captured images are written under this directory, so it has to exist before takePicture
        // runs.
        val dir = File(Constants.baseUrl)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        ivCameraBtn.setOnClickListener {
            takePhoto()
        }
        // Releases any use cases still bound from an earlier camera session before this view binds
        // to the fragment's lifecycle.
        CameraX.unbindAll()
        view_cameraX.bindToLifecycle(this)

        isFromCareyCard = arguments?.getBoolean("isFromCareyCard") ?: false
        // The status observer is only registered in the Carey card flow, since only that flow
        // calls uploadFiles or syncPrescription.
        if (isFromCareyCard) {
            observeLiveData(viewModelObj.getPrescriptionLiveData()) { resource ->
                resource?.let {
                    when (resource.status) {
                        ResourceState.SUCCESS -> {
                            requireContext().showDialogSuccessorFailure(
                                getString(R.string.profile_prescription_subtitle_complete), LottieType.SUCCESS
                            ) {
                                // The activity closes only after the success dialog's callback
                                // runs.
                                requireActivity().finish()
                            }
                        }
                        ResourceState.LOADING -> {
                            progressLoading.setVisible()
                        }
                        ResourceState.ERROR -> {
                            Toast.makeText(
                                activity, "Something went wrong", Toast.LENGTH_LONG
                            ).show()
                            // The spinner is hidden only on ERROR; on SUCCESS the activity is
                            // finished instead.
                            progressLoading.setGone()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            flBack.id -> {
                if (this.isFromCareyCard) {
                    activity?.finish()
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
            cvCameraPreview.id -> {
                if (!this.isFromCareyCard) {
                    findNavController().navigate(R.id.addToCameraRollNavigation)
                }
            }
            flNext.id -> {

                // Each pending capture becomes a FileItem. takePhoto always builds paths ending in
                // ".png", so those items get the PNG mime type.
                for (arrCapturedImage in arrCapturedImagesFilePath) {
                    val imageFile = File(arrCapturedImage)
                    viewModelObj.addCameraFile(FileItem().apply {
                        trackId = "file_${System.currentTimeMillis()}"
                        name = imageFile.name
                        location = imageFile.absolutePath
                        mime = if (location.endsWith("png")) {
                            MIMETYPE.PNG.value
                        } else {
                            MIMETYPE.JPEG.value
                        }
                        size = imageFile.length().toString()
                        uploadType = "prescription_image"
                        uploadedFrom = UPLOADEDFROM.CAMERA.value
                    })
                    // Runs once per item, after each add.
                    viewModelObj.getCameraFileCount()
                }
                arrCapturedImagesFilePath.clear()

                if (isFromCareyCard) {
                    if (requireActivity().isNetworkAvailable()) {
                        val prescription = PrescriptionItem().apply {
                            // An empty trackId in the view model marks a new prescription. It gets
                            // a time-based id and goes through uploadFiles, while an existing id
                            // goes through syncPrescription below.
                            trackId =
                                if (viewModelObj.trackId.isEmpty()) System.currentTimeMillis()
                                    .toString()
                                else viewModelObj.trackId
                            title = "Prescription_" + formatDateDashed(DateTime(System.currentTimeMillis()), requireContext())
                            testDate = System.currentTimeMillis().toString()
                            // The file list is rebuilt from the camera, gallery and document lists
                            // held by the view model.
                            fileList.clear()
                            fileList.addAll(viewModelObj.cameraFileList)
                            fileList.addAll(viewModelObj.galleryFileItems)
                            fileList.addAll(viewModelObj.documentFileItems)
                        }

                        if (viewModelObj.trackId.isEmpty()) {
                            viewModelObj.uploadFiles(prescription.toPrescriptionEntity())
                        } else {
                            viewModelObj.syncPrescription(prescription.toPrescriptionEntity())
                        }
                        // Signals a local receiver listening on this action that a prescription
                        // was logged.
                        val intent = Intent("intent_carey_card_callback_receiver").apply {
                            putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.PRESCRIPTION.value)
                        }
                        LocalBroadcastManager.getInstance(requireActivity())
                            .sendBroadcast(intent)
                    }
                } else {
                    findNavController().navigate(
                        R.id.viewAndEditFragment
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the fragment pauses; onViewCreated binds it again.
        CameraX.unbindAll()
    }

    internal fun takePhoto() {
        // Counts the files already held by the view model. Added to the pending captures, this
        // total is checked against the limit. For example, with a limit of 5, 2 pending plus 3
        // stored gives 5, so the dialog is shown and no photo is taken.
        var cntCapturedImages =
            (viewModelObj.cameraFileItems.size + viewModelObj.galleryFileList.size)
        if (arrCapturedImagesFilePath.size + cntCapturedImages >= UploadPrescriptionFragment.maxPhotoAttachmentLimit) {
            val dialogBuilder = AlertDialog.Builder(
                ContextThemeWrapper(
                    requireContext(), R.style.AlertDialogTextViewZoomStyleRed
                )
            )
            dialogBuilder.setTitle(requireContext().getString(R.string.attachment_limit_title))
            dialogBuilder.setMessage(
                requireContext().getString(
                    R.string.attachment_limit_message,
                    UploadPrescriptionFragment.maxPhotoAttachmentLimit.toString()
                )
            ).setPositiveButton(
                R.string.attachment_limit_close
            ) { dialog, _ -> dialog.dismiss() }
            dialogBuilder.create().show()
            return
        }
        // Next stays hidden until the capture has been compressed and previewed, or has failed.
        flNext.setInvisible()
        // File names are the current time in milliseconds, and any existing file with the same
        // name is deleted first.
        val imagePath = Constants.baseUrl + System.currentTimeMillis() + ".png"
        if (File(imagePath).exists()) {
            File(imagePath).delete()
        }
        view_cameraX.takePicture(
            File(imagePath), object : ImageCapture.OnImageSavedListener {
                @SuppressLint("CheckResult")
                override fun onImageSaved(file: File) {
                    try {
                        cvCameraPreview.setVisible()
                        ivCameraPreview.setInvisible()
                        // Disabled so no second capture can start. It is enabled again by
                        // onPhotoSaved's callbacks or by the compression error handler.
                        view_cameraX.setEnabled(false)
                        val path = file.absolutePath
                        compressCameraImage(file, path)
                    } catch (e: java.lang.Exception) {
                        e.toString()
                    }
                }

                override fun onError(useCaseError: ImageCapture.UseCaseError, message: String) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    ivCameraBtn.visibility = View.VISIBLE
                    // Next comes back only if earlier captures are still waiting to be submitted.
                    if (arrCapturedImagesFilePath.isNotEmpty()) {
                        flNext.setVisible()
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun compressCameraImage(file: File, path: String) {
        val compressor = Compressor(requireContext())
        val capturedImageSize = file.length().toDouble()
        // Sets the quality percentage from the ratio of the preference size limit to the file
        // size, capped at 100 and then lowered by 10. For example, a limit of 2,000,000 and a
        // 4,000,000-byte file give 50, then 40. A file of 0 bytes divides to infinity, which
        // converts to Int.MAX_VALUE, is capped to 100, and ends at 90.
        var quality =
            ((getPref().maxVideoSize * 100.0) / capturedImageSize).toInt()
        if (quality > 100) {
            quality = 100
        }
        quality -= 10
        compressor.setQuality(quality)

        // Compression runs on the IO scheduler and the result is delivered on the main thread,
        // because the handlers touch views.
        compressor.compressToFileAsFlowable(file, file.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ compressedFile -> onPhotoSaved(path, this, file, compressedFile) }, { error ->
                error.printStackTrace()
                // On failure the capture is dropped, since onPhotoSaved never records its path,
                // and the camera is enabled again.
                showToast("Error please try again!", Toast.LENGTH_SHORT)
                view_cameraX.setEnabled(true)
                if (arrCapturedImagesFilePath.isNotEmpty()) {
                    flNext.setVisible()
                }
            })
    }
}
