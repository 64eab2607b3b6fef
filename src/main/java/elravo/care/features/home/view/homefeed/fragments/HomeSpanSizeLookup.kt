package elravo.care.features.home.view.homefeed.fragments

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span size lookup for the homeFeed grid adapter. View type 1 takes one span,
 * all others take two.
 */
internal class HomeSpanSizeLookup(
    private val homeFragment: HomeFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // If the grid has two spans, view type 1 items sit two per row and every other type fills
        // a row.
        val viewType = homeFragment.homefeedAdapter.getItemViewType(position)
        return when (viewType) {
            1 -> 1
            else -> 2
        }
    }
}
