// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_reminder_list (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_reminder_list

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import elravo.care.R

val Activity.btnAddReminder: ImageButton
    get() = findViewById<ImageButton>(R.id.btnAddReminder)!!

val Activity.btnDone: TextView
    get() = findViewById<TextView>(R.id.btnDone)!!

val Activity.btnEditReminder: ImageButton
    get() = findViewById<ImageButton>(R.id.btnEditReminder)!!

val Activity.emptyMessageReminder: TextView
    get() = findViewById<TextView>(R.id.emptyMessageReminder)!!

val Activity.fab: FloatingActionButton
    get() = findViewById<FloatingActionButton>(R.id.fab)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.progressPreview: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressPreview)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.rvReminder: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvReminder)!!
