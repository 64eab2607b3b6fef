// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_trial_expired (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_trial_expired

import android.app.Activity
import android.widget.TextView
import com.wellaro.sliderbutton.SliderButtonView
import elravo.care.R

val Activity.sliderButton: SliderButtonView
    get() = findViewById<SliderButtonView>(R.id.sliderButton)!!

val Activity.tvContactUs: TextView
    get() = findViewById<TextView>(R.id.tvContactUs)!!
