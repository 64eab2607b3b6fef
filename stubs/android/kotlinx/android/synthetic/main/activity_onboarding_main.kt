// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_onboarding_main (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_onboarding_main

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import elravo.care.R

val Activity.pbOnboarding: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbOnboarding)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
