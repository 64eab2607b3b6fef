// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_onboarding_personal_details (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_onboarding_personal_details

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import elravo.care.R

val Fragment.etDOB: EditText
    get() = requireView().findViewById<EditText>(R.id.etDOB)!!

val Fragment.etGender: EditText
    get() = requireView().findViewById<EditText>(R.id.etGender)!!

val Fragment.etHeight: EditText
    get() = requireView().findViewById<EditText>(R.id.etHeight)!!

val Fragment.etName: EditText
    get() = requireView().findViewById<EditText>(R.id.etName)!!

val Fragment.etWeight: EditText
    get() = requireView().findViewById<EditText>(R.id.etWeight)!!

val Fragment.progressUpdate: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressUpdate)!!

val Fragment.tlPhoneNo: TextInputLayout
    get() = requireView().findViewById<TextInputLayout>(R.id.tlPhoneNo)!!

val Fragment.tvBack: TextView
    get() = requireView().findViewById<TextView>(R.id.tvBack)!!

val Fragment.tvPhoneNo: TextView
    get() = requireView().findViewById<TextView>(R.id.tvPhoneNo)!!

val Fragment.tvStart: TextView
    get() = requireView().findViewById<TextView>(R.id.tvStart)!!
