// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_faq (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_faq

import android.app.Activity
import elravo.care.R
import elravo.care.widgets.bottomsheetwebview.ObservableWebView

val Activity.webView: ObservableWebView
    get() = findViewById<ObservableWebView>(R.id.webView)!!
