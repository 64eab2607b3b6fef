// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_insights_details (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_insights_details

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

/**
 * Getters in this stub do a new findViewById on each access and throw NullPointerException through
 * !! for an id the current layout lacks. The plugin caches found views per activity and yields
 * null in that case, so a failure shows only where the value is used.
 */
val Activity.imgtvAverage: ImageView
    get() = findViewById<ImageView>(R.id.imgtvAverage)!!

val Activity.imgtvToday: ImageView
    get() = findViewById<ImageView>(R.id.imgtvToday)!!

val Activity.imgtvTotal: ImageView
    get() = findViewById<ImageView>(R.id.imgtvTotal)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.ivLeftSwipe: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.ivLeftSwipe)!!

val Activity.ivRightSwipe: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.ivRightSwipe)!!

val Activity.no_data_ava: TextView
    get() = findViewById<TextView>(R.id.no_data_ava)!!

val Activity.rvGraph: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvGraph)!!

val Activity.scroll_left: TextView
    get() = findViewById<TextView>(R.id.scroll_left)!!

val Activity.tvAverage: TextView
    get() = findViewById<TextView>(R.id.tvAverage)!!

val Activity.tvFilterDuration: TextView
    get() = findViewById<TextView>(R.id.tvFilterDuration)!!

val Activity.tvMonthly: TextView
    get() = findViewById<TextView>(R.id.tvMonthly)!!

val Activity.tvProgress1: TextView
    get() = findViewById<TextView>(R.id.tvProgress1)!!

val Activity.tvProgress2: TextView
    get() = findViewById<TextView>(R.id.tvProgress2)!!

val Activity.tvProgress3: TextView
    get() = findViewById<TextView>(R.id.tvProgress3)!!

val Activity.tvProgress4: TextView
    get() = findViewById<TextView>(R.id.tvProgress4)!!

val Activity.tvTargetSteps: TextView
    get() = findViewById<TextView>(R.id.tvTargetSteps)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.tvToday: TextView
    get() = findViewById<TextView>(R.id.tvToday)!!

val Activity.tvTodayValue: TextView
    get() = findViewById<TextView>(R.id.tvTodayValue)!!

val Activity.tvTotal: TextView
    get() = findViewById<TextView>(R.id.tvTotal)!!

val Activity.tvTotalValue: TextView
    get() = findViewById<TextView>(R.id.tvTotalValue)!!

val Activity.tvWeekly: TextView
    get() = findViewById<TextView>(R.id.tvWeekly)!!

val Activity.tvYearly: TextView
    get() = findViewById<TextView>(R.id.tvYearly)!!

val Activity.viewDividerMenu1: View
    get() = findViewById<View>(R.id.viewDividerMenu1)!!

val Activity.viewDividerMenu2: View
    get() = findViewById<View>(R.id.viewDividerMenu2)!!
