/*
 * Shows the camera file list of the activity-scoped PrescriptionViewModel in a three-column grid
 * and follows the selection the grid adapter reports. The fragment hands itself to the adapter as
 * four listeners, and the int passed to onItemSelected is treated as the selected count, which
 * sets the heading text and the delete bar's visibility. The back, cancel and delete icons share
 * one onClick; cancel resets the count to zero before clearing the adapter's selection, while
 * delete is left to the adapter. Views are looked up through an id cache that lives only as long
 * as the layout.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera

import androidx.fragment.app.activityViewModels
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GridRecyclerView
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.OnDeleteSeletedListener
import elravo.care.features.settings.view.detailed.prescription.listener.OpenCameraListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.utils.ItemOffsetDecoration
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class CameraFileSelectedImagesFragment : Hilt_CameraFileSelectedImagesFragment<PrescriptionViewModel>(),
    OpenCameraListener, ItemSelectedListener, View.OnClickListener, OnDeleteSeletedListener, showPreviewListener {
    /**
     * Empties the id-to-view map so the next lookups search the layout again.
     */
    override fun clearCache() {
        viewCache.clear()
    }
    companion object {
        /**
         * Used as a count of zero, meaning nothing is selected.
         */
        const val defaultIndex: Int = 0
    }
    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments in
     * that activity see the same cameraFileList.
     */
    val viewModelObj by activityViewModels<PrescriptionViewModel>()

    /**
     * Assigned in onViewCreated before the click listeners are attached, so onClick can use it.
     */
    private lateinit var gridAdapter: CameraSelectedGridAdapter

    /**
     * A count above zero shows the delete bar, and zero or less hides it; the !! throws if the
     * view is not found.
     */
    private fun updateDeleteLayout(count:Int) {
        if(count>0) {
            setVisible(findViewCached(R.id.delete_layout)!!)

        } else {
            setInvisible(findViewCached(R.id.delete_layout)!!)
        }
    }

    /**
     * For example, a count of 3 shows formatCountWithLabel(3, context), and 0 falls back to the
     * select_images string.
     */
    private fun updateHeading(count:Int) {
        if(count >0) {
            (findViewCached(R.id.tvHeading) as TextView).text = formatCountWithLabel(count,context)

        }  else {
            (findViewCached(R.id.tvHeading) as TextView).text=  getString(R.string.select_images)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mContext =
         (findViewCached(R.id.rvGriView) as GridRecyclerView).context

        val spacing = resources.getDimensionPixelOffset(R.dimen.general_padding)
        (findViewCached(R.id.rvGriView) as GridRecyclerView).layoutManager = GridLayoutManager(mContext, 3)
        gridAdapter = CameraSelectedGridAdapter(
            requireContext(),viewModelObj.cameraFileList, this,this,this,this
        )

        (findViewCached(R.id.rvGriView) as GridRecyclerView).adapter = gridAdapter


        (findViewCached(R.id.rvGriView) as GridRecyclerView).addItemDecoration(ItemOffsetDecoration(spacing))
        // The grid starts hidden and is shown after 100 ms; the safe cast and let turn the delayed
        // show into a no-op if the view is gone by then, because findViewCached returns null once
        // the cache is cleared and the fragment has no view.
        setInvisible(findViewCached(R.id.rvGriView) as GridRecyclerView)
        // Show the grid once the layout has settled
        Handler().postDelayed({
            (findViewCached(R.id.rvGriView) as? GridRecyclerView)?.let { setVisible(it) }
        }, 100)


        (findViewCached(R.id.ivBack) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.ivCancel) as ImageView).setOnClickListener(this)
        (findViewCached(R.id.ivDelete) as ImageView).setOnClickListener(this)
        // Hidden at start because nothing is selected yet.
        setInvisible(findViewCached(R.id.delete_layout)!!)




    }

    override fun onShowPreview(position: Int) {
        // The tapped position is passed under the key "position" to the full-screen preview
        // destination.
        val args = bundleOf("position" to position)
        findNavController().navigate(
            R.id.fullScreenPreviewFragment,
            args,
            null
        )

    }

    /**
     * The value is used as a selection count, not a position.
     */
    override fun onItemSelected(index: Int) {
        updateHeading(index)
        updateDeleteLayout(index)
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view; each branch compares against the id of the cached view.
        when (v!!.id) {
            (findViewCached(R.id.ivBack) as ImageView).id -> {
                findNavController().navigate(
                    R.id.action_camera_selected_back,
                    null,
                    null
                )
            }
            (findViewCached(R.id.ivCancel) as ImageView).id -> {
                // Heading and delete bar go back to the empty-selection state before the adapter
                // drops its selection.
                updateHeading(defaultIndex)
                updateDeleteLayout(defaultIndex)
                gridAdapter.clearSelection()
            }
            (findViewCached(R.id.ivDelete) as ImageView).id -> {
                gridAdapter.deleteSelected()
            }
        }
    }

    override fun onOpenCamera() {
        findNavController().navigate(
            R.id.action_open_camera,
            null,
            null
        )
    }

    override fun onDeleteSelected() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_camera_selected_grid_view
    /**
     * Keyed by view id; only views that were found are stored.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references to the destroyed layout, so lookups after the view is
        // recreated return the new views.
        viewCache.clear()
    }

    // Looks up a view in the fragment's layout, remembering hits by id
    fun findViewCached(id: Int): View? {

        var cached = viewCache[id]
        if (cached == null) {
            // A miss searches the current layout; it gives null when the fragment has no view.
            cached = view?.findViewById<View?>(id)
            // Null results are not stored, so an id that is missing is searched again on every
            // call.
            cached?.let {
                viewCache.put(id, it)
            }
        }
        return cached
    }
}
