// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_add_medication (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_add_medication

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.cvRepeat: CardView
    get() = findViewById<CardView>(R.id.cvRepeat)!!

val Activity.imgvSelectedTabletColor: ImageView
    get() = findViewById<ImageView>(R.id.imgvSelectedTabletColor)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.rvAddReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAddReminderTime)!!

val Activity.timeText: TextView
    get() = findViewById<TextView>(R.id.timeText)!!

val Activity.tvDelete: TextView
    get() = findViewById<TextView>(R.id.tvDelete)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.txtvRepeatName: TextView
    get() = findViewById<TextView>(R.id.txtvRepeatName)!!
