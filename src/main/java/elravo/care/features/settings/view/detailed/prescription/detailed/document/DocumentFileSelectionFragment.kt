/*
 * Lets the user pick PDF files found through the device media store and passes the choice to the
 * shared PrescriptionViewModel before moving to a preview or viewer screen. onViewCreated queries
 * the store and marks entries whose file names are already in documentFileList. It then builds a
 * DocumentAdapter over that list together with viewModelObj.documentLocations. Selection counts
 * come back through onItemSelected and drive the heading and the cancel, back and eye icons. The
 * eye and floating buttons both run prepareSelectedFiles, which must return true before
 * navigation; otherwise a size-limit dialog is shown.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.document

import android.app.AlertDialog
import android.database.Cursor
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.provider.MediaStore
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.utils.Constants
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.saveFileToCacheUnchecked
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class DocumentFileSelectionFragment :
    Hilt_DocumentFileSelectionFragment<PrescriptionViewModel>(), ItemSelectedListener,
    View.OnClickListener {
    companion object {
        /**
         * A count above this value means at least one file is selected; updateHeaderState and the
         * cancel action compare against it.
         */
        const val emptyCount = 0
    }

    /**
     * Scoped to the activity, so documentFileList and documentLocations outlive this fragment and
     * are shared with the screens it navigates to.
     */
    protected val viewModelObj: PrescriptionViewModel by activityViewModels()
    /**
     * Assigned only in onViewCreated, and only when the media query returns rows.
     */
    lateinit var documentAdapter: DocumentAdapter
    /**
     * Number of listed files already in documentFileList when the screen opens; it seeds the
     * header.
     */
    private var selectedFileCount = 0

    /**
     * With a positive count the heading shows the formatCountWithLabel text, and the cancel and
     * eye icons replace the back icon. With zero, the plain heading and the back icon return. The
     * back icon is made invisible rather than gone, so it keeps its space in the layout.
     */
    private fun updateHeaderState(count: Int) {
        if (count > emptyCount) {
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                formatCountWithLabel(count, context)
        } else {
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                getString(R.string.select_document)
        }
        if (count > emptyCount) {
            requireView().findViewById<ImageView>(R.id.ivCancel).setVisible()
            requireView().findViewById<ImageView>(R.id.flBack).setInvisible()
        } else {
            requireView().findViewById<ImageView>(R.id.ivCancel).setGone()
            requireView().findViewById<ImageView>(R.id.flBack).setVisible()
        }
        if (count > emptyCount) {
            requireView().findViewById<ImageView>(R.id.ivEye).setVisible()
        } else {
            requireView().findViewById<ImageView>(R.id.ivEye).setGone()
        }

        if (count >= emptyCount) {
            requireView().findViewById<FloatingActionButton>(R.id.fab).setVisible()
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.fab).setGone()
        }
    }

    private fun showSizeLimitDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DarkDialog))
        builder
            .setTitle(R.string.error_dialog_title)
            .setMessage(
                getString(
                    R.string.select_prescription_files_less_than_n_mb,
                    "${pref.getMaxFileSize() / 1000000}MB",
                ),
            ).setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    // Returns false if a selected file exceeds the size limit; otherwise syncs the file list with the selection.
    private fun prepareSelectedFiles(): Boolean {
        // This check runs first, so nothing in documentFileList is changed when the result is
        // false, and documentLocations is left as it was. Selected paths with no file on disk are
        // skipped here, not rejected.
        viewModelObj.documentLocations.forEach {
            val file = File(it)
            if (file.exists() && file.length() > pref.getMaxFileSize()) {
                return false
            }
        }
        // The matching below is by file name only, so two PDFs with the same name in different
        // folders count as the same file.
        val uploadedFileNames: ArrayList<String> = ArrayList()
        viewModelObj.documentFileList.forEach { fileItem ->
            if (File(fileItem.location).exists()) {
                uploadedFileNames.add(File(fileItem.location).name)
            }
        }

        val selectedFileNames: ArrayList<String> = ArrayList()
        viewModelObj.documentLocations.forEach { location ->
            if (File(location).exists()) {
                selectedFileNames.add(File(location).name)
            }
        }

        // An already-listed item whose local file exists but whose name is no longer selected is
        // dropped from the list, and its file is deleted.
        val fileListToRemove: ArrayList<FileItem> = ArrayList()
        viewModelObj.documentFileList.forEach { fileItem ->
            val fileName = File(fileItem.location).name
            if (File(fileItem.location).exists() && !selectedFileNames.contains(fileName)) {
                fileListToRemove.add(fileItem)
            }
        }

        viewModelObj.documentFileList.removeAll(fileListToRemove)
        fileListToRemove.forEach { fileItem ->
            if (File(fileItem.location).exists()) {
                File(fileItem.location).delete()
            }
        }

        // Example: documentFileList holds an a.pdf item whose location exists as a file, and the
        // locations are /x/a.pdf and /x/b.pdf. a.pdf is kept as is, and only b.pdf gets a new
        // FileItem and a cached copy.
        viewModelObj.documentLocations.forEach { location ->
            if (!uploadedFileNames.contains(File(location).name)) {
                viewModelObj.documentFileList.add(
                    FileItem().apply {
                        trackId = System.currentTimeMillis().toString()
                        // The stored location is the base URL plus the bare file name, not the
                        // device path; the bytes are cached under that same name.
                        this.location = Constants.getBaseUrl() + (File(location).name)
                        name = File(location).name
                        mime = "application/pdf"
                        size = File(location).length().toString()
                        uploadType = "prescription_pdf"
                        uploadedFrom = UPLOADEDFROM.DOCUMENT.value
                    },
                )
                saveFileToCacheUnchecked(File(location).name, File(location).readBytes())
            }
        }
        // Cleared only on success, so the next selection starts empty.
        viewModelObj.documentLocations.clear()
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for every external file whose path ends in .pdf, newest row id first; a null
        // projection returns all columns.
        val rootUri = MediaStore.Files.getContentUri("external")
        val projection = null
        val selection = "_data LIKE '%.pdf'"
        val sortOrder = "_id DESC"

        val cursor: Cursor? =
            requireContext().contentResolver.query(
                rootUri,
                projection,
                selection,
                null,
                sortOrder,
            )

        // With no cursor or no rows, the list and adapter are not set up and updateHeaderState is
        // not called.
        if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
            val uploadedFileNames: ArrayList<String> = ArrayList()
            viewModelObj.documentFileList.forEach { fileItem ->
                uploadedFileNames.add(File(fileItem.location).name)
            }
            selectedFileCount = 0
            val pathList: ArrayList<FileItem> = ArrayList()
            do {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // Rows whose path contains /ExampleApp/Prescriptions/, and rows whose file no
                // longer exists, are left out.
                if (!cursor.getString(columnIndex).contains("/ExampleApp/Prescriptions/") &&
                    File(cursor.getString(columnIndex)).exists()
                ) {
                    val fileItem =
                        FileItem().apply {
                            name = File(cursor.getString(columnIndex)).name
                            location = cursor.getString(columnIndex)
                        }
                    // Pre-checks entries whose name matches a file already in documentFileList and
                    // counts them for the header.
                    if (uploadedFileNames.contains(File(fileItem.location).name)) {
                        fileItem.checked = true
                        selectedFileCount++
                    }
                    pathList.add(fileItem)
                }
            } while (cursor.moveToNext())
            val recyclerView: RecyclerView = requireView().findViewById(R.id.rvDocument)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The fragment serves as both listeners, and the adapter is given
            // viewModelObj.documentLocations, the list that prepareSelectedFiles reads selected
            // paths from.
            documentAdapter =
                DocumentAdapter(
                    pathList,
                    viewModelObj.documentLocations,
                    this@DocumentFileSelectionFragment,
                    this@DocumentFileSelectionFragment,
                )
            recyclerView.adapter = documentAdapter
            updateHeaderState(selectedFileCount)
        }
        cursor?.close()
        requireView().findViewById<ImageView>(R.id.flBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivEye).setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The view is asserted non-null; the four ids match the listeners set at the end of
        // onViewCreated.
        when (view!!.id) {
            R.id.flBack -> {
                parentFragmentManager.popBackStack()
            }

            R.id.ivCancel -> {
                // Resets the header before the adapter clears its own selection.
                updateHeaderState(emptyCount)
                documentAdapter.clearSelection()
            }

            R.id.ivEye -> {
                // On false, the size dialog is shown and nothing is navigated or changed in the
                // view model.
                if (prepareSelectedFiles()) {
                    findNavController().navigate(R.id.navigate_to_selectedDocument)
                } else {
                    showSizeLimitDialog()
                }
            }

            R.id.fab -> {
                if (prepareSelectedFiles()) {
                    findNavController().navigate(R.id.navigate_to_pdfView)
                } else {
                    showSizeLimitDialog()
                }
            }
        }
    }

    /**
     * Receives the new total from the adapter after each selection change.
     */
    override fun onItemSelected(count: Int) {
        updateHeaderState(count)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_document_view
    }
}
