// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_profile_progress (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_profile_progress

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.clCompleted: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clCompleted)!!

val Activity.clWhatLeft: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clWhatLeft)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.rvCompleted: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvCompleted)!!

val Activity.rvWhatLeft: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvWhatLeft)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
