// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_edit_profile (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import elravo.care.R
import elravo.care.features.settings.view.GenderSelectionView

/**
 * These getters look the view up again on every access and fail at once through !! when the
 * current layout lacks the id; the plugin's properties reuse a per-activity view cache and give
 * null for an absent id.
 */
val Activity.clContent: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clContent)!!

val Activity.etDOB: EditText
    get() = findViewById<EditText>(R.id.etDOB)!!

val Activity.etEmail: EditText
    get() = findViewById<EditText>(R.id.etEmail)!!

val Activity.etMotherTongue: EditText
    get() = findViewById<EditText>(R.id.etMotherTongue)!!

val Activity.etName: EditText
    get() = findViewById<EditText>(R.id.etName)!!

val Activity.etNumber: EditText
    get() = findViewById<EditText>(R.id.etNumber)!!

val Activity.gsvGender: GenderSelectionView
    get() = findViewById<GenderSelectionView>(R.id.gsvGender)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.ivFlag: ImageView
    get() = findViewById<ImageView>(R.id.ivFlag)!!

val Activity.nsw: NestedScrollView
    get() = findViewById<NestedScrollView>(R.id.nsw)!!

val Activity.progressLoading: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressLoading)!!

val Activity.tvCountryCode: TextView
    get() = findViewById<TextView>(R.id.tvCountryCode)!!

val Activity.tvEmail: TextView
    get() = findViewById<TextView>(R.id.tvEmail)!!

val Activity.tvMobileNumberVerificationStatus: TextView
    get() = findViewById<TextView>(R.id.tvMobileNumberVerificationStatus)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.txtvMotherTongueTitle: TextView
    get() = findViewById<TextView>(R.id.txtvMotherTongueTitle)!!

val Activity.vwMotherTongue: View
    get() = findViewById<View>(R.id.vwMotherTongue)!!
