// Stand-in for what the kotlin-android-extensions plugin generated for the layout this package is
// named after (not the plugin). That layout is elravo_activity_chapter here: one extension property for each
// of its ids that the importing files use, on the receivers they use it from.
package kotlinx.android.synthetic.main.elravo_activity_chapter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.rvChapter: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvChapter)!!

val Activity.tbHome: CardView
    get() = findViewById<CardView>(R.id.tbHome)!!

val Activity.tvLevelIndexToolbar: TextView
    get() = findViewById<TextView>(R.id.tvLevelIndexToolbar)!!
