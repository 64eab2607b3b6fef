/*
 * Shows the device's images and videos in a three-column grid and lets the user check several of
 * them before going back to the chat screen. onViewCreated wires the back, cancel, done and scroll
 * handlers, then loadGalleryMedia queries MediaStore, marks the files already held in the
 * activity-scoped ChatViewModel and hands the list to ChatGalleryGridAdapter. Each tap comes back
 * through onItemSelected, which rebuilds galleryMediaList, refreshes the adapter, pushes the
 * checked subset to the view model and redraws the header. After each of these steps the view
 * model's selection matches the checked items, and navigateWithSelection reads the same list to
 * choose where to go.
 */
package elravo.care.features.chat.view.gallery

import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_chat_gallery_list.*
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.settings.view.detailed.prescription.data.AnimationItem
import elravo.care.utils.ItemOffsetDecoration
import elravo.care.utils.dpToPx
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.handleException
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class ChatGalleryFragment :
    Hilt_ChatGalleryFragment<ChatViewModel>(),
    GallerySelectedListener {
    private lateinit var galleryAdapter: ChatGalleryGridAdapter
    /**
     * Kept on the fragment instance rather than the view, so it survives view recreation while the
     * fragment stays alive; the entrance animation therefore plays only on this instance's first
     * onViewCreated.
     */
    private var fragmentAlreadyLoaded = false
    private var animateViews = true
    /**
     * Holds the gallery state in query order, newest first. Items are matched by location plus
     * dateAdded, never by index, both here and against the view model's selection.
     */
    private val galleryMediaList = mutableListOf<GalleryFileItem>()

    /**
     * Scoped to the activity, so the selection outlives this fragment and is read by the chat
     * screen it navigates to.
     */
    val viewModelObj: ChatViewModel by activityViewModels()

    /**
     * Updates the heading and header controls from the number of checked items.
     */
    private fun updateHeading() {
        val checkedItems = galleryMediaList.filter { it.isChecked }
        val checkedItemCount = checkedItems.size

        // The two checks are complementary: zero checked items shows the plain title and back
        // control, while one or more shows the count label with the cancel and done controls.
        if (checkedItemCount <= 0) {
            txvChatGalleryHeading.text = getString(R.string.gallery)
            layChatGalleryBack.setVisible()
            imvChatGalleryCancel.setInvisible()
            fabChatGalleryDone.setGone()
        }

        if (checkedItemCount > 0) {
            tvHeading.text = formatCountWithLabel(checkedItemCount, context)
            layChatGalleryBack.setInvisible()
            imvChatGalleryCancel.setVisible()
            fabChatGalleryDone.setVisible()
        }
    }

    /**
     * Loads the images and videos from the device storage, marks those already
     * selected in the view model and populates the gallery adapter with them.
     */
    private fun loadGalleryMedia() {
        // Files already selected in the view model
        val selectedMediaFiles: List<GalleryFileItem> = viewModelObj.selectedGalleryFiles

        // DATA gives the file path, which serves as the item location and as half of the key used
        // to match earlier selections.
        val projection =
            arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE,
            )

        // Return only video and image metadata.
        val selection =
            (
                MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                    + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                    + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            )

        // Newest files first.
        val queryUri = MediaStore.Files.getContentUri("external")
        // If the fragment has no activity, the safe calls yield null and nothing in the block
        // below runs.
        val cursor =
            activity?.contentResolver?.query(
                queryUri,
                projection,
                selection,
                null,
                "${MediaStore.Files.FileColumns.DATE_ADDED} DESC",
            )

        cursor?.let {
            // Cleared before refilling, so loading again after the view is recreated does not
            // duplicate entries.
            galleryMediaList.clear()
            while (it.moveToNext()) {
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val title = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
                val type = it.getInt(it.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
                val dateAdded = it.getLong(it.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED))
                // When the provider gives no MIME type, a default is chosen from the media type:
                // image rows get image/jpeg and every other row gets video/mp4.
                val mimeType =
                    it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
                        ?: if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) "image/jpeg" else "video/mp4"
                // Check if selected already
                val selectedFileItem =
                    selectedMediaFiles.filter { selectedItem ->
                        selectedItem.location == path && selectedItem.dateAdded == dateAdded
                    }

                // An item starts checked only if a selected file has both the same path and the
                // same dateAdded. For example, a file saved again at the same path gets a new
                // dateAdded and shows up unchecked. Height and width start at 0.
                val fileItem =
                    GalleryFileItem().apply {
                        this.name = title
                        this.location = path
                        this.mediaType = if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) "image" else "video"
                        this.mimeType = mimeType
                        this.dateAdded = dateAdded
                        this.isChecked = selectedFileItem.isNotEmpty()
                        this.height = 0
                        this.width = 0
                    }
                galleryMediaList.add(fileItem)
            }
            // Pushing right after the load means previously selected files that the query no
            // longer returns are dropped from the view model's selection.
            pushSelectedItems()
            updateHeading()

            // layoutManager
            val offsetPx = resources.getDimensionPixelOffset(R.dimen.horizontal_dimen_10dp)
            val layoutManager = GridLayoutManager(rvChatGallery.context, 3)
            rvChatGallery.layoutManager = layoutManager
            // This fragment is passed as the listener, so taps on cells reach onItemSelected.
            galleryAdapter = ChatGalleryGridAdapter(galleryMediaList, this)
            rvChatGallery.adapter = galleryAdapter
            rvChatGallery.addItemDecoration(ItemOffsetDecoration(offsetPx))

            // The list is hidden first so the cells do not appear before the animation. On the
            // first load they animate in after a 150 ms delay; on later loads they show at once.
            rvChatGallery.setInvisible()
            if (animateViews) {
                val handler = Handler()
                handler.postDelayed(
                    {
                        // The synthetic lookup can yield null if the view was destroyed during the
                        // delay, and the let skips the animation then.
                        rvChatGallery?.let { list ->
                            list.runLayoutAnimation()
                            list.setVisible()
                        }
                    },
                    150,
                )
            } else {
                rvChatGallery.setVisible()
            }
            // The cursor is closed only after the list has been built and the adapter set.
            it.close()
        }
    }

    // Plays the first of the available layout animations on the list
    private fun RecyclerView.runLayoutAnimation() {
        val animationItemsList =
            arrayOf(
                AnimationItem("Slide from bottom", R.anim.rv_slide_from_bottom),
                AnimationItem("Scale", R.anim.rv_scale_animation),
                AnimationItem("Scale random", R.anim.rv_scale_random_animation),
            )
        // Index 0 selects the slide-from-bottom resource.
        val animation = animationItemsList[0].resourceId
        this.layoutAnimation = AnimationUtils.loadLayoutAnimation(this.context, animation)
        // The animation runs on the next layout pass, not immediately.
        this.scheduleLayoutAnimation()
    }

    /**
     * Sets up the click listeners that leave the gallery with the current selection.
     */
    private fun setupClickListeners(isReplay: Boolean?) {
        // All three controls share navigateWithSelection: with nothing checked they go back,
        // otherwise they open the chat screen.
        fabChatGalleryDone.setOnClickListener { navigateWithSelection(this, isReplay) }
        fab.setOnClickListener { navigateWithSelection(this, isReplay) }
        tvSave.setOnClickListener { navigateWithSelection(this, isReplay) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // This is null when the fragment has no arguments bundle, and false when the bundle
            // lacks the key. It is passed unchanged to the chat screen.
            val isReplay = arguments?.getBoolean("isReplay")
            if (!fragmentAlreadyLoaded) {
                fragmentAlreadyLoaded = true
                animateViews = true
            } else {
                animateViews = false
            }
            // The view model's selection is cleared before leaving, so backing out does not carry
            // the choices made here to the previous screen.
            layChatGalleryBack.setOnClickListener {
                // Clear previous selected items
                viewModelObj.clearGalleryFiles()
                findNavController().navigateUp()
            }
            rvChatGallery.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        if (rvChatGallery != null) {
                            // The header gets 15dp of elevation while the list scrolls down by
                            // more than 5 px in one event; smaller or upward scrolls drop it to 0.
                            if (dy > 5) {
                                lay_scroll.elevation =
                                    dpToPx(
                                        requireContext(),
                                        15f,
                                    )
                            } else {
                                lay_scroll.elevation = 0f
                            }
                        } else {
                            lay_scroll.elevation =
                                dpToPx(
                                    requireContext(),
                                    15f,
                                )
                        }
                    }
                },
            )
            imvChatGalleryCancel.setOnClickListener { clearSelection(this) }
            setupClickListeners(isReplay)
            // On the first creation this runs while the list is still empty and shows the plain
            // title; loadGalleryMedia then redraws the header from the loaded items.
            updateHeading()
            loadGalleryMedia()
        } catch (e: Exception) {
            // Any exception during setup goes to handleException, and the steps after the failing
            // one do not run.
            handleException(e)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat_gallery_list

    /**
     * The adapter calls this with the new state it wants, which is the opposite of the item's
     * current checked flag.
     */
    override fun onItemSelected(
        item: GalleryFileItem,
        isSelected: Boolean,
    ) {
        val filesList = mutableListOf<GalleryFileItem>()
        // Replace the matching item with a copy carrying the new selection state
        galleryMediaList.forEachIndexed { index, fItem ->
            if (fItem.location == item.location && fItem.dateAdded == item.dateAdded) {
                // A new GalleryFileItem is built for the match, so the object the adapter got
                // earlier is not changed in place.
                val newFileItem =
                    GalleryFileItem().apply {
                        this.name = fItem.name
                        this.location = fItem.location
                        this.mediaType = fItem.mediaType
                        this.mimeType = fItem.mimeType
                        this.dateAdded = fItem.dateAdded
                        this.isChecked = isSelected
                        this.height = fItem.height
                        this.width = fItem.width
                    }
                // filesList already holds index elements at this point, so add(index, …) appends
                // and keeps the original order.
                filesList.add(index, newFileItem)
            } else {
                // others
                filesList.add(index, fItem)
            }
        }
        galleryMediaList.clear()
        galleryMediaList.addAll(filesList)
        // The whole list is replaced, and the adapter redraws every cell.
        galleryAdapter.updateItems(galleryMediaList)
        pushSelectedItems()
        updateHeading()
    }

    /**
     * Pushes the checked gallery files to the ViewModel.
     *
     * This function filters the checked files from the gallery list
     * and pushes them to the ViewModel using the `setGalleryFiles()` function.
     */
    private fun pushSelectedItems() {
        viewModelObj.setGalleryFiles(galleryMediaList.filter { it.isChecked })
    }

    companion object {
        /**
         * The companion helpers run against the fragment's members through with(fragment). This
         * one rebuilds every item with isChecked false, refreshes the adapter, empties the view
         * model's selection and resets the header.
         */
        private fun clearSelection(fragment: ChatGalleryFragment) = with(fragment) {
            // Unselect all items in the gallery list
            val filesList = mutableListOf<GalleryFileItem>()
            galleryMediaList.forEachIndexed { index, fItem ->
                val newFileItem =
                    GalleryFileItem().apply {
                        this.name = fItem.name
                        this.location = fItem.location
                        this.mediaType = fItem.mediaType
                        this.mimeType = fItem.mimeType
                        this.dateAdded = fItem.dateAdded
                        this.isChecked = false
                        this.height = fItem.height
                        this.width = fItem.width
                    }
                filesList.add(index, newFileItem)
            }
            galleryMediaList.clear()
            galleryMediaList.addAll(filesList)
            galleryAdapter.updateItems(galleryMediaList)
            // Clear previous selected items
            fragment.viewModelObj.clearGalleryFiles()
            updateHeading()
        }

        private fun navigateWithSelection(
            fragment: ChatGalleryFragment,
            isReplay: Boolean?,
        ) = with(fragment) {
            // The decision uses the fragment's list, which pushSelectedItems keeps in step with
            // the view model's selection.
            val selectedItems = galleryMediaList.filter { it.isChecked }
            if (selectedItems.isEmpty()) {
                findNavController().navigateUp()
            } else {
                // The bundle carries only the origin label and isReplay; the chosen files reach
                // the chat screen through the shared ChatViewModel.
                val bundle = bundleOf("parent" to "ChatGalleryFragment", "isReplay" to isReplay)
                findNavController().navigate(R.id.chat_fragment, bundle)
            }
        }
    }
}
