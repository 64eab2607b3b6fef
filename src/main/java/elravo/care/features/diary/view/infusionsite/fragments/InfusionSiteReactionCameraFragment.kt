/*
 * Captures an infusion site reaction photo with CameraX, records it in the activity-scoped
 * InfusionSiteViewModel, compresses it and shows it before opening the preview screen. Once camera
 * permission is held, startCamera binds the camera and sets the capture button. A capture writes a
 * timestamped JPEG into the chat camera temp folder, and ImageSavedListener records it.
 * compressImage then works on an io thread, and copyCapturedImage writes the result back on the
 * main thread. layCameraX stays disabled from the save until the preview loads or compression
 * fails.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException
import kotlinx.android.synthetic.main.fragment_infusion_site_reaction_camera.*
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.MQTTChatConstants
import elravo.care.features.chat.utilities.loadImageWithCallbacks
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel
import elravo.care.utils.PermissionType
import elravo.care.utils.postDelayedTask
import elravo.care.utils.requestPermission
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

class InfusionSiteReactionCameraFragment : Hilt_InfusionSiteReactionCameraFragment<InfusionSiteViewModel>() {


    companion object {
        private val TAG: String = "InfusionSiteReactionCameraFragment"
        const val initialPosition = 0
        /**
         * Gets the CameraX save result for one capture and carries the rest of the flow on through
         * the fragment it holds.
         */
        class ImageSavedListener(private val fragment: InfusionSiteReactionCameraFragment) : ImageCapture.OnImageSavedListener {
            override fun onImageSaved(file: File) {
                try {
                    // If recording the photo or updating the views fails, compression never runs;
                    // exceptions thrown while starting compression are ignored without a message.
                    addCapturedItem(fragment, file)
                    fragment.cvCameraPreview?.let { v -> v.setVisible() }
                    fragment.imvCameraPreview?.let { v -> v.setInvisible() }
                    fragment.layCameraX.isEnabled = false
                } catch (e: java.lang.Exception) {
                    showToast("Error please try again!", 0)
                    return
                }
                try {
                    // The file's own path is the target, so the compressed copy replaces the
                    // captured file.
                    fragment.compressImage(file, file.absolutePath)
                } catch (ex: java.lang.Exception) {
                }
            }

            override fun onError(useCaseError: ImageCapture.UseCaseError, message: String) {
                showToast("Something went wrong!", 0)
            }
        }

        /**
         * With any photo in selectedPhotosFromCameraList, the preview opens after 200 ms and is
         * told whether the flow began from the summary; with none, the app goes to
         * navESTorReactionPreviousDetails.
         */
        fun proceedToPreview(fragment: InfusionSiteReactionCameraFragment) {
            if (fragment.viewModelObj.selectedPhotosFromCameraList.size > 0) {
                postDelayedTask(fragment, 200) {
                    fragment.findNavController().navigate(R.id.navCameraPreview, bundleOf("fromSummary" to fragment.isFromSummary()))
                }
            } else {
                fragment.findNavController().navigate(R.id.navESTorReactionPreviousDetails)
            }
        }


        fun addCapturedItem(fragment: InfusionSiteReactionCameraFragment, file: File) {
            GalleryFileItem().apply {
                // A temp folder of /t/ and a file /t/123.jpg give the name 123.jpg.
                name = file.absolutePath.replace(MQTTChatConstants.getCameraTempFileUrl(), "")
                location = file.absolutePath
                this.isChecked = false
                dateAdded = System.currentTimeMillis()
                mimeType = "image/jpg"
                mediaType = "image"
            }.also {
                fragment.viewModelObj.addSelectedPhoto(it)
            }
        }

        fun onCameraPermissionGranted(fragment: InfusionSiteReactionCameraFragment) {
            fragment.startCamera()
        }

        /**
         * Called on the main thread from compressImage, with temp as the compressed file. It
         * overwrites path with temp and then loads file into imvCameraPreview. The first callback
         * only shows an error toast. The second shows the image, enables the camera view again and
         * opens the preview after 200 ms.
         */
        fun copyCapturedImage(
            path: String, fragment: InfusionSiteReactionCameraFragment,
            file: File, temp: File
        ) {
            try {
                temp.copyTo(File(path), true, 1024)
                loadImageWithCallbacks(
                    fragment.imvCameraPreview,
                    file.absolutePath,
                    { showToast("Error please try again!", 0) },
                    {
                        fragment.imvCameraPreview.setVisible()
                        fragment.layCameraX.isEnabled = true
                        postDelayedTask(fragment, 200) {
                            fragment.findNavController().navigate(
                                R.id.navCameraPreview, bundleOf("fromSummary" to fragment.isFromSummary())
                            )
                        }
                    }
                )
            } catch (e: NoSuchFileException) {
                showToast("No such file", 0)
            } catch (e: FileAlreadyExistsException) {
                showToast("FileAlreadyExistsException", 0)
            } catch (e: java.lang.Exception) {
                showToast(e.message.toString(), 0)
            }
        }

    }



    /**
     * Read from the fromSummary argument and passed on to the preview screen through
     * isFromSummary.
     */
    private var fromSummaryFragment: Boolean = false

    /**
     * Kept so onDestroyView can cancel a running compression.
     */
    private var compressDisposable: Disposable? = null

    private val viewModelObj by activityViewModels<InfusionSiteViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_infusion_site_reaction_camera
    }

    // id 0: back button, 1: skip, 2: capture button
    private class CameraClickListener(private val fragment: InfusionSiteReactionCameraFragment, private val id: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (id) {
                0 -> {
                    proceedToPreview(fragment)
                }
                1 -> {
                    proceedToPreview(fragment)
                }
                2 -> {
                    // The temp folder is made here, as the chat camera makes it before its capture.
                    File(MQTTChatConstants.getCameraTempFileUrl()).mkdirs()
                    fragment.layCameraX.takePicture(
                        File("${MQTTChatConstants.getCameraTempFileUrl()}${System.currentTimeMillis()}.jpg"),
                        ImageSavedListener(fragment)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or a missing key both give false.
        fromSummaryFragment = arguments?.getBoolean("fromSummary") ?: false

        // Without permission, the camera starts only from the grant callback; denial shows a
        // toast, and the other two callbacks do nothing.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity?.requestPermission(PermissionType.CAMERA, {
                onCameraPermissionGranted(this)
            }, {
                showToast(getString(R.string.permission_denied_camera), 0)
            }, {
            }, {

            }, getString(R.string.message_camera_permission))
        } else {
            startCamera()
        }

        layCameraBack.setOnClickListener(CameraClickListener(this, 0))
        tvSkip.setOnClickListener(CameraClickListener(this, 1))
    }

    fun compressImage(file: File,newFilePath: String){
        val compressor = Compressor(requireContext())
        // Quality shrinks as the file grows beyond the preferred image size
        var quality = (pref.getMaxImageFileSize() * 100.0 / file.length()).toInt()
        // For example, a preferred size of 500000 bytes and a 2000000-byte file give 25, then 15.
        // A smaller file caps at 100 and ends at 90. An empty file divides to infinity, which also
        // ends at 90.
        if (quality > 100) {
            quality = 100
        }
        quality -= 10
        compressor.setQuality(quality)
        compressDisposable = compressor
            .compressToFileAsFlowable(file, file.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ copyCapturedImage(newFilePath, this, file, it) }, {
                it.printStackTrace()
                showToast("Error please try again!", 0)
                layCameraX?.isEnabled = true
            })
    }

    private fun startCamera() {
        // Clears earlier bindings, because this runs on each view creation as well as after a
        // permission grant.
        CameraX.unbindAll()
        // Without permission, nothing is bound and the capture button gets no listener.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        layCameraX.bindToLifecycle(this)
        imvCameraBtn.setOnClickListener(CameraClickListener(this, 2))
    }


    fun isFromSummary() = fromSummaryFragment

    override fun onDestroyView() {
        // Stops a pending compression from calling back into views that no longer exist.
        compressDisposable?.dispose()
        compressDisposable = null
        super.onDestroyView()
    }

}
