/*
 * Hosts the camera screen, with the CameraX view bound to this fragment's lifecycle. After a
 * capture, CameraImageSavedListener calls compressImage, whose result goes to copyCameraFile. That
 * method writes the smaller image over the captured file, shows it as a preview and then navigates
 * to the gallery screen. Captures are stored in the activity-scoped ChatViewModel, so the newest
 * photo is shown again when the view is recreated.
 */
package elravo.care.features.chat.view.camera

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.CameraX
import androidx.camera.view.CameraView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.MQTTChatConstants
import elravo.care.features.chat.utilities.loadImageWithCallbacks
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

@AndroidEntryPoint
class ChatCameraFragment :
    Hilt_ChatCameraFragment<ChatViewModel>() {

    protected val viewModelObj: ChatViewModel by activityViewModels()
    private var rxPermissions: RxPermissions? = null
    private lateinit var handler: Handler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isReplay = arguments?.getBoolean("isReplay");
        // copyCameraFile uses this handler to delay navigation, so it must exist before any
        // capture completes.
        handler = Handler()
        requireView().findViewById<FrameLayout>(R.id.layCameraBack)
            .setOnClickListener(CameraButtonListener(this, 1))
        requireView().findViewById<ImageView>(R.id.imvCameraBtn)
            .setOnClickListener(CameraButtonListener(this, 0))
        CameraX.unbindAll();
        requireView().findViewById<CameraView>(R.id.layCameraX).bindToLifecycle(this);
        // If a photo exists, the preview card is restored, and the camera view is enabled once
        // that image loads.
        val localCameraPhoto = viewModelObj.getNewestCameraPhoto();
        if (localCameraPhoto != null) {
            requireView().findViewById<CardView>(R.id.cvCameraPreview).setVisible();
            loadImageWithCallbacks(requireView().findViewById<ImageView>(R.id.imvCameraPreview), localCameraPhoto.location, {
                    showToast("Something went wrong!", 0)
                }) {
                requireView().findViewById<ImageView>(R.id.imvCameraPreview).setVisible();
                requireView().findViewById<CameraView>(R.id.layCameraX).isEnabled = true

            };
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat_camera

    @SuppressLint("CheckResult")
    fun compressImage(file: File, path: String) {
        val compressor = Compressor(requireContext())
        // Scale the quality by how far the file exceeds the size limit
        val i = (((pref.getMaxImageSize() * 100.0) / file.length()).toInt())
        // Example: if getMaxImageSize() returns 500000 and the file length is 1000000, i is 50 and
        // the quality is 40. A file under the limit gives i above 100 and a quality of 90. A file
        // over about 100 times the limit is clamped to 1. An empty file makes the division
        // infinite, toInt() gives Int.MAX_VALUE, and the quality is 90.
        compressor.setQuality(if (i > 100) 100 - 10 else (i - 10).coerceAtLeast(1))
        // The work runs on the IO scheduler and its results return on the main thread, because
        // both handlers touch views.
        compressor.compressToFileAsFlowable(file, file.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ copyCameraFile(path, this, file, it) }, {
                it.printStackTrace()
                view?.findViewById<CameraView>(R.id.layCameraX)?.isEnabled = true
                showToast("Something went wrong!", 0)
            });
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        if (activity != null) {
            rxPermissions = RxPermissions(activity!!);
        }
    }

    override fun onPause() {
        super.onPause();
        // Unbinding while paused frees the camera, and onResume binds it again.
        CameraX.unbindAll();
    }

    override fun onResume() {
        super.onResume();
        view?.findViewById<CameraView>(R.id.layCameraX)?.bindToLifecycle(this);
    }

    companion object {

        fun copyCameraFile(path: String, fragment: ChatCameraFragment, oldFile: File, newFile: File) {
            try {
                // When called from compressImage, path is the captured file's own path, so the
                // compressed copy overwrites it. oldFile then holds the compressed image that is
                // loaded next.
                newFile.copyTo(File(path), true, 1024)
                loadImageWithCallbacks(fragment.requireView().findViewById<ImageView>(R.id.imvCameraPreview), oldFile.absolutePath, {
                        showToast("Error please try again!", 0);
                    }) {
                        fragment.requireView().findViewById<ImageView>(R.id.imvCameraPreview)
                            .setVisible();
                        fragment.requireView().findViewById<CameraView>(R.id.layCameraX).isEnabled =
                            true;
                        // After 200 ms the card is hidden and the gallery opens. The guard returns
                        // early because the fragment may have been detached or lost its view by
                        // then.
                        fragment.handler.replaceDelayedCallback(200) {
                            if (!fragment.isAdded || fragment.view == null) return@replaceDelayedCallback
                            fragment.requireView().findViewById<CardView>(R.id.cvCameraPreview)
                                .setGone();
                            val bundle =
                                bundleOf(
                                    Pair("parent", "ChatCameraFragment"),
                                    Pair("isReplay", false)
                                )
                            fragment.findNavController().navigate(
                                R.id.action_chatFileGalleryFragment, bundle,
                                null
                            );
                        };
                    };
            } catch (e: NoSuchFileException) {
                showToast("No such file", 0);
            } catch (e: FileAlreadyExistsException) {
                showToast("FileAlreadyExistsException", 0);
            } catch (e: Exception) {
                showToast(e.message.toString(), 0);
            }
        }

        fun addGalleryItem(fragment: ChatCameraFragment, file: File) {
            val item: GalleryFileItem = GalleryFileItem()
            // The name is the absolute path with every occurrence of the camera temp file URL
            // removed. If that URL does not occur, the name is the full path.
            item.name = file.absolutePath.replace(MQTTChatConstants.getCameraTempFileUrl(), "")
            item.location = file.absolutePath
            item.isChecked = false
            item.dateAdded = System.currentTimeMillis()
            item.mimeType = "image/jpg";
            item.mediaType = "image"
            fragment.viewModelObj.addCameraPhoto(item)
        }

    }
}
