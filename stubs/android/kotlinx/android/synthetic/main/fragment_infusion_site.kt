// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_infusion_site (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_infusion_site

import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import elravo.care.R

val Fragment.ivBack: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivBack)!!

val Fragment.ivCurrentInfusionSite: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivCurrentInfusionSite)!!

val Fragment.npReminderDayPicker: NumberPicker
    get() = requireView().findViewById<NumberPicker>(R.id.npReminderDayPicker)!!

val Fragment.tvCurrentSelectedSite: TextView
    get() = requireView().findViewById<TextView>(R.id.tvCurrentSelectedSite)!!

val Fragment.tvNoForReminder: TextView
    get() = requireView().findViewById<TextView>(R.id.tvNoForReminder)!!

val Fragment.tvSetReminder: TextView
    get() = requireView().findViewById<TextView>(R.id.tvSetReminder)!!

val Fragment.tvSkipReminder: TextView
    get() = requireView().findViewById<TextView>(R.id.tvSkipReminder)!!

val Fragment.tvTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTitle)!!

val Fragment.tvYesForReminder: TextView
    get() = requireView().findViewById<TextView>(R.id.tvYesForReminder)!!
