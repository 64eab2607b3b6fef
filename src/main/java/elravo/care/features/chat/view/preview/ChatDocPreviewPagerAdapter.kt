/*
 * Gives a pager one ChatPdfRendererFragment page per document, passing that document's location
 * under the "location" argument key; the page count is the list size, and only the current page's
 * fragment is resumed.
 */
package elravo.care.features.chat.view.preview

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import elravo.care.features.chat.data.GalleryFileItem

class ChatDocPreviewPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val documentList: List<GalleryFileItem>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  /**
   * Builds a fresh fragment on each call; the state pager adapter decides when to call it.
   */
  override fun getItem(position: Int): Fragment {
    val fragment = ChatPdfRendererFragment()
    val bundle = Bundle()
    bundle.putString("location", documentList[position].location)
    fragment.arguments = bundle
    return fragment
  }

  override fun getCount(): Int = documentList.size
}
