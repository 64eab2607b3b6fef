/*
 * Lists, in a three-column grid, the gallery images already present in the view model's
 * galleryFileList, and merges the user's selection back into that list. onViewCreated queries
 * MediaStore for all images by date added and skips those under Constants.baseUrl. It marks as
 * checked each image whose file name matches a list entry, and hands the checked ones, newest
 * first, to GallerySelectedGridAdapter together with galleryFileLocations. Count changes come back
 * through onItemSelected to update the header. On the fab click, the projected total is checked
 * against the photo limit. Deselected entries are then removed and their files deleted, new
 * locations are added with compressed copies, and the flow navigates to the upload screen.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.gallery

import android.app.AlertDialog
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.MIMETYPE
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.OnDeleteSeletedListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.utils.Constants
import elravo.care.utils.ItemOffsetDecoration
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class GalleryFileSelectedImageFragment :
    Hilt_GalleryFileSelectedImageFragment<PrescriptionViewModel>(),
    ItemSelectedListener,View.OnClickListener, OnDeleteSeletedListener, showPreviewListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_gallery_selected_images
    }

    /**
     * Scoped to the activity, so galleryFileList, galleryFileLocations and cameraFileItems are
     * shared with other fragments of that activity.
     */
    private val viewModelObj: PrescriptionViewModel by activityViewModels()
    override fun getViewModel(): PrescriptionViewModel {
            return viewModelObj
        }

    private lateinit var galleryAdapter: GallerySelectedGridAdapter
    /**
     * Every MediaStore image that was not excluded, in ascending date order, with checked set when
     * its name is already in galleryFileList.
     */
    private val mediaList = ArrayList<FileItem>()
    /**
     * The checked subset of mediaList, which feeds the grid.
     */
    private val mediaListTick = ArrayList<FileItem>()
    /**
     * Number of checked images. It is passed to the adapter as its starting count and shown in the
     * header.
     */
    private var selectedFileCount = 0

    companion object {
        /**
         * Zero, used both as the threshold for showing the selection bar and as the start value
         * for counts and indices.
         */
        const val defaultFlag: Int = 0
    }

    override fun clearCache() {
    }

    /**
     * Shows the selection bar only for a positive count. The heading is set in both branches, so a
     * count of 0 still gets its label.
     */
    private fun updateSelectionView(fileCount: Int) {
        if (fileCount > defaultFlag) {
            requireView().findViewById<View>(R.id.incSelectionView).setVisible()
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                formatCountWithLabel(fileCount, context)
        } else {
            requireView().findViewById<View>(R.id.incSelectionView).setGone()
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                formatCountWithLabel(fileCount, context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Get all images from gallery to list
        val uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            android.provider.MediaStore.Images.Media.DATA,
            android.provider.MediaStore.Images.Media.DATE_ADDED
        )
        // Ordered by DATE_ADDED ascending, so the running index below grows with newer images.
        val cursor: Cursor? = requireActivity().contentResolver.query(
            uri,
            projection,
            null,
            null,
            android.provider.MediaStore.Images.Media.DATE_ADDED + " ASC"
        )
        val arrLoc: ArrayList<String> = ArrayList()
        viewModel.galleryFileList.size.toString()
        // Existing entries are matched by file name only, because entries added by this fragment
        // store a path under Constants.baseUrl rather than the gallery path.
        viewModel.galleryFileList.forEach { fileItem ->
            arrLoc.add(File(fileItem.location).name)
        }
        mediaList.clear()
        selectedFileCount = defaultFlag
        var i = defaultFlag
        while (cursor!!.moveToNext()) {
            val absolutePathOfImage: String =
                cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA))
            // Skips images under Constants.baseUrl, where the fab branch writes its compressed
            // copies, so those copies are not listed beside their originals.
            if(!absolutePathOfImage.contains(Constants.baseUrl)) {
                val fileItem = FileItem()
                // addindex counts only kept images. For example, three kept images get 0, 1 and 2,
                // and the descending sort below shows them as 2, 1, 0, newest first.
                fileItem.addindex = i
                fileItem.location = absolutePathOfImage
                if (arrLoc.contains(File(absolutePathOfImage).name)) {
                    fileItem.checked = true
                    selectedFileCount++
                }
                i++
                mediaList.add(fileItem)
            }
        }

        cursor.close()

        selectedFileCount.toString()

        updateSelectionView(selectedFileCount)

        mediaListTick.clear()
        mediaList.forEach {
            if (it.checked)
                mediaListTick.add(it)
        }
        // The grid gets a layout manager and adapter only when at least one image matched.
        if (mediaListTick.size > defaultFlag) {
            val sortedList = ArrayList(mediaListTick.sortedWith(compareByDescending { it.addindex })) // Sort the Recent Uploaded Image With Descending

            val spacingInPixels =
                resources.getDimensionPixelOffset(R.dimen.padding_x_small)
            requireView().findViewById<GridRecyclerView>(R.id.rvGriView).let {
                it.layoutManager =
                    GridLayoutManager(it.context, 3)
            }
            mediaListTick.size.toString()
            galleryAdapter = GallerySelectedGridAdapter(
                sortedList,
                viewModel.galleryFileLocations,
                this,
                this,
                selectedFileCount
            )

            requireView().findViewById<GridRecyclerView>(R.id.rvGriView).adapter = galleryAdapter

            requireView().findViewById<GridRecyclerView>(R.id.rvGriView).itemAnimator = null

            requireView().findViewById<GridRecyclerView>(R.id.rvGriView)
                .addItemDecoration(ItemOffsetDecoration(spacingInPixels))
            // The grid starts invisible and a posted task reveals it 150 ms later. view?. skips
            // the reveal if the view is gone by then.
            requireView().findViewById<GridRecyclerView>(R.id.rvGriView).setInvisible()

            Handler().postDelayed(
                {
                    view?.findViewById<GridRecyclerView>(R.id.rvGriView)?.setVisible()
                }, 150
            )
        }
        requireView().findViewById<ImageView>(R.id.fab).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.fab).setOnClickListener(this)
        // The empty listener makes the selection bar consume its own clicks.
        requireView().findViewById<View>(R.id.incSelectionView)
            .setOnClickListener { }
    }

    /**
     * Receives the new selected count and refreshes the bar and heading.
     */
    override fun onItemSelected(fileCount: Int) {
        updateSelectionView(fileCount)
    }

    /**
     * Predicts the entry count after the fab merge without changing anything. Kept entries are
     * those whose file is missing or whose name is still among existing selected locations; to
     * these it adds locations whose name matches no existing entry. For example, a list of a.jpg
     * and b.jpg with locations a.jpg and c.jpg, all existing, gives 1 kept (a) plus 1 new (c) = 2.
     */
    private fun mergedGalleryCount(): Int {
        val selected = viewModel.galleryFileLocations.filter { File(it).exists() }.map { File(it).name }
        val existing = viewModel.galleryFileList.filter { File(it.location).exists() }.map { File(it.location).name }
        val kept = viewModel.galleryFileList.count { !File(it.location).exists() || selected.contains(File(it.location).name) }
        return kept + viewModel.galleryFileLocations.count { !existing.contains(File(it).name) }
    }

    override fun onDeleteSelected() {}

    override fun onShowPreview(position: Int) {
        // The position is passed under the key "position" to the full-screen image destination.
        val bundle = bundleOf("position" to position)
        findNavController().navigate(
            R.id.fullScreenImageFragment,
            bundle
        )
    }

    override fun onClick(v: View?) {
        // Each branch compares against the id of the view found in this fragment's layout. Back
        // and cancel both just pop the back stack, leaving galleryFileList and
        // galleryFileLocations unchanged.
        when (v!!.id) {
            requireView().findViewById<ImageView>(R.id.ivBack).id -> {
                parentFragmentManager.popBackStack()
            }
            requireView().findViewById<ImageView>(R.id.ivCancel).id -> {
                parentFragmentManager.popBackStack()
            }
            requireView().findViewById<ImageView>(R.id.fab).id -> {
                // The limit is checked against the counts this selection will have once merged. Reaching
                // exactly the limit passes. The navigation at the end runs after either branch.
                if( viewModel.cameraFileItems.size + mergedGalleryCount() > UploadPrescriptionFragment.maxPhotoAttachmentLimit ) {
                    // The warning button only cancels the dialog, and nothing in the view model
                    // changes on this path.
                    val dialogBuilder = AlertDialog.Builder( ContextThemeWrapper( requireContext(), R.style.AlertDialogTheme) )
                    dialogBuilder.setTitle(requireContext().getString(R.string.tv_warning))
                    dialogBuilder.setMessage(requireContext().getString(R.string.you_can_upload_up_to_x_files, UploadPrescriptionFragment.maxPhotoAttachmentLimit.toString()))
                        .setPositiveButton(
                            R.string.ok
                        ) { dialog, _ -> dialog.cancel() }
                    val alert = dialogBuilder.create()
                    // show alert
                    alert.show()
                } else {
                    // Names of entries whose files exist, collected before removal. A location
                    // whose name appears here is not added again.
                    val arrLoc: ArrayList<String> = ArrayList()
                    viewModel.galleryFileList.forEach { fileItem ->
                        if(File(fileItem.location).exists()){
                            arrLoc.add(File(fileItem.location).name)
                        }
                    }
                    val arrLocSelct: ArrayList<String> = ArrayList()
                    viewModel.galleryFileLocations.forEach {
                        // Only locations whose file still exists count as currently selected.
                        if (File(it).exists()){
                            arrLocSelct.add(File(it).name)
                        }
                    }

                    // Files that were added earlier but are no longer selected
                    val notContain: ArrayList<FileItem> = ArrayList()
                    viewModel.galleryFileList.forEach { fileItem ->
                        if(File(fileItem.location).exists() && !arrLocSelct.contains(File(fileItem.location).name)){
                            notContain.add(fileItem)
                        }
                    }

                    // Entries whose files are missing are never removed here, which matches the
                    // kept count in mergedGalleryCount.
                    viewModel.galleryFileList.removeAll(notContain)

                    // Deletes the file at each removed entry's stored location.
                    notContain.forEach {
                            if (File(it.location).exists()){
                                File(it.location).delete()
                            }
                        }
                    viewModel.galleryFileLocations.forEach {
                        if (!arrLoc.contains(File(it).name)){
                            // The new entry points at the copy path, baseUrl plus name, which is
                            // written only when compression finishes. mime is PNG whenever the
                            // location contains "png" anywhere, and size is the original file's
                            // length.
                            viewModel.galleryFileList.add(FileItem().apply {
                                trackId = System.currentTimeMillis().toString()
                                location = Constants.baseUrl+File(it).name
                                trackId = "file_"+System.currentTimeMillis()
                                name = File(it).name
                                mime = if(location.contains("png")) MIMETYPE.PNG.value else MIMETYPE.JPEG.value
                                size = File(it).length().toString()
                                uploadType = "prescription_image"
                                uploadedFrom = UPLOADEDFROM.GALLERY.value
                            })

                            // The same path string is used to write the copy and, on error, to
                            // find the entry to remove.
                            val fileNameCompressed = Constants.baseUrl+File(it).name

                            // The copy overwrites any existing file. A failed compression
                            // removes the entry from the list.
                            Compressor(requireActivity())
                                .compressToFileAsFlowable(
                                    File(it),
                                    File(it).name
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ compressedFile ->
                                    compressedFile.copyTo(File(fileNameCompressed), true)
                                }, { viewModel.galleryFileList.removeAll { item -> item.location == fileNameCompressed } })
                        }
                    }

                    // Cleared only after the loop that reads it, leaving no locations once they
                    // have been merged into galleryFileList.
                    viewModel.galleryFileLocations.clear()
                }
                // Navigation does not wait for the compressions started above, so their copies and
                // any removals may land after the next screen opens.
                findNavController().navigate(R.id.action_global_uploadDiagnosticFragment)
            }
        }
    }
}
