// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_media_preview (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_media_preview

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import elravo.care.R

val Fragment.exoPlayerChat: PlayerView
    get() = requireView().findViewById<PlayerView>(R.id.exoPlayerChat)!!

val Fragment.exoPlayerChatFullscreen: PlayerView
    get() = requireView().findViewById<PlayerView>(R.id.exoPlayerChatFullscreen)!!

val Fragment.imvChatImage: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvChatImage)!!

val Fragment.ivFullScreen: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivFullScreen)!!

val Fragment.ivFullScreenExit: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivFullScreenExit)!!

val Fragment.layChatGalleryCancel: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layChatGalleryCancel)!!

val Fragment.rvPdf: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvPdf)!!
