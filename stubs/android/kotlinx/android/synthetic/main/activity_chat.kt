// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_chat (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import android.widget.FrameLayout
import elravo.care.R

val Activity.chatFragmentContainer: FrameLayout
    get() = findViewById<FrameLayout>(R.id.chatFragmentContainer)!!
