// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_mchi_rewards (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_mchi_rewards

import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import elravo.care.R

val Fragment.pbOnboarding: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.pbOnboarding)!!

val Fragment.progressTermsLoading: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressTermsLoading)!!

val Fragment.tvStart: TextView
    get() = requireView().findViewById<TextView>(R.id.tvStart)!!

val Fragment.webViewRewards: WebView
    get() = requireView().findViewById<WebView>(R.id.webViewRewards)!!
