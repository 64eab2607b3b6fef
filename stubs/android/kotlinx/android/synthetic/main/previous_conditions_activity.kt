// Stand-in for what the kotlin-android-extensions plugin generated for layout previous_conditions_activity (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.previous_conditions_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.layout_add_more: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layout_add_more)!!

val Activity.rvPreviousConditions: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvPreviousConditions)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
