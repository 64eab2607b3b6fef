// Stand-in for what the kotlin-android-extensions plugin generated for layout mdi_reminder (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.mdi_reminder

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.cvDosage: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cvDosage)!!

val Activity.cvRepeat: CardView
    get() = findViewById<CardView>(R.id.cvRepeat)!!

val Activity.cvSave: TextView
    get() = findViewById<TextView>(R.id.cvSave)!!

val Activity.dividerName: View
    get() = findViewById<View>(R.id.dividerName)!!

val Activity.etName: EditText
    get() = findViewById<EditText>(R.id.etName)!!

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.imgvVolumeEditState: ImageView
    get() = findViewById<ImageView>(R.id.imgvVolumeEditState)!!

val Activity.rvAddReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAddReminderTime)!!

val Activity.tvNameError: TextView
    get() = findViewById<TextView>(R.id.tvNameError)!!

val Activity.txtvRepeatName: TextView
    get() = findViewById<TextView>(R.id.txtvRepeatName)!!

val Activity.txtvVolume: TextView
    get() = findViewById<TextView>(R.id.txtvVolume)!!
