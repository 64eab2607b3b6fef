/*
 * Supplies one PdfRendererFragment per file and passes it a "loc" argument made of
 * Constants.baseUrl followed by the file's name.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.preview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.detailed.document.PdfRendererFragment
import elravo.care.utils.Constants

class DocumentPreviewPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val docList: ArrayList<FileItem>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // Only the name is used, and it is appended directly to baseUrl.
        val loc = Constants.baseUrl + docList[position].name
        val fragment = PdfRendererFragment()
        val bundle = Bundle()
        bundle.putString("loc", loc)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * One page for each entry in docList.
     */
    override fun getCount(): Int {
        return docList.size
    }
}
