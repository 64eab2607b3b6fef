package elravo.care.features.settings.view.detailed.prescription.detailed.camera

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GridRecyclerView
import elravo.care.features.settings.view.detailed.prescription.detailed.upload.UploadPrescriptionFragment
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.OnDeleteSeletedListener
import elravo.care.features.settings.view.detailed.prescription.listener.OpenCameraListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.utils.ItemOffsetDecoration
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

/**
 * CameraFileSelectionFragment displays a grid of captured camera files and enables selection or individual preview.
 * - Shows a RecyclerView grid based on captured camera files from ViewModel
 * - Supports selecting/deleting multiple items, previewing files, applying limits/alerts
 */
@AndroidEntryPoint
class CameraFileSelectionFragment : Hilt_CameraFileSelectionFragment<PrescriptionViewModel>(), OpenCameraListener,
    ItemSelectedListener,
    View.OnClickListener, OnDeleteSeletedListener, showPreviewListener {

    /**
     * Scoped to the host activity, so the camera and gallery lists are shared with the other
     * fragments of that activity and survive navigation between them.
     */
    protected val viewModelObj: PrescriptionViewModel by activityViewModels()

    private lateinit var gridAdapter: CameraGridAdapter
    private val alphaHandler = Handler()
    private val firstItemAlphaRunnable = Runnable {
        requireView().findViewById<GridRecyclerView>(R.id.rvGriView).setVisible()
        updateFirstItemAlpha(0)
    }
    override fun getLayoutId(): Int = R.layout.fragment_camera_file_selection


    /**
     * Initializes RecyclerView grid and UI components.
     * - Sets up GridLayoutManager & adapter
     * - Applies spacing decoration
     * - Configures click listeners on all key action buttons/icons
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.upload_prescription)

        val rv = requireView().findViewById<GridRecyclerView>(R.id.rvGriView)
        val context = rv.context
        val spacing = resources.getDimensionPixelOffset(R.dimen.dp_0)

        // Three columns per row.
        rv.layoutManager = GridLayoutManager(context, 3)

        // This fragment is passed once for each listener role the adapter takes.
        gridAdapter = CameraGridAdapter(
            requireContext(),
            viewModelObj.cameraFileList,
            this,
            this,
            this,
            this,
        )
        rv.adapter = gridAdapter

        /**
         * Applies uniform item spacing via ItemOffsetDecoration.
         */
        rv.addItemDecoration(ItemOffsetDecoration(spacing))

        requireView().findViewById<GridRecyclerView>(R.id.rvGriView).setInvisible()

        // Deferred 100 ms so the grid has laid out at least one child; updateFirstItemAlpha reads
        // getChildAt(0) with no null check and throws if nothing is attached yet.
        alphaHandler.postDelayed(firstItemAlphaRunnable, 100)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener(this)
    }

    /**
     * Handles click events for back, cancel, delete, and save actions.
     */
    override fun onClick(p0: View?) {
        when {
            // Throws if the click arrives with a null view.
            p0!!.id ==
                requireView().findViewById<ImageView>(R.id.ivBack).id ->
                findNavController().navigate(
                    R.id.action_cameraFileSelectionFragment_to_fileSelectionFragment
                )

            p0.id ==
                requireView().findViewById<ImageView>(R.id.ivCancel).id -> {
                // Cancel first resets heading, buttons and alpha as if nothing were selected, then
                // clears the adapter's selection.
                updateHeading(0)
                updateActionButtons(0)
                updateSelectionButtons(0)
                updateFirstItemAlpha(0)
                gridAdapter.clearSelection()
            }

            // Removal is handled by the adapter; onDeleteSelected here does nothing.
            p0.id ==
                requireView().findViewById<ImageView>(R.id.ivDelete).id ->
                gridAdapter.deleteSelected()

            p0.id ==
                requireView().findViewById<Button>(R.id.btnSave).id ->
                findNavController().navigateUp()
        }
    }

    /**
     * Handles attempts to open the camera:
     * - Checks attachment count; if limit reached, shows a dialog alert.
     */
    override fun onOpenCamera() {
        // Camera and gallery attachments count toward one shared limit; e.g. 3 gallery plus 7
        // camera items gives 10, which is refused whenever the limit is 10 or lower.
        val existingItemsCount = viewModelObj.cameraFileItems.size
        val totalFileCount = viewModelObj.galleryFileList.size + existingItemsCount
        // The check is ">=", so reaching the limit exactly already blocks another capture.
        if (totalFileCount >= UploadPrescriptionFragment.maxPhotoAttachmentLimit) {
            /**
             * Displays an alert when the photo limit is reached.
             */
            val dialogBuilder =
                AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.DialogTheme))
            dialogBuilder.setTitle(requireContext().getString(R.string.alert))
            dialogBuilder.setMessage(
                requireContext().getString(
                    R.string.error_upload_only_10,
                    UploadPrescriptionFragment.maxPhotoAttachmentLimit.toString(),
                ),
            )

            /**
             * Dismisses the alert.
             */
            dialogBuilder.setPositiveButton(R.string.ok_button) { dialog, _ -> dialog.dismiss() }

            val dialog = dialogBuilder.create()
            dialog.show()

            // Returning here keeps the camera screen from opening while the alert is up.
            return
        } else {
            findNavController().navigate(R.id.action_cameraFileSelectionFragment_to_cameraFragment)
        }
    }

    /**
     * Called when an item is selected; updates all relevant action buttons
     */
    override fun onItemSelected(selectedCount: Int) {
        // Every selection change refreshes alpha, heading and both button groups from the same
        // count, so they stay in step.
        this.updateFirstItemAlpha(selectedCount)
        this.updateHeading(selectedCount)
        this.updateActionButtons(selectedCount)
        this.updateSelectionButtons(selectedCount)
    }

    /**
     * Updates the header heading based on number of selected items.
     */
    private fun updateHeading(selectedCount: Int) {
        // A count of zero or below falls back to the default title.
        if (selectedCount > 0) {
            requireView().findViewById<TextView>(R.id.tvHeading).text =
                formatCountWithLabel(selectedCount, context)
        } else {
            val text = getString(R.string.upload_prescription)
            requireView().findViewById<TextView>(R.id.tvHeading).text = text
        }
    }

    /**
     * Changes UI visibility of action buttons based on selection count.
     */
    private fun updateActionButtons(selectedCount: Int) {
        // When items are selected, the delete row replaces the save button; with none selected,
        // the delete row is hidden and save returns.
        if (selectedCount > 0) {
            requireView().findViewById<View>(R.id.delete_layout).setVisible()
            requireView().findViewById<Button>(R.id.btnSave).setGone()
        } else {
            requireView().findViewById<View>(R.id.delete_layout).setInvisible()
            requireView().findViewById<Button>(R.id.btnSave).setVisible()
        }
    }

    /**
     * Updates selection button states for clarity and consistent UX.
     */
    private fun updateSelectionButtons(selectedCount: Int) {
        // Applies the same visibility rule as updateActionButtons to the same two views.
        if (selectedCount > 0) {
            requireView().findViewById<View>(R.id.delete_layout).setVisible()
            requireView().findViewById<Button>(R.id.btnSave).setGone()
        } else {
            requireView().findViewById<View>(R.id.delete_layout).setInvisible()
            requireView().findViewById<Button>(R.id.btnSave).setVisible()
        }
    }

    override fun onDeleteSelected() {
    }

    /**
     * Updates alpha (opacity) of the first grid item based on selection count.
     * Non-selected = 1f, selected = lowered opacity.
     */
    private fun updateFirstItemAlpha(selectedCount: Int) {
        // This is the grid view itself. Child 0 is the first attached child, which matches the
        // first item only while the grid is scrolled to the top.
        val layoutManager = requireView().findViewById<GridRecyclerView>(R.id.rvGriView)
        val firstItemView = layoutManager.getChildAt(0)

        val imageCardView = firstItemView.findViewById<CardView>(R.id.ivGamaraImageCardView)

        // Only a count of exactly zero restores full opacity; any other count dims the card to
        // 0.3.
        if (selectedCount == 0) {
            imageCardView.alpha = 1f
        } else {
            imageCardView.alpha = 0.3f
        }
    }

    /**
     * Navigates to preview fragment for selected image.
     */
    override fun onShowPreview(position: Int) {
        // The preview destination receives the position as a Long under "position" and must read
        // it with that key and type.
        val bundle = bundleOf("position" to position.toLong())

        findNavController().navigate(
            R.id.previewImageFragment, // Destination fragment ID
            bundle,
        ) // Passing the selected position as an argument
    }

    override fun onDestroyView() {
        alphaHandler.removeCallbacks(firstItemAlphaRunnable)
        super.onDestroyView()
    }

    override fun clearCache() {
    }

    companion object {
        const val TAG: Int = 0
    }
}
