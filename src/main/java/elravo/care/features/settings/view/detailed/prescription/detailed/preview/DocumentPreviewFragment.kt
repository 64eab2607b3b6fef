/*
 * Shows the document files held in the activity-scoped PrescriptionViewModel as swipeable pages,
 * one per file, with a current/total counter and a close button. onViewCreated takes the starting
 * page from the "position" argument, gives the view model's documentFileList to
 * DocumentPreviewPagerAdapter and jumps to that page. A page-change listener then keeps the
 * counter and currentPagePosition matched to the page shown.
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
class DocumentPreviewFragment : Hilt_DocumentPreviewFragment<PrescriptionViewModel>(), View.OnClickListener {
    private lateinit var fileList: ArrayList<FileItem>
    private var currentPagePosition: Int = 0
    /**
     * activityViewModels returns the host activity's instance, so the list read here is the one
     * another screen of that activity filled.
     */
    val viewModelObj: PrescriptionViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.preview_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both branches read the same list; only arguments can supply a starting page, and without
        // them it stays 0.
        if (arguments != null) {
            arguments?.let {
                // Bundle.getInt gives 0 when "position" is missing, so the preview then opens on
                // the first file.
                currentPagePosition = it.getInt("position")
                fileList = viewModelObj.documentFileList
            }
        } else {
            fileList = viewModelObj.documentFileList
        }
        view.findViewById<ViewPager>(R.id.vpPreview).adapter = DocumentPreviewPagerAdapter(childFragmentManager, fileList)
        // The current item is set only after the adapter is attached, so the pager knows how many
        // pages it has.
        view.findViewById<ViewPager>(R.id.vpPreview).currentItem = currentPagePosition
        // The counter is 1-based: position 2 of 5 files reads "3" next to "/5".
        view.findViewById<TextView>(R.id.tvCurrentPage).text = (currentPagePosition + 1).toString()
        view.findViewById<TextView>(R.id.tvTotalPage).text = "/${fileList.size}"
        view.findViewById<ConstraintLayout>(R.id.flText).background =
                requireContext().getColorFilteredDrawable(R.color.colorAccent, R.drawable.round_border)
        view.findViewById<ViewPager>(R.id.vpPreview).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // onPageSelected is the only callback used, so the counter changes only once a new
                // page is selected, not while a page is being dragged.
                view.findViewById<TextView>(R.id.tvCurrentPage).text = (position + 1).toString()
                currentPagePosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        view.findViewById<FrameLayout>(R.id.flCancel).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The clicked view's id is compared with flCancel's id, and a match pops the back stack to
        // leave the preview.
        if (view!!.id == requireView().findViewById<FrameLayout>(R.id.flCancel).id) fragmentManager!!.popBackStack()
    }
}
