// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_image_listing (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_image_listing

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Activity.copy_delete_replay: View
    get() = findViewById<View>(R.id.copy_delete_replay)!!

val Activity.imvChatSelectedClear: ImageView
    get() = findViewById<ImageView>(R.id.imvChatSelectedClear)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.lay_delete: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.lay_delete)!!

val Activity.lay_reply: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.lay_reply)!!

val Activity.lay_share: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.lay_share)!!

val Activity.rvImageListing: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvImageListing)!!

val Activity.tvSubtitle: TextView
    get() = findViewById<TextView>(R.id.tvSubtitle)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.txvSelectedChat: TextView
    get() = findViewById<TextView>(R.id.txvSelectedChat)!!
