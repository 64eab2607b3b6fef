// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_all_magazine (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_all_magazine

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import elravo.care.R
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

val Fragment.rvMagazineLiked: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvMagazineLiked)!!

val Fragment.shimmer_liked_magazine: ShimmerFrameLayout
    get() = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_liked_magazine)!!

val Fragment.swrLike: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swrLike)!!
