/*
 * Previews media chosen on the gallery, camera or document screens in a pager with a matching
 * thumbnail strip, lets the user type a caption per item, and sends every item as a chat file
 * message. onCreate reads the parent screen name, and onViewCreated then loads mediaList from that
 * screen's list in the activity-scoped ViewModel and installs the pager adapter and strip. Every
 * page change, whether from a swipe or a strip tap, goes through selectPage, which moves the
 * highlight, saves the caption of the page being left and restores the caption of the new page.
 * Sending runs through collectMediaWithCaption, copyToAppStorage and sendFileMessage, then
 * resetPreview clears the ViewModel. The pager, strip, caption field, mediaList and the two
 * position fields are shared state that these steps read and update in that order.
 */
package elravo.care.features.chat.view.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.os.ParcelFileDescriptor
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.createBitmap
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import elravo.care.R
import elravo.care.ElravoApp
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.GalleryPreview
import elravo.care.features.chat.data.MQTTChatConstants
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.utilities.getImageDimension
import elravo.care.features.chat.utilities.getVideoDimension
import elravo.care.features.chat.utilities.isNetworkAvailable
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.features.settings.view.detailed.pump.FileUtils
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.reportException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast
import elravo.care.widgets.CustomViewPager

/**
 * Passed as both the add listener and the selection listener to the strip adapter created in
 * onViewCreated, so strip callbacks land in onAddClicked and onStripSelected.
 */
