// Stand-in for what the kotlin-android-extensions plugin generated for layout magazine_main_fragment_container (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.magazine_main_fragment_container

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import elravo.care.R

val Fragment.vpMagazine: ViewPager2
    get() = requireView().findViewById<ViewPager2>(R.id.vpMagazine)!!
