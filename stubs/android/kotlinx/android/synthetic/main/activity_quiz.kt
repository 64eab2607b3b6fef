// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_quiz (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_quiz

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

val Activity.clCancel: ImageView
    get() = findViewById<ImageView>(R.id.clCancel)!!

val Activity.fragment_quiz: ViewPager
    get() = findViewById<ViewPager>(R.id.fragment_quiz)!!

val Activity.ivFlag: ImageView
    get() = findViewById<ImageView>(R.id.ivFlag)!!

val Activity.lavFlag: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lavFlag)!!

val Activity.rvProgress: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvProgress)!!
