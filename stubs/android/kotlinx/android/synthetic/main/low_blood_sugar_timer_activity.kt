// Stand-in for what the kotlin-android-extensions plugin generated for layout low_blood_sugar_timer_activity (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.low_blood_sugar_timer_activity

import android.app.Activity
import android.widget.TextView
import elravo.care.R

val Activity.tvNext: TextView
    get() = findViewById<TextView>(R.id.tvNext)!!
