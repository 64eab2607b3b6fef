/*
 * Shows image files from the activity-scoped PrescriptionViewModel as swipeable pages, with a
 * current/total counter and a close button. Arguments pick the list: "isGalleryPreview" true
 * selects galleryFileItems, false or missing selects cameraFileList, and no arguments at all
 * selects galleryFileList. The list goes to PreviewPagerAdapter, which builds plain views rather
 * than fragments. A page-change listener keeps the counter and currentPagePosition in step.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.preview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.PrescriptionViewModel
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.utils.getColorFilteredDrawable

@AndroidEntryPoint
class PreviewFragment : Hilt_PreviewFragment<PrescriptionViewModel>(), View.OnClickListener {
    private lateinit var fileList: ArrayList<FileItem>
    private var currentPagePosition: Int = 0
    val viewModelObj: PrescriptionViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.preview_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            arguments?.let {
                currentPagePosition = it.getInt("position")
                // Bundle.getBoolean defaults to false, so a caller that passes only "position"
                // gets the camera list.
                if (it.getBoolean("isGalleryPreview")) fileList = viewModelObj.galleryFileItems else fileList = viewModelObj.cameraFileList
            }
        } else {
            // Without arguments the start page stays 0.
            fileList = viewModelObj.galleryFileList
        }
        // This adapter inflates views itself and needs a Context for its inflater and for Glide.
        view.findViewById<ViewPager>(R.id.vpPreview).adapter = PreviewPagerAdapter(requireContext(), fileList)
        view.findViewById<ViewPager>(R.id.vpPreview).currentItem = currentPagePosition
        // The counter is 1-based: with 4 images, starting at position 0 shows "1" and "/4".
        view.findViewById<TextView>(R.id.tvCurrentPage).text = (currentPagePosition + 1).toString()
        view.findViewById<TextView>(R.id.tvTotalPage).text = "/${fileList.size}"
        view.findViewById<ConstraintLayout>(R.id.flText).background = requireContext().getColorFilteredDrawable(R.color.colorAccent, R.drawable.round_border)
        view.findViewById<ViewPager>(R.id.vpPreview).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The counter updates only when a new page is selected.
                view.findViewById<TextView>(R.id.tvCurrentPage).text = (position + 1).toString()
                currentPagePosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        view.findViewById<FrameLayout>(R.id.flCancel).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A click counts only when its id equals flCancel's id, and then the back stack is popped.
        if (view!!.id == requireView().findViewById<FrameLayout>(R.id.flCancel).id) fragmentManager!!.popBackStack()
    }
}
