// Stand-in for what the kotlin-android-extensions plugin generated for layout bottom_sheet_onboarding_personal_details (.view) (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.bottom_sheet_onboarding_personal_details.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import `in`.aabhasjindal.otptextview.OtpTextView

/**
 * A missing id throws NullPointerException here at the property access because of !!, whereas the
 * plugin's View properties return null and fail only where that null is used.
 */
val View.btnNext: TextView
    get() = findViewById<TextView>(R.id.btnNext)!!

val View.clDOB: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clDOB)!!

val View.clFeet: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clFeet)!!

val View.clGender: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clGender)!!

val View.clHeight: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clHeight)!!

val View.clOTP: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clOTP)!!

val View.clPhone: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clPhone)!!

val View.clWeight: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clWeight)!!

val View.container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.container)!!

val View.edtNumber: EditText
    get() = findViewById<EditText>(R.id.edtNumber)!!

val View.imvCountryPickerDropDown: ImageView
    get() = findViewById<ImageView>(R.id.imvCountryPickerDropDown)!!

val View.ivReload: ImageView
    get() = findViewById<ImageView>(R.id.ivReload)!!

val View.layoutSelector: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layoutSelector)!!

val View.otpView: OtpTextView
    get() = findViewById<OtpTextView>(R.id.otpView)!!

val View.progressUpdate: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressUpdate)!!

val View.tvBack: TextView
    get() = findViewById<TextView>(R.id.tvBack)!!

val View.tvCm: TextView
    get() = findViewById<TextView>(R.id.tvCm)!!

val View.tvOTPHeader: TextView
    get() = findViewById<TextView>(R.id.tvOTPHeader)!!

val View.tvSelector: TextView
    get() = findViewById<TextView>(R.id.tvSelector)!!

val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val View.txvCountryCode: TextView
    get() = findViewById<TextView>(R.id.txvCountryCode)!!

val View.viewCm: View
    get() = findViewById<View>(R.id.viewCm)!!

val View.wpFeetPicker: NumberPicker
    get() = findViewById<NumberPicker>(R.id.wpFeetPicker)!!

val View.wpInchPicker: NumberPicker
    get() = findViewById<NumberPicker>(R.id.wpInchPicker)!!

val View.wpPickerGender: NumberPicker
    get() = findViewById<NumberPicker>(R.id.wpPickerGender)!!

val View.wpPickerHeight: NumberPicker
    get() = findViewById<NumberPicker>(R.id.wpPickerHeight)!!

val View.wpPickerWeight: NumberPicker
    get() = findViewById<NumberPicker>(R.id.wpPickerWeight)!!
