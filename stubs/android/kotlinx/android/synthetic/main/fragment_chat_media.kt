// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_chat_media (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_chat_media

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

/**
 * These getters go through requireView(), which throws IllegalStateException when the fragment has
 * no view; the plugin uses getView() and yields null there, and it also caches views, which these
 * stubs never do.
 */
val Fragment.imvChatMediaCancel: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvChatMediaCancel)!!

val Fragment.imvChatMediaSelectedClear: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvChatMediaSelectedClear)!!

val Fragment.imvMenu: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvMenu)!!

val Fragment.lavNoMedia: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.lavNoMedia)!!

val Fragment.layChatMediaBack: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layChatMediaBack)!!

val Fragment.layHeaderItemNotSelected: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layHeaderItemNotSelected)!!

val Fragment.layMediaTopView: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layMediaTopView)!!

val Fragment.lay_delete: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.lay_delete)!!

val Fragment.lay_share: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.lay_share)!!

val Fragment.layout_chat_media_select_options: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layout_chat_media_select_options)!!

val Fragment.rvChatMedia: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvChatMedia)!!

val Fragment.tvNoMedia: TextView
    get() = requireView().findViewById<TextView>(R.id.tvNoMedia)!!

val Fragment.txvSelectedChatMedia: TextView
    get() = requireView().findViewById<TextView>(R.id.txvSelectedChatMedia)!!
