// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_otp_verification_dialog (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_otp_verification_dialog

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import elravo.care.R
import `in`.aabhasjindal.otptextview.OtpTextView

val Fragment.constraintLayMobile: OtpTextView
    get() = requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)!!

val Fragment.ivReload: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivReload)!!

val Fragment.progressUpdate: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressUpdate)!!

val Fragment.tvBack: TextView
    get() = requireView().findViewById<TextView>(R.id.tvBack)!!

val Fragment.tvOTPHeader: TextView
    get() = requireView().findViewById<TextView>(R.id.tvOTPHeader)!!

val Fragment.tvStart: TextView
    get() = requireView().findViewById<TextView>(R.id.tvStart)!!

val Fragment.tvTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
