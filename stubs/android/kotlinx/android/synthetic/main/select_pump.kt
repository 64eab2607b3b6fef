// Stand-in for what the kotlin-android-extensions plugin generated for layout select_pump (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.select_pump

import android.app.Activity
import android.widget.TextView
import elravo.care.R

val Activity.btnNext: TextView
    get() = findViewById<TextView>(R.id.btnNext)!!

val Activity.tvBack: TextView
    get() = findViewById<TextView>(R.id.tvBack)!!