@AndroidEntryPoint
class ChatGalleryPreviewFragment : Hilt_ChatGalleryPreviewFragment<ChatViewModel>(),
    GalleryStripAddListener,
    GalleryStripSelectedListener {

    /**
     * Read from the "parent" argument. Every branch compares it with the gallery, camera or
     * document screen name. Any other value, including the empty default, matches none of them, so
     * no items are loaded and nothing is sent.
     */
    private var parentFragment: String = ""
    /**
     * Read from the "isReplay" argument and handed to the send button's listener.
     */
    private var isReplay = false
    /**
     * Zero-based pager index. Strip positions run one ahead of it, so page 2 corresponds to strip
     * position 3.
     */
    private var currentPagePosition = 0
    /**
     * The page shown before the latest change. It stays -1 until a change happens, which stops
     * selectPage from saving a caption against a page that never existed.
     */
    private var previousPosition = -1

    /**
     * The same list instance is given to the strip adapter, so it is only ever refilled in place
     * with clear/addAll and never reassigned.
     */
    private var mediaList: MutableList<GalleryPreview> = mutableListOf()
    /**
     * Both lateinit fields are set in onViewCreated only for non-document parents. Any use before
     * then, or on the document screen, throws, and the surrounding try blocks catch it.
     */
    private lateinit var previewStripAdapter: ChatGalleryPreviewStripAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Scoped to the activity, so the selection lists filled by the picking screens are the same
     * ones read and cleared here.
     */
    val viewModelObj: ChatViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_chat_gallery_preview

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. Picked Uris go straight to addPickedMedia.
     */
    private val imagePicker: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uriList ->
        addPickedMedia(uriList)
    }

    /**
     * Turns each Uri into a GalleryFileItem by reading MediaStore columns, adds the items to the
     * ViewModel, then rebuilds mediaList and refreshes the strip and pager. It is reached only
     * through imagePicker, which onAddClicked launches only for the gallery parent, so the strip
     * adapter exists by then.
     */
    internal fun addPickedMedia(uriList: List<Uri>) {
        val itemList = uriList.map { uri: Uri ->
            val context = requireActivity()
            val contentResolver = context.contentResolver
            // The MIME type decides mediaType below. A null type becomes empty and so falls
            // through to "image".
            val type: String = contentResolver.getType(uri) ?: ""

            // When the resolver returns no cursor, or the cursor is empty, a placeholder item is
            // used (empty strings, isChecked false, date 0), so the result always has one entry
            // per Uri.
            val galleryFileItem: GalleryFileItem =
                contentResolver.query(
                    uri, arrayOf(
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.TITLE,
                        MediaStore.Files.FileColumns.DISPLAY_NAME
                    ),
                    null, null, null
                )?.use { cursor ->
                    if (!cursor.moveToFirst()) null else {
                        val location =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                                ?: ""
                        var name =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
                                ?: ""
                        // TITLE is preferred. DISPLAY_NAME is read only when TITLE is null or
                        // empty.
                        if (name.isEmpty()) {
                            name =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                                    ?: ""
                        }
                        val date =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                        // Only the MIME prefix matters: "video/mp4" gives "video", "image/heic"
                        // gives "image", and anything else, including an empty type, is treated as
                        // "image".
                        val mediaType = when {
                            type.startsWith("image/") -> "image"
                            type.startsWith("video/") -> "video"
                            else -> "image"
                        }
                        GalleryFileItem(name, location, true, date, mediaType, type)
                    }
                } ?: GalleryFileItem("", "", false, 0, "", "")

            galleryFileItem

        }
        // The order matters. loadPreviewItems rereads selectedGalleryFiles, so the new items must
        // reach the ViewModel first. It then re-sorts newest first and selects the first item
        // before the strip and pager are refreshed.
        viewModelObj.addGalleryFiles(itemList)
        loadPreviewItems()
        previewStripAdapter.updateFileList(mediaList)
        val pager = requireView().findViewById<ViewPager>(R.id.viewPagerChatPreview)
        pager.adapter?.notifyDataSetChanged()
    }

    /**
     * Picking more media is offered only for the gallery parent. From camera or document previews,
     * the add action returns to the previous screen instead.
     */
    override fun onAddClicked() {
        if (parentFragment == "ChatGalleryFragment") {
            imagePicker.launch(PickVisualMediaRequest())
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Strip taps arrive as strip positions. currentPagePosition is set to the matching page index
     * (position - 1) before selectPage runs, because selectPage reads it to restore that page's
     * caption.
     */
    override fun onStripSelected(position: Int) {
        previousPosition = currentPagePosition
        currentPagePosition = position - 1
        selectPage(position, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags must be read here, before onViewCreated, which branches on parentFragment
        // throughout.
        arguments?.let {
            if (it.containsKey("parent")) {
                parentFragment = it.getString("parent") ?: ""
            }
        }
        val args = arguments
        if (args?.containsKey("isReplay")!!) {
            isReplay = args!!.getBoolean("isReplay")
        }
    }

    /**
     * loadPreviewItems must run first. It fills mediaList before the caption for page 0 is shown
     * and before the strip adapter is created from that list further down.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPreviewItems()

        requireView().findViewById<FrameLayout>(R.id.layChatGalleryPreviewBack)
            .setOnClickListener(ChatGalleryPreviewActionListener(this, 1))

        requireView().findViewById<FrameLayout>(R.id.layChatGalleryPreviewClose)
            .setOnClickListener(ChatGalleryPreviewActionListener(this, 0))

        try {
            // Each parent gets a pager adapter over its own ViewModel list. Documents use a
            // separate adapter built on childFragmentManager.
            when (parentFragment) {
                "ChatGalleryFragment" -> {
                    requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview).adapter =
                        ChatPreviewPagerAdapter(
                            requireContext(),
                            viewModelObj.selectedGalleryFiles
                        )
                }

                "ChatCameraFragment" -> {
                    requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview).adapter =
                        ChatPreviewPagerAdapter(
                            requireContext(),
                            viewModelObj.selectedCameraPhotos
                        )
                }

                "ChatDocumentFragment" -> {
                    requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview).adapter =
                        ChatDocPreviewPagerAdapter(
                            childFragmentManager,
                            viewModelObj.selectedDocumentFiles
                        )
                }
            }
            // On first creation currentPagePosition is 0, so the newest item is shown. Any failure
            // here is reported instead of ending the screen.
            requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview)
                .setCurrentItem(currentPagePosition)
            showCaptionForCurrentPage()
        } catch (e: Exception) {
            reportException(e)
        }

        // Only the idle state is handled, so the bookkeeping runs once after a swipe or
        // programmatic move settles, not on every scroll frame.
        requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        try {
                            previousPosition = currentPagePosition
                            currentPagePosition =
                                requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview).currentItem
                            // The strip is scrolled to the page index + 1 because strip positions
                            // run one ahead of pages.
                            linearLayoutManager.smoothScrollToPosition(
                                requireView().findViewById(R.id.rvPreviewStrip),
                                null,
                                currentPagePosition + 1
                            )
                            // isSwip is true, so selectPage leaves the pager where it already is.
                            // Any exception in this block is swallowed.
                            selectPage(currentPagePosition + 1, true)
                            showCaptionForCurrentPage()
                        } catch (_: Exception) {
                        }
                    }
                }
            })

        // Documents get no strip and no back button, only close. For the other parents, the strip
        // adapter and a horizontal layout manager are created here, which is what initializes the
        // two lateinit fields.
        if (parentFragment == "ChatDocumentFragment") {
            requireView().findViewById<ConstraintLayout>(R.id.layPreviewStrip).setGone()
            requireView().findViewById<FrameLayout>(R.id.layChatGalleryPreviewBack).setGone()
            requireView().findViewById<FrameLayout>(R.id.layChatGalleryPreviewClose).setVisible()
        } else {
            previewStripAdapter = ChatGalleryPreviewStripAdapter(mediaList, this, this)
            requireView().findViewById<RecyclerView>(R.id.rvPreviewStrip).adapter =
                previewStripAdapter
            linearLayoutManager = LinearLayoutManager(
                activity,
                RecyclerView.HORIZONTAL,
                false
            )
            requireView().findViewById<RecyclerView>(R.id.rvPreviewStrip).layoutManager =
                linearLayoutManager
        }

        requireView().findViewById<ImageView>(R.id.imvChatPreviewSent)
            .setOnClickListener(ChatGalleryPreviewSelectListener(this, isReplay))
    }

    companion object {
        /** Entry points for the Java click listeners (ChatGalleryPreviewActionListener/SelectListener). */
        @JvmStatic
        fun handleCloseClick(fragment: ChatGalleryPreviewFragment) = fragment.handleCloseClick()

        @JvmStatic
        fun handleBackClick(fragment: ChatGalleryPreviewFragment) = fragment.handleBackClick()

        @JvmStatic
        fun sendMediaAndClose(fragment: ChatGalleryPreviewFragment, isReply: Boolean) =
            fragment.sendMediaAndClose(isReply)
    }

    /**
     * Camera captures are discarded when leaving without sending. Gallery and document selections
     * are left in the ViewModel.
     */
    private fun handleCloseClick() {
        if (parentFragment == "ChatCameraFragment") {
            viewModelObj.clearCameraPhotos()
        }
        findNavController().navigateUp()
    }

    /**
     * Same effect as handleCloseClick, camera clearing included.
     */
    private fun handleBackClick() {
        if (parentFragment == "ChatCameraFragment") {
            viewModelObj.clearCameraPhotos()
        }
        findNavController().navigateUp()
    }

    /**
     * Moves the highlight to the given strip position, optionally moves the pager, saves the
     * caption typed for previousPosition, then restores the caption stored for
     * currentPagePosition. Callers set both position fields first. Example: position 3 marks
     * mediaList index 2 as selected and, when isSwip is false, shows page 2.
     */
    private fun selectPage(position: Int, isSwip: Boolean) {
        try {
            val ml: MutableList<GalleryPreview> = mutableListOf()
            // New wrappers are built carrying only file and isSelected, so a pdfThumb held by the
            // old wrappers is not kept.
            for ((index, media) in mediaList.withIndex()) ml.add(GalleryPreview().apply {
                this.file = media.file;this.isSelected = index == position - 1
            })
            mediaList.clear()
            mediaList.addAll(ml)
            previewStripAdapter.updateFileList(ml)
            if (!isSwip) requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview)
                .setCurrentItem(position - 1)

            // The field's text still belongs to the page being left. It is saved against
            // previousPosition and the field is cleared, but only when the text is non-empty and a
            // previous page exists. An empty field leaves that page's stored caption untouched.
            val previousCaption = requireView().findViewById<EditText>(R.id.edtPreviewText)
                .text.toString().trim()
            if (previousCaption.isNotEmpty() && previousPosition != -1) {
                viewModelObj.updateCaption(
                    parentFragment, previousCaption, previousPosition
                )
                requireView().findViewById<EditText>(R.id.edtPreviewText).text.clear()
            }

            // Captions are restored from the parent's ViewModel list, not from mediaList. When the
            // stored caption is empty the field is not written, so it stays cleared or keeps text
            // that was not saved above. An index past the end of the list throws and is reported.
            val selectedList = mutableListOf<GalleryFileItem>()
            when (parentFragment) {
                "ChatGalleryFragment" -> selectedList.addAll(viewModelObj.selectedGalleryFiles)
                "ChatCameraFragment" -> selectedList.addAll(viewModelObj.selectedCameraPhotos)
                "ChatDocumentFragment" -> selectedList.addAll(viewModelObj.selectedDocumentFiles)
            }

            val savedCaption = selectedList[currentPagePosition].caption
            if (savedCaption.isNotEmpty()) {
                requireView().findViewById<EditText>(R.id.edtPreviewText).setText(savedCaption)
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Sends one file message per item, then clears every ViewModel selection. The pop to nav_home
     * sits outside the try, so the screen closes even when sending stops part way, and that
     * failure is silently dropped.
     */
    private fun sendMediaAndClose(isReply: Boolean) {
        try {
            ChatFragment.isMediaAttached = true

            when (parentFragment) {
                "ChatDocumentFragment" -> {
                    // For documents the reply item is requested regardless of isReply, and an
                    // empty caption falls back to the file name.
                    val mediaList = collectMediaWithCaption()
                    mediaList.forEach { media ->
                        val preview = copyToAppStorage(media)
                        val replyObject = viewModelObj.getReplyMessageItem()
                        // A null preview means an unsupported type or a failed copy. That item is
                        // skipped with a toast while the rest are still sent. The status is
                        // UPLOADING when a network is available and ERROR otherwise.
                        if (preview != null) {
                            viewModelObj.sendFileMessage(
                                preview.file.location,
                                if (preview.file.caption.isNotEmpty()) preview.file.caption else preview.file.name,
                                preview.file.mimeType,
                                preview.file.width.toDouble(),
                                preview.file.height.toDouble(),
                                if (ElravoApp.appContext.isNetworkAvailable()) UploadStatus.UPLOADING else UploadStatus.ERROR,
                                replyObject
                            )
                        } else showToast(getString(R.string.error_file_format), 0)
                    }
                }

                "ChatGalleryFragment", "ChatCameraFragment" -> {
                    // Gallery and camera items attach the reply item only when isReply is true,
                    // and an empty caption is sent as empty rather than as the file name.
                    val mediaList = collectMediaWithCaption()
                    mediaList.forEach { media ->
                        val preview = copyToAppStorage(media)
                        val replyObject = if (isReply) viewModelObj.getReplyMessageItem() else null
                        if (preview != null) {
                            viewModelObj.sendFileMessage(
                                preview.file.location,
                                if (preview.file.caption.isNotEmpty()) preview.file.caption else "",
                                preview.file.mimeType,
                                preview.file.width.toDouble(),
                                preview.file.height.toDouble(),
                                if (ElravoApp.appContext.isNetworkAvailable()) UploadStatus.UPLOADING else UploadStatus.ERROR,
                                replyObject
                            )
                        } else showToast(getString(R.string.error_file_format), 0)
                    }
                }
            }
            // Reached only when no item threw. Otherwise the selections stay in the ViewModel even
            // though the screen still pops.
            resetPreview()
        } catch (_: Exception) {
        }
        findNavController().popBackStack(R.id.nav_home, false)
    }

    /**
     * Clears all selection and reply state in the ViewModel, then empties the pager and strip. The
     * view part is guarded because the strip adapter is never initialized for documents.
     */
    private fun resetPreview() {
        viewModelObj.clearMediaFiles()
        viewModelObj.clearGalleryFiles()
        viewModelObj.clearCameraPhotos()
        viewModelObj.clearDocuments()
        viewModelObj.clearReplyMessage()
        try {
            val pager = requireView().findViewById<ViewPager>(R.id.viewPagerChatPreview)
            pager.adapter?.notifyDataSetChanged()
            previewStripAdapter.updateFileList(mutableListOf())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders page 0 into a bitmap sized to the page's width and height in points, so one pixel
     * per point. It returns null on any failure, such as an unreadable path, a file that is not a
     * PDF, or a document with no pages.
     */
    private fun renderPdfThumbnail(fileLocation: String): Bitmap? {
        var bitmap: Bitmap? = null
        var pfd: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        var page: PdfRenderer.Page? = null
        try {
            val file = File(fileLocation)
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(pfd)
            page = renderer.openPage(0)
            val pageBitmap = createBitmap(page.width, page.height)
            val canvas = Canvas(pageBitmap)
            // The renderer draws only page content, so without the white fill the page background
            // would stay transparent.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(pageBitmap, 0f, 0f, null)
            page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap = pageBitmap
        } catch (_: Throwable) {
            // Errors too (a renderer without its native part throws NoSuchMethodError): no thumbnail.
        } finally {
            // Closed in reverse order of opening: the page before its renderer and the descriptor
            // last. The null checks cover a failure at any step.
            page?.close()
            renderer?.close()
            pfd?.close()
        }
        return bitmap
    }


    /**
     * Show captionText when page changed
     */
    private fun showCaptionForCurrentPage() {
        // Only documents prefill the field, using the current page's file name, which
        // collectMediaWithCaption then treats as that page's caption. An out-of-range index is
        // ignored.
        if (parentFragment == "ChatDocumentFragment") {
            try {
                requireView().findViewById<EditText>(R.id.edtPreviewText)
                    .setText(mediaList[currentPagePosition].file.name)
            } catch (_: Exception) {
            }
        }
    }


    /**
     * Collect caption for currently selected media
     */
    private fun collectMediaWithCaption(): MutableList<GalleryPreview> {
        // The caption is attached to the pager's current item. Only when the field holds text is
        // mediaList rebuilt and the field cleared. Otherwise the list is returned unchanged.
        // Either way the returned value is the field's own list, not a copy.
        val selectedMediaPos =
            requireView().findViewById<CustomViewPager>(R.id.viewPagerChatPreview).currentItem
        val currentMediaCaption =
            requireView().findViewById<EditText>(R.id.edtPreviewText).text.toString().trim()
        if (currentMediaCaption.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.edtPreviewText).text.clear()
            // This snapshot shadows the field, which is why the field is addressed as
            // this.mediaList below.
            val mediaList = mediaList.toList()
            val ml = mutableListOf<GalleryPreview>()
            mediaList.withIndex().forEach { (index, media) ->
                ml.add(GalleryPreview().apply {
                    // New GalleryFileItem objects are built, so the caption is set on copies
                    // rather than on the objects mediaList held before.
                    this.file = GalleryFileItem().apply {
                        this.name = media.file.name
                        this.location = media.file.location
                        this.mimeType = media.file.mimeType
                        this.isChecked = media.file.isChecked
                        this.dateAdded = media.file.dateAdded
                        this.mediaType = media.file.mediaType
                        this.width = media.file.width
                        this.height = media.file.height
                        this.caption =
                            if (selectedMediaPos == index) (currentMediaCaption) else media.file.caption
                    }
                    this.isSelected = media.isSelected
                    this.pdfThumb = media.pdfThumb
                })
            }
            this.mediaList.clear()
            this.mediaList.addAll(ml)
        }
        return this.mediaList
    }

    /**
     * Rebuilds mediaList from the parent's ViewModel list, newest first, with only the first item
     * selected. Example: dates 100, 300, 200 give the order 300, 200, 100, with the item dated 300
     * selected. Gallery and camera items also get width and height written onto them, and the
     * sorted list is passed back to the ViewModel.
     */
    private fun loadPreviewItems() {
        when (parentFragment) {
            "ChatGalleryFragment" -> {
                requireView().findViewById<ConstraintLayout>(R.id.constraintLayPreviewText)
                    .setVisible()
                val selectedFiles =
                    viewModelObj.selectedGalleryFiles.sortedByDescending { it.dateAdded }
                val ml = mutableListOf<GalleryPreview>()
                val gl = mutableListOf<GalleryFileItem>()
                selectedFiles.withIndex().forEach { (index, image) ->
                    if (image.mediaType == "image") {
                        // The call with true as the first argument is stored as height. The second
                        // argument is false here and true in the camera branch.
                        image.height = image.location.getImageDimension(true, false)
                        image.width = image.location.getImageDimension(false, false)
                    } else if (image.mediaType == "video") {
                        image.height = image.location.getVideoDimension(true)
                        image.width = image.location.getVideoDimension(false)
                    }
                    ml.add(GalleryPreview().apply {
                        this.file = image
                        this.isSelected = index == 0
                    })
                    gl.add(image)
                }
                mediaList.clear()
                mediaList.addAll(ml)
                viewModelObj.setGalleryFiles(gl)
            }

            "ChatDocumentFragment" -> {
                requireView().findViewById<ConstraintLayout>(R.id.constraintLayPreviewText)
                    .setVisible()
                val selectedFiles =
                    viewModelObj.selectedDocumentFiles.sortedByDescending { it.dateAdded }
                val ml = mutableListOf<GalleryPreview>()
                selectedFiles.withIndex().forEach { (index, doc) ->
                    ml.add(GalleryPreview().apply {
                        this.file = doc
                        this.isSelected = index == 0
                        // Each document's first page is rendered on the calling thread while the
                        // list is built, every time this runs. Failures simply leave pdfThumb
                        // null.
                        this.pdfThumb = renderPdfThumbnail(doc.location)
                    })
                }
                mediaList.clear()
                mediaList.addAll(ml)
            }

            "ChatCameraFragment" -> {
                requireView().findViewById<ConstraintLayout>(R.id.constraintLayPreviewText)
                    .setVisible()
                val selectedFiles =
                    viewModelObj.selectedCameraPhotos.sortedByDescending { it.dateAdded }
                val cameraPhotoList = mutableListOf<GalleryPreview>()
                val gl = mutableListOf<GalleryFileItem>()
                selectedFiles.withIndex().forEach { (index, image) ->
                    if (image.mediaType == "image") {
                        image.height = image.location.getImageDimension(true, true)
                        image.width = image.location.getImageDimension(false, true)
                    }
                    cameraPhotoList.add(GalleryPreview().apply {
                        this.file = image
                        this.isSelected = index == 0
                    })
                    gl.add(image)
                }
                mediaList.clear()
                mediaList.addAll(cameraPhotoList)
                viewModelObj.setCameraPhotos(gl)
            }
        }
    }

    /**
     * Copy user selected media to the chat media location and point the item at the copy.
     * Returns null for documents that are not PDFs, or when the copy fails.
     *
     * @param preview GalleryPreview
     */
    private fun copyToAppStorage(preview: GalleryPreview): GalleryPreview? {
        // Derives an extension, copies the file into the chat media folder under a generated name,
        // and repoints the same preview object at the copy. It returns null when the type is
        // refused or the copy fails.
        val mimeType = preview.file.mimeType
        val extension: String =
            when (parentFragment) {
                "ChatDocumentFragment" -> {
                    // Documents are accepted only when the MIME type ends in "pdf". Any other
                    // document returns null before anything is copied.
                    if (mimeType.endsWith("pdf")) "pdf"
                    else return null
                }

                "ChatGalleryFragment", "ChatCameraFragment" -> when {
                    mimeType.endsWith("png") -> "png"

                    mimeType.endsWith("jpeg") || mimeType.endsWith("jpg") -> "jpg"

                    mimeType.endsWith("mp4") -> "mp4"

                    else -> when (val extension = preview.file.location) {
                        "" -> ""
                        else -> when {
                            extension.endsWith(".jpg") -> "jpg"
                            extension.endsWith(".png") -> "png"
                            extension.endsWith(".mp4") -> "mp4"
                            else -> FileUtils.getFileExtension(extension)
                        }
                    }
                }

                else -> ""
            }
        // Example: mediaType "video" with extension "mp4" gives VID<millis>_<userId>.mp4. A
        // mediaType other than pdf, image or video gets no prefix.
        val imageName = "${
            when (preview.file.mediaType) {
                "pdf" -> "PDF"
                "image" -> "IMG"
                "video" -> "VID"
                else -> ""
            }
        }${System.currentTimeMillis()}_${ElravoPreferences().getUserId2()}.$extension"
        // The name is appended directly, so the directory string needs a trailing separator.
        val destinationPath: String =
            MQTTChatConstants.getMediaFileUrl() + imageName
        try {
            val source = File(preview.file.location)
            val toFile = File(destinationPath)
            // overwrite is false, so an existing target of the same name makes copyTo throw and
            // the item returns null. A missing source does the same. The media scan runs only
            // after a successful copy.
            source.copyTo(toFile, false, 1024)
            viewModelObj.scanMediaFile(destinationPath)
        } catch (e: Exception) {
            Log.e("File Exception ", e.toString(), e.cause)
            return null
        }
        // Repointed only after a successful copy, so the message is sent from the app's copy. This
        // mutates the object that mediaList also holds.
        preview.file.location = destinationPath
        return preview
    }
}
