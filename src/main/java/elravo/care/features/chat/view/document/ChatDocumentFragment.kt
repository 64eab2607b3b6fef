/*
 * Lists the PDF files that MediaStore returns so the user can tick some for a chat message, and
 * copies the ticked set into the activity-scoped ChatViewModel. onViewCreated queries the files,
 * marks those already held in selectedDocumentFiles, and hands the list to ChatDocumentAdapter,
 * which reports each tap back through onItemSelected. Each change rebuilds pdfList and passes it
 * to the adapter; publishSelection and updateHeader then read pdfList, so pdfList has to be
 * updated first. A file is matched by location plus dateAdded, not by object identity.
 */
package elravo.care.features.chat.view.document

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.chat.view.gallery.GallerySelectedListener
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class ChatDocumentFragment : Hilt_ChatDocumentFragment<ChatViewModel>(), GallerySelectedListener {

    /**
     * Scoped to the activity, so the selection outlives this screen and any other destination
     * sharing the activity's view model can read it.
     */
    val viewModelObj: ChatViewModel by activityViewModels()
    /**
     * Holds every listed file with its ticked state; the adapter receives this same list through
     * its constructor and replaceFiles.
     */
    private val pdfList = mutableListOf<GalleryFileItem>()
    /**
     * Assigned only when the cursor query returns non-null; onItemSelected and clearSelection both
     * use it, so they rely on the list having been built.
     */
    private lateinit var docAdapter: ChatDocumentAdapter

    override fun getLayoutId(): Int = R.layout.fragment_chat_document

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when no arguments were passed; only an explicit true takes the replay branch below.
        val isReplay = arguments?.getBoolean("isReplay")
        val layChatDocumentBack = view.findViewById<FrameLayout>(R.id.layChatDocumentBack)
        // Back clears the whole shared document selection before leaving, so nothing ticked here
        // is kept.
        val layChatDocumentBackOnClick: View.OnClickListener = View.OnClickListener {
            viewModelObj.clearDocuments()
            findNavController().navigateUp()
        }
        layChatDocumentBack.setOnClickListener(layChatDocumentBackOnClick)
        val imvChatDocumentCancel = view.findViewById<ImageView>(R.id.imvChatDocumentCancel)
        val imvChatDocumentCancelOnClick: View.OnClickListener = View.OnClickListener {
            clearSelection()
        }
        imvChatDocumentCancel.setOnClickListener(imvChatDocumentCancelOnClick)
        val fabChatDocumentDone = view.findViewById<TextView>(R.id.fabChatDocumentDone)
        // In replay mode the previous destination receives "isReplay" = true through its saved
        // state handle and this screen stays open; otherwise the screen closes.
        val fabChatDocumentDoneOnClick: View.OnClickListener = View.OnClickListener {
            if (isReplay == true) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("isReplay", true)
                updateHeader()
            } else {
                updateHeader()
                findNavController().navigateUp()
            }
        }
        fabChatDocumentDone.setOnClickListener(fabChatDocumentDoneOnClick)
        // At this point pdfList is still empty, so the default heading shows until the list is
        // loaded and the header is refreshed again.
        updateHeader()
        // Read once to pre-tick rows; later ticks reach the view model through publishSelection,
        // not through this snapshot.
        val existingSelections = viewModelObj
            .selectedDocumentFiles
        // Look up all PDF files in external storage, newest first
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.TITLE
        )
        val selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf'"
        val sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        val uri: Uri = MediaStore.Files.getContentUri("external")
        val cursor: Cursor? = context?.contentResolver?.query(
            uri,
            projection, selection, null, sortOrder
        )
        if (cursor != null) {
            // Clearing avoids duplicate rows if the view is created again while this fragment
            // instance still holds pdfList.
            pdfList.clear()
            while (cursor.moveToNext()) {
                val dataColumn =
                    cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Files.FileColumns.DATA
                        )
                    )
                val nameColumn =
                    cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Files.FileColumns.TITLE
                        )
                    )
                val dateColumn =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED))
                // A null MIME type falls back to "application/pdf".
                val mimeType = cursor.getString(
                    cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                ) ?: "application/pdf"

                // A file counts as selected if the view model already holds it
                val isChecked =
                    existingSelections.any { it.location == dataColumn && it.dateAdded == dateColumn }
                GalleryFileItem().apply {
                    // The shown name is TITLE with ".pdf" appended, so a title of "report" becomes
                    // "report.pdf".
                    name = "$nameColumn.pdf"
                    location = dataColumn
                    mediaType = "pdf"
                    this.mimeType = mimeType
                    dateAdded = dateColumn
                    this.isChecked = isChecked
                }.also { pdfList.add(it) }
            }
            // Publishing right away makes the view model hold only the ticked files that the query
            // returned, so an earlier selection whose file is no longer found drops out.
            publishSelection()
            updateHeader()
            val playRV =
                view.findViewById<RecyclerView>(R.id.rvDocument)
            playRV.layoutManager = LinearLayoutManager(playRV.context)
            docAdapter = ChatDocumentAdapter(pdfList, this)
            playRV.adapter = docAdapter
            playRV.setVisible()
            // Closed only after every row has been copied into pdfList.
            cursor.close()
        }
    }

    /**
     * Builds a new list instead of editing items in place: a matching entry is replaced by a fresh
     * copy carrying the new isChecked, and every other entry is reused as is. With five files,
     * ticking the third gives the same five in the same order with only the third changed.
     */
    override fun onItemSelected(
        item: GalleryFileItem,
        isChecked: Boolean
    ) {
        val updated = mutableListOf<GalleryFileItem>()
        var index = 0
        for (current in pdfList) {
            // Every entry whose location and dateAdded both match is updated, not just the first.
            if (current.location == item.location && current.dateAdded == item.dateAdded) {
                updated.add(
                    index,
                    GalleryFileItem().apply {
                        this.name = current.name
                        this.location = current.location
                        this.mediaType = current.mediaType
                        this.mimeType = current.mimeType
                        this.dateAdded = current.dateAdded
                        this.isChecked = isChecked
                    }
                )
            } else {
                updated.add(index, current)
            }
            index++
        }
        // Refilled rather than reassigned because pdfList is a val and the adapter was built on
        // it.
        pdfList.clear()
        pdfList.addAll(updated)
        docAdapter.replaceFiles(pdfList)
        publishSelection()
        updateHeader()
    }

    /**
     * Replaces the view model's documents with the ticked items, in list order.
     */
    private fun publishSelection() {
        viewModelObj.setDocuments(pdfList.filter { it.isChecked })
    }

    /**
     * Unlike the back button, this keeps the screen open and also unticks every row before
     * clearing the view model.
     */
    private fun clearSelection() {
        val cleared = pdfList.map { current ->
            GalleryFileItem().apply {
                this.name = current.name
                this.location = current.location
                this.mediaType = current.mediaType
                this.mimeType = current.mimeType
                this.dateAdded = current.dateAdded
                this.isChecked = false
            }
        }
        pdfList.clear()
        pdfList.addAll(cleared)
        docAdapter.replaceFiles(pdfList)
        viewModelObj.clearDocuments()
        updateHeader()
    }

    /**
     * Switches between two header states by count: with 2 ticked the heading shows
     * formatCountWithLabel(2, …), back becomes invisible and cancel and done appear; with 0 the
     * default title returns, cancel becomes invisible and done is gone.
     */
    private fun updateHeader() {
        val selectedCount = pdfList.count { it.isChecked }
        if (selectedCount > 0) {
            requireView().findViewById<TextView>(R.id.txvChatDocumentHeading).text = formatCountWithLabel(selectedCount, requireContext())
            requireView().findViewById<FrameLayout>(R.id.layChatDocumentBack).setInvisible()
            requireView().findViewById<ImageView>(R.id.imvChatDocumentCancel).setVisible()
            requireView().findViewById<TextView>(R.id.fabChatDocumentDone).setVisible()
        } else {
            requireView().findViewById<TextView>(R.id.txvChatDocumentHeading).text = getString(R.string.lbl_chat_documents)
            requireView().findViewById<FrameLayout>(R.id.layChatDocumentBack).setVisible()
            requireView().findViewById<ImageView>(R.id.imvChatDocumentCancel).setInvisible()
            requireView().findViewById<TextView>(R.id.fabChatDocumentDone).setGone()
        }
    }
}
