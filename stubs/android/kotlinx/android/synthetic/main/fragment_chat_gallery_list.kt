// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_chat_gallery_list (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_chat_gallery_list

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import elravo.care.R

val Fragment.fab: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.fab)!!

val Fragment.fabChatGalleryDone: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.fabChatGalleryDone)!!

val Fragment.imvChatGalleryCancel: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvChatGalleryCancel)!!

val Fragment.layChatGalleryBack: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layChatGalleryBack)!!

val Fragment.lay_scroll: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.lay_scroll)!!

val Fragment.rvChatGallery: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvChatGallery)!!

val Fragment.tvHeading: TextView
    get() = requireView().findViewById<TextView>(R.id.tvHeading)!!

val Fragment.tvSave: TextView
    get() = requireView().findViewById<TextView>(R.id.tvSave)!!

val Fragment.txvChatGalleryHeading: TextView
    get() = requireView().findViewById<TextView>(R.id.txvChatGalleryHeading)!!
