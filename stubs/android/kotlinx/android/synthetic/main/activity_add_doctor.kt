// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_add_doctor (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_add_doctor

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import elravo.care.R
import elravo.care.widgets.customButtonCareGiver.CustomAnimatedButton
import elravo.care.widgets.otpPackage.OtpView

val Activity.cabDoctor: CustomAnimatedButton
    get() = findViewById<CustomAnimatedButton>(R.id.cabDoctor)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.ovDoctor: OtpView
    get() = findViewById<OtpView>(R.id.ovDoctor)!!

val Activity.tvError: TextView
    get() = findViewById<TextView>(R.id.tvError)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
