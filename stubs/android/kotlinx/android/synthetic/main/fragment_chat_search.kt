// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_chat_search (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_chat_search

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

val Fragment.etSearch: EditText
    get() = requireView().findViewById<EditText>(R.id.etSearch)!!

val Fragment.ivNoSearch: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.ivNoSearch)!!

val Fragment.layChatFavouritesBack: ImageView
    get() = requireView().findViewById<ImageView>(R.id.layChatFavouritesBack)!!

val Fragment.rvSearchChat: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvSearchChat)!!

val Fragment.tvNosearch: TextView
    get() = requireView().findViewById<TextView>(R.id.tvNosearch)!!
