// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_google_fit_connection (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_google_fit_connection

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import elravo.care.R

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!
