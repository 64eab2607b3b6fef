// Stand-in for what the kotlin-android-extensions plugin generated for layout home_insights (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.home_insights

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import elravo.care.R

val Fragment.insights_list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.insights_list)!!

val Fragment.shimmer_insight_in_parent: ShimmerFrameLayout
    get() = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_insight_in_parent)!!
