// Stand-in for what the kotlin-android-extensions plugin generated for layout layout_ae_sub_questions_list (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.layout_ae_sub_questions_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

val Fragment.rvAEFields: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rvAEFields)!!

val Fragment.tvBack: TextView
    get() = requireView().findViewById<TextView>(R.id.tvBack)!!

val Fragment.tvNext: TextView
    get() = requireView().findViewById<TextView>(R.id.tvNext)!!

val Fragment.tvTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
