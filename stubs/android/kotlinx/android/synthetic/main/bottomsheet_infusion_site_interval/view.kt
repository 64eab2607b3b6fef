// Stand-in for what the kotlin-android-extensions plugin generated for layout bottomsheet_infusion_site_interval (.view) (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.bottomsheet_infusion_site_interval.view

import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import elravo.care.R

val View.btnDelete: Button
    get() = findViewById<Button>(R.id.btnDelete)!!

val View.btnSave: TextView
    get() = findViewById<TextView>(R.id.btnSave)!!

val View.npReminderDayPicker: NumberPicker
    get() = findViewById<NumberPicker>(R.id.npReminderDayPicker)!!
