// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_image_preview (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_image_preview

import android.app.Activity
import android.widget.ImageView
import elravo.care.R

val Activity.ivClose: ImageView
    get() = findViewById<ImageView>(R.id.ivClose)!!

val Activity.ivPreview: ImageView
    get() = findViewById<ImageView>(R.id.ivPreview)!!
