/*
 * Previews the photos held in the shared view model's selectedPhotosFromCameraList, using a pager
 * for full images, a horizontal strip for thumbnails and a caption field. refreshMediaList sorts
 * the photos newest first and writes that order back to the view model, so pager pages, mediaList
 * entries and list indices line up. Strip positions run one ahead of pager pages: strip position p
 * shows mediaList[p - 1]. selectMedia keeps the pager and strip in step in both directions.
 * Deleting goes through a confirm dialog and onDeleteConfirmed, and sending saves the caption and
 * navigates on through onSendClick.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.GalleryPreview
import elravo.care.features.chat.utilities.getImageDimension
import elravo.care.features.chat.view.preview.ChatPreviewPagerAdapter
import elravo.care.features.chat.view.preview.GalleryStripSelectedListener
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel
import elravo.care.features.diary.view.infusionsite.adapters.InfusionSiteGalleryPreviewStripAdapter
import elravo.care.utils.setVisible
import elravo.care.widgets.CustomViewPager
import app.dialogs.handlers.InfusionSiteGalleryPreviewClickListener
import app.dialogs.handlers.DialogFragmentClickListener
import app.dialogs.handlers.DialogCancelClickListener
import android.content.DialogInterface

class InfusionSiteGalleryPreviewFragment :
        Hilt_InfusionSiteGalleryPreviewFragment<InfusionSiteViewModel>(),
        GalleryStripSelectedListener,
        InfusionSiteGalleryPreviewStripAdapter.GalleryStripAddListener {
    /**
     * Activity-scoped, so the photo list and description are shared with the other infusion-site
     * fragments.
     */
    protected val viewModel: InfusionSiteViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated. onDeleteConfirmed and selectMedia use it, so they must not run
     * before the view is set up.
     */
    private lateinit var previewStripAdapter: InfusionSiteGalleryPreviewStripAdapter

    /**
     * Holds GalleryPreview wrappers in the same order as the view model list, with isSelected
     * marking the highlighted thumbnail. It is passed to the strip adapter and refilled in place.
     */
    private val mediaList: MutableList<GalleryPreview> = mutableListOf()
    /**
     * Pager page index, reapplied by setupViewPager whenever the pager adapter is rebuilt.
     */
    private var currentPagePosition = 0
    private var previousPosition = -1
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set from the "fromSummary" argument. It decides where sending, or deleting the last photo,
     * navigates.
     */
    private var fromSummaryFragment = false
    private var parentFragment: String = ""

    companion object {
        const val DEFAULT_INDEX = 0

        /** Delete on the photo dialog (DialogFragmentClickListener 0); index is a strip position. */
        @JvmStatic
        fun onDeleteConfirmed(fragment: InfusionSiteGalleryPreviewFragment, index: Int, dialog: DialogInterface) = with(fragment) {
            try {
                // The strip index is shifted down by one to address the photo list, so confirming
                // on strip position 3 deletes the file and entry of list item 2. The file is
                // deleted on disk before its list entry is removed.
                File(viewModel.selectedPhotosFromCameraList[index - 1].location).delete()
                viewModel.selectedPhotosFromCameraList.removeAt(index - 1)
                // Rebuilds mediaList from the shortened list before the pager and strip adapters
                // are refreshed, so all three show the same photos.
                refreshMediaList()
                setupViewPager()
                previewStripAdapter.setFileList(mediaList)
                previewStripAdapter.notifyItemRemoved(index)
                // When this screen was opened from the summary and no photos remain, it returns to
                // the summary screen.
                if (fromSummaryFragment && (viewModel.selectedPhotosFromCameraList.size < 1)) {
                    findNavController().navigate(R.id.action_infusionSiteGalleryPreviewFragment_to_infusionSiteChangeSummaryFragment)
                }
            } catch (ignored: Exception) {
            }
            dialog.cancel()
        }

        /** Keeps the caption and moves on (InfusionSiteGalleryPreviewClickListener 1). */
        fun onSendClick(fragment: InfusionSiteGalleryPreviewFragment) = with(fragment) {
            // Stores the caption before navigating, so the next screen sees it.
            viewModel.siteChangeDescription = requireView().findViewById<EditText>(R.id.edtPreviewText).text.toString()
            if (fromSummaryFragment) {
                findNavController().navigate(R.id.action_infusionSiteGalleryPreviewFragment_to_infusionSiteChangeSummaryFragment)
            } else {
                findNavController().navigate(R.id.action_infusionSiteGalleryPreviewFragment_to_infusionSiteChangeTypeFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument bundle or key counts as not coming from the summary.
        fromSummaryFragment = arguments?.getBoolean("fromSummary") ?: false

        refreshMediaList()
        view.findViewById<FrameLayout>(R.id.layChatGalleryPreviewBack).setOnClickListener {
            // Pops back without saving the caption.
            findNavController().popBackStack()
        }
        setupViewPager()

        view.findViewById<CustomViewPager>(R.id.viewPagerChatPreview).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPagePosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no op
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 0 is ViewPager's idle state, so this runs once a swipe has settled.
                if (state == 0) {
                    previousPosition = currentPagePosition
                    currentPagePosition = view.findViewById<CustomViewPager>(R.id.viewPagerChatPreview).currentItem
                    // The strip is scrolled to page + 1 because of the one-position offset:
                    // settling on page 2 scrolls to strip position 3.
                    linearLayoutManager.smoothScrollToPosition(
                        view.findViewById(R.id.rvPreviewStrip),
                        null,
                        currentPagePosition + 1,
                    )
                    // fromPager is true, so selectMedia only updates the highlight and does not
                    // move the pager again.
                    selectMedia(currentPagePosition + 1, true)
                }
            }
        })
        // This fragment acts as both the strip's selection listener and its add listener.
        previewStripAdapter = InfusionSiteGalleryPreviewStripAdapter(mediaList, this, this)
        view.findViewById<RecyclerView>(R.id.rvPreviewStrip).apply {
            adapter = previewStripAdapter
        }
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.rvPreviewStrip).layoutManager = linearLayoutManager
        // The send icon passes this fragment and code 1 to
        // InfusionSiteGalleryPreviewClickListener. The companion's onSendClick is documented as
        // that action.
        view.findViewById<ImageView>(R.id.imvChatPreviewSent).setOnClickListener(InfusionSiteGalleryPreviewClickListener(this, 1))
        viewModel.siteChangeDescription?.let {
            // Only a non-blank stored description replaces the field's content.
            if (it.isNotBlank()) {
                view.findViewById<EditText>(R.id.edtPreviewText).setText(it)
            }
        }
    }

    /**
     * Rebuilds mediaList with fresh GalleryPreview objects in which only index position - 1 is
     * selected, taking a strip position. When called from the strip, it also moves the pager:
     * strip position 1 shows page 0.
     */
    private fun selectMedia(
        position: Int,
        fromPager: Boolean,
    ) {
        val items = mutableListOf<GalleryPreview>()
        for ((index, media) in mediaList.withIndex()) {
            val item =
                GalleryPreview().apply {
                    file = media.file
                    isSelected = index == position - 1
                }

            items.add(item)
        }
        mediaList.clear()
        mediaList.addAll(items)
        previewStripAdapter.setFileList(items)
        if (!fromPager) {
            view?.findViewById<CustomViewPager>(R.id.viewPagerChatPreview)?.setCurrentItem(position - 1)
        }
        val selectedItems: MutableList<GalleryFileItem> = mutableListOf()
        selectedItems.addAll(viewModel.selectedPhotosFromCameraList)
    }

    /**
     * Creates a new pager adapter over the view model list on each call and restores
     * currentPagePosition. Nothing happens while the view is absent.
     */
    private fun setupViewPager() {
        view?.findViewById<CustomViewPager>(R.id.viewPagerChatPreview)?.apply {
            adapter = ChatPreviewPagerAdapter(requireContext(), viewModel.selectedPhotosFromCameraList)
            currentItem = currentPagePosition
        }
    }

    /**
     * Builds a confirmation dialog for the strip position index. The delete button passes this
     * fragment, the index and code 0 to DialogFragmentClickListener, and onDeleteConfirmed is
     * documented as that action.
     */
    override fun confirmDelete(index: Int) {
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AppTheme_MaterialAlertDialog)).apply {
            setTitle(R.string.delete_file)
            setMessage(getString(R.string.dialog_confirm_delete_photo, ""))
                .setNegativeButton(R.string.msg_cancel, DialogCancelClickListener.previewCancel)
            setPositiveButton(R.string.msg_delete, DialogFragmentClickListener(this@InfusionSiteGalleryPreviewFragment, index, 0))
            create().show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_infusion_site_gallery_preview
    }

    /**
     * Sorts the photos by dateAdded, newest first, and fills height and width for images from
     * their file location. It selects the first entry and hands the sorted list back through
     * setSelectedPhotos. For dates 1, 3 and 2, the order becomes 3, 2, 1, and the photo dated 3 is
     * highlighted.
     */
    private fun refreshMediaList() {
        view?.findViewById<ConstraintLayout>(R.id.constraintLayPreviewText)?.setVisible()
        val items =
            viewModel.selectedPhotosFromCameraList
                .sortedByDescending {
                    it.dateAdded
                }
        val previewItems = mutableListOf<GalleryPreview>()
        val galleryItems = mutableListOf<GalleryFileItem>()
        for ((index, file) in items.withIndex()) {
            if (file.mediaType == "image") {
                file.height = file.location.getImageDimension(true, true)
                file.width = file.location.getImageDimension(false, true)
            }

            val item =
                GalleryPreview().apply {
                    this.file = file
                    isSelected = index == DEFAULT_INDEX
                }
            previewItems.add(item)
            galleryItems.add(file)
        }
        mediaList.clear()
        mediaList.addAll(previewItems)
        viewModel.setSelectedPhotos(galleryItems)
    }

    override fun onStripSelected(position: Int) {
        // Records the old page, then selects through selectMedia with fromPager false so the pager
        // follows the strip.
        previousPosition = currentPagePosition
        selectMedia(position, false)
    }

    override fun onAddClicked() {
        // Forwards the fromSummary flag to the gallery, so the flow can return to the summary
        // afterwards.
        val bundle: Bundle? = if (fromSummaryFragment) bundleOf("fromSummary" to true) else null
        findNavController().navigate(R.id.action_infusionSiteGalleryPreviewFragment_to_FragmentChatGallery, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the optional "parent" argument, and parentFragment stays empty when it is absent.
        if (arguments != null && requireArguments().containsKey("parent")) {
            parentFragment = requireArguments().getString("parent") ?: ""
        }
    }
}
