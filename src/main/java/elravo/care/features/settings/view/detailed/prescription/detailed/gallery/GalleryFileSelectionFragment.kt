/*
 * Shows the device's gallery images in a three-column grid, lets the user pick some, and turns the
 * picks into prescription attachments kept in the activity-scoped PrescriptionViewModel.
 * onViewCreated queries MediaStore and pre-checks images whose file names match entries already in
 * galleryFileList. It then hands the list, viewModelObj.galleryFileLocations and a starting count
 * to GalleryGridAdapter. Before preview or save, validateAndSaveSelection checks the count and
 * size limits, reconciles galleryFileList with the current picks, passes new images to
 * compressImage and clears galleryFileLocations. When opened with isFromCareyCard, saving also
 * builds a PrescriptionItem and uploads or syncs it, and observed LiveData drives the loading,
 * success and error UI.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.gallery

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import java.io.File
import elravo.care.R
import elravo.care.features.chat.utilities.isNetworkAvailable
import elravo.care.features.settings.mapper.toPrescriptionEntity
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.MIMETYPE
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.features.settings.view.detailed.pump.FileUtils
import elravo.care.utils.Constants
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.ItemOffsetDecoration
import elravo.care.utils.LottieType
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.compressImage
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.formatDateDashed
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure

/**
 * The fragment implements the item, click and preview listener interfaces itself, so it passes
 * this for both listener arguments of GalleryGridAdapter.
 */
