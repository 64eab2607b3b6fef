// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_splash (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

val Activity.ivCEmark: ImageView
    get() = findViewById<ImageView>(R.id.ivCEmark)!!

val Activity.ivLogos: ImageView
    get() = findViewById<ImageView>(R.id.ivLogos)!!

val Activity.lavSplash: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lavSplash)!!

val Activity.layoutSplash: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layoutSplash)!!

val Activity.tvVersionNo: TextView
    get() = findViewById<TextView>(R.id.tvVersionNo)!!
