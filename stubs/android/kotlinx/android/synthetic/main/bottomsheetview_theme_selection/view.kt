// Stand-in for what the kotlin-android-extensions plugin generated for layout bottomsheetview_theme_selection (.view) (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.bottomsheetview_theme_selection.view

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R

val View.clMain: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clMain)!!

val View.switchDarkMode: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switchDarkMode)!!
