// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_magazine_all_articles (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_magazine_all_articles

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import elravo.care.R
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

/**
 * Each lookup repeats findViewById with no cache and ends in !!, so an id absent from the inflated
 * layout throws on access, where the plugin's Fragment properties return null.
 */
val Fragment.img_weekly: ImageView
    get() = requireView().findViewById<ImageView>(R.id.img_weekly)!!

val Fragment.lay_weekly_item: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.lay_weekly_item)!!

val Fragment.lay_likes: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.lay_likes)!!

val Fragment.lay_views: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.lay_views)!!

val Fragment.ns_all_article: NestedScrollView
    get() = requireView().findViewById<NestedScrollView>(R.id.ns_all_article)!!

val Fragment.rvAllArticleTrending: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvAllArticleTrending)!!

val Fragment.shimmer_all_article_magazine: ShimmerFrameLayout
    get() = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_all_article_magazine)!!

val Fragment.swrAllArticle: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swrAllArticle)!!

val Fragment.tv_weekly_likes: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_weekly_likes)!!

val Fragment.tv_weekly_min: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_weekly_min)!!

val Fragment.tv_weekly_title: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_weekly_title)!!

val Fragment.tv_weekly_views: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_weekly_views)!!
