// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_onboarding_step_one_new (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_onboarding_step_one_new

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView
import elravo.care.R

val Fragment.indVOnboarding: IndicatorView
    get() = requireView().findViewById<IndicatorView>(R.id.indVOnboarding)!!

val Fragment.tvStart: TextView
    get() = requireView().findViewById<TextView>(R.id.tvStart)!!

val Fragment.vpOnboarding: ViewPager2
    get() = requireView().findViewById<ViewPager2>(R.id.vpOnboarding)!!
