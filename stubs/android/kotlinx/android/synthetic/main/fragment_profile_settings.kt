// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_profile_settings (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_profile_settings

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Fragment.flLogout: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.flLogout)!!

val Fragment.rvAppDetails: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvAppDetails)!!

val Fragment.txtvAppVersion: TextView
    get() = requireView().findViewById<TextView>(R.id.txtvAppVersion)!!