@AndroidEntryPoint
class GalleryFileSelectionFragment :
    Hilt_GalleryFileSelectionFragment<PrescriptionViewModel>(),
    ItemSelectedListener,
    View.OnClickListener,
    showPreviewListener {
    /**
     * Holds the images kept from the MediaStore query, in query order; it is cleared and refilled
     * on each onViewCreated.
     */
    private val mediaList = ArrayList<FileItem>()

    /**
     * Assigned in onViewCreated before any click listener is set, so the cancel and delete
     * branches of onClick can use it.
     */
    private lateinit var galleryAdapter: GalleryGridAdapter

    /**
     * Read from the "isFromCareyCard" argument. When true, back finishes the activity and save
     * uploads directly instead of returning to the upload screen.
     */
    private var isFromCareyCard = false
    /**
     * Number of gallery images pre-checked because they are already saved in galleryFileList; it
     * also seeds the adapter's count.
     */
    private var selectedFileCount = 0

    override fun getLayoutId() = R.layout.fragment_gallery_file_selection
    /**
     * Scoped to the activity, so the file lists it holds outlive this fragment while the user
     * moves between screens of the same activity.
     */
    val viewModelObj: PrescriptionViewModel by activityViewModels()

    /**
     * A positive count puts the formatCountWithLabel text in the heading and shows the cancel
     * button and selection bar. Zero or less restores the default heading and removes both with
     * setGone. For example, count 3 shows the label for 3; after a cancel tap, count 0 hides the
     * bar.
     */
    private fun updateSelectionUi(count: Int) {
        if (count > 0) {
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                formatCountWithLabel(
                    count,
                    context,
                )
        } else {
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                getString(
                    R.string.care_card_photo_attachment_add_photos_heading,
                )
        }
        if (count > 0) {
            requireView().findViewById<ImageView>(R.id.ivCancel).setVisible()
            requireView().findViewById<View>(R.id.incSelectionView).setVisible()
        } else {
            requireView().findViewById<ImageView>(R.id.ivCancel).setGone()
            requireView().findViewById<View>(R.id.incSelectionView).setGone()
        }
    }

    @SuppressLint("CheckResult")
    private fun validateAndSaveSelection(): Boolean {
        // Camera files and current gallery picks share one limit, and reaching the limit exactly
        // still passes. For example, with a limit of 5, 2 camera files and 4 picks give 6, so the
        // error dialog is shown.
        if (viewModelObj.cameraFileList.size + viewModelObj.galleryFileLocations.size > UploadPrescriptionFragment.maxPhotoAttachmentLimit) {
            val builder =
                AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogStyle))
            builder.setTitle(requireContext().getString(R.string.error))
            builder.setMessage(
                requireContext().getString(
                    R.string.care_card_photo_attachment_error,
                    UploadPrescriptionFragment.maxPhotoAttachmentLimit.toString(),
                ),
            ).setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            val alert = builder.create()
            alert.show()
            return false
        }

        for (element in viewModelObj.galleryFileLocations) {
            val file = File(element)
            // A pick whose file no longer exists skips the size check. The first file larger than
            // pref.maxUploadSize stops the loop with an error.
            if (file.exists() && file.length() > pref.maxUploadSize) {
                val builder =
                    AlertDialog.Builder(
                        ContextThemeWrapper(requireContext(), R.style.AlertDialogStyle),
                    )
                builder.setTitle(R.string.error)
                builder.setMessage(
                    getString(
                        R.string.file_upload_size_error,
                        "${pref.maxUploadSize / 1000000}MB",
                    ),
                ).setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
                val alert = builder.create()
                alert.show()
                return false
            }
        }

        // To remove already added Gallery File
        val fileList = arrayListOf<String>()
        // fileList collects the source names of saved items whose stored copy still exists, and
        // locationList collects the names of the current picks, with empty paths skipped.
        val locationList = arrayListOf<String>()
        val removeItemList = arrayListOf<FileItem>()
        // Saved items and current picks are matched by file name only, not by full path. A saved
        // item is matched by the name of the gallery image it was copied from.
        for (item in viewModelObj.galleryFileList) {
            if (File(item.location).exists()) {
                fileList.add(File(item.locationOfSourceFile ?: item.location).name)
            }
        }
        for (item in viewModelObj.galleryFileLocations) {
            if (item.isNotEmpty()) {
                locationList.add(File(item).name)
            }
        }
        // A saved item is dropped only when its stored copy exists and its source name is no
        // longer picked. Saved items whose stored copy is missing remain in the list.
        for (saved in viewModelObj.galleryFileList) {
            if (File(saved.location).exists() && !locationList.contains(File(saved.locationOfSourceFile ?: saved.location).name)) {
                removeItemList.add(saved)
            }
        }
        // The items leave the list first, and then their stored copies are deleted from disk.
        viewModelObj.galleryFileList.removeAll(removeItemList)
        for (item in removeItemList) {
            if (File(item.location).exists()) {
                File(item.location).delete()
            }
        }
        // A pick whose name is already in fileList is skipped, so saving the same selection again
        // adds no duplicate. A new pick gets a name made of the current millis plus the source
        // extension, so photo.jpg at 1234567890123 becomes "1234567890123.jpg".
        for (item in viewModelObj.galleryFileLocations) {
            val storedFileName =
                "${System.currentTimeMillis()}.${FileUtils.getFileExtension(File(item).name)}"

            if (!fileList.contains(File(item).name)) {
                viewModelObj.galleryFileList.add(
                    FileItem().apply {
                        trackId = System.currentTimeMillis().toString()
                        location = Constants.baseUrl + storedFileName
                        trackId = "file_${System.currentTimeMillis()}"
                        name = storedFileName
                        // The MIME type is chosen from the text of the location, which ends in the
                        // source extension: "scan.png" gives PNG and any other extension gives
                        // JPEG.
                        mime = if (location.contains("png")) MIMETYPE.PNG.value else MIMETYPE.JPEG.value
                        size = "${File(item).length()}"
                        uploadType = "prescription_image"
                        uploadedFrom = UPLOADEDFROM.GALLERY.value
                        // Keeping the gallery path lets this method and onViewCreated match the
                        // item by the source image's name rather than by its timestamp name.
                        locationOfSourceFile = item
                    },
                )

                // compressImage receives the source file plus the same stored path and name
                // recorded in the new item.
                requireActivity().compressImage(File(item), Constants.baseUrl + storedFileName, storedFileName)
            }
        }

        // Empty picks mark the selection as committed. The back button then uses an empty list to
        // decide whether to clear galleryFileList.
        viewModelObj.galleryFileLocations.clear()

        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.care_card_photo_attachment_add_photos_heading)

        // Only the file path and date-added columns are read. Rows come oldest first, so the
        // running index grows with age and the later descending sort shows the newest images
        // first.
        val projection =
            arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
            )
        val cursor =
            requireActivity().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} ASC",
            )
        // Source names of the saved attachments, used below to pre-check matching gallery images.
        val fileList = arrayListOf<String>()
        for (item in viewModelObj.galleryFileList) {
            fileList.add(File(item.locationOfSourceFile ?: item.location).name)
        }
        var columnIndexData: Int
        mediaList.clear()
        selectedFileCount = 0
        var i = 0
        // i counts only rows that are kept, so addindex runs without gaps over the shown images.
        while (cursor!!.moveToNext()) {
            columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val path = cursor.getString(columnIndexData)
            // Skip files that were stored by the app itself
            if (!path.contains(Constants.baseUrl)) {
                val localItem = FileItem()
                localItem.addindex = i
                localItem.location = path
                // Images already saved in galleryFileList start checked, matched by the name of
                // the gallery image each was copied from.
                // Their number drives the heading.
                if (fileList.contains(File(path).name)) {
                    localItem.checked = true
                    selectedFileCount += 1
                }
                i++
                mediaList.add(localItem)
            }
        }
        cursor.close()
        updateSelectionUi(selectedFileCount)

        val rvGriView = requireView().findViewById<GridRecyclerView>(R.id.rvGriView)
        // The grid gets a newly sorted copy, newest first, while mediaList stays in query order.
        val adapter = ArrayList(mediaList.sortedByDescending { it.addindex })
        val spanCount = 3
        val context = rvGriView.context
        val spacing = resources.getDimensionPixelOffset(R.dimen.margin_small)
        rvGriView.layoutManager = GridLayoutManager(context, spanCount)
        galleryAdapter =
            GalleryGridAdapter(adapter, viewModelObj.galleryFileLocations, this, this, selectedFileCount)
        rvGriView.adapter = galleryAdapter
        rvGriView.setHasFixedSize(true)
        rvGriView.addItemDecoration(ItemOffsetDecoration(spacing))
        // The grid starts invisible and is shown 150 ms later through a Handler on the current
        // looper.
        rvGriView.setInvisible()

        Handler().postDelayed({ rvGriView.setVisible() }, 150)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivEye).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.fab).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
        // A missing argument reads as false.
        isFromCareyCard = arguments?.getBoolean("isFromCareyCard") == true
        if (isFromCareyCard) {
            // The observer is registered only in Carey card mode. SUCCESS shows a dialog whose
            // callback finishes the activity, LOADING shows the overlay, ERROR shows a toast and
            // hides the overlay, and other states are ignored.
            observeLiveData(viewModelObj.getPrescriptionLiveData()) { resource: Resource<PrescriptionItem>? ->
                if (resource == null) return@observeLiveData
                when (resource.status) {
                    ResourceState.SUCCESS -> {
                        requireContext().showDialogSuccessorFailure(
                            getString(R.string.profile_prescription_subtitle_complete),
                            type = LottieType.SUCCESS,
                        ) {
                            requireActivity().finish()
                        }
                    }

                    ResourceState.LOADING -> {
                        requireView().findViewById<ConstraintLayout>(R.id.progressLoading).setVisible()
                    }

                    ResourceState.ERROR -> {
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show()
                        requireView().findViewById<ConstraintLayout>(R.id.progressLoading).setGone()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the tapped grid position under "position". The eye button opens the same destination
     * without a bundle.
     */
    override fun onShowPreview(position: Int) {
        val bundle =
            bundleOf(
                "position" to position,
            )
        findNavController().navigate(
            R.id.action_MediaPreviewFragment,
            bundle,
            null,
        )
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked id with an id looked up from this fragment's view.
        when (v!!.id) {
            requireView().findViewById<ImageView>(R.id.ivBack).id -> {
                if (isFromCareyCard) {
                    activity?.finish()
                } else {
                    // With no pending picks, the saved gallery items are cleared before going to
                    // the upload screen. Otherwise the back stack is popped and both lists are
                    // left as they are.
                    if (viewModelObj.galleryFileLocations.size == 0) {
                        viewModelObj.galleryFileList.clear()
                        findNavController().navigate(
                            R.id.action_UploadPrescriptionFragment,
                            null,
                            null,
                        )
                    } else {
                        parentFragmentManager.popBackStack()
                    }
                }
            }

            requireView().findViewById<ImageView>(R.id.ivCancel).id -> {
                // The heading and bar are reset to zero here, and the adapter is asked to clear
                // its own selection.
                updateSelectionUi(0)
                galleryAdapter.clearSelection()
            }

            requireView().findViewById<ImageView>(R.id.ivEye).id -> {
                if (validateAndSaveSelection()) {
                    findNavController().navigate(
                        R.id.action_MediaPreviewFragment,
                        null,
                        null,
                    )
                }
            }

            // The floating button and the save text share the same action.
            requireView().findViewById<ImageView>(R.id.fab).id, requireView().findViewById<TextView>(R.id.tvSave).id -> {
                if (validateAndSaveSelection()) {
                    if (isFromCareyCard) {
                        // The network is checked only after validateAndSaveSelection has run, so
                        // when offline the gallery list is already updated and the picks are
                        // cleared even though nothing is uploaded.
                        if (requireActivity().isNetworkAvailable()) {
                            val item = PrescriptionItem()
                            // Reuse the existing track id when editing, else create a new one
                            item.trackId =
                                if (viewModelObj.trackId.isNotEmpty()) {
                                    viewModelObj.trackId
                                } else {
                                    System.currentTimeMillis().toString()
                                }
                            // The title is "Prescription_" followed by the formatDateDashed text
                            // of the current time.
                            item.title = "Prescription_" + formatDateDashed(DateTime(System.currentTimeMillis()), requireContext())
                            item.testDate = System.currentTimeMillis().toString()
                            item.fileList.clear()
                            // The attachments are gathered in this order: camera items, gallery
                            // items, then document items.
                            item.fileList.addAll(viewModelObj.cameraFileItems)
                            item.fileList.addAll(viewModelObj.galleryFileItems)
                            item.fileList.addAll(viewModelObj.documentFileItems)
                            // An empty trackId in the view model means a new prescription, which
                            // goes to uploadFiles. A non-empty one means an edit, which goes to
                            // syncPrescription.
                            if (viewModelObj.trackId.isEmpty()) {
                                viewModelObj.uploadFiles(item.toPrescriptionEntity())
                            } else {
                                viewModelObj.syncPrescription(item.toPrescriptionEntity())
                            }
                            // The callback broadcast is sent in the same click, without waiting
                            // for the LiveData result observed in onViewCreated.
                            val intent = Intent("intent_carey_card_callback_receiver")
                            intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.PRESCRIPTION.value)
                            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                        } else {
                            Toast.makeText(requireActivity(), getString(R.string.required_internet), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        findNavController().navigate(
                            R.id.action_UploadPrescriptionFragment,
                            null,
                            null,
                        )
                    }
                }
            }

            // Deleting checked files is left entirely to the adapter.
            requireView().findViewById<ImageView>(R.id.ivDelete).id -> galleryAdapter.deleteCheckedFiles()
        }
    }

    override fun onItemSelected(position: Int) {
        // The argument is used directly as the selection count for the heading and bar.
        updateSelectionUi(position)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
