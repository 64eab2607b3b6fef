// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_diary_main (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_diary_main

import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import elravo.care.R
import elravo.care.widgets.customnavigation.CustomNavControl

val Fragment.ivStreaksInfo: AppCompatImageView
    get() = requireView().findViewById<AppCompatImageView>(R.id.ivStreaksInfo)!!

val Fragment.scrollviewNavBar: HorizontalScrollView
    get() = requireView().findViewById<HorizontalScrollView>(R.id.scrollviewNavBar)!!

val Fragment.shimmerDiary: ShimmerFrameLayout
    get() = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDiary)!!

val Fragment.tbDiary: CustomNavControl
    get() = requireView().findViewById<CustomNavControl>(R.id.tbDiary)!!

val Fragment.vpDiary: ViewPager2
    get() = requireView().findViewById<ViewPager2>(R.id.vpDiary)!!
