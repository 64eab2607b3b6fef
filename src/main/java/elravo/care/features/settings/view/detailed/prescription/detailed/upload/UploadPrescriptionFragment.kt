/*
 * Runs a screen that attaches files to a prescription and either uploads them or shows a saved
 * prescription. The files come from the camera, from the gallery photo picker, or as a single PDF,
 * and photos and documents may not be mixed. The title, the chosen date and the three attachment
 * lists live in an activity-scoped PrescriptionViewModel, so they survive navigation to the camera
 * and preview destinations and back. onViewCreated installs the upload-result observer and calls
 * loadArguments, which picks between view mode (an "id" argument loads a stored prescription and
 * downloads any missing files) and new mode; either way onSetup then binds the views and click
 * handlers. Submitting builds a PrescriptionItem from the three lists and calls uploadFiles or
 * syncPrescription depending on whether a trackId is known. With the isFromCareyCard argument, the
 * document picker opens at once and the chosen PDF is uploaded without the form.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.upload

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.chat.utilities.isNetworkAvailable
import elravo.care.features.settings.mapper.toPrescriptionEntity
import elravo.care.features.settings.view.adapter.VerticalNumberAdapter
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.bottomsheet.PrescriptionDateBottomSheet
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.MIMETYPE
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.utils.Constants
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.LottieType
import elravo.care.utils.PermissionType
import elravo.care.utils.ResourceState
import elravo.care.utils.disableBriefly
import elravo.care.utils.formatDateDashed
import elravo.care.utils.getCalendar
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.saveFileToCache
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.utils.trimText
import elravo.care.utils.validateInput
import elravo.care.utils.visible
import elravo.care.utils.writeStreamToFile
import elravo.care.widgets.verticalValuePicker.OnSnapPositionChangeListener

/**
 * Besides the base screen, the class takes three callback roles: OnSnapPositionChangeListener for
 * the vertical number pickers, View.OnClickListener for the buttons handled together in onClick,
 * and PrescriptionDateSelectListener so the date bottom sheet can report back through
 * onDateSelected.
 */
