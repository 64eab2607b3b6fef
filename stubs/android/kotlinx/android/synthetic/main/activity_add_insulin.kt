// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_add_insulin (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_add_insulin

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

/**
 * The plugin caches found views in a per-Activity map and hands back null for an id missing from
 * the content view; these getters search again on every read and throw via !!.
 */
val Activity.cvDosage: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cvDosage)!!

val Activity.cvRepeat: CardView
    get() = findViewById<CardView>(R.id.cvRepeat)!!

val Activity.cvSave: TextView
    get() = findViewById<TextView>(R.id.cvSave)!!

val Activity.cvShots: CardView
    get() = findViewById<CardView>(R.id.cvShots)!!

val Activity.cvUnits: CardView
    get() = findViewById<CardView>(R.id.cvUnits)!!

val Activity.dividerName: View
    get() = findViewById<View>(R.id.dividerName)!!

val Activity.dosage_value: TextView
    get() = findViewById<TextView>(R.id.dosage_value)!!

val Activity.etName: EditText
    get() = findViewById<EditText>(R.id.etName)!!

val Activity.etxtNoOfUnitsName: EditText
    get() = findViewById<EditText>(R.id.etxtNoOfUnitsName)!!

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.imgvNoOfUnits: ImageView
    get() = findViewById<ImageView>(R.id.imgvNoOfUnits)!!

val Activity.imgvShots: ImageView
    get() = findViewById<ImageView>(R.id.imgvShots)!!

val Activity.rvAddReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAddReminderTime)!!

val Activity.tvHeadTitle: TextView
    get() = findViewById<TextView>(R.id.tvHeadTitle)!!

val Activity.tvNameError: TextView
    get() = findViewById<TextView>(R.id.tvNameError)!!

val Activity.tvNoOfShots: TextView
    get() = findViewById<TextView>(R.id.tvNoOfShots)!!

val Activity.txtvRepeatName: TextView
    get() = findViewById<TextView>(R.id.txtvRepeatName)!!
