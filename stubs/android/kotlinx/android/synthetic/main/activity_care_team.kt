// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_care_team (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_care_team

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.rvSettings: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvSettings)!!
