// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_previously_infusion_selected_site (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_previously_infusion_selected_site

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import elravo.care.R

val Fragment.ivBack: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivBack)!!

val Fragment.ivCurrentInfusionSite: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivCurrentInfusionSite)!!

val Fragment.tvCurrentSelectedSite: TextView
    get() = requireView().findViewById<TextView>(R.id.tvCurrentSelectedSite)!!

val Fragment.tvPain: TextView
    get() = requireView().findViewById<TextView>(R.id.tvPain)!!

val Fragment.tvReaction: TextView
    get() = requireView().findViewById<TextView>(R.id.tvReaction)!!

val Fragment.tvScheduled: TextView
    get() = requireView().findViewById<TextView>(R.id.tvScheduled)!!

val Fragment.tvTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
