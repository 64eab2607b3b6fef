// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_add_bai (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_add_bai

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

/**
 * Each getter calls findViewById on every access, and !! throws at once for an absent id; the
 * plugin caches found views per Activity and returns null instead.
 */
val Activity.cvNoPuff: CardView
    get() = findViewById<CardView>(R.id.cvNoPuff)!!

val Activity.cvRepeat: CardView
    get() = findViewById<CardView>(R.id.cvRepeat)!!

val Activity.cvSave: TextView
    get() = findViewById<TextView>(R.id.cvSave)!!

val Activity.dividerName: View
    get() = findViewById<View>(R.id.dividerName)!!

val Activity.dosage_value: TextView
    get() = findViewById<TextView>(R.id.dosage_value)!!

val Activity.etName: EditText
    get() = findViewById<EditText>(R.id.etName)!!

val Activity.etxtVolume: EditText
    get() = findViewById<EditText>(R.id.etxtVolume)!!

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.imgvDosageEditState: ImageView
    get() = findViewById<ImageView>(R.id.imgvDosageEditState)!!

val Activity.rvAddReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAddReminderTime)!!

val Activity.timeText: TextView
    get() = findViewById<TextView>(R.id.timeText)!!

val Activity.tvHeadTitle: TextView
    get() = findViewById<TextView>(R.id.tvHeadTitle)!!

val Activity.tvNameError: TextView
    get() = findViewById<TextView>(R.id.tvNameError)!!

val Activity.txtvRepeatName: TextView
    get() = findViewById<TextView>(R.id.txtvRepeatName)!!
