// Stand-in for what the kotlin-android-extensions plugin generated for layout layout_login_security (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.layout_login_security

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import elravo.care.R

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.tvDeleteAccountButton: TextView
    get() = findViewById<TextView>(R.id.tvDeleteAccountButton)!!

val Activity.tvDeleteAccountMessage: TextView
    get() = findViewById<TextView>(R.id.tvDeleteAccountMessage)!!

val Activity.tvSignOutButton: TextView
    get() = findViewById<TextView>(R.id.tvSignOutButton)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