@AndroidEntryPoint
class UploadPrescriptionFragment :
    Hilt_UploadPrescriptionFragment<PrescriptionViewModel>(),
    OnSnapPositionChangeListener,
    View.OnClickListener, PrescriptionDateBottomSheet.PrescriptionDateSelectListener {
    /**
     * Day, month and year picker adapters. onSnapPositionChanged calls selectPosition on them, so
     * each must be initialised before a snap callback for its key arrives.
     */
    private lateinit var numberPickeradapterDay: VerticalNumberAdapter
    private lateinit var numberPickeradapterMonth: VerticalNumberAdapter
    private lateinit var numberPickeradapterYear: VerticalNumberAdapter
    /**
     * Year labels indexed by snap position; a year snap position must lie inside this list.
     */
    private lateinit var yearList: ArrayList<String>
    /**
     * Keys that come with each snap callback and tell onSnapPositionChanged which picker moved.
     */
    private val keyDay = "day"
    private val keyMonth = "month"
    private val keyYear = "year"
    /**
     * loadArguments sets these. In new mode they hold today's day of month and 1-based month (9
     * and 3 on the ninth of March). In view mode they are fixed at 31 and 12.
     */
    private var datelimit = 0
    private var monthlimit = 0
    /**
     * Copied from the "isFromCareyCard" argument. When true, a picked PDF is uploaded at once by
     * handleDocumentPath, and dismissing the size-limit dialog finishes the activity.
     */
    private var isFromCareyCard = false
    /**
     * Scoped to the host activity, so every fragment in that activity shares the same attachment
     * lists, title and date.
     */
    private val viewModelObj: PrescriptionViewModel by activityViewModels()
    private var rxPermissions: RxPermissions? = null
    private var isPermissionGranted = false
    /**
     * Becomes true once loadArguments sees a non-empty "id". From then on the source tiles open
     * previews instead of pickers, the remove and delete controls stay hidden, and submitting
     * syncs instead of uploading.
     */
    private var prescriptionExist = false

    private val REQUEST_GALLERY = 1
    private val REQUESTCODE_PICK_IMAGE_FromSDCard = 102

    /**
     * Assigned in onStart. The completion broadcast in onClick and proceedWithLocalFilesUpload
     * therefore has to happen after onStart.
     */
    private lateinit var loggingBroadcastManager: LocalBroadcastManager

    override fun onStart() {
        super.onStart()
        loggingBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
    }

    /**
     * Logs the close event that pairs with the open event from onViewCreated.
     * IllegalArgumentException from logging is swallowed, so logging cannot break onStop.
     */
    override fun onStop() {
        super.onStop()
        try {
            getViewModel().logEvent(
                "Prescription Closed",
                null
            )
        } catch (e: IllegalArgumentException) {
            /* no-op */
        }
    }

    /**
     * The whole setup sits in one try block that catches Exception. A failure at any step leaves
     * the later steps undone and does not crash the screen.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        try {
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.text_add_prescription)
            // Stays null while the fragment has no activity.
            activity?.let { rxPermissions = RxPermissions(it) }

            proceedWithContent()

            loadArguments()

            // Maps the upload state to the UI. SUCCESS shows a success dialog and finishes the
            // activity when it closes, ERROR shows a toast and restores the form, and LOADING
            // swaps the form for the spinner.
            observeLiveData(getViewModel().getPrescriptionLiveData()) {
                it?.let { safeResource ->
                    when (safeResource.status) {
                        ResourceState.SUCCESS -> {
                            requireContext().showDialogSuccessorFailure(
                                getString(R.string.prescription_uploaded),
                                type = LottieType.SUCCESS,
                                onFinish = {
                                    requireActivity().finish()
                                }
                            )
                        }

                        ResourceState.ERROR -> {
                            Toast.makeText(
                                activity,
                                getString(R.string.text_failed_to_upload_files),
                                Toast.LENGTH_LONG
                            ).show()
                            // Brings the form back so the user can change the attachments and
                            // submit again.
                            proceedWithContent()
                        }

                        ResourceState.LOADING -> {
                            proceedWithLoading()
                        }

                        else -> { /* no-op */ }
                    }
                }
            }

            // Written to the companion field, so every instance sees it. imagePicker,
            // onCameraClick and showPhotoLimitDialog read it afterwards.
            maxPhotoAttachmentLimit = getViewModel().getPrescriptionCount()

            // In this mode the form is hidden behind the spinner and the PDF picker opens straight
            // away. The empty id sends onPickDocument down its picker branch, unless loadArguments
            // has already switched to view mode.
            val shouldShowCard = arguments?.getBoolean("isFromCareyCard") ?: false
            isFromCareyCard = shouldShowCard
            if (shouldShowCard) {
                requireView().findViewById<NestedScrollView>(R.id.nsw).invisible()
                requireView().findViewById<ProgressBar>(R.id.progressLoading).visible()
                onPickDocument("")
            }

            // Opening event, paired with the "Prescription Closed" event sent from onStop.
            getViewModel().logEvent(
                "Prescription Opened",
                null
            )

            // Gives the three upload option buttons the same background tint.
            requireView().findViewById<ConstraintLayout>(R.id.clCameraButton).applyBackgroundTint(R.color.upload_option_tint)
            requireView().findViewById<ConstraintLayout>(R.id.clGalleryButton).applyBackgroundTint(R.color.upload_option_tint)
            requireView().findViewById<ConstraintLayout>(R.id.clDocumentButton).applyBackgroundTint(R.color.upload_option_tint)
        } catch (e: Exception) {
            /* no-op */
        }
    }

    /**
     * Shows the form and hides the spinner. Errors, such as calling it when there is no view, are
     * only logged, because the upload and download observers can call it.
     */
    private fun proceedWithContent() {
        try {
            requireView().findViewById<NestedScrollView>(R.id.nsw).visible()
            requireView().findViewById<ProgressBar>(R.id.progressLoading).gone()
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * Unlike proceedWithContent this is not wrapped in a try block, so calling it when there is no
     * view throws.
     */
    private fun proceedWithLoading() {
        requireView().findViewById<NestedScrollView>(R.id.nsw).invisible()
        requireView().findViewById<ProgressBar>(R.id.progressLoading).visible()
    }

    /**
     * Registered as a property initialiser, because the Activity Result API must register
     * launchers before the fragment is created. A null uri means the picker was cancelled, and
     * then nothing happens.
     */
    private val actionOpenDocument = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            // Runs in lifecycleScope, so the import is cancelled if the fragment is destroyed
            // before it finishes.
            lifecycleScope.launch {
                importDocument(uri)
            }
        }
    }

    /**
     * Copies the picked content into the base directory under a fresh "<current millis>.pdf" name,
     * creating the directory first. The IO block returns the stream, so a null from
     * openInputStream makes the function return before handleDocumentPath. After withContext,
     * execution is back on the main dispatcher of lifecycleScope, which lets handleDocumentPath
     * touch views.
     */
    private suspend fun importDocument(uri: Uri) {
        val name = System.currentTimeMillis().toString() + ".pdf"
        withContext(Dispatchers.IO) {
            val input = requireContext().contentResolver.openInputStream(uri)
            File(Constants.getBaseUrl()).mkdirs()
            File(Constants.getBaseUrl(), name).writeStreamToFile(input)
            input
        } ?: return
        val file = File(Constants.getBaseUrl(), name)
        handleDocumentPath(file.path)
    }

    /**
     * Validates and registers one PDF. The file is rejected with a dialog when its length exceeds
     * the preference limit; otherwise it becomes a FileItem, its bytes are cached, and in
     * isFromCareyCard mode it is uploaded immediately. For example, with a limit of 10,000,000
     * bytes a 12,000,000-byte file shows the dialog and leaves the document list empty.
     */
    private fun handleDocumentPath(path: String) {
        var continueF = true
        try {
            // Clearing first means the list holds at most one document after this call. It also
            // means an oversized file removes the document that was there before.
            getViewModel().documentFileList.clear()
            val fileSize = File(path).length()
            val limit = this.pref.getFileSizeLimitForUpload()
            if (fileSize > limit) {
                showFileSizeLimitDialog()
                continueF = false
            } else {
                val youFile = FileItem()
                youFile.trackId = System.currentTimeMillis().toString()
                youFile.location = path
                youFile.name = File(path).name
                youFile.mime = "application/pdf"
                youFile.size = File(path).length().toString()
                youFile.uploadType = "prescription_pdf"
                youFile.uploadedFrom = UPLOADEDFROM.DOCUMENT.value

                getViewModel().documentFileList.add(youFile)
                val byteArray = File(path).readBytes()
                // Puts the bytes under the same path that the FileItem records as its location.
                saveFileToCache(path, byteArray)
                if (isFromCareyCard) {
                    // Without the form there is no title or date to wait for, so the upload starts
                    // right away.
                    proceedWithLocalFilesUpload()
                }
            }
        } catch (e: Exception) {
            e.logException()
        } finally {
            // Runs on both branches and after an exception, so the document badge and submit state
            // always match the list.
            setDocumentIcon(getViewModel().documentFileCount)
            getViewModel().toggleActivateButton()
        }
        // Skipped for an oversized file. The remove icons then keep the state they had before the
        // pick.
        if (continueF) {
            updateRemoveButtons()
        }
    }

    /**
     * The callback receives every photo picked in one go. As an example of the limit, with a limit
     * of 5, one camera photo and two gallery photos, room is 2; picking four photos shows the
     * limit dialog and keeps only the first two.
     */
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris ->
        val fileItems = ArrayList<FileItem>()
        // Camera and gallery photos share one limit, so only the picks that still fit are kept.
        val room = maxPhotoAttachmentLimit - getViewModel().cameraFileItems.size -
            getViewModel().galleryFileList.size
        if (uris.size > room) {
            showPhotoLimitDialog()
        }
        // maxOf turns a negative room, reached when the limit was lowered after photos were added,
        // into 0, because take throws for a negative count.
        for (uri in uris.take(maxOf(room, 0))) {
            // Display name and size of the picked image
            var name: String? = null
            var size: Long = 0L
            // The cursor is closed by use. A null cursor, or one with no first row, leaves name
            // null and size 0.
            requireContext().contentResolver
                .query(uri, null, null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sIdx = cursor.getColumnIndex(OpenableColumns.SIZE)
                        name = cursor.getString(nIdx)
                        size = cursor.getLong(sIdx)
                    }
                }

            // Only the last path segment of the display name is kept, so "a/b/scan.png" becomes
            // "scan.png" and the copy lands directly in the base directory. An empty name, "." and
            // ".." fall back to "unknown_file".
            val safeName = name?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: "unknown_file"
            // The size is trusted only when the cursor row supplied a name.
            val safeSize = if (name != null) size else 0L
            val fileItem = FileItem().apply {
                trackId = System.currentTimeMillis().toString()
                location = Constants.getBaseUrl() + safeName
                this.name = safeName
                // The MIME type comes from the name's ending alone: "scan.PNG" maps to PNG, and
                // any other name, such as "scan.heic", maps to JPEG.
                mime = if (safeName.endsWith("png", ignoreCase = true))
                    MIMETYPE.PNG.value
                else
                    MIMETYPE.JPEG.value
                this.size = safeSize.toString()
                uploadType = "prescription_image"
                uploadedFrom = UPLOADEDFROM.GALLERY.value
            }
            fileItems.add(fileItem)

            // Copy to cache, compress, and persist the image
            copyUriToInternalStorage(
                context = requireActivity(),
                uri = uri,
                toPath = Constants.getBaseUrl() + fileItem.name,
                newFileName = fileItem.name
            )
        }

        // The items are added only after the loop. loadArguments then reruns onSetup in new mode,
        // so the badges and remove icons show the new count; with no arguments bundle nothing is
        // refreshed.
        getViewModel().galleryFileList.addAll(fileItems)
        loadArguments()
    }

    /**
     * Copies the content to cacheDir/fileName, then compresses that copy in the background and
     * writes the result, or the plain copy on error, to toPath. If the stream cannot be opened it
     * returns without copying. The caller in this file always passes a non-empty name, so the
     * tempFile_ fallback only covers other callers.
     */
    private fun copyUriToInternalStorage(
        context: Context,
        uri: Uri,
        toPath: String,
        newFileName: String
    ) {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        val cacheDir = context.cacheDir
        val fileName = if (newFileName.isEmpty()) {
            "tempFile_" + System.currentTimeMillis()
        } else {
            newFileName
        }
        val file = File(cacheDir, fileName)
        try {
            FileOutputStream(file).use { output ->
                inputStream.copyTo(output)
            }
            // Compression runs on the IO scheduler and the result is handled on the main thread. A
            // compression error is printed and the uncompressed copy is saved at toPath instead.
            Compressor(context).compressToFileAsFlowable(file, newFileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { compressedFile -> saveFileToCache(toPath, compressedFile.readBytes()) },
                    { error ->
                        error.printStackTrace()
                        saveFileToCache(toPath, file.readBytes())
                    }
                )
        } catch (e: IOException) {
            // the image is skipped when it cannot be copied
        } finally {
            // The stream is closed whether or not the copy succeeded. Compression finishes later
            // and reads only the cache file, not this stream.
            inputStream.close()
        }
    }

    /**
     * Opens the camera flow for the first photo. Photos and a document cannot be combined, so an
     * existing document blocks it with a toast. An IllegalStateException from findNavController is
     * swallowed.
     */
    private fun proceedWithPreview() {
        val hasAlreadyDocuments = !getViewModel().documentFileList.isNullOrEmpty()
        if (hasAlreadyDocuments) {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.text_different_attachments),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        try {
            findNavController().navigate(R.id.action_upload_to_camera_flow)
        } catch (e: IllegalStateException) {
            /* no-op */
        }
    }

    /**
     * A non-empty id leads to the camera images destination; an empty id leads to the plain camera
     * destination.
     */
    private fun proceedWithCapture(id: String) {
        try {
            if (id.isNotEmpty()) {
                findNavController().navigate(R.id.action_upload_to_camera_images)
            } else {
                findNavController().navigate(R.id.action_upload_to_camera)
            }
        } catch (e: IllegalStateException) {
            /* no-op */
        }
    }

    /**
     * Being in the companion, the value is shared across fragment instances and keeps its last
     * assignment until onViewCreated sets it again.
     */
    companion object {
        /** Set from the server's attachment limit once the screen is set up; read by the pickers. */
        var maxPhotoAttachmentLimit = 5
    }

    /**
     * Returns the activity-scoped instance, so the base class and this fragment use the same view
     * model.
     */
    override fun getViewModel(): PrescriptionViewModel = viewModelObj

    /**
     * Binds the form to the view model state and installs the handlers. loadArguments calls it in
     * new mode, on each emission of the loaded prescription in view mode, and again after gallery
     * picks. Each run adds one more TextWatcher and, through disableAddButton, one more
     * activateBtnLiveData observer.
     */
    private fun onSetup(id: String) {
        // The saved title is set before this call's watcher is attached, so restoring it does not
        // pass through that watcher.
        requireView().findViewById<EditText>(R.id.etTitle).setText(getViewModel().title)
        requireView().findViewById<EditText>(R.id.etTitle)
            .setOnFocusChangeListener { _, _ ->
            }
        requireView().findViewById<EditText>(R.id.etTitle).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    /* no-op */
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // Each edit trims the field and then calls toggleActivateButton, which keeps
                    // the submit state in step with the title.
                    requireView().findViewById<EditText>(R.id.etTitle)
                        .trimText()
                    getViewModel().toggleActivateButton()
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Stored in the view model so the title survives navigation and onClick can
                    // read it for the submitted item.
                    getViewModel().title = p0.toString()
                }
            }
        )

        val cameraTheme = resources.newTheme()
        cameraTheme.applyStyle(R.style.ThemeIcon, false)
        val tBlack1Camera = ResourcesCompat.getDrawable(resources, R.drawable.t01_t_black1_ic_camera, cameraTheme)
        requireView().findViewById<ImageView>(R.id.ivCamera).setImageDrawable(tBlack1Camera)

        val galleryTheme = resources.newTheme()
        cameraTheme.applyStyle(R.style.ThemeIcon8, false)
        val tBlack1Photo = ResourcesCompat.getDrawable(resources, R.drawable.t01_t_black1_ic_photo_gallery, galleryTheme)
        requireView().findViewById<ImageView>(R.id.ivCamera).setImageDrawable(tBlack1Photo)

        val tBlack1Document = ResourcesCompat.getDrawable(resources, R.drawable.t01_t_black1_ic_attach, resources.newTheme().apply {
            applyStyle(R.style.ThemeIcon6, false)
        })
        requireView().findViewById<ImageView>(R.id.ivDocument).setImageDrawable(tBlack1Document)

        // Updates the badges and icons before the listeners are attached, so the tiles already
        // reflect the lists restored from the view model.
        setBadgeVisibilities()
        // The id passed in decides the behaviour: in view mode it is the loaded trackId, and the
        // click handlers navigate to the viewing destinations instead of the pickers.
        requireView().findViewById<ConstraintLayout>(R.id.clCamera).setOnClickListener {
            onCameraClick(id)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clGallery).setOnClickListener {
            onGalleryClick(id)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clDocument).setOnClickListener {
            onPickDocument(id)
        }
        // The button starts disabled. The observer registered in disableAddButton enables it
        // through updateSubmitState.
        disableAddButton()
        updateRemoveButtons()
        requireView().findViewById<Button>(R.id.cvAdd).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clDate).setOnClickListener(this)
        // A saved prescription cannot be discarded from here, so the delete action is hidden in
        // view mode.
        if (prescriptionExist) {
            requireView().findViewById<TextView>(R.id.tvDelete).gone()
        }
        // Each remove icon clears one source only. updateRemoveButtons decides which icons are
        // visible.
        requireView().findViewById<ImageView>(R.id.removeAttachmentsCamera)
            .setOnClickListener { clearCameraAttachments() }
        requireView().findViewById<ImageView>(R.id.removeAttachmentsGallery)
            .setOnClickListener { clearGallery() }
        requireView().findViewById<ImageView>(R.id.removeAttachmentsDoc)
            .setOnClickListener { clearDocuments() }
        // Places the caret after a restored title so typing continues at the end.
        val editText = requireView().findViewById<EditText>(R.id.etTitle)
        if (editText.text.isNotEmpty()) {
            editText.setSelection(editText.text.length)
        }
        // A value of 0 means no date has been chosen; any positive value is shown again.
        if (getViewModel().previouslySelectedTimeValue > 0) {
            displayDate(getViewModel().previouslySelectedTimeValue)
        }
    }

    /**
     * In view mode this opens the preview at the first camera image, and only if there is one.
     * Otherwise the camera permission is checked first; when it is missing, the same decision runs
     * once the permission is granted, and the three empty lambdas leave the other outcomes without
     * action. The decision is: with no camera images yet, check the shared photo limit and then
     * start the camera flow; with some, go to the capture screens.
     */
    private fun onCameraClick(id: String) {
        if (prescriptionExist) {
            if (getViewModel().getCameraFileCount() > 0) {
                val bundle = bundleOf("position" to 0L)
                findNavController().navigate(
                    R.id.action_uploadPrescriptionFragment_to_prescriptionPreviewFragment,
                    bundle
                )
            }
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            activity?.requestPermissionDefaultMessage(
                PermissionType.CAMERA,
                {
                    when {
                        getViewModel().getCameraFileCount() == 0 -> {
                            val totalPermissionsCount =
                                getViewModel().cameraFileItems.size +
                                    getViewModel().galleryFileList.size
                            when {
                                // The limit counts camera and gallery photos together. With a
                                // limit of 5, no camera photos and 5 gallery photos, the total is
                                // 5 and the dialog appears. The check runs only while there are no
                                // camera photos.
                                totalPermissionsCount >= maxPhotoAttachmentLimit -> {
                                    showPhotoLimitDialog()
                                }

                                else -> {
                                    proceedWithPreview()
                                }
                            }
                        }

                        else -> {
                            proceedWithCapture(id)
                        }
                    }
                },
                {},
                {},
                {}
            )
        } else {
            when {
                getViewModel().getCameraFileCount() == 0 -> {
                    val totalPermissionsCount =
                        getViewModel().cameraFileItems.size +
                            getViewModel().galleryFileList.size
                    when {
                        totalPermissionsCount >= maxPhotoAttachmentLimit -> {
                            showPhotoLimitDialog()
                        }

                        else -> {
                            proceedWithPreview()
                        }
                    }
                }

                else -> {
                    proceedWithCapture(id)
                }
            }
        }
    }

    /**
     * The three clear methods empty one list, then refresh the badges, reset the submit button
     * through disableAddButton and recompute the remove icons.
     */
    private fun clearCameraAttachments() {
        getViewModel().cameraFileList.clear()
        setBadgeVisibilities()
        disableAddButton()
        updateRemoveButtons()
    }

    private fun clearGallery() {
        getViewModel().galleryFileItems.clear()
        setBadgeVisibilities()
        disableAddButton()
        updateRemoveButtons()
    }

    private fun clearDocuments() {
        getViewModel().documentFileItems.clear()
        setBadgeVisibilities()
        disableAddButton()
        updateRemoveButtons()
    }

    /**
     * In view mode this opens the gallery preview at position 0 with isGalleryPreview set. In new
     * mode an existing document blocks the photo picker with a toast, because sources may not be
     * mixed.
     */
    private fun onGalleryClick(id: String) {
        if (prescriptionExist) {
            if (getViewModel().galleryFileCount > 0) {
                val bundle = bundleOf("position" to 0L, "isGalleryPreview" to true)
                findNavController().navigate(
                    R.id.action_uploadPrescriptionFragment_to_prescriptionPreviewFragment,
                    bundle
                )
            }
        } else if (id.isNotEmpty()) {
            findNavController().navigate(R.id.action_upload_to_gallery_images)
        } else {
            val hasAlreadyDocuments = !getViewModel().documentFileList.isNullOrEmpty()
            if (hasAlreadyDocuments) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.text_different_attachments),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                imagePicker.launch(PickVisualMediaRequest())
            }
        }
    }

    /**
     * In view mode this opens the document preview when a document exists and then always returns.
     * In new mode existing camera or gallery photos block the picker; otherwise the system picker
     * opens, restricted to PDF files.
     */
    private fun onPickDocument(id: String) {
        if (prescriptionExist) {
            if (getViewModel().documentFileCount > 0) {
                val bundle = bundleOf("position" to 0L)
                findNavController().navigate(R.id.action_upload_to_document_preview, bundle)
            }
            return
        }
        if (id.isNotEmpty()) {
            findNavController().navigate(R.id.action_upload_to_document_selection)
        } else {
            val hasAlreadyPhotos = !getViewModel().cameraFileItems.isNullOrEmpty() ||
                !getViewModel().galleryFileList.isNullOrEmpty()
            if (hasAlreadyPhotos) {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.text_different_attachments),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                actionOpenDocument.launch(arrayOf("application/pdf"))
            }
        }
    }

    /**
     * The limit number is passed to the message format as a string. OK only closes the dialog.
     */
    private fun showPhotoLimitDialog() {
        AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(),
                R.style.DialogTheme
            )
        ).apply {
            setTitle(requireContext().getString(R.string.text_limit_exceeded))
            setMessage(
                requireContext().getString(
                    R.string.text_upload_only_photos,
                    maxPhotoAttachmentLimit.toString()
                )
            )
                .setPositiveButton(
                    R.string.text_ok
                ) { _, _ ->
                }
            create().show()
        }
    }

    /**
     * In isFromCareyCard mode the form stays hidden behind the spinner, and OK goes through
     * onDialogCancel to finish the activity. The byte limit is divided by 1,000,000 to show it in
     * megabytes.
     */
    private fun showFileSizeLimitDialog() {
        if (isFromCareyCard) {
            requireView().findViewById<NestedScrollView>(R.id.nsw).gone()
            requireView().findViewById<ProgressBar>(R.id.progressLoading).visible()
        }
        AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(),
                R.style.DialogTheme
            )
        ).apply {
            setTitle(R.string.text_limit_exceeded)
            setMessage(
                getString(
                    R.string.file_size_limit_exceeded,
                    "${pref.getFileSizeLimitForUpload() / 1000000}MB"
                )
            )
                .setPositiveButton(
                    R.string.text_ok
                ) { di, _ ->
                    onDialogCancel(di)
                }
            create().show()
        }
    }

    /**
     * Upload path used in isFromCareyCard mode, with no user-entered title or date. The title
     * becomes "Prescription_" plus today's formatted date, and the test date becomes the current
     * time. The date check below still reads previouslySelectedTimeValue, which is 0 when no date
     * was picked and therefore passes. Without a network only a toast is shown.
     */
    private fun proceedWithLocalFilesUpload() {
        val isOnline = requireActivity().isNetworkAvailable()
        when (isOnline) {
            true -> {
                val testDateTimeStamp = getTestDateString().toLong()
                if (testDateTimeStamp <= System.currentTimeMillis()) {
                    val list = PrescriptionItem()
                    // An existing trackId is reused so the call below syncs the same record;
                    // otherwise the current millis value becomes a new trackId.
                    list.trackId = when {
                        getViewModel().trackId.isNotEmpty() -> {
                            getViewModel().trackId
                        }

                        else -> {
                            System.currentTimeMillis().toString()
                        }
                    }
                    list.title =
                        "Prescription_" + formatDateDashed(DateTime(System.currentTimeMillis()), requireContext())
                    list.testDate = System.currentTimeMillis().toString()
                    list.fileList.clear()
                    list.fileList.addAll(getViewModel().cameraFileList)
                    list.fileList.addAll(getViewModel().galleryFileItems)
                    list.fileList.addAll(getViewModel().documentFileItems)
                    when {
                        getViewModel().trackId.isEmpty() -> {
                            getViewModel().uploadFiles(list.toPrescriptionEntity())
                        }

                        else -> {
                            getViewModel().syncPrescription(list.toPrescriptionEntity())
                        }
                    }

                    // Tells local receivers registered for this action that a prescription was
                    // logged. It is sent as soon as the upload or sync starts, before the LiveData
                    // reports success or failure.
                    val intent = Intent("intent_carey_card_callback_receiver")
                    intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.PRESCRIPTION.value)
                    loggingBroadcastManager.sendBroadcast(intent)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.text_upload_date_must_be_past),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.text_please_connect_to_network),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Closes the dialog. In isFromCareyCard mode it also finishes the activity, because that mode
     * has no form to return to.
     */
    private fun onDialogCancel(di: DialogInterface) {
        di.cancel()
        if (isFromCareyCard) {
            activity?.finish()
        }
    }

    /**
     * Dispatches clicks by comparing the clicked id with each view's id. The submit branch builds
     * an item from the title, date and all three lists. In view mode it syncs straight away with
     * no network or date check. In new mode it logs the start, needs a network and a date no later
     * than now, then uploads or syncs and broadcasts. Back and delete both finish the activity.
     * The date row opens the bottom sheet and requires getSettingsString to be non-null.
     */
    @SuppressLint("ShowToast")
    override fun onClick(view: View?) {
        when (view!!.id) {
            requireView().findViewById<Button>(R.id.cvAdd).id -> {
                val prescriptionItem = PrescriptionItem()
                val localTrackId = getViewModel().trackId.isNotEmpty()
                prescriptionItem.trackId = if (localTrackId) {
                    getViewModel().trackId
                } else {
                    System.currentTimeMillis().toString()
                }
                prescriptionItem.title = getViewModel().title
                prescriptionItem.testDate = getTestDateString()
                prescriptionItem.fileList.clear()
                prescriptionItem.fileList.addAll(getViewModel().cameraFileList)
                prescriptionItem.fileList.addAll(getViewModel().galleryFileItems)
                prescriptionItem.fileList.addAll(getViewModel().documentFileItems)
                if (prescriptionExist) {
                    getViewModel().syncPrescription(prescriptionItem.toPrescriptionEntity())
                } else {
                    requireView().findViewById<Button>(R.id.cvAdd).disableBriefly()
                    try {
                        val map = HashMap<String, String>()
                        map["prescription name"] = getViewModel().title
                        getViewModel().logEvent("Prescription Upload started", map)
                    } catch (exception: Exception) {
                        /* no-op */
                    }
                    val isOnline = requireActivity().isNetworkAvailable()
                    when (isOnline) {
                        true -> {
                            // A date picked for tomorrow gives a timestamp later than now, so only
                            // the toast is shown and nothing is uploaded.
                            val testDateTimeStamp = getTestDateString().toLong()
                            if (testDateTimeStamp <= System.currentTimeMillis()) {
                                if (getViewModel().trackId.isEmpty()) {
                                    getViewModel().uploadFiles(prescriptionItem.toPrescriptionEntity())
                                } else {
                                    getViewModel().syncPrescription(prescriptionItem.toPrescriptionEntity())
                                }

                                val intent = Intent("intent_carey_card_callback_receiver")
                                intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.PRESCRIPTION.value)
                                loggingBroadcastManager.sendBroadcast(intent)
                            } else {
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.text_upload_date_must_be_past),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        else -> {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.text_please_connect_to_network),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            requireView().findViewById<ImageView>(R.id.ivBack).id -> {
                requireActivity().finish()
            }

            requireView().findViewById<TextView>(R.id.tvDelete).id -> {
                requireActivity().finish()
            }

            requireView().findViewById<ConstraintLayout>(R.id.clDate).id -> {
                when {
                    getViewModel().previouslySelectedTimeValue > 0 -> {
                        // The sheet opens at the previously chosen time when there is one, and at
                        // the current time otherwise.
                        PrescriptionDateBottomSheet(
                            requireContext(),
                            getViewModel().previouslySelectedTimeValue,
                            getViewModel().getSettingsString()!!,
                            this
                        ).show()
                    }

                    else -> {
                        PrescriptionDateBottomSheet(
                            requireContext(),
                            DateTime.now().millis,
                            getViewModel().getSettingsString()!!,
                            this
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Stores the picked time in the view model before showing it, so the value survives navigation
     * and getTestDateString can read it.
     */
    override fun onDateSelected(timeStamp: Long) {
        getViewModel().previouslySelectedTimeValue = timeStamp
        displayDate(getViewModel().previouslySelectedTimeValue)
    }

    /**
     * Shows the date in dashed format. The calendar icon is added only while the date row is
     * enabled, which loadArguments prevents in view mode. The closing toggleActivateButton call
     * keeps the submit state in step with the date.
     */
    private fun displayDate(timeStamp: Long) {
        requireView().findViewById<TextView>(R.id.tvTestValueDate).text =
            formatDateDashed(DateTime(timeStamp), requireContext())
        when {
            requireView().findViewById<ConstraintLayout>(R.id.clDate).isEnabled -> {
                requireView().findViewById<TextView>(R.id.tvTestValueDate)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date, 0)
            }

            else -> {
                /* no-op */
            }
        }
        getViewModel().toggleActivateButton()
    }

    /**
     * Day and month positions are zero-padded to two digits, so position 7 gives "07" and 12 gives
     * "12". The year is looked up in yearList by position, and any other key is ignored.
     */
    override fun onSnapPositionChanged(position: Int, key: String) {
        when (key) {
            keyDay -> {
                getViewModel().dayValue = if (position < 10) "0$position" else "$position"
                numberPickeradapterDay.selectPosition(position)
            }

            keyMonth -> {
                getViewModel().monthValue = if (position < 10) "0$position" else "$position"
                numberPickeradapterMonth.selectPosition(position)
            }

            keyYear -> {
                getViewModel().yearValue = yearList[position]
                numberPickeradapterYear.selectPosition(position)
            }

            else -> {
                /* no-op */
            }
        }
    }

    /**
     * Refreshes each source tile in the same way. With a count above 0 the badge shows the count,
     * the background is fully opaque and the label turns dark; with 0 the badge is gone and the
     * background drops to 0.1 alpha. The document badge is handled by setDocumentIcon.
     */
    private fun setBadgeVisibilities() {
        when {
            getViewModel().getCameraFileCount() > 0 -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBadgeCamera).visible()
                requireView().findViewById<TextView>(R.id.tvBadge).text =
                    "${getViewModel().getCameraFileCount()}"
            }

            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBadgeCamera).gone()
            }
        }
        when {
            getViewModel().getCameraFileCount() > 0 -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBgCamera).alpha = 1.0f
                requireView().findViewById<TextView>(R.id.tvCamera).applyCustomColor()
            }

            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBgCamera).alpha = 0.1f
                requireView().findViewById<TextView>(R.id.tvCamera).applyDefaultColor()
            }
        }
        val isCamera = getViewModel().getCameraFileCount() > 0
        val tBlack = ResourcesCompat.getDrawable(
            resources,
            R.drawable.t01_t_black1_ic_camera,
            resources.newTheme().apply {
                applyStyle(R.style.ThemeIcon, false)
            }
        )
        requireView().findViewById<ImageView>(R.id.ivCamera).setImageDrawable(tBlack)

        when {
            getViewModel().galleryFileCount > 0 -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBadgeGallery).visible()
                requireView().findViewById<TextView>(R.id.tvBadgeGallery).text =
                    "${getViewModel().galleryFileCount}"
            }

            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBadgeGallery).gone()
            }
        }
        when {
            getViewModel().galleryFileCount > 0 -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBgGallery).alpha = 1.0f
                requireView().findViewById<TextView>(R.id.tvGallery).applyCustomColor()
            }

            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBgGallery).alpha = 0.1f
                requireView().findViewById<TextView>(R.id.tvGallery).applyDefaultColor()
            }
        }
        val isGallery = getViewModel().galleryFileCount > 0
        val tBlackGallery = ResourcesCompat.getDrawable(
            resources,
            R.drawable.t01_t_black1_ic_photo_gallery,
            resources.newTheme().apply {
                applyStyle(R.style.ThemeIcon8, false)
            }
        )
        requireView().findViewById<ImageView>(R.id.ivGallery).setImageDrawable(tBlackGallery)
        setDocumentIcon(getViewModel().documentFileCount)

        when {
            getViewModel().documentFileCount > 0 -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBgDocument).alpha = 1.0f
                requireView().findViewById<TextView>(R.id.tvDocument).applyCustomColor()
            }

            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBgDocument).alpha = 0.1f
                requireView().findViewById<TextView>(R.id.tvDocument).applyDefaultColor()
            }
        }
        val isDocument = getViewModel().documentFileCount > 0
        val tBlackDocument = ResourcesCompat.getDrawable(
            resources,
            R.drawable.t01_t_black1_ic_attach,
            resources.newTheme().apply {
                applyStyle(R.style.ThemeIcon6, false)
            }
        )
        requireView().findViewById<ImageView>(R.id.ivDocument).setImageDrawable(tBlackDocument)
    }

    /**
     * Disables the submit button at 0.3 alpha, then lets each activateBtnLiveData emission
     * recompute it through updateSubmitState. The observer is bound to viewLifecycleOwner, so it
     * is removed when the view is destroyed.
     */
    private fun disableAddButton() {
        with(requireView().findViewById<Button>(R.id.cvAdd)) {
            this.alpha = 0.3f
            this.isEnabled = false
        }
        getViewModel().activateBtnLiveData.observe(
            viewLifecycleOwner
        ) {
            updateSubmitState()
        }
    }

    /**
     * The chosen time in epoch millis as a decimal string, "0" when none is chosen. Callers parse
     * it back with toLong.
     */
    private fun getTestDateString(): String {
        return getViewModel().previouslySelectedTimeValue.toString()
    }

    /**
     * Hides the loading spinner that loadPrescriptionFiles showed, but only when the status is
     * "Downloaded" and the view model knows the trackId.
     */
    internal fun onDownloadStatus(trackId: String, status: String?) {
        if (status == "Downloaded" && getViewModel().isTrackIdSaved(trackId)) {
            proceedWithContent()
        }
    }

    /**
     * Does nothing without an arguments bundle. A non-empty "id" switches to view mode: the
     * prescription is loaded, its title, date and files are restored only the first time the view
     * model sees it (isItemObserved), onSetup runs on every emission, and the date row is locked.
     * Otherwise the day and month limits come from today; Calendar.MONTH counts from 0, so March
     * gives 2 and is stored as 3.
     */
    private fun loadArguments() {
        arguments?.let {
            if (!it.getString("id").isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(R.string.text_view_prescription)
                prescriptionExist = true
                getViewModel().trackId = it.getString("id")!!
                val trackId = it.getString("id")!!
                observeLiveData(getViewModel()
                        .loadPrescription(trackId)
                ) { item ->
                    item?.let {
                        // The flag lives in the view model, so re-emissions and recreated views do
                        // not append the files to the lists a second time.
                        if (!getViewModel().isItemObserved) {
                            getViewModel().markItemObserved()
                            getViewModel().title = it.title
                            restorePrescriptionDate(it)
                            getViewModel().settingsText.observe(
                                this@UploadPrescriptionFragment
                            ) { status ->
                                onDownloadStatus(trackId, status)
                            }
                            loadPrescriptionFiles(it)
                        }
                        onSetup(trackId)
                    }
                }
                // A disabled date row delivers no clicks and makes displayDate skip the calendar
                // icon, so the date cannot be changed in view mode.
                requireView().findViewById<ConstraintLayout>(R.id.clDate).isEnabled = false
                requireView().findViewById<TextView>(R.id.tvTestValueDate)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                datelimit = 31
                monthlimit = 12
            } else {
                val currentDateTime = getCalendar()
                val dayOfMonth = currentDateTime[Calendar.DAY_OF_MONTH]
                val month = currentDateTime[Calendar.MONTH]
                datelimit = dayOfMonth
                monthlimit = month + 1
                onSetup("")
            }
        }
    }

    /**
     * Hides all three remove icons, then in new mode shows each one whose list has items. In view
     * mode they stay hidden.
     */
    private fun updateRemoveButtons() {
        requireView().findViewById<ImageView>(R.id.removeAttachmentsCamera).gone()
        requireView().findViewById<ImageView>(R.id.removeAttachmentsGallery).gone()
        requireView().findViewById<ImageView>(R.id.removeAttachmentsDoc).gone()
        if (!prescriptionExist) {
            when {
                getViewModel().cameraFileList.isNullOrEmpty() -> {
                    /* no-op */
                }

                else -> {
                    requireView().findViewById<ImageView>(R.id.removeAttachmentsCamera).visible()
                }
            }
            when {
                getViewModel().galleryFileItems.isNullOrEmpty() -> {
                    /* no-op */
                }

                else -> {
                    requireView().findViewById<ImageView>(R.id.removeAttachmentsGallery).visible()
                }
            }
            when {
                getViewModel().documentFileItems.isNullOrEmpty() -> {
                    /* no-op */
                }

                else -> {
                    requireView().findViewById<ImageView>(R.id.removeAttachmentsDoc).visible()
                }
            }
        }
    }

    /**
     * Visibility follows the count argument, while the badge text reads documentFileCount from the
     * view model.
     */
    private fun setDocumentIcon(count: Int) {
        when {
            count > 0 -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBadgeDocument).visible()
                requireView().findViewById<TextView>(R.id.tvBadgeDocument).text =
                    "${getViewModel().documentFileCount}"
            }

            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.clBadgeDocument).gone()
            }
        }
    }

    /**
     * Label colours for active and inactive tiles. Both reset alpha to 1, so only the colour shows
     * the difference.
     */
    private fun TextView.applyCustomColor() {
        setTextColor(ContextCompat.getColor(requireContext(), R.color.titleBlack))
        alpha = 1f
    }

    private fun TextView.applyDefaultColor() {
        setTextColor(ContextCompat.getColor(requireContext(), R.color.buttonText))
        alpha = 1f
    }

    /**
     * testDate holds epoch millis as text. A non-numeric value makes toLong throw
     * NumberFormatException.
     */
    private fun restorePrescriptionDate(item: PrescriptionItem) {
        getViewModel().previouslySelectedTimeValue = item.testDate.toLong()
        displayDate(getViewModel().previouslySelectedTimeValue)
    }

    /**
     * A file with no local copy at base directory plus its name shows the spinner and asks the
     * view model to download it from a URL built from its path. Every file is then sorted by
     * uploadedFrom: CAMERA, GALLERY and the GALLARY spelling go to the photo lists, and DOCUMENT
     * or any unrecognised value goes to the document list.
     */
    private fun loadPrescriptionFiles(item: PrescriptionItem) {
        item.fileList.forEach { fileItem ->
            val filePath = Constants.getBaseUrl() + fileItem.name
            if (!File(filePath).exists()) {
                proceedWithLoading()
                getViewModel().saveFile(
                    fileItem.trackId,
                    "https://storage.example/media/" + fileItem.path,
                    fileItem.mime,
                    fileItem.name
                )
            }
            when (fileItem.uploadedFrom) {
                UPLOADEDFROM.CAMERA.value -> {
                    getViewModel().cameraFileItems.add(fileItem)
                }

                UPLOADEDFROM.GALLERY.value -> {
                    getViewModel().galleryFileList.add(fileItem)
                }

                UPLOADEDFROM.DOCUMENT.value -> {
                    getViewModel().documentFileList.add(fileItem)
                }

                UPLOADEDFROM.GALLARY.value -> {
                    getViewModel().galleryFileList.add(fileItem)
                }

                else -> {
                    getViewModel().documentFileList.add(fileItem)
                }
            }
        }
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }

    override fun getLayoutId(): Int = R.layout.fragment_upload_prescription

    /**
     * Enables submit only when the trimmed title has at least 2 characters, a date is shown and at
     * least one attachment exists. A title of " A " trims to "A" (length 1) and keeps the button
     * at 0.3 alpha. validateInput then updates the divider and error label for the title field.
     */
    internal fun updateSubmitState() {
        val isNotEmpty = requireView().findViewById<EditText>(R.id.etTitle).text.trim().length >= 2
        val isTimeSelected =
            !requireView().findViewById<TextView>(R.id.tvTestValueDate).text.isNullOrEmpty()
        val isPhotoSelected = getViewModel().documentFileCount > 0 ||
                getViewModel().getCameraFileCount() > 0 ||
                getViewModel().galleryFileCount > 0

        if (isPhotoSelected && isTimeSelected && isNotEmpty) {
            requireView().findViewById<Button>(R.id.cvAdd).alpha = 1f
            requireView().findViewById<Button>(R.id.cvAdd).isEnabled = true
        } else {
            requireView().findViewById<Button>(R.id.cvAdd).alpha = 0.3f
            requireView().findViewById<Button>(R.id.cvAdd).isEnabled = false
        }
        requireView().findViewById<EditText>(R.id.etTitle).validateInput(
            requireView().findViewById<View>(R.id.vwDivider),
            requireView().findViewById<TextView>(R.id.tvNameError)
        )
    }
}
