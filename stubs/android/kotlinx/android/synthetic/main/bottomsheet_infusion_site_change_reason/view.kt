// Stand-in for what the kotlin-android-extensions plugin generated for layout bottomsheet_infusion_site_change_reason (.view) (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.bottomsheet_infusion_site_change_reason.view

import android.view.View
import android.widget.TextView
import elravo.care.R

val View.tvPain: TextView
    get() = findViewById<TextView>(R.id.tvPain)!!

val View.tvReaction: TextView
    get() = findViewById<TextView>(R.id.tvReaction)!!

val View.tvScheduled: TextView
    get() = findViewById<TextView>(R.id.tvScheduled)!!
