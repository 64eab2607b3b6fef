// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_remodulin_no_medications (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_remodulin_no_medications

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import elravo.care.R
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

val Fragment.ivBack: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivBack)!!

val Fragment.srlMedication: SwipeRefreshLayout
    get() = requireView().findViewById<SwipeRefreshLayout>(R.id.srlMedication)!!

val Fragment.tvTalkToHC: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTalkToHC)!!

val Fragment.tvTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
