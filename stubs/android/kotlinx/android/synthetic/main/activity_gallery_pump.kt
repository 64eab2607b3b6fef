// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_gallery_pump (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_gallery_pump

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GridRecyclerView

val Activity.fab: FloatingActionButton
    get() = findViewById<FloatingActionButton>(R.id.fab)!!

val Activity.incSelectionView: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.incSelectionView)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.ivCancel: ImageView
    get() = findViewById<ImageView>(R.id.ivCancel)!!

val Activity.rvGriView: GridRecyclerView
    get() = findViewById<GridRecyclerView>(R.id.rvGriView)!!

val Activity.tvHeading: TextView
    get() = findViewById<TextView>(R.id.tvHeading)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
