// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_medication_survey (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_medication_survey

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

/**
 * Reads each medication-survey view with findViewById on every access, with no cache. Unlike the
 * plugin, a missing id throws NullPointerException through the !! rather than giving null.
 */
val Activity.clLogButton: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clLogButton)!!

val Activity.clSuccessLottie: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.clSuccessLottie)!!

val Activity.cvMedicationSelectUnselect: CardView
    get() = findViewById<CardView>(R.id.cvMedicationSelectUnselect)!!

val Activity.ivArrow: ImageView
    get() = findViewById<ImageView>(R.id.ivArrow)!!

val Activity.lavSuccess: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lavSuccess)!!

val Activity.lav_thumb_down_all: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lav_thumb_down_all)!!

val Activity.lav_thumb_up_all: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lav_thumb_up_all)!!

val Activity.parentLayout: FrameLayout
    get() = findViewById<FrameLayout>(R.id.parentLayout)!!

val Activity.rvMedications: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvMedications)!!

val Activity.tvLog: TextView
    get() = findViewById<TextView>(R.id.tvLog)!!

val Activity.tvLottieSuccess: TextView
    get() = findViewById<TextView>(R.id.tvLottieSuccess)!!

val Activity.tvResetAll: TextView
    get() = findViewById<TextView>(R.id.tvResetAll)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.tv_no: TextView
    get() = findViewById<TextView>(R.id.tv_no)!!

val Activity.tv_yes: TextView
    get() = findViewById<TextView>(R.id.tv_yes)!!
