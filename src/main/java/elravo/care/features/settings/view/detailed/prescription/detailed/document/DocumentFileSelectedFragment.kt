/*
 * Queries the device MediaStore for files whose path ends in .pdf, newest id first, and lists
 * those already committed earlier, matched by file name against the view model's documentFileList,
 * with their count in the heading. The activity-scoped PrescriptionViewModel is the shared state:
 * documentFileList holds the committed FileItems and documentLocations holds the picked paths. The
 * eye and fab buttons both call saveSelection before navigating to the preview or upload screen.
 * saveSelection reconciles the two lists by dropping and deleting committed files that are no
 * longer picked, adding new ones with a base-url location and cached bytes, and then emptying
 * documentLocations. Back and cancel only pop the back stack, with no save.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.document

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.utils.Constants
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.saveFileToCacheUnchecked
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

@AndroidEntryPoint
class DocumentFileSelectedFragment :
    Hilt_DocumentFileSelectedFragment<PrescriptionViewModel>(), View.OnClickListener,
    ItemSelectedListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_document
    }

    /**
     * The view model is obtained through activityViewModels, so its lists are shared with other
     * fragments of the same activity.
     */
    override fun getViewModel(): PrescriptionViewModel = viewModelObj

    lateinit var documentAdapter: DocumentSelectedAdapter
    private val viewModelObj: PrescriptionViewModel by activityViewModels()
    /**
     * Counts the MediaStore PDFs whose names match a committed file; it sets the first heading
     * text.
     */
    private var selectedFileCount = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentResolver = requireContext().contentResolver
        // The "external" files URI covers all files on shared storage, not only media types.
        val uri = MediaStore.Files.getContentUri("external")

        // An SQL LIKE on the DATA path column keeps paths ending in .pdf; SQLite LIKE ignores
        // ASCII case, so .PDF matches too.
        val selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf'"
        val sortOrder = MediaStore.Files.FileColumns._ID + " DESC"

        // A null projection returns all columns; if the cursor is null or empty, nothing is listed
        // and only the buttons are set up.
        val cursor = contentResolver.query(uri, null, selection, null, sortOrder)
        if (cursor != null && cursor.count > 0) {
            if (cursor.moveToFirst()) {
                val fileList = ArrayList<FileItem>()
                val selectedFiles = ArrayList<String>()
                // Matching is by file name alone, so "/Download/a.pdf" counts as selected when a
                // committed item's location ends in a.pdf.
                getViewModel().documentFileList.forEach {
                    selectedFiles.add(File(it.location).name)
                }
                selectedFileCount = 0
                val filteredFileList = ArrayList<FileItem>()
                do {
                    val pdfFilePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    // In a do-while, continue jumps to the moveToNext condition, so the cursor
                    // still advances past a skipped row.
                    if (pdfFilePath.contains("/HealthCompanion/Prescriptions/")) {
                        // Skip files already stored in the app's prescriptions folder
                        continue
                    }
                    // Rows whose file no longer exists on disk are left out.
                    if (File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))).exists()) {
                        val fileItem = FileItem()
                        fileItem.name =
                            File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))).name
                        fileItem.location =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        if (selectedFiles.contains(File(fileItem.location).name)) {
                            fileItem.checked = true
                            selectedFileCount += 1
                        }

                        fileList.add(fileItem) // Add the file to the list
                    }

                } while (cursor.moveToNext())
                // Only checked items go to the adapter, so the list shows the previously committed
                // files rather than every PDF found.
                filteredFileList.clear()
                fileList.forEach {
                    if (it.checked) {
                        filteredFileList.add(it)
                    }
                }

                requireView().findViewById<RecyclerView>(R.id.rvDocument).layoutManager = LinearLayoutManager(requireContext())
                // The view model's documentLocations list is handed to the adapter, and this
                // fragment serves as both its Fragment and its ItemSelectedListener argument.
                documentAdapter = DocumentSelectedAdapter(filteredFileList, getViewModel().documentLocations, this, this)
                requireView().findViewById<RecyclerView>(R.id.rvDocument).adapter = documentAdapter
                updateSelectionUi(selectedFileCount)
            }
        }
        cursor?.close()

        // This runs after the updateSelectionUi call above, so ivCancel starts hidden whatever the
        // count, and a later selection change can show it again.
        requireView().findViewById<ImageView>(R.id.ivCancel).visibility = View.GONE
        requireView().findViewById<FloatingActionButton>(R.id.fab).visibility = View.GONE

        requireView().findViewById<ImageView>(R.id.flBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivEye).setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // Each branch compares the clicked id with ids looked up from the view; v!! throws if the
        // callback gets a null view.
        when (v!!.id) {
            requireView().findViewById<ImageView>(R.id.flBack).id -> {
                parentFragmentManager.popBackStack()
            }

            requireView().findViewById<ImageView>(R.id.ivCancel).id -> {
                parentFragmentManager.popBackStack()
            }

            requireView().findViewById<ImageView>(R.id.ivEye).id -> {
                // Saving first lets the next screen see the updated documentFileList.
                saveSelection()
                findNavController().navigate(R.id.action_documentFileSelectedFragment_to_documentPreviewFragment)
            }

            requireView().findViewById<FloatingActionButton>(R.id.fab).id -> {
                saveSelection()
                findNavController().navigate(R.id.uploadPrescriptionFragment)
            }
        }
    }

    /**
     * alreadySelected holds the names of committed items whose files exist, and temp holds the
     * names of the picked paths that have a non-empty base name.
     */
    private fun saveSelection() {
        val alreadySelected = ArrayList<String>()
        getViewModel().documentFileList.forEach { fileItem ->
            if (File(fileItem.location).exists()) alreadySelected.add(
                File(
                    fileItem.location
                ).name
            )
        }
        // Collect selected files from viewModel
        val temp = ArrayList<String>()
        getViewModel().documentLocations.forEach { it ->
            if (File(it).nameWithoutExtension.isNotEmpty()) temp.add(
                File(it).name
            )
        }
        val tempDelete = ArrayList<FileItem>()
        // The index lines up because alreadySelected and the exists-filtered list are built in the
        // same order from the same filter. For example, with committed items [a (exists), b
        // (missing), c (exists)], alreadySelected is [a.pdf, c.pdf]; if c.pdf is not picked, index
        // 1 selects c from [a, c].
        alreadySelected.forEachIndexed { index, s ->
            if (!temp.contains(s)) {
                tempDelete.add(getViewModel().documentFileList.filter { File(it.location).exists() }[index])
            }
        }
        // Remove files from the document file list
        getViewModel().documentFileList.removeAll(tempDelete)
        // Delete the corresponding files from local storage
        tempDelete.forEach { fileItem ->
            val file = File(fileItem.location)
            if (file.exists()) {
                file.delete() // Delete the file
            }
        }
        // Adds each picked path whose name is not committed yet, with its location built from
        // Constants.baseUrl plus the name, its size taken from the source file's length and its
        // trackId from the current time in milliseconds.
        getViewModel().documentLocations.forEach {
            if (!alreadySelected.contains(File(it).name)) {
                val fileItems = FileItem()
                fileItems.trackId = System.currentTimeMillis().toString()
                fileItems.location = Constants.baseUrl + File(it).name
                fileItems.name = File(it).name
                fileItems.mime = "application/pdf"
                fileItems.size = File(it).length().toString()
                fileItems.uploadType = "prescription_pdf"
                fileItems.uploadedFrom = UPLOADEDFROM.DOCUMENT.value
                getViewModel().documentFileList.add(fileItems)

                // The whole source file is read into memory and handed to saveFileToCacheUnchecked
                // under the same name.
                saveFileToCacheUnchecked(File(it).name, File(it).readBytes())
            }
        }

        // Clearing the list consumes the picks, so the next open starts from documentFileList
        // alone.
        getViewModel().documentLocations.clear()
    }

    /**
     * The argument is the selected count reported by the adapter, not a position.
     */
    override fun onItemSelected(position: Int) {
        updateSelectionUi(position)
    }

    /**
     * A positive count shows the formatted count in the heading and makes cancel and eye visible;
     * zero restores the default heading and hides both.
     */
    private fun updateSelectionUi(count: Int) {
        if (count > 0) {
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                formatCountWithLabel(count, context)
        } else {
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                getString(R.string.select_documents)
        }

        if (count > 0)
            requireView().findViewById<ImageView>(R.id.ivCancel)
                .setVisible() else requireView().findViewById<ImageView>(R.id.ivCancel).setGone()
        if (count > 0)
            requireView().findViewById<ImageView>(R.id.ivEye)
                .setVisible() else requireView().findViewById<ImageView>(R.id.ivEye).setGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
