// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_rewards_webview (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_rewards_webview

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import elravo.care.R
import elravo.care.widgets.customWebView.CustomWebView

val Activity.ivClose: ImageView
    get() = findViewById<ImageView>(R.id.ivClose)!!

val Activity.progressTermsLoading: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressTermsLoading)!!

val Activity.webViewTerms: CustomWebView
    get() = findViewById<CustomWebView>(R.id.webViewTerms)!!
