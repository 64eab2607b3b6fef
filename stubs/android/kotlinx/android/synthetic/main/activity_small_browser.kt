// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_small_browser (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_small_browser

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import elravo.care.R
import elravo.care.widgets.bottomsheetwebview.ObservableWebView

val Activity.ivClose: ImageView
    get() = findViewById<ImageView>(R.id.ivClose)!!

val Activity.ivOpenInBrowser: ImageView
    get() = findViewById<ImageView>(R.id.ivOpenInBrowser)!!

val Activity.progressTermsLoading: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressTermsLoading)!!

val Activity.txvTitle: TextView
    get() = findViewById<TextView>(R.id.txvTitle)!!

val Activity.webView: ObservableWebView
    get() = findViewById<ObservableWebView>(R.id.webView)!!
