// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_pump_start (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_pump_start

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

val Activity.etSearch: EditText
    get() = findViewById<EditText>(R.id.etSearch)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.ivNoSearch: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.ivNoSearch)!!

val Activity.rvSearchPump: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvSearchPump)!!

val Activity.srlPump: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.srlPump)!!

val Activity.tvNosearch: TextView
    get() = findViewById<TextView>(R.id.tvNosearch)!!
